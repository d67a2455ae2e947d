package com.lordalin.es.miwifi.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.fragments.TabBlockedFragment;
import com.lordalin.es.miwifi.fragments.TabConnectedFragment;
import com.lordalin.es.miwifi.logic.Devices;

/**
 * This class is the adapter for the pager that shows the tabs
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private Context ctx;
    private boolean offlineMode;


    /**
     * Defaults to online mode.
     */
    public ViewPagerAdapter(FragmentManager fm, Context ctx) {
        this(fm, ctx, false);
    }


    public ViewPagerAdapter(FragmentManager fm, Context ctx, boolean isOfflineMode) {
        super(fm);
        this.ctx = ctx;
        this.offlineMode = isOfflineMode;
    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 is the connected tab; every other position gives the blocked tab.
        if (position == 0) {
            return new TabConnectedFragment();
        } else {
            return new TabBlockedFragment();
        }
    }


    @Override
    public int getCount() {
        return 2; // Connected tab and blocked tab
    }


    private int getBlockedCount() {
        return Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, false, true).size(); // All blocked devices
    }


    /**
     * Counts devices that pass the connected filter, for the first tab's label.
     */
    public int getConnectedCount() {
        return Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, true, false).size(); // All connected devices
    }


    /**
     * This method creates the custom layout for the tab indicator
     *
     * @param position the tab index
     * @return the tab view
     */
    public View getTabView(int position) {

        // Inflated without a parent, so the root's layout attributes are not applied until the tab
        // is attached.
        View tab = LayoutInflater.from(ctx).inflate(R.layout.custom_tab, null);
        TextView textTabSup = tab.findViewById(R.id.tab_text1);
        TextView textTabInf = tab.findViewById(R.id.tab_text2);

        if (position == 0) {
            // If we are checking connected devices we will get theirs and we will fill the tab views
            textTabSup.setTextColor(Color.parseColor("#b4b4b4"));
            // The trailing space separates the number from the word in the tab label.
            textTabSup.setText(getConnectedCount() + " ");
            textTabInf.setText(ctx.getResources().getString(R.string.connected_caps));
            // The connected tab starts out selected.
            tab.setSelected(true);

        } else if (position == 1) {
            // The same if we are checking the blocked ones
            textTabSup.setText(getBlockedCount() + " ");
            // The blocked count chooses the plural form and also fills its format argument.
            textTabInf.setText(ctx.getResources().getQuantityString(R.plurals.blocked_devices_word_plural_no_parameter, getBlockedCount(), getBlockedCount()));
        }

        return tab;
    }


}
