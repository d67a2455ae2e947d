/*
 * Binds a list of router-reported devices into swipeable RecyclerView rows, choosing one of three
 * row layouts from the styling flags given at construction. onBindViewHolder fills each row's
 * name, photo or type icon, connection label, group separator and badges, then hands off to
 * DeviceViewHolder.bind, which wires the swipe panel and the row body to clicks. Those clicks open
 * device details, show confirmation or offline dialogs, or start
 * ChangeDeviceBlockingStatusAsyncTask. That task calls the router off the UI thread, updates and
 * persists the Devices singleton, then opens a success or error screen. Separator drawing depends
 * on previousDeviceConnectionType, which each bind call carries over to the next.
 */
package com.lordalin.es.miwifi.adapters;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.activities.DeviceDetails;
import com.lordalin.es.miwifi.activities.DeviceLockedGreenSplashScreen;
import com.lordalin.es.miwifi.activities.DeviceUnlockedGreenSplashScreen;
import com.lordalin.es.miwifi.activities.PinkGenericErrorScreen;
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

import java.util.List;

/**
 * Adapter over MapDevice rows whose look (locked, last seen or normal) is fixed per instance;
 * every row of one adapter uses the same layout because viewType is ignored.
 */
public class DeviceListRecyclerAdapterByMagic extends RecyclerView.Adapter<DeviceListRecyclerAdapterByMagic.DeviceViewHolder> {

    /**
     * Backing rows, read by position both at bind time and again inside click handlers through
     * getAdapterPosition.
     */
    List<MapDevice> list;
    /**
     * String resource id of the connection label last seen in bind order; compared with the next
     * row's id to decide whether a group separator is drawn.
     */
    int previousDeviceConnectionType;
    /**
     * String resource id for the row being bound; 0 means no label could be chosen.
     */
    int actualDeviceConnectionType;
    AppCompatActivity activity;
    /**
     * When true, rows use the locked layout and both click targets lead to unblocking instead of
     * blocking or details.
     */
    boolean lockedListStyling;
    boolean lastSeenStyling;
    /**
     * Only when true are separators drawn between rows whose connection labels differ.
     */
    boolean sortingByConnectionType;
    /**
     * Reused across binds as scratch holders for the two separator views' sizes.
     */
    ViewGroup.LayoutParams params1;
    ViewGroup.LayoutParams params2;
    /**
     * Photos are decoded as RGB_565 (2 bytes per pixel instead of 4) and centre-cropped to
     * 350x350, so one bitmap takes 350*350*2 = 245,000 bytes.
     */
    private final RequestOptions options = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .override(350, 350)
            .centerCrop();
    /**
     * Screen density used for the dp to pixel conversions below; the added 0.5 rounds to nearest,
     * e.g. at density 2.75, 16 dp gives (int) 44.5 = 44 px.
     */
    final float scale = MyWifiApplication.getAppContext().getResources().getDisplayMetrics().density;
    // convert the DP into pixel
    int dpHeight1 = (int) (16 * scale + 0.5f);
    /**
     * Thickness of the separator's thin line; at density 2.75, 1 dp gives (int) 3.25 = 3 px.
     */
    int dpHeight2 = (int) (1 * scale + 0.5f);

    /**
     * Keeps each row's swipe open or closed state keyed by device MAC across view recycling.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    /**
     * Ensures the demo swipe on the first row plays only once for this adapter instance.
     */
    private boolean firsttime = true;
    /**
     * Offline mode turns every block or unblock action into an explanatory dialog and greys the
     * swipe panel.
     */
    private boolean offlineMode = false;

    /**
     * Off by default; setAnimateFirstRow enables the one-time demo swipe on row 0.
     */
    private boolean animateFirstRow = false;

    /**
     * Only one row's swipe panel may be open at a time; opening another closes the previous one.
     */
    public DeviceListRecyclerAdapterByMagic(List<MapDevice> list,
                                            boolean lockedListStyling,
                                            boolean lastSeenStyling,
                                            boolean sortingByConnectionType,
                                            AppCompatActivity activity,
                                            boolean offlineMode) {
        this.list = list;
        this.lockedListStyling = lockedListStyling;
        this.lastSeenStyling = lastSeenStyling;
        this.sortingByConnectionType = sortingByConnectionType;
        this.activity = activity;
        this.viewBinderHelper.setOpenOnlyOne(true);
        this.offlineMode = offlineMode;
    }

    /**
     * Convenience form with offline mode off.
     */
    public DeviceListRecyclerAdapterByMagic(List<MapDevice> list,
                                            boolean lockedListStyling,
                                            boolean lastSeenStyling,
                                            boolean sortingByConnectionType,
                                            AppCompatActivity activity
                                            ) {
        this(list,lockedListStyling,lastSeenStyling,sortingByConnectionType,activity,false);
    }

    /**
     * lockedListStyling wins over lastSeenStyling when both are set; with neither, the normal
     * connected-device layout is used.
     */
    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (lockedListStyling) {
            // all the blocked devices should be styled like this one
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.connected_map_device_recycler_locked_item, parent, false);
        } else if (lastSeenStyling) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.connected_map_device_recycler_last_seen_item, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.connected_map_device_recycler_item, parent, false);
        }
        return new DeviceViewHolder(v);
    }

    /**
     * Fills one recycled row; every visible property is set on each path because the view may
     * still show a previous device's state.
     */
    @Override
    public void onBindViewHolder(final DeviceViewHolder holder, int position) {
        MapDevice md = list.get(position);
        // Binding by MAC restores the swipe state for this device, not for whichever device the
        // view last showed.
        viewBinderHelper.bind(holder.swipeLayout, md.getMac());
        viewBinderHelper.setOpenOnlyOne(true);
        // The separator container is emptied first so a reused row does not keep separators added
        // for another position.
        LinearLayout deviceSeparator = holder.deviceSeparator;
        if (deviceSeparator != null) {
            deviceSeparator.removeAllViews();
        }
        actualDeviceConnectionType = getStringConnectionType(md);
        // Nothing is labelled or separated when no label id was found or the layout has no
        // connection text view.
        if (actualDeviceConnectionType != 0 && holder.deviceConnection != null) {

            // In the Argentina flavor, a device guessed by guessIsDesco gets a blank connection
            // label.
            if (Flavor.isArgentina() && NetworkServicesAccess.guessIsDesco(md.getMac(), md.getIp())) {
                holder.deviceConnection.setText(R.string.empty);
            } else {
                holder.deviceConnection.setText(actualDeviceConnectionType);
            }

            // Row 0 only seeds the comparison value, so no separator is ever drawn above the first
            // row.
            if (position == 0) {
                previousDeviceConnectionType = actualDeviceConnectionType;
            } else if ((position > 0) && sortingByConnectionType) {
                // A change of label between consecutive bound rows starts a new group; e.g. WIFI
                // rows followed by an ETHERNET row puts the separator above the first ETHERNET
                // row.
                if (actualDeviceConnectionType != previousDeviceConnectionType) {
                    // The separator is a 16 dp white gap followed by a 1 dp light gray line.
                    View space1 = new View(activity);
                    View space2 = new View(activity);

                    params1 = space1.getLayoutParams();
                    params2 = space2.getLayoutParams();

                    // Existing layout params are resized in place; otherwise new params of the
                    // same size are created.
                    if ((params1 != null) && (params2 != null)) {
                        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params1.height = dpHeight1;

                        params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params2.height = dpHeight2;
                    } else {
                        params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpHeight1);
                        params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpHeight2);
                    }

                    space1.setLayoutParams(params1);
                    space2.setLayoutParams(params2);

                    space1.setBackgroundResource(R.color.white);
                    space2.setBackgroundResource(R.color.lightest_gray);

                    deviceSeparator.addView(space1);
                    deviceSeparator.addView(space2);

                    // Later rows compare against this group's label until another change occurs.
                    previousDeviceConnectionType = actualDeviceConnectionType;
                }
            }
        }

        // Name choice: no hostname shows the MAC; a hostname equal to the MAC with an assigned
        // name shows the assigned name, e.g. hostname and MAC both "AA:BB:CC:DD:EE:FF" with
        // assigned name "Salon TV" shows "Salon TV"; otherwise the hostname is shown.
        if (md.getHostname() == null) {
            holder.deviceName.setText(md.getMac());
        } else if (md.getHostname().equals(md.getMac()) && md.getAssignedName() != null) {
            holder.deviceName.setText(md.getAssignedName());
        } else {
            holder.deviceName.setText(md.getHostname());
        }

        // Cancels any load still pending for this recycled holder so an earlier device's photo
        // cannot land in this row.
        Glide.with(activity).clear(holder.photoTarget);
        // A stored photo is shown only when its path is non-empty and external storage read
        // permission is granted; otherwise the type icon is used.
        if (md.getPhoto() != null && !md.getPhoto().isEmpty()
                && PermissionsUtil.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            holder.imgMockFAB.setVisibility(View.GONE);
            holder.imgCirclePhoto.setVisibility(View.VISIBLE);
            holder.photoTarget = Glide
                    .with(activity)
                    .asBitmap()
                    .load(md.getPhoto())
                    .apply(options)
                    .listener(new RequestListener<Bitmap>() {
                        // A stored value with no "/" is the older last-segment form, so
                        // migrateImage rebuilds the full path and retries; other failures just
                        // leave the photo view as it is.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Load image from previous path directly to enable older versions of the application
                            if (!md.getPhoto().contains("/")) {
                                migrateImage(holder, md);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                            // Returning false lets Glide deliver the bitmap to the target below.
                            return false;
                        }
                    })
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            holder.imgCirclePhoto.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // this is called when imageView is cleared on lifecycle call or for
                            // some other reason.
                            // if you are referencing the bitmap somewhere else too other than this imageView
                            // clear it here as you can no longer have the bitmap
                            holder.imgCirclePhoto.setImageDrawable(placeholder);
                        }
                    });
        } else {
            // Rotation is reset because a reused row may still carry the 90 degree turn of the
            // gear icon.
            holder.imgMockFAB.setVisibility(View.VISIBLE);
            holder.imgMockFAB.setRotation(0);

            // A device guessed by guessIsDesco shows the port icon whatever its declared type.
            if (NetworkServicesAccess.guessIsDesco(md.getMac(), md.getIp())) {
                holder.imgMockFAB.setImageResource(R.drawable.port);
            } else {
                // The generic type picks the icon family; inside PHONE, COMPUTER and OTHER the
                // specific type refines it, with the rotated gear icon as fallback for
                // smartwatches, NAS and unmatched OTHER types.
                switch (md.getDeviceType().getGenericDeviceType()) {
                    case PHONE:
                        if (md.getDeviceType().equals(DeviceType.TABLET))
                            holder.imgMockFAB.setImageResource(R.drawable.tablet);
                        else if (md.getDeviceType().equals(DeviceType.SMARTWATCH)) {
                            holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                            holder.imgMockFAB.setRotation(90);
                        } else
                            holder.imgMockFAB.setImageResource(R.drawable.phone);
                        break;
                    case TV:
                        holder.imgMockFAB.setImageResource(R.drawable.tv);
                        break;
                    case COMPUTER:
                        if (md.getDeviceType().equals(DeviceType.LAPTOP))
                            holder.imgMockFAB.setImageResource(R.drawable.computer);
                        else if (md.getDeviceType().equals(DeviceType.NAS)) {
                            holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                            holder.imgMockFAB.setRotation(90);
                        } else
                            holder.imgMockFAB.setImageResource(R.drawable.pc);
                        break;
                    case OTHER:
                        switch (md.getDeviceType()) {
                            case LIGHTS:
                            case THERMOSTAT:
                            case ALARM:
                            case BLIND:
                            case REFRIGERATOR:
                            case WASHING_MACHINE:
                            case SECURITY_CAMERA:
                                holder.imgMockFAB.setImageResource(R.drawable.domotics);
                                break;
                            case PRINTER:
                                holder.imgMockFAB.setImageResource(R.drawable.printer);
                                break;
                            case PHONE:
                                holder.imgMockFAB.setImageResource(R.drawable.phone);
                                break;
                            case SPEAKER:
                                holder.imgMockFAB.setImageResource(R.drawable.speaker);
                                break;
                            default:
                                holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                                holder.imgMockFAB.setRotation(90);
                        }
                        break;
                    case VIDEOGAMES:
                        holder.imgMockFAB.setImageResource(R.drawable.videogames);
                    break;
                case DOMOTIC:
                        holder.imgMockFAB.setImageResource(R.drawable.domotics);
                    break;
                }
            }

            // In the Brasil flavor the icon is tinted white over its own pixels.
            if (Flavor.isBrasil()) {
                holder.imgMockFAB.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            holder.imgCirclePhoto.setVisibility(View.GONE);
        }

        // Badge priority: blocked devices show no badge, then the offline flag for this phone,
        // then live detection of this phone by MAC and IP, then the new-device badge.
        if (md.isBlocked()) {
            // blocked device
            holder.yourDevice.setVisibility(View.INVISIBLE);
            holder.newDevice.setVisibility(View.INVISIBLE);
        } else if (offlineMode && md.isThisDevice()) {
            holder.yourDevice.setVisibility(View.VISIBLE);
            holder.newDevice.setVisibility(View.INVISIBLE);
            holder.suspiciousMac.setVisibility(View.INVISIBLE);
        } else if (NetworkServicesAccess.isThisDevice(md.getMac(), md.getIp())) {
            // Live detection marks the device as this phone and persists the stored device list on
            // each such bind.
            md.setIsThisDevice(true);
            PreferencesStorage.persistStoredDevicesForCurrentProfile();
            holder.yourDevice.setVisibility(View.VISIBLE);
            holder.newDevice.setVisibility(View.INVISIBLE);
            holder.suspiciousMac.setVisibility(View.INVISIBLE);
        } else {
            // normal device
            holder.yourDevice.setVisibility(View.INVISIBLE);
            // A random-looking MAC that is also a possible intruder is logged here and gets no
            // new-device badge.
            if (NetworkServicesAccess.guessRandomMac(md.getMac()) && Devices.getInstance().isPossibleIntruder(md.getAssignedName())) {
                Log.d("SUSPICIOUS", "This device is suspicious: " + md.getAssignedName());
                holder.newDevice.setVisibility(View.INVISIBLE);
            } else {
                if (md.isNew()) {
                    holder.newDevice.setVisibility(View.VISIBLE);
                } else {
                    holder.newDevice.setVisibility(View.INVISIBLE);
                }

            }
        }

        // Click handlers and the swipe panel look are set up after all display fields are filled.
        holder.bind(md, position);
    }

    /**
     * Rebuilds a legacy photo path, saves it, and loads the photo from it; e.g. a stored
     * "dev1.png" becomes the external storage root plus "/saved_images/dev1.png".
     */
    private void migrateImage(final DeviceViewHolder holder, MapDevice md) {
        // in previous versions, the stored path is only the uri's last segment
        String imagePath = Environment.getExternalStorageDirectory().toString() + "/saved_images/" + Uri.parse(md.getPhoto());
        Log.w("DeviceRecycler", "Image Migration Needed. Load from path: \n" + imagePath);
        // The Devices singleton entry for this MAC is updated and persisted, so the next bind
        // finds a path containing "/" and skips migration.
        Devices.getInstance().getDeviceByMac(md.getMac()).setPhoto(imagePath);
        PreferencesStorage.persistStoredDevicesForCurrentProfile();
        // load the image from the migrated path into the device photo view
        holder.photoTarget = Glide
                .with(activity)
                .asBitmap()
                .load(imagePath)
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        holder.imgCirclePhoto.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // this is called when imageView is cleared on lifecycle calls or for
                        // some other reason.
                        // if you are referencing the bitmap somewhere else too other than this imageView
                        // clear it here as you can no longer have the bitmap
                        holder.imgCirclePhoto.setImageDrawable(placeholder);
                    }
                });
    }

    /**
     * Maps a device to the string resource id of its connection label; blocked devices get the
     * empty string id, and a connection type not listed returns 0, which onBindViewHolder treats
     * as no label.
     */
    private int getStringConnectionType(MapDevice mapDevice) {
        if (!mapDevice.isBlocked()) {
            switch (mapDevice.getConnectionType()) {
                case WIFI:
                    return R.string.content_description_wifi;
                case WIFI_PLUS:
                    return R.string.content_description_wifi_plus;
                case ETHERNET:
                    return R.string.content_description_ethernet;
                case AMPLIFIER_WIFI:
                // Both amplifier kinds share the repeater label, so they fall into one separator
                // group.
                case AMPLIFIER_WIFI_PLUS:
                    return R.string.content_description_repeater;
                case UNKNOWN:
                    return R.string.content_description_unknown;
            }
        } else {
            return R.string.empty;
        }

        return 0;
    }


    /**
     * Direction of a blocking change, chosen by the clicked row's styling.
     */
    public enum BlockOrUnblock {
        BLOCK_DEVICE,
        UNBLOCK_DEVICE
    }

    /**
     * Runs a block or unblock: the loading dialog shows on the UI thread, the router call and
     * local updates run in the background, and onPostExecute navigates and closes the dialog.
     */
    private class ChangeDeviceBlockingStatusAsyncTask extends AsyncTask<MapDevice, Void, Void> {

        /**
         * Set in the background and read in onPostExecute to choose the error screen.
         */
        private boolean routerException;
        BlockOrUnblock blockOrUnblock;
        private Dialog waitForItDialog;

        public ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock blockOrUnblock) {
            this.blockOrUnblock = blockOrUnblock;

            // The full-screen loading dialog is built with the adapter's activity, so the task
            // must be constructed on the UI thread.
            waitForItDialog = new Dialog(DeviceListRecyclerAdapterByMagic.this.activity, R.style.customDialogFullScreen);
            waitForItDialog.setContentView(R.layout.loading_dialog);
        }

        @Override
        protected void onPreExecute() {
            waitForItDialog.show();
        }

        /**
         * Only the first device passed is handled.
         */
        @Override
        protected Void doInBackground(MapDevice... device) {
            String mac = device[0].getMac();

            switch (blockOrUnblock) {
                case BLOCK_DEVICE:
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList","BloqueoDevice");
                    try {
                        // A router failure returns before any local state changes, so stored
                        // devices stay as they were.
                        RouterAccess.getInstance().blockDeviceByMac(mac);
                    } catch (RouterException e) {
                        routerException = true;
                        return null;
                    }
                    // The Devices singleton must hold an entry for this MAC; a blocked device is
                    // also marked offline.
                    Devices.getInstance().getDeviceByMac(mac).setBlocked(true);
                    Devices.getInstance().getDeviceByMac(mac).setOnline(false);
                    // persist
                    PreferencesStorage.persistStoredDevicesForCurrentProfile();

                    Logtrust.log(Logtrust.Action.BLOCK_DEVICE, Devices.getBlockedDeviceTags(device[0]));

                    // Update blocked property
                    List<MapDevice> devicesBlocked = Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, false, true);

                    AnalyticsManager.setProperty("BLOCKED_DEVICE", String.valueOf(devicesBlocked.size()));
                    // On a CLI router, when the phone's connected BSSID matches the normal
                    // network's BSSID (case-insensitive), the task sleeps 15 s and then waits for
                    // a connection, keeping the loading dialog up the whole time.
                    if (RouterAccess.getInstance().getInnerAccess().isCliRouter()) {
                        if (MyWifiApplication.getCurrentProfile().getConnectedBssid().toUpperCase().equals(MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid().toUpperCase())) {
                            try {
                                Log.d("CLI_BLOCKING", "Sleep for 15 sec");
                                Thread.sleep(15000);
                                NetworkServicesAccess.waitUntilConnectedAnywhere();
                            } catch (InterruptedException | WifiNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                case UNBLOCK_DEVICE:
                    try {
                        RouterAccess.getInstance().unblockDeviceByMac(mac);
                        // The unblock click event is sent only after the router call succeeds,
                        // whereas the block event is sent before the call.
                        AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DesbloqueoDevice");
                    } catch (RouterException e) {
                        routerException = true;
                        return null;
                    }
                    // Unlike blocking, unblocking leaves the device's online flag untouched.
                    Devices.getInstance().getDeviceByMac(mac).setBlocked(false);
                    // persist
                    PreferencesStorage.persistStoredDevicesForCurrentProfile();

                    Logtrust.log(Logtrust.Action.UNBLOCK_DEVICE, Devices.getBlockedDeviceTags(device[0]));

                    List<MapDevice> unblockDevices = Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, false, true);
                    AnalyticsManager.setProperty("BLOCKED_DEVICE", String.valueOf(unblockDevices.size()));

                    if (RouterAccess.getInstance().getInnerAccess().isCliRouter()) {
                        if (MyWifiApplication.getCurrentProfile().getConnectedBssid().toUpperCase().equals(MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid().toUpperCase())) {
                            try {
                                Log.d("CLI_UNBLOCKING", "Sleep for 15 sec");
                                Thread.sleep(15000);
                                NetworkServicesAccess.waitUntilConnectedAnywhere();
                            } catch (InterruptedException | WifiNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }

            return null;
        }

        /**
         * Chooses the next screen from the outcome; the dialog is dismissed on both paths.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Intent intent;
            if (this.routerException == true) {
                AnalyticsManager.sendErrorEvent("genericError","DetalleDispositivo");
                activity.startActivity(new Intent(DeviceListRecyclerAdapterByMagic.this.activity, PinkGenericErrorScreen.class));
                dismissWaitDialog();
                return;
            } else {
                switch (blockOrUnblock) {
                    case BLOCK_DEVICE:
                        // Clearing this flag makes holders created afterwards skip the
                        // confirmation dialog before blocking.
                        PreferencesStorage.setIsFirstDeviceBlocking(false);
                        intent = new Intent(activity, DeviceLockedGreenSplashScreen.class);

                        // detect if this is coming from mydevices to return to locked devices list
                        if (activity.getLocalClassName().equals("activities.MyDevices")) {
                            intent.putExtra("MYDEVICES_EXTRA","OPEN_BLOCKED");
                        }
                        activity.startActivity(intent);
                        break;

                    case UNBLOCK_DEVICE:
                        // Clears the first-unblock flag, so holders created afterwards unblock
                        // without confirmation.
                        PreferencesStorage.setIsFirstDeviceUnblocking(false);
                        intent = new Intent(activity, DeviceUnlockedGreenSplashScreen.class);
                        activity.startActivity(intent);
                        break;
                }
            }
            dismissWaitDialog();

        }

        /**
         * Guarded so a dialog that is already closed or never shown is left alone.
         */
        private void dismissWaitDialog() {
            if (waitForItDialog != null && waitForItDialog.isShowing()) {
                waitForItDialog.dismiss();
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views; several are absent in some layouts and are then null, which bind
     * checks for.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        protected TextView deviceName;
        protected ImageView imgCirclePhoto;
        protected ImageView imgMockFAB;
        protected TextView deviceConnection;
        protected TextView newDevice;
        protected TextView yourDevice;
        protected ImageView suspiciousMac;
        private MapDevice device;
        protected LinearLayout deviceSeparator;
        /**
         * Current Glide target for this row, kept so a later bind can cancel it.
         */
        private CustomTarget<Bitmap> photoTarget;

        private SwipeRevealLayout swipeLayout;
        private ImageView swipeIndicator;
        private View blockLayout;
        private View deviceLayout;

        private TextViewMovistarRegular blockText;
        private TextViewMovistarRegular notBlockable;

        /**
         * Both first-time flags are read once when the holder is created, so existing holders keep
         * the old value after a first block or unblock.
         */
        boolean firstBlocking = PreferencesStorage.getIsFirstDeviceBlocking();
        boolean firstUnblocking = PreferencesStorage.getIsFirstDeviceUnblocking();

        public DeviceViewHolder(View v) {
            super(v);
            deviceName = v.findViewById(R.id.tvDeviceName);
            imgCirclePhoto = v.findViewById(R.id.imgCirclePhoto);
            imgMockFAB = v.findViewById(R.id.imgMockFAB);
            deviceConnection = v.findViewById(R.id.tvDeviceConnection);
            newDevice = v.findViewById(R.id.tvNewDevice);
            yourDevice = v.findViewById(R.id.tvYourDevice);
            suspiciousMac = v.findViewById(R.id.ivSuspiciousMac);
            deviceSeparator = v.findViewById(R.id.deviceSeparator);

            swipeLayout = v.findViewById(R.id.swipeLayout);
            blockLayout = v.findViewById(R.id.blockLayout);
            swipeIndicator = v.findViewById(R.id.swipeIndicator);
            deviceLayout = v.findViewById(R.id.deviceLayout);
            notBlockable = v.findViewById(R.id.notBlockable);
            blockText = v.findViewById(R.id.blockText);

        }

        /**
         * Wires the row's clicks for one device and plays the optional demo swipe.
         */
        public void bind(final MapDevice mapDevice, int position) {

            // A device that cannot be blocked, and is not already blocked, gets a greyed panel. So
            // does every row in offline mode. A reused row with the block label gets it back
            // otherwise.
            if (DeviceUtils.isThisDeviceNotBlockable(mapDevice) && !mapDevice.isBlocked()) {
                if (blockText != null)
                    blockText.setVisibility(View.GONE);
                if (notBlockable != null)
                    notBlockable.setVisibility(View.VISIBLE);
                if (blockLayout != null) {
                    blockLayout.setBackgroundResource(R.color.light_gray);
                    swipeIndicator.setBackgroundResource(R.color.light_gray);
                }
            } else if (offlineMode) {
                if (blockText != null)
                    blockText.setVisibility(View.GONE);
                if (notBlockable != null)
                    notBlockable.setVisibility(View.VISIBLE);
                if (blockLayout != null) {
                    blockLayout.setBackgroundResource(R.color.light_gray);
                    swipeIndicator.setBackgroundResource(R.color.light_gray);
                }
            } else if (blockText != null) {
                blockText.setVisibility(View.VISIBLE);
                notBlockable.setVisibility(View.GONE);
                blockLayout.setBackgroundResource(R.color.friendly_red);
                swipeIndicator.setBackground(null);
            }

            // The action depends on the adapter's styling, not on the device's own blocked flag:
            // locked lists unblock, other lists block or report the device as not blockable.
            if (blockLayout != null)
                blockLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // First-time users confirm in a dialog; later users run the task directly;
                    // offline mode only explains that the action is unavailable.
                    if (lockedListStyling) {
                        // this is a native blocked device or a click in a locked swipe
                        AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList","DeviceSwipe");
                        if (!offlineMode) {
                            if (firstUnblocking) {
                                showUnblockingDialog();
                            } else {
                                new ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock.UNBLOCK_DEVICE).execute(mapDevice);
                            }
                        } else {
                            AnalyticsManager.sendEvent("DeviceSwipe");
                            showNotBlockingDialog(false);
                        }
                    } else {
                        // this is a native unblocked device or a click in a unlocked swipe
                        if (DeviceUtils.isThisDeviceNotBlockable(mapDevice)) {
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSwipeNotAvailable");
                            showDeviceNotBlockableDialog();
                        } else {
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSwipe");
                            if (!offlineMode) {
                                if (firstBlocking) {
                                    showBlockingDialog();
                                } else {
                                    new ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock.BLOCK_DEVICE).execute(mapDevice);
                                }
                            } else {
                                AnalyticsManager.sendEvent("DeviceSwipe");
                                showNotBlockingDialog(true);
                            }
                        }
                    }
                }
            });
            if (deviceLayout != null)
                deviceLayout.setOnClickListener(new View.OnClickListener() {
                // The device is read again from the current adapter position so the click acts on
                // the row as it is now.
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    device = list.get(pos);
                    // On the device-by-type screen, locked rows run the unblock flow; unlocked
                    // rows open details flagged as coming from the list and close this screen.
                    if (activity.getLocalClassName().equals("activities.DeviceListByType")) {
                        if (lockedListStyling) {
                            if (!offlineMode) {
                                if (firstUnblocking) {
                                    showUnblockingDialog();
                                } else {
                                    new ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock.UNBLOCK_DEVICE).execute(mapDevice);
                                }
                            } else {
                                showNotBlockingDialog(false);
                            }
                        } else {
                            AnalyticsManager.sendSimpleClickEvent("ListaDispositivos", "DeviceDetails");
                            Intent intent = new Intent(activity, DeviceDetails.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("DEVICE", device);
                            intent.putExtra("RSSI", device.getRssi());
                            intent.putExtra("FROM_LIST", true);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        // On other screens, unlocked rows open details without closing the current
                        // screen.
                        if (lockedListStyling) {
                            // locked device main screen styling
                            if (!offlineMode) {
                                if (firstUnblocking) {
                                    showUnblockingDialog();
                                } else {
                                    new ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock.UNBLOCK_DEVICE).execute(mapDevice);
                                }

                            } else {
                                showNotBlockingDialog(false);
                            }
                        } else {
                            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DetalleDispositivo");
                            Intent intent = new Intent(activity, DeviceDetails.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("DEVICE", device);
                            intent.putExtra("RSSI", device.getRssi());
                            intent.putExtra("FROM_LIST", false);
                            activity.startActivity(intent);
                        }
                    }
                }
            });

            // detect first child event
            if (animateFirstRow) {
                if (position == 0 && firsttime) {
                    firsttime = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout.open(true);
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout.close(true);
                        }
                    }, 2500);
                    PreferencesStorage.saveFirstAutoSwipe();
                }
            }
        }

        /**
         * Asks for confirmation before unblocking the device at this row's current position; a
         * null hostname uses the generic Spanish wording.
         */
        private void showUnblockingDialog() {
            int pos = getAdapterPosition();
            device = list.get(pos);
            final Dialog unlockDeviceDialog = new Dialog(activity, R.style.customDialogStyle);
            unlockDeviceDialog.setContentView(R.layout.connected_map_main_landing_unlock_dialog);

            TextView view = unlockDeviceDialog.findViewById(R.id.tvUnlockDialogTextConfirm);
            if (device.getHostname() == null) {
                view.setText(Html.fromHtml(activity.getResources().getString(R.string.unlock_device_dialog_confirmation, "este dispositivo")));
            } else {
                view.setText(Html.fromHtml(activity.getResources().getString(R.string.unlock_device_dialog_confirmation, device.getHostname())));
            }
            ((Button) unlockDeviceDialog.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unlockDeviceDialog.dismiss();
                }
            });
            ((Button) unlockDeviceDialog.findViewById(R.id.btnAccept)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The device resolved when the dialog opened is passed to the task.
                    new ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock.UNBLOCK_DEVICE).execute(device);
                    unlockDeviceDialog.dismiss();
                }
            });
            unlockDeviceDialog.show();
        }

        /**
         * Mirror of showUnblockingDialog for blocking, using the lock dialog layout and text.
         */
        private void showBlockingDialog() {
            int pos = getAdapterPosition();
            device = list.get(pos);
            final Dialog lockDeviceDialog = new Dialog(activity, R.style.customDialogStyle);
            lockDeviceDialog.setContentView(R.layout.connected_map_main_landing_lock_dialog);

            TextView view = lockDeviceDialog.findViewById(R.id.tvLockDialogTextConfirm);
            if (device.getHostname() == null) {
                view.setText(Html.fromHtml(activity.getResources().getString(R.string.lock_device_dialog_confirmation, "este dispositivo")));
            } else {
                view.setText(Html.fromHtml(activity.getResources().getString(R.string.lock_device_dialog_confirmation, device.getHostname())));
            }
            ((Button) lockDeviceDialog.findViewById(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lockDeviceDialog.dismiss();
                }
            });
            ((Button) lockDeviceDialog.findViewById(R.id.btnAccept)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ChangeDeviceBlockingStatusAsyncTask(BlockOrUnblock.BLOCK_DEVICE).execute(device);
                    lockDeviceDialog.dismiss();
                }
            });

            lockDeviceDialog.show();
        }

        /**
         * Informs that this device cannot be blocked; the only button just closes it.
         */
        private void showDeviceNotBlockableDialog() {
            final Dialog deviceNotBlockableDialog = new Dialog(activity, R.style.customDialogStyle);
            deviceNotBlockableDialog.setContentView(R.layout.security_warning_dialog);

            Button button = deviceNotBlockableDialog.findViewById(R.id.btnAccept);
            TextViewMovistarRegular text = deviceNotBlockableDialog.findViewById(R.id.tvDialogText);
            text.setText(R.string.not_blockable_content);
            AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "BlockedNotAvailable");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceNotBlockableDialog.dismiss();
                }
            });

            deviceNotBlockableDialog.show();
        }

        /**
         * Reuses the lock dialog layout as an offline notice: the secondary text and cancel button
         * are hidden, the title is set to 20 sp, and block picks block or unblock texts with the
         * MAC when there is no hostname.
         */
        private void showNotBlockingDialog(boolean block) {
            int pos = getAdapterPosition();
            device = list.get(pos);
            final Dialog lockDeviceDialog = new Dialog(activity, R.style.customDialogStyle);
            lockDeviceDialog.setContentView(R.layout.connected_map_main_landing_lock_dialog);

            TextView view = lockDeviceDialog.findViewById(R.id.tvLockDialogTextConfirm);
            TextView title = lockDeviceDialog.findViewById(R.id.tvLockDialogTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ((TextView) lockDeviceDialog.findViewById(R.id.tvLockDialogText)).setVisibility(View.GONE);
            if (block) {
                AnalyticsManager.sendPopUpEvent("BloqueoDetalleDispositivo", "OfflineBloqueoDetalleDispositivo");
                AnalyticsManager.sendEvent("BloqueoDetalleDispositivo");
                title.setText(activity.getResources().getString(R.string.offline_block_title));
                if (device.getHostname() == null) {
                    view.setText(Html.fromHtml(activity.getResources().getString(R.string.offline_block_message,
                            device.getMac())));
                } else {
                    view.setText(Html.fromHtml(activity.getResources().getString(R.string.offline_block_message,
                            device.getHostname())));
                }
            } else {
                AnalyticsManager.sendPopUpEvent("DesbloqueoDetalleDispositivo", "OfflineDesbloqueoDetalleDispositivo");
                AnalyticsManager.sendEvent("DesbloqueoDetalleDispositivo");
                title.setText(activity.getResources().getString(R.string.offline_unblock_title));
                if (device.getHostname() == null) {
                    view.setText(Html.fromHtml(activity.getResources().getString(R.string.offline_unblock_message,
                            device.getMac())));
                } else {
                    view.setText(Html.fromHtml(activity.getResources().getString(R.string.offline_unblock_message,
                            device.getHostname())));
                }
            }
            ((Button) lockDeviceDialog.findViewById(R.id.btnCancel)).setVisibility(View.GONE);
            Button button = lockDeviceDialog.findViewById(R.id.btnAccept);
            // The single remaining button only acknowledges and closes.
            button.setText(activity.getResources().getString(R.string._understand));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lockDeviceDialog.dismiss();
                }
            });

            lockDeviceDialog.show();
        }
    }

    /**
     * Takes effect only for rows bound afterwards, and the hint still plays at most once per
     * adapter.
     */
    public void setAnimateFirstRow(boolean animateFirstRow) {
        this.animateFirstRow = animateFirstRow;
    }
}
