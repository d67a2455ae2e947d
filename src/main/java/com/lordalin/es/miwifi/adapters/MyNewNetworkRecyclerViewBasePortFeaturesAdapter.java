/*
 * Fills a list with one row per BasePort, showing a repeater label and a connected-device count,
 * and opens the MyRepeater screen when a row is tapped. Each holder keeps the id of the port it
 * was last bound to, so a click launches MyRepeater for that id in the BASE_PORT_WITH_ROUTER mode.
 * The port list is held by reference, and the adapter itself never calls a notify method.
 */
package com.lordalin.es.miwifi.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.activities.MyNewNetwork;
import com.lordalin.es.miwifi.activities.MyRepeater;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.logic.MyRepeaterLaunchModes;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.List;

public class MyNewNetworkRecyclerViewBasePortFeaturesAdapter extends
        RecyclerView.Adapter<MyNewNetworkRecyclerViewBasePortFeaturesAdapter.MyNewNetworkFeaturesRecyclerViewHolder> {
    private List<BasePort> basePorts;
    /**
     * Typed as AppCompatActivity, but only ever set to the MyNewNetwork passed in; it supplies
     * string and plural resources and starts MyRepeater.
     */
    private AppCompatActivity myNewNetwork;

    public MyNewNetworkRecyclerViewBasePortFeaturesAdapter(final MyNewNetwork myNewNetwork, final List<BasePort> basePorts) {
        this.basePorts = basePorts;
        this.myNewNetwork = myNewNetwork;
    }

    @Override
    public MyNewNetworkFeaturesRecyclerViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_network_base_port_view, parent, false);
        return new MyNewNetworkFeaturesRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyNewNetworkFeaturesRecyclerViewHolder holder, final int position) {
        // Sums the devices on both amplifier connection types from Devices; the sum does not
        // depend on position, so every row shows the same total.
        final int connectedDevices = Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI) + Devices.getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI_PLUS);
        holder.baseID = basePorts.get(position).getId();
        // The label shows the id plus one, so a port with id 0 appears as "1" in the repeater_word
        // string.
        holder.networkName.setText(myNewNetwork.getString(R.string.repeater_word, String.valueOf(basePorts.get(position).getId() + 1)));
        // The count both selects the plural form and fills its placeholder; for example, 1 picks
        // the singular form and inserts 1.
        holder.connectedDevicesCount.setText(myNewNetwork.getResources().getQuantityString(R.plurals.connected_device_count_plural_uncolored_short, connectedDevices, connectedDevices));
        // In offline mode the count view is set to GONE on bind.
        if (PreferencesStorage.isOfflineMode()) {
            holder.connectedDevicesCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return basePorts.size();
    }

    public class MyNewNetworkFeaturesRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView networkName;
        protected TextView connectedDevicesCount;

        /**
         * Set on each bind so the click listener, attached once per holder, uses the port the row
         * currently shows.
         */
        protected int baseID;

        public MyNewNetworkFeaturesRecyclerViewHolder(final View itemView) {
            super(itemView);
            networkName = itemView.findViewById(R.id.tvNetworkName);
            connectedDevicesCount = itemView.findViewById(R.id.repeaterConnectedDevicesCount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            AnalyticsManager.sendSimpleClickEvent("MyNetwork", "Amplifier");

            final Intent intent = new Intent(myNewNetwork, MyRepeater.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MyRepeater receives the port id under AMPLI_ID and the launch mode as its numeric
            // value under "mode".
            intent.putExtra("AMPLI_ID", baseID);
            intent.putExtra("mode", MyRepeaterLaunchModes.BASE_PORT_WITH_ROUTER.getValue());
            myNewNetwork.startActivity(intent);
        }
    }
}
