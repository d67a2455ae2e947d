/*
 * A DeviceViewItem drawn with the last-seen row layout; construction and binding are all
 * inherited, and only the layout id changes.
 */
package com.lordalin.es.miwifi.adapters.view_items;

import android.app.Activity;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.router.models.MapDevice;

public class DeviceLastSeenViewItem extends DeviceViewItem {

    public DeviceLastSeenViewItem(Activity context, MapDevice mapDevice, int stringContentById) {
        super(context, mapDevice, stringContentById);
    }

    @Override
    public int getLayoutId() {
        return R.layout.connected_map_device_recycler_last_seen_item;
    }
}
