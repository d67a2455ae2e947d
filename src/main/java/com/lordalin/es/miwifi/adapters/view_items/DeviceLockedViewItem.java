/*
 * A DeviceViewItem for the locked list: it sets the inherited lockedListStyling flag when built
 * and uses the locked row layout, and inherits everything else.
 */
package com.lordalin.es.miwifi.adapters.view_items;

import android.app.Activity;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.router.models.MapDevice;

public class DeviceLockedViewItem extends DeviceViewItem {

    public DeviceLockedViewItem(Activity context, MapDevice mapDevice, int stringContentById) {
        super(context, mapDevice, stringContentById);

        lockedListStyling = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.connected_map_device_recycler_locked_item;
    }
}
