/*
 * Binds one router-reported device into a list row and enriches it with Fing scan data, looked up
 * by IP on API level 29 and later and by MAC below that. onBindViewHolder first resets the
 * recycled holder's texts and images. It then fills the name and labels from the Fing record or
 * the router hostname, and picks an avatar: the stored photo loaded through Glide, with a path
 * migration when that load fails, or else an icon chosen by gateway, TV-guess and device-type
 * checks. Binding also writes back into the shared MapDevice (hostname, ssid field, device type).
 * equals and hashCode use the same IP-or-MAC key as the lookup.
 */
package com.lordalin.es.miwifi.adapters.view_items;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.adapters.view_holders.DeviceFingViewHolder;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.FingService;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.fingmodel.FingDevice;
import com.lordalin.es.miwifi.util.DeviceUtils;
import com.lordalin.es.miwifi.util.PermissionsUtil;

/**
 * Holds the Activity it was built with, both for resources and as the Glide request scope.
 */
public class DeviceFingViewItem extends BaseViewItem<DeviceFingViewHolder> {

    /**
     * Decodes photos as RGB_565 at two bytes per pixel, fitted inside 350x350. A full 350x350
     * bitmap then takes 350*350*2 = 245,000 bytes, against 490,000 at four bytes per pixel.
     */
    private final RequestOptions options = new RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565).override(350, 350)
            .fitCenter();

    private Activity context;
    private MapDevice mapDevice;

    public DeviceFingViewItem(Activity context, MapDevice mapDevice) {
        this.context = context;
        this.mapDevice = mapDevice;
    }

    @Override
    public DeviceFingViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DeviceFingViewHolder(parent, getLayoutId());
    }

    /**
     * The order matters: the texts are reset first, then filled from Fing data, then the images
     * are hidden and one is re-shown, and the "your device" label is applied last so that it wins
     * over the model or router text.
     */
    public void onBindViewHolder(final DeviceFingViewHolder holder) {
        FingDevice device = null;
        String deviceType = "";

        String deviceNotAvailableRes = context.getResources().getString(R.string.device_not_available);

        try {
            // The lookup key must match the one in equals and hashCode: IP on API level 29 and
            // later, MAC below that.
            if(Build.VERSION.SDK_INT > 28) {
                device = FingService.getInstance().getFingIpInfoForDevice(mapDevice.getIp());
            }
            else {
                device = FingService.getInstance().getFingInfoForDevice(mapDevice.getMac());
            }
        } catch (Exception x) {
            device = null;
        }

        // Shows the MAC unless it is null or the "NO_MAC" marker; in that case the not-available
        // string is shown.
        holder.deviceConnection.setText((mapDevice.getMac() != null && !mapDevice.getMac().equals("NO_MAC")) ? mapDevice.getMac() : deviceNotAvailableRes);
        // Holders are recycled, so both label views are cleared and made visible here; otherwise
        // an earlier device's make, model or router label would remain.
        holder.yourDevice.setText("");
        holder.yourDevice.setVisibility(View.VISIBLE);
        holder.newDevice.setVisibility(View.VISIBLE);
        holder.newDevice.setText("");
        if (device != null) {
            showFingDeviceData(holder, device);
            // A missing best type becomes "", which later sends the icon choice to its default
            // case.
            deviceType = device.getBestType() != null ? device.getBestType() : "";

            // The device type is only rewritten from the Fing best type when the connection type
            // is UNKNOWN and the type string is non-empty.
            if((mapDevice.getConnectionType() == ConnectionType.UNKNOWN) && (deviceType != null && deviceType.length() > 0)) {
                mapDevice.setDeviceType(DeviceUtils.matchFingDeviceType(deviceType));
            }
        }
        else {
            holder.deviceName.setText(mapDevice.getHostname());
        }

        // All three image views are hidden and the rotation is reset, because some icons below are
        // rotated 90 degrees and a recycled row would keep that.
        holder.imgCirclePhoto.setVisibility(View.GONE);
        holder.imgMockFAB.setVisibility(View.GONE);
        holder.imgMockFull.setVisibility(View.GONE);
        holder.imgMockFAB.setRotation(0f);

        // The stored photo is used only when the path is non-empty and READ_EXTERNAL_STORAGE is
        // granted; otherwise an icon is chosen instead.
        if (mapDevice.getPhoto() != null && !mapDevice.getPhoto().isEmpty() && PermissionsUtil.isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            holder.imgCirclePhoto.setVisibility(View.VISIBLE);

            Glide.with(context).asBitmap().load(mapDevice.getPhoto()).apply(options).
                    listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource){
                            // A failed load retries once from the saved_images folder; returning
                            // false still lets Glide report the failure to the target.
                            migrateImage(holder);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide deliver the bitmap to the CustomTarget
                            // below.
                            return false;
                        }
                    }).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The target is not tied to the ImageView, so the bitmap is set by hand here.
                    holder.imgCirclePhoto.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            });

        } else {
            // The icon is chosen in this order: the TV guess from MAC and IP, then a match with
            // the current gateway IP (router image), then the device type.
            if (NetworkServicesAccess.guessIsDesco(mapDevice.getMac(), mapDevice.getIp())) {
                holder.imgMockFull.setVisibility(View.GONE);
                holder.imgMockFAB.setVisibility(View.VISIBLE);
                holder.imgMockFAB.setImageResource(R.drawable.tv);
            } else if (mapDevice.getIp() != null && mapDevice.getIp().equalsIgnoreCase(NetworkServicesAccess.getCurrentGatewayIp())) {

                // This router label goes into yourDevice and replaces any model text; the later
                // this-device check can still overwrite it.
                holder.yourDevice.setText(
                        context.getResources().getString(R.string.fing_mode_router_name));

                holder.imgMockFull.setVisibility(View.VISIBLE);
                holder.imgMockFull.setImageResource(R.drawable.router);
            } else {

                // The full image is shown first; each case hides it again and shows the FAB-style
                // icon. A generic type with no case leaves it visible.
                holder.imgMockFull.setVisibility(View.VISIBLE);

                // Switches on the generic type first; the PHONE, COMPUTER and OTHER cases then
                // refine the icon by the exact DeviceType.
                switch (mapDevice.getDeviceType().getGenericDeviceType()) {
                    case TV:
                        holder.imgMockFull.setVisibility(View.GONE);
                        holder.imgMockFAB.setVisibility(View.VISIBLE);
                        holder.imgMockFAB.setImageResource(R.drawable.tv);
                    break;
                    case PHONE:
                        holder.imgMockFull.setVisibility(View.GONE);
                        holder.imgMockFAB.setVisibility(View.VISIBLE);
                        if (mapDevice.getDeviceType().equals(DeviceType.TABLET)) {
                            holder.imgMockFAB.setImageResource(R.drawable.tablet);
                        }
                        else if (mapDevice.getDeviceType().equals(DeviceType.SMARTWATCH)) {
                            // Smartwatches reuse the settings icon turned 90 degrees, which is why
                            // the rotation is reset before the icon is chosen.
                            holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                            holder.imgMockFAB.setRotation(90);
                        }
                        else {
                            holder.imgMockFAB.setImageResource(R.drawable.phone);
                        }
                    break;
                    case COMPUTER:
                        holder.imgMockFull.setVisibility(View.GONE);
                        holder.imgMockFAB.setVisibility(View.VISIBLE);
                        if (mapDevice.getDeviceType().equals(DeviceType.LAPTOP)) {
                            holder.imgMockFAB.setImageResource(R.drawable.computer);
                        }
                        else if (mapDevice.getDeviceType().equals(DeviceType.NAS)) {
                            holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                            holder.imgMockFAB.setRotation(90);
                        }
                        else {
                            holder.imgMockFAB.setImageResource(R.drawable.pc);
                        }
                    break;
                    case VIDEOGAMES:
                        holder.imgMockFull.setVisibility(View.GONE);
                        holder.imgMockFAB.setVisibility(View.VISIBLE);
                        holder.imgMockFAB.setImageResource(R.drawable.videogames);
                    break;
                    case DOMOTIC:
                        holder.imgMockFull.setVisibility(View.GONE);
                        holder.imgMockFAB.setVisibility(View.VISIBLE);
                        holder.imgMockFAB.setImageResource(R.drawable.domotics);
                        break;
                    case OTHER:
                        holder.imgMockFull.setVisibility(View.GONE);
                        holder.imgMockFAB.setVisibility(View.VISIBLE);
                        // Within OTHER the exact type picks the icon; home-automation kinds share
                        // the domotics icon.
                        switch (mapDevice.getDeviceType()) {
                            case LIGHTS:
                            case BLIND:
                            case THERMOSTAT:
                            case WASHING_MACHINE:
                            case REFRIGERATOR:
                            case ALARM:
                            case SECURITY_CAMERA:
                                holder.imgMockFAB.setImageResource(R.drawable.domotics);
                            break;
                            case PRINTER:
                                holder.imgMockFAB.setImageResource(R.drawable.printer);
                            break;
                            case SPEAKER:
                                holder.imgMockFAB.setImageResource(R.drawable.speaker);
                            break;
                            case PHONE:
                                holder.imgMockFAB.setImageResource(R.drawable.phone);
                            break;
                            default:
                                // Falls back on the Fing best-type string. For example "ROUTER"
                                // swaps to the full router image, while "" (no Fing data) gets the
                                // rotated settings icon.
                                switch (deviceType) {
                                    case "WIFI":
                                        holder.imgMockFAB.setImageResource(R.drawable.port);
                                    break;
                                    case "ROUTER":
                                        holder.imgMockFull.setVisibility(View.VISIBLE);
                                        holder.imgMockFAB.setVisibility(View.GONE);
                                        holder.imgMockFull.setImageResource(R.drawable.router);
                                    break;
                                    default:
                                        holder.imgMockFAB.setImageResource(R.drawable.ic_action_settings_white);
                                        holder.imgMockFAB.setRotation(90);
                                }
                            break;
                        }
                    break;
                    default:
                    break;

                }
            }
        }

        // Only an unblocked device gets the "your device" label.
        if (mapDevice.isBlocked()) {
            MyWifiApplication.getCurrentProfile().isModeWithoutHgu();
        } else {
            // A match on this phone's MAC or IP replaces any model or router text set earlier in
            // yourDevice.
            if (NetworkServicesAccess.isThisDevice(mapDevice.getMac(), mapDevice.getIp())) {
                holder.yourDevice.setText(
                        context.getResources().getString(R.string.your_device));
            }
        }

        // Bind Details Action
        holder.bind(mapDevice);
    }

    /**
     * Rebuilds the photo path under external storage's saved_images, e.g. stored "a.jpg" becomes
     * "<external>/saved_images/a.jpg". The new path is saved and persisted once it loads, so
     * later binds load it directly. This load has no failure listener, so a second failure does
     * not trigger another migration.
     */
    private void migrateImage(final DeviceFingViewHolder holder) {
        // Uri.parse(...) is concatenated through its toString, so the stored photo string is
        // appended as it is.
        final String path = Environment.getExternalStorageDirectory().toString() + "/saved_images/" + Uri.parse(mapDevice.getPhoto());
        Log.w("DeviceRecycler", "Image Migration Needed. Load from path: \n" + path);

        Glide.with(context).asBitmap().load(path).apply(options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The new path is written to the entry in the shared Devices store found by MAC,
                // and then the stored devices of the current profile are persisted.
                Devices.getInstance().getDeviceByMac(mapDevice.getMac()).setPhoto(path);
                PreferencesStorage.persistStoredDevicesForCurrentProfile();
                holder.imgCirclePhoto.setImageBitmap(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // this is called when imageView is cleared on lifecycle call or for
                // some other reason.
                // if you are referencing the bitmap somewhere else too other than this imageView
                // clear it here as you can no longer have the bitmap
            }
        });
    }

    /**
     * Copies the Fing fields into the row: the make into newDevice and the model into yourDevice,
     * and each is skipped when null. It also writes the vendor into the MapDevice ssid field.
     */
    private void showFingDeviceData(DeviceFingViewHolder holder, FingDevice device) {

        if (device.getBestMake() != null) {
            holder.newDevice.setText(device.getBestMake());
        }

        if (device.getBestModel() != null) {
            holder.yourDevice.setText(device.getBestModel());
        }

        if (device.getVendor() != null) {
            mapDevice.setSsid(device.getVendor());
        }

        // Only devices with an UNKNOWN connection type take the Fing name; otherwise the router
        // hostname is kept.
        if (mapDevice.getConnectionType() == ConnectionType.UNKNOWN) {
            if (device.getBestName() != null) {
                mapDevice.setHostname(device.getBestName());
                holder.deviceName.setText(device.getBestName());
            } else  {
                // With no Fing name, the stored hostname becomes the not-available string, while
                // the row shows the IP, or the MAC when the IP is null.
                mapDevice.setHostname(MyWifiApplication.getAppContext().getString(R.string.device_not_available));
                if (mapDevice.getIp() == null) {
                    holder.deviceName.setText(mapDevice.getMac());
                }
                else {
                    holder.deviceName.setText(mapDevice.getIp());
                }
            }
        }
        else {
            holder.deviceName.setText(mapDevice.getHostname());
        }
    }

    /**
     * Two items are equal when their devices share the lookup key, IP on API level 29 and later or
     * MAC below that; the Activity and all other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceFingViewItem that = (DeviceFingViewItem) o;

        if (Build.VERSION.SDK_INT > 28) {
            return mapDevice.getIp().equals(that.mapDevice.getIp());
        }
        return mapDevice.getMac().equals(that.mapDevice.getMac());
    }

    /**
     * Hashes the same key that equals compares, so equal items fall in the same hash bucket.
     */
    @Override
    public int hashCode() {
        if(Build.VERSION.SDK_INT > 28) {
            return mapDevice.getIp().hashCode();
        }
        else {
            return mapDevice.getMac().hashCode();
        }
    }

    /**
     * The row layout that DeviceFingViewHolder searches for its child views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_item_connected_map_device;
    }
}
