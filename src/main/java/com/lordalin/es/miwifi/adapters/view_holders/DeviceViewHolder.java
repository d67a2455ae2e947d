/*
 * Holds the views of a swipeable device row and forwards the row's long press to an optional
 * Callback. The constructor finds every child view and registers the holder as the long-click
 * listener on the whole item. The owner sets the callback later, and a long press with no callback
 * set is not consumed.
 */
package com.lordalin.es.miwifi.adapters.view_holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lordalin.es.miwifi.R;

import customViews.TextViewMovistarRegular;

public class DeviceViewHolder extends BaseViewHolder implements View.OnLongClickListener {

    public TextView deviceName;
    public ImageView imgCirclePhoto;
    public ImageView imgMockFAB;
    public TextView deviceConnection;
    public TextView newDevice;
    public TextView yourDevice;
    public SwipeRevealLayout swipeLayout;
    public View blockLayout;
    public View deviceLayout;
    public LinearLayout notBlockable;
    public TextViewMovistarRegular blockText;

    /**
     * Null until setListener is called; it can be replaced at any time, and the latest value is
     * used on the next long press.
     */
    private Callback mListener;

    public DeviceViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        deviceName = itemView.findViewById(R.id.tvDeviceName);
        imgCirclePhoto = itemView.findViewById(R.id.imgCirclePhoto);
        imgMockFAB = itemView.findViewById(R.id.imgMockFAB);
        deviceConnection = itemView.findViewById(R.id.tvDeviceConnection);
        newDevice = itemView.findViewById(R.id.tvNewDevice);
        yourDevice = itemView.findViewById(R.id.tvYourDevice);
        swipeLayout = itemView.findViewById(R.id.swipeLayout);
        blockLayout = itemView.findViewById(R.id.blockLayout);
        deviceLayout = itemView.findViewById(R.id.deviceLayout);
        notBlockable = itemView.findViewById(R.id.notBlockable);
        blockText = itemView.findViewById(R.id.blockText);

        // Registered on itemView, so the view passed to onLongClick is always the whole row.
        itemView.setOnLongClickListener(this);
    }

    public void setListener(Callback listener){
        mListener = listener;
    }

    /**
     * Returns the callback's answer, so the callback decides whether the press is consumed; with
     * no callback it returns false and the press is left unconsumed.
     */
    @Override
    public boolean onLongClick(View view) {
        if(mListener != null){
            return mListener.onLongClick(itemView);
        }

        return false;
    }

    /**
     * Implemented by the owner of the list to react to a long press on a row.
     */
    public interface Callback {
        boolean onLongClick(View view);
    }
}
