/*
 * Lists Wi-Fi networks from WifiData entries with their SSID and a lock or open icon, and reports
 * the SSID of a tapped row to a listener. The adapter keeps its own list, replaced wholesale by
 * refreshData. getWifiDataForSsid maps a reported SSID back to its WifiData entry.
 */
package com.lordalin.es.miwifi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.service.WifiData;

import java.util.ArrayList;
import java.util.List;

public class MyPairingWifiSSIDRecyclerAdapter extends RecyclerView.Adapter<MyPairingWifiSSIDRecyclerAdapter.WifiSSIDViewHolder> {

    private List<WifiData> wifiSSIDList;
    private final OnSsidClickedListener onSsidClickedListener;

    public interface OnSsidClickedListener {

        void onSsidClicked(final String ssid);
    }

    public MyPairingWifiSSIDRecyclerAdapter(final OnSsidClickedListener onSsidClickedListener) {
        // Starts empty, so getItemCount is 0 until refreshData is first called.
        wifiSSIDList = new ArrayList<>();
        this.onSsidClickedListener = onSsidClickedListener;
    }

    @Override
    public void onBindViewHolder(WifiSSIDViewHolder holder, int i) {
        final WifiData wifiData = wifiSSIDList.get(i);
        holder.wifiSSID.setText(wifiData.getSsid());
        // A secured network gets the lock icon and any other network gets the plain Wi-Fi icon.
        if (wifiData.isSecured()) {
            holder.wifiStatus.setImageResource(R.drawable.ic_wifi_lock_black_48dp);
        } else {
            holder.wifiStatus.setImageResource(R.drawable.ic_network_wifi_black_48dp);
        }
    }

    @Override
    public WifiSSIDViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.pairing_recycler_item, viewGroup, false);
        return new WifiSSIDViewHolder(itemView);
    }

    public void refreshData(final List<WifiData> data) {
        // Copies the entries into the adapter's own list rather than keeping the caller's list,
        // then redraws every row.
        wifiSSIDList.clear();
        wifiSSIDList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return wifiSSIDList.size();
    }

    public class WifiSSIDViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        protected TextView wifiSSID;
        protected ImageView wifiStatus;

        public WifiSSIDViewHolder(View v) {
            super(v);
            wifiSSID = v.findViewById(R.id.pairingRecyclerItem);
            wifiStatus = v.findViewById(R.id.imgWifiIcon);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the text shown in the row, which is the SSID set in onBindViewHolder.
            onSsidClickedListener.onSsidClicked(wifiSSID.getText().toString());
        }
    }

    /**
     * Returns the first entry whose SSID equals the argument, so duplicate SSIDs resolve to the
     * earliest. With no match it throws NullPointerException instead of returning null, so callers
     * should pass an SSID from the current list, such as one reported by the click listener.
     */
    public WifiData getWifiDataForSsid(final String ssid) {
        for (final WifiData wifiData : wifiSSIDList) {
            if (ssid.equals(wifiData.getSsid())) {
                return wifiData;
            }
        }
        throw new NullPointerException("");
    }
}
