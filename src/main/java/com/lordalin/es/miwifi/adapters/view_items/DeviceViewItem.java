/*
 * Binds one router-reported device to a reusable list row and turns taps on that row into the
 * block, unblock and details flows. onBindViewHolder fills the name, the photo or a type-based
 * icon, and the badges. It then attaches click listeners whose choice depends on
 * lockedListStyling, on whether the device can be blocked, and on which activity hosts the list.
 * The two confirm dialogs run the router call in an AsyncTask, update and persist the shared
 * Devices cache, and then open a success or error screen. The MapDevice and Activity given to the
 * constructor are reused by every bind and dialog.
 */
package com.lordalin.es.miwifi.adapters.view_items;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.ConnectedMapMainLanding;
import com.lordalin.es.miwifi.activities.DeviceDetails;
import com.lordalin.es.miwifi.activities.DeviceLockedGreenSplashScreen;
import com.lordalin.es.miwifi.activities.DeviceUnlockedGreenSplashScreen;
import com.lordalin.es.miwifi.activities.PinkGenericErrorScreen;
import com.lordalin.es.miwifi.adapters.view_holders.DeviceViewHolder;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.WifiNotFoundException;
import com.lordalin.es.miwifi.util.DeviceUtils;
import com.lordalin.es.miwifi.util.Logtrust;
import com.lordalin.es.miwifi.util.PermissionsUtil;

import customViews.TextViewMovistarRegular;

public class DeviceViewItem extends BaseViewItem<DeviceViewHolder> {

    /**
     * When true, a tap on the block area or on the row opens the unblock dialog instead of the
     * block dialog or the details screen; it stays false unless code outside this class changes
     * it.
     */
    protected boolean lockedListStyling = false;
    private MapDevice mapDevice;
    /**
     * String resource id whose text is shown in the row's connection label on every bind.
     */
    private int stringContentById;
    /**
     * Used for resources, Glide, dialogs and starting screens; its local class name also selects
     * the row-tap behaviour, and in one branch it is cast to ConnectedMapMainLanding.
     */
    private Activity context;


    public DeviceViewItem(Activity context, MapDevice mapDevice, int id) {
        this.context = context;
        this.mapDevice = mapDevice;
        this.stringContentById = id;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout comes from getLayoutId, so overriding that method changes the inflated row.
        return new DeviceViewHolder(parent, getLayoutId());
    }

    @Override
    public void onBindViewHolder(final DeviceViewHolder holder) {

        // RGB_565 uses two bytes per pixel instead of four, and the 350x350 cap bounds each
        // decoded photo to about 245 KB.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).override(350, 350).fitCenter();
        holder.deviceConnection.setText(context.getResources().getString(stringContentById));
        // Without a hostname the MAC address becomes the display name.
        if(mapDevice.getHostname() == null){
            holder.deviceName.setText(mapDevice.getMac());
        } else {
            holder.deviceName.setText(mapDevice.getHostname());
        }

        // The photo is only loaded when the path is non-empty and storage read permission is
        // granted; otherwise the row falls back to an icon.
        if (mapDevice.getPhoto() != null && !mapDevice.getPhoto().isEmpty() && PermissionsUtil.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            holder.imgMockFAB.setVisibility(View.GONE);
            holder.imgCirclePhoto.setVisibility(View.VISIBLE);
            // The tag carries the Glide target from the row's previous bind. Clearing it cancels a
            // still-running load for another device, which could otherwise paint its bitmap into
            // this reused row.
            Object previousTarget = holder.imgCirclePhoto.getTag();
            if (previousTarget instanceof CustomTarget) {
                Glide.with(context).clear((CustomTarget<?>) previousTarget);
            }
            // into() returns the same target it was given, so storing it as the tag lets the next
            // bind clear this request.
            holder.imgCirclePhoto.setTag(Glide.with(context).asBitmap().load(mapDevice.getPhoto()).apply(options).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    holder.imgCirclePhoto.setImageBitmap(resource);
                }
                @Override
                public void onLoadCleared(Drawable placeholder) {}
            }));
        }else {
            holder.imgMockFAB.setVisibility(View.VISIBLE);
            // Reset because the smartwatch, NAS and default branches rotate the icon by 90
            // degrees, and a recycled row would otherwise keep that rotation.
            holder.imgMockFAB.setRotation(0);
            // The checks run in this order: a repeater guessed from the MAC and IP comes first,
            // then a device whose IP matches the current gateway (shown as the router), and only
            // then the device type.
            if (NetworkServicesAccess.guessIsDesco(mapDevice.getMac(), mapDevice.getIp())) {
                holder.imgMockFAB.setImageResource(R.drawable.ic_action_repeater_blue);
            } else if (mapDevice.getIp() != null && mapDevice.getIp().equalsIgnoreCase(NetworkServicesAccess.getCurrentGatewayIp())) {
                holder.imgMockFAB.setImageResource(R.drawable.ic_action_router_blue);
            } else {
                holder.imgMockFAB.setRotation(0);
                // The generic type picks the icon family. Some families split on the exact
                // DeviceType, for example PHONE gives tablet, smartwatch (gear turned 90 degrees)
                // or phone.
                switch (mapDevice.getDeviceType().getGenericDeviceType()) {
                    case DOMOTIC:
                        holder.imgMockFAB.setImageResource(R.drawable.domotics);
                        break;
                    case PHONE:
                        if (mapDevice.getDeviceType().equals(DeviceType.TABLET)) {
                            holder.imgMockFAB.setImageResource(R.drawable.tablet);
                        } else if (mapDevice.getDeviceType().equals(DeviceType.SMARTWATCH)) {
                            holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                            holder.imgMockFAB.setRotation(90);
                        } else {
                            holder.imgMockFAB.setImageResource(R.drawable.phone);
                        }
                        break;
                    case TV:
                        holder.imgMockFAB.setImageResource(R.drawable.tv);
                        break;
                    case COMPUTER:
                        // Under COMPUTER, LAPTOP and NAS are told apart; every other computer type
                        // gets the desktop icon.
                        if (mapDevice.getDeviceType().equals(DeviceType.LAPTOP)) {
                            holder.imgMockFAB.setImageResource(R.drawable.computer);
                        } else if (mapDevice.getDeviceType().equals(DeviceType.NAS)) {
                            holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                            holder.imgMockFAB.setRotation(90);
                        } else {
                            holder.imgMockFAB.setImageResource(R.drawable.pc);
                        }
                        break;
                    case VIDEOGAMES:
                        holder.imgMockFAB.setImageResource(R.drawable.ic_security_white);
                        break;
                    case OTHER:
                        // OTHER is refined by the exact type: home-automation appliances share the
                        // domotics icon, and any type not listed gets the gear icon rotated 90
                        // degrees.
                        switch (mapDevice.getDeviceType()) {
                            case SPEAKER:
                                holder.imgMockFAB.setImageResource(R.drawable.speaker);
                                break;
                            case PRINTER:
                                holder.imgMockFAB.setImageResource(R.drawable.printer);
                                break;
                            case SECURITY_CAMERA:
                            case THERMOSTAT:
                            case ALARM:
                            case BLIND:
                            case LIGHTS:
                            case REFRIGERATOR:
                            case WASHING_MACHINE:
                                holder.imgMockFAB.setImageResource(R.drawable.domotics);
                                break;
                            case PHONE:
                                holder.imgMockFAB.setImageResource(R.drawable.phone);
                                break;
                            default:
                                holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                                holder.imgMockFAB.setRotation(90);
                                break;
                        }
                        break;
                }
            }
            // Only the Brasil flavor tints the icon white.
            if (Flavor.isBrasil()) {
                holder.imgMockFAB.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            // The photo view is hidden in every icon path, so a recycled row never shows a stale
            // photo.
            holder.imgCirclePhoto.setVisibility(View.GONE);
        }

        // Badge priority: a blocked device shows neither badge; the phone running the app shows
        // only the "your device" badge; any other device shows the "new" badge only when flagged
        // new. INVISIBLE keeps the badges' space in the layout.
        if (mapDevice.isBlocked()) {
            holder.yourDevice.setVisibility(View.INVISIBLE);
            holder.newDevice.setVisibility(View.INVISIBLE);
        } else if (NetworkServicesAccess.isThisDevice(mapDevice.getMac(), mapDevice.getIp())) {
            holder.yourDevice.setVisibility(View.VISIBLE);
            holder.newDevice.setVisibility(View.INVISIBLE);
        } else {
            holder.yourDevice.setVisibility(View.INVISIBLE);
            if (mapDevice.isNew()) {
                holder.newDevice.setVisibility(View.VISIBLE);
            } else {
                holder.newDevice.setVisibility(View.INVISIBLE);
            }
        }

        // For devices that cannot be blocked, the block label is swapped for the "not blockable"
        // notice and the block area is greyed. Otherwise a reused row gets the block label back.
        if(DeviceUtils.isThisDeviceNotBlockable(mapDevice)){
            holder.blockText.setVisibility(View.GONE);
            holder.notBlockable.setVisibility(View.VISIBLE);
            holder.blockLayout.setBackgroundResource(R.color.light_gray);
        } else if (holder.blockText != null) {
            holder.blockText.setVisibility(View.VISIBLE);
            holder.notBlockable.setVisibility(View.GONE);
            holder.blockLayout.setBackgroundResource(R.color.friendly_red);
        }

        // The listener is reattached on every bind, so a recycled holder always acts on this
        // item's device.
        if (holder.blockLayout != null) {
            holder.blockLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                        // Decision order: locked styling wins and offers unblocking, then a
                        // non-blockable device gets an explanation, and otherwise blocking is
                        // offered. Block and unblock both report the same "DeviceSwipe" event.
                        if (lockedListStyling) {
                            // Si ya está bloqueado, ofrecemos desbloquear
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSwipe");
                            showUnblockingDialog();
                        } else if(DeviceUtils.isThisDeviceNotBlockable(mapDevice)){
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSwipeNotAvailable");
                            showDeviceNotBlockableDialog();
                        }
                    else{
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSwipe");
                            showBlockingDialog();
                        }

                }
            });
        }


        if (holder.deviceLayout != null) {
            // A tap on the row body opens either the unblock dialog or DeviceDetails. The
            // conditions for that choice differ for each host activity.
            holder.deviceLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {

                    // getLocalClassName gives the class name relative to the app package, so the
                    // match depends on the exact package layout of the host activities.
                    if(context.getLocalClassName().equals("activities.ConnectedMapMainLanding")) {

                        ConnectedMapMainLanding activity = (ConnectedMapMainLanding) context;

                        // While the landing screen has an action mode active, a row tap does
                        // nothing here.
                        if (activity.actionMode == null) {
                            // Si está en modo bloqueo...
                            if (lockedListStyling) {
                                // Si en modo sin HGU, no ofrecemos desbloquear
                                if (!MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
                                    showUnblockingDialog();
                                }
                            }
                            // Si no está en modo bloqueo, vamos al Detalle
                            else {
                                // The device is passed to DeviceDetails whole under the "DEVICE"
                                // key, so MapDevice must be Serializable or Parcelable for this
                                // putExtra overload to apply.
                                Intent intent = new Intent(context, DeviceDetails.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("DEVICE", mapDevice);
                                context.startActivity(intent);
                            }
                        }
                    }else if(context.getLocalClassName().equals("activities.DeviceListByType")){

                        // From DeviceListByType, unblocking is offered without the action-mode and
                        // without-HGU checks made on the landing screen.
                        if (lockedListStyling) {
                            showUnblockingDialog();
                        }
                        // Si no está en modo bloqueo, vamos al Detalle
                        else {

                            // ANALYTICS
                            AnalyticsManager.sendSimpleClickEvent("ListaDispositivos", "DeviceDetails");

                            Intent intent = new Intent(context, DeviceDetails.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("DEVICE", mapDevice);
                            context.startActivity(intent);
                        }

                    }else {
                        // Any other host activity behaves like DeviceListByType but reports a
                        // different analytics event.
                        if (lockedListStyling) {
                            showUnblockingDialog();
                        }
                        // Si no está en modo bloqueo, vamos al Detalle
                        else {

                            // ANALYTICS
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DetalleDispositivo");

                            Intent intent = new Intent(context, DeviceDetails.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("DEVICE", mapDevice);
                            context.startActivity(intent);
                        }
                    }
                }
            });


        }
    }

    /**
     * Shows a confirm dialog. On accept, a full-screen loading dialog covers the screen while the
     * router unblocks the device by MAC in the background. The cached device is then marked
     * unblocked and persisted, and a success or error screen is opened.
     */
    private void showUnblockingDialog() {
        final Dialog unlockDeviceDialog = new Dialog(context, R.style.customDialogStyle);
        unlockDeviceDialog.setContentView(R.layout.connected_map_main_landing_unlock_dialog);

        TextView confirmText = unlockDeviceDialog.findViewById(R.id.tvUnlockDialogTextConfirm);
        // Without a hostname a fixed phrase is formatted into the confirmation text. The resource
        // is parsed as HTML, so a hostname containing markup characters would be interpreted.
        if(mapDevice.getHostname() == null){
            confirmText.setText(Html.fromHtml(context.getResources().getString(R.string.unlock_device_dialog_confirmation, "este dispositivo")));
        } else {
            confirmText.setText(Html.fromHtml(context.getResources().getString(R.string.unlock_device_dialog_confirmation, mapDevice.getHostname())));
        }

        Button btnCancel = unlockDeviceDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockDeviceDialog.dismiss();
            }
        });

        Button btnAccept = unlockDeviceDialog.findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Dialog waitForItDialog = new Dialog(context, R.style.customDialogFullScreen);
                waitForItDialog.setContentView(R.layout.loading_dialog);
                waitForItDialog.show();

                new AsyncTask<Void, Void, Void>() {
                    // Set on the worker thread and read in onPostExecute. AsyncTask runs
                    // onPostExecute on the main thread after doInBackground returns, so the value
                    // is visible there.
                    private boolean routerException;

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                                // If the router call throws RouterException, the method returns at
                                // once, so the local cache, persistence and logging below are
                                // skipped for a failed unblock.
                                RouterAccess.getInstance().unblockDeviceByMac(mapDevice.getMac());

                                //ANALYTICS
                                AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList","DesbloqueoDevice");

                        } catch (RouterException e) {
                            routerException = true;
                            return null;
                        }
                        // Updates the shared Devices cache entry for this MAC rather than the
                        // MapDevice this row holds, and persists the cache for the current profile
                        // so the state survives restarts.
                        Devices.getInstance().getDeviceByMac(mapDevice.getMac()).setBlocked(false);
                        PreferencesStorage.persistStoredDevicesForCurrentProfile();

                        Logtrust.log(Logtrust.Action.UNBLOCK_DEVICE, Devices.getBlockedDeviceTags(mapDevice));

                        // On a CLI router, when the phone is connected to the profile's normal
                        // Wi-Fi (BSSIDs compared without regard to case), the task waits 15
                        // seconds and then until a network is back. A failed or interrupted wait
                        // is only printed and the task still finishes as a success.
                        if (RouterAccess.getInstance().getInnerAccess().isCliRouter()
                                && MyWifiApplication.getCurrentProfile().getConnectedBssid().toUpperCase()
                                .equals(MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid().toUpperCase())) {
                            try {
                                Log.d("CLI_BLOCKING", "Sleep for 15 sec");
                                Thread.sleep(15000);
                                NetworkServicesAccess.waitUntilConnectedAnywhere();
                            } catch (InterruptedException | WifiNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        waitForItDialog.cancel();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // Either outcome starts a new screen and closes both dialogs: the generic
                        // error screen if the router refused, otherwise the unlocked confirmation
                        // splash.
                        if (routerException) {

                            //ANALYTICS
                            AnalyticsManager.sendErrorEvent("genericError", "ListaDispositivos");

                            context.startActivity(new Intent(context, PinkGenericErrorScreen.class));
                            waitForItDialog.cancel();
                            unlockDeviceDialog.dismiss();
                        }else{
                            Intent intent = new Intent(context, DeviceUnlockedGreenSplashScreen.class);
                            context.startActivity(intent);

                            waitForItDialog.cancel();
                            unlockDeviceDialog.dismiss();
                        }

                    }
                }.execute();
            }
        });

        unlockDeviceDialog.show();
    }

    /**
     * Only informs the user that the device cannot be blocked; it has a single dismiss button and
     * changes no state. Its analytics event is sent when the dialog opens, in addition to the one
     * sent by the click handler.
     */
    private void showDeviceNotBlockableDialog(){
        final Dialog deviceNotBlockableDialog = new Dialog(context, R.style.customDialogStyle);
        deviceNotBlockableDialog.setContentView(R.layout.security_warning_dialog);

        Button btnAccept = deviceNotBlockableDialog.findViewById(R.id.btnAccept);

        TextViewMovistarRegular text = deviceNotBlockableDialog.findViewById(R.id.tvDialogText);
        text.setText(R.string.not_blockable_content);

        AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "BlockedNotAvailable");

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deviceNotBlockableDialog.dismiss();
            }
        });

        deviceNotBlockableDialog.show();
    }
    /**
     * Mirrors showUnblockingDialog with the lock layout and texts. It differs in that the device
     * is also marked offline, and the analytics event is sent before the router call.
     */
    private void showBlockingDialog() {
        final Dialog lockDeviceDialog = new Dialog(context, R.style.customDialogStyle);
        lockDeviceDialog.setContentView(R.layout.connected_map_main_landing_lock_dialog);

        TextView confirmText = lockDeviceDialog.findViewById(R.id.tvLockDialogTextConfirm);
        if(mapDevice.getHostname() == null){
            confirmText.setText(Html.fromHtml(context.getResources().getString(R.string.lock_device_dialog_confirmation, "este dispositivo")));
        } else {
            confirmText.setText(Html.fromHtml(context.getResources().getString(R.string.lock_device_dialog_confirmation, mapDevice.getHostname())));
        }

        Button btnCancel = lockDeviceDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockDeviceDialog.dismiss();
            }
        });

        Button btnAccept = lockDeviceDialog.findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Dialog waitForItDialog = new Dialog(context, R.style.customDialogFullScreen);
                waitForItDialog.setContentView(R.layout.loading_dialog);
                waitForItDialog.show();

                new AsyncTask<Void, Void, Void>() {
                    private boolean routerException;

                    @Override
                    protected Void doInBackground(Void... params) {

                        //ANALYTICS
                        AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList","BloqueoDevice");

                        try {

                            RouterAccess.getInstance().blockDeviceByMac(mapDevice.getMac());

                        } catch (RouterException e) {
                            routerException = true;
                            return null;
                        }
                        // A successfully blocked device is marked both blocked and offline in the
                        // shared cache before persisting.
                        Devices.getInstance().getDeviceByMac(mapDevice.getMac()).setBlocked(true);
                        Devices.getInstance().getDeviceByMac(mapDevice.getMac()).setOnline(false);
                        PreferencesStorage.persistStoredDevicesForCurrentProfile();

                        Logtrust.log(Logtrust.Action.BLOCK_DEVICE, Devices.getBlockedDeviceTags(mapDevice));

                        // Same CLI-router wait as in unblocking: 15 seconds plus waiting for
                        // reconnection when connected to the normal Wi-Fi BSSID, with failures
                        // only printed.
                        if (RouterAccess.getInstance().getInnerAccess().isCliRouter()
                                && MyWifiApplication.getCurrentProfile().getConnectedBssid().toUpperCase()
                                .equals(MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid().toUpperCase())) {
                            try {
                                Log.d("CLI_BLOCKING", "Sleep for 15 sec");
                                Thread.sleep(15000);
                                NetworkServicesAccess.waitUntilConnectedAnywhere();
                            } catch (InterruptedException | WifiNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        waitForItDialog.cancel();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // The error path cancels the loading dialog here. On success the loading
                        // dialog was already cancelled at the end of doInBackground, so only the
                        // confirm dialog is dismissed.
                        if (routerException) {

                            //ANALYTICS
                            AnalyticsManager.sendErrorEvent("genericError", "DetalleDispositivo");

                            context.startActivity(new Intent(context, PinkGenericErrorScreen.class));
                            waitForItDialog.cancel();
                            lockDeviceDialog.dismiss();
                        }else{
                            Intent intent = new Intent(context, DeviceLockedGreenSplashScreen.class);
                            context.startActivity(intent);
                        lockDeviceDialog.dismiss();
                        }
                    }
                }.execute();
            }
        });

        lockDeviceDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.connected_map_device_recycler_item;
    }
}
