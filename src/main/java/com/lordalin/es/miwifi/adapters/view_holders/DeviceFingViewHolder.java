/*
 * Holds the views of one device row and, on each bind, points the row's click at a details screen
 * for the device being shown. The constructor looks up the child views once. Each bind replaces
 * the click listener, so a recycled holder always opens the device it currently shows. That click
 * sends an analytics event and then starts the details activity with the device attached.
 */
package com.lordalin.es.miwifi.adapters.view_holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.activities.FingDeviceDetails;
import com.lordalin.es.miwifi.activities.FingModeActivity;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.router.models.MapDevice;

import customViews.TextViewMovistarRegular;

public class DeviceFingViewHolder extends BaseViewHolder {

    /**
     * Read once when the holder is built and used as the screen name for the click analytics
     * event.
     */
    private String screenName = FingModeActivity.getScreenName();

    public RelativeLayout deviceLayout;
    public TextView deviceName;
    public ImageView imgUnlockable;
    public ImageView imgCirclePhoto;
    public ImageView imgMockFAB;
    public ImageView imgMockFull;
    public TextView deviceConnection;
    public TextView newDevice;
    public TextView yourDevice;
    public TextViewMovistarRegular blockText;

    public DeviceFingViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        // This view, found under the swipeLayout id, is the one that receives the row click in
        // bind.
        deviceLayout = itemView.findViewById(R.id.swipeLayout);
        deviceName = itemView.findViewById(R.id.tvDeviceName);
        this.imgCirclePhoto = itemView.findViewById(R.id.imgCirclePhoto);
        this.imgMockFAB = itemView.findViewById(R.id.imgMockFAB);
        this.imgMockFull = itemView.findViewById(R.id.imgMockFull);
        this.deviceConnection = itemView.findViewById(R.id.tvDeviceConnection);
        this.newDevice = itemView.findViewById(R.id.tvNewDevice);
        this.yourDevice = itemView.findViewById(R.id.tvYourDevice);
        blockText = itemView.findViewById(R.id.blockText);
    }

    /**
     * Call on every bind; the listener captures this MapDevice, so skipping the call would open
     * the previous device of a recycled row.
     */
    public void bind(final MapDevice mapDevice) {
        deviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = itemView.getContext();
                AnalyticsManager.sendSimpleClickEvent(screenName, "SW4UDeviceDetails");
                Intent fingDeviceDetails = new Intent(context, FingDeviceDetails.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the row's context is
                // not an Activity.
                fingDeviceDetails.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The device goes in as an extra under DEVICE_KEY, so MapDevice must be
                // Serializable or Parcelable for this putExtra overload to apply.
                fingDeviceDetails.putExtra(FingDeviceDetails.DEVICE_KEY, mapDevice);
                context.startActivity(fingDeviceDetails);
            }
        });
    }
}
