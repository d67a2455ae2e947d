/*
 * Lists the router's devices in two tabs: connected devices, with an extra last-24-hours list when
 * online, and blocked devices. Both lists are sorted by a sort type saved in preferences. onCreate
 * binds the views, registers the tab listener, builds the tabs and calls loadContent. onPostResume
 * reloads the content and rebuilds the tabs on every resume, and onResume may then jump to the
 * blocked tab. loadContent copies the lists from the Devices singleton, sorts them and installs
 * fresh adapters. The sort dialog saves the new choice and reloads the lists.
 */
package com.lordalin.es.miwifi.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.adapters.DeviceListRecyclerAdapterByMagic;
import com.lordalin.es.miwifi.adapters.ViewPagerAdapter;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.util.LastRefreshTimeUtil;

import customViews.RadioButtonMovistarRegular;
import customViews.TextViewMovistarRegular;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyDevices extends WifiRequiredAppCompatActivity{

    private RecyclerView rvConnectedDevices;
    private RecyclerView rvLast24h;
    private RecyclerView rvBlockedDevices;
    /**
     * Sort criterion read from PreferencesStorage and changed by the dialog: 1 name, 2 network, 3
     * IP, 4 MAC, and 0 or any other value device type.
     */
    private int sortingType;
    private TabLayout tabLayout;
    TextViewMovistarRegular myDevicesHeader;
    LinearLayout listDevsConnected;
    LinearLayout listDevsBlocked;
    /**
     * Recreated by initTabs on every call; index 0 is the connected tab and index 1 is the blocked
     * tab.
     */
    TabLayout.Tab connected;
    TabLayout.Tab blocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_devices);

        tabLayout = findViewById(R.id.my_devices_tabs);
        listDevsConnected = findViewById(R.id.devices_list_connected);
        listDevsBlocked = findViewById(R.id.devices_list_blocked);
        myDevicesHeader = findViewById(R.id.myDevicesHeader);

        AnalyticsManager.sendScreenViewEvent("ConnectedDevicesList", getClass().getSimpleName());

        rvConnectedDevices = findViewById(R.id.deviceListRecyclerView);
        rvLast24h = findViewById(R.id.deviceListRecyclerViewLast24h);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager layoutManager24 = new LinearLayoutManager(this);

        rvConnectedDevices.setLayoutManager(layoutManager);
        rvConnectedDevices.setNestedScrollingEnabled(false);

        rvLast24h.setLayoutManager(layoutManager24);
        rvLast24h.setNestedScrollingEnabled(false);

        rvBlockedDevices = findViewById(R.id.lockedDeviceListRecyclerView);
        RecyclerView.LayoutManager layoutManagerBlocked = new LinearLayoutManager(this);
        rvBlockedDevices.setLayoutManager(layoutManagerBlocked);

        sortingType = PreferencesStorage.getSortingType();

        // Offline, the header shows when the device data was last refreshed instead of its normal
        // text.
        if(offlineMode){
            myDevicesHeader.setText(getResources().getString(R.string.last_update,
                    LastRefreshTimeUtil.getLastRefreshStringOfflineMode(Devices.getInstance().getLastRefreshTimeStamp())));
        }

        // The listener is registered before initTabs. TabLayout selects the first tab added to an
        // empty layout, which fires onTabSelected for position 0 and sets the visibility of the
        // two lists.
        initTabListener();
        initTabs();
        loadContent(sortingType, false);
    }

    /***
     * Method to set the listener on the tab item for the correct behaviour
     */
    private void initTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the connected list; any other position shows the blocked list
                // and logs the click.
                if (tab.getPosition() == 0) {
                    listDevsBlocked.setVisibility(View.GONE);
                    listDevsConnected.setVisibility(View.VISIBLE);
                    return;
                }
                AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "BloquedDeviceList");
                listDevsBlocked.setVisibility(View.VISIBLE);
                listDevsConnected.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting position 1 means the user is leaving the blocked tab for the
                // connected one, so that switch is logged here.
                if (tab.getPosition() == 1) {
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "ConnectedDeviceList");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /***
     * Method to initialise the tab layout and fit views
     */
    private void initTabs() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        // initTabs also runs from onPostResume, so the old tabs are removed to avoid piling up
        // duplicates. Re-adding them selects tab 0 again, which returns the screen to the
        // connected list.
        tabLayout.removeAllTabs();
        connected = tabLayout.newTab();
        blocked = tabLayout.newTab();

        tabLayout.addTab(connected, 0);
        tabLayout.addTab(blocked, 1);

        // Each tab gets its custom view from ViewPagerAdapter.getTabView for the same index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null){
                tab.setCustomView(viewPagerAdapter.getTabView(i));
            }
        }
    }

    /***
     * Method to load the connected/blocked list content
     * ordered following the given sorting criteria
     *
     * @param sortingType The sorting type
     */
    private void loadContent(int sortingType, boolean changeBySorting) {
        // Both lists are copied into new ArrayLists so the sorting below reorders only these
        // copies.
        List<MapDevice> allConnectedDevices = new ArrayList<>(Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, true, true, false));
        List<MapDevice> blockedDevices = new ArrayList<>(Devices.getInstance().filterDevicesByWhatYouWant(null, null, false, false, false, true));

        //Last 24 hours connected devices
        DeviceListRecyclerAdapterByMagic adapter24h = null;
        // Offline, no last-24h adapter is built; adapter24h stays null, so the separator below is
        // hidden.
        if (!offlineMode){
            adapter24h = new DeviceListRecyclerAdapterByMagic(Devices.getInstance().filterDevicesByUnlockedOffline(), false, true, false, this, offlineMode);
            rvLast24h.setVisibility(View.VISIBLE);
            rvLast24h.setAdapter(adapter24h);
        }

        // The separator is shown only when the 24h list has rows. Every branch except case 2 later
        // calls showSortedDevices, which hides both the list and the separator again.
        if(adapter24h != null && adapter24h.getItemCount() != 0) {
            findViewById(R.id.last24hSeparator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.last24hSeparator).setVisibility(View.GONE);
        }
        // Each branch sorts the connected and blocked lists with the same criterion. The analytics
        // event is sent only when the change came from the dialog.
        switch(sortingType) {
            case 1:
                if (changeBySorting){
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSortByName");
                }
                // Sorting by name
                Collections.sort(allConnectedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        String name1 = mapDevice.getHostname().toLowerCase();
                        String name2 = t1.getHostname().toLowerCase();
                        return name1.compareTo(name2);
                    }
                });
                Collections.sort(blockedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        //Here make sure no one hostname is null
                        if (mapDevice.getHostname() != null && t1.getHostname() != null) {
                            String name1 = mapDevice.getHostname().toLowerCase();
                            String name2 = t1.getHostname().toLowerCase();
                            return name1.compareTo(name2);
                        }
                        return mapDevice.getConnectionType().compareTo(t1.getConnectionType());
                    }
                });

                // Displaying connected devices
                showSortedDevices(allConnectedDevices);
                break;

            case 4:
                if (changeBySorting){
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSortByMAC");
                }
                // Sorting by MAC
                Collections.sort(allConnectedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        return mapDevice.getMac().compareTo(t1.getMac());
                    }
                });
                Collections.sort(blockedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        return mapDevice.getMac().compareTo(t1.getMac());
                    }
                });

                // Displaying connected devices
                showSortedDevices(allConnectedDevices);
                break;

            case 2:
                if (changeBySorting){
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSortByNet");
                }
                // Sorting by connection
                Collections.sort(allConnectedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        int reference = mapDevice.getConnectionType().compareTo(t1.getConnectionType());

                        if(reference != 0)
                            return reference;
                        else {
                            String name1 = mapDevice.getHostname().toLowerCase();
                            String name2 = t1.getHostname().toLowerCase();
                            return name1.compareTo(name2);
                        }
                    }
                });
                Collections.sort(blockedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        int compareResult = mapDevice.getConnectionType().compareTo(t1.getConnectionType());
                        // For blocked devices with equal types where either hostname is null,
                        // compareResult is 0, so the two count as equal.
                        if (compareResult == 0){
                            if (mapDevice.getHostname() != null && t1.getHostname() != null){
                                String name1 = mapDevice.getHostname().toLowerCase();
                                String name2 = t1.getHostname().toLowerCase();
                                return name1.compareTo(name2);
                            }
                        }
                        return compareResult;
                    }
                });

                // Displaying connected devices
                DeviceListRecyclerAdapterByMagic myDeviceListRecyclerAdapter2 = new DeviceListRecyclerAdapterByMagic(allConnectedDevices, false, false, true, this, offlineMode);
                myDeviceListRecyclerAdapter2.setAnimateFirstRow(PreferencesStorage.shouldAutoSwipe());
                rvConnectedDevices.setAdapter(myDeviceListRecyclerAdapter2);
                rvConnectedDevices.setVisibility(View.VISIBLE);
                break;

            case 3:
                if (changeBySorting){
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSortByIP");
                }
                // Sorting by IP
                Collections.sort(allConnectedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        String ip1  = String.format("%3s", mapDevice.getIp().split("\\.")[3]);
                        String ip2 = String.format("%3s", t1.getIp().split("\\.")[3]);
                        return ip1.compareTo(ip2);
                    }
                });
                Collections.sort(blockedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        String ip1  = String.format("%3s", mapDevice.getIp().split("\\.")[3]);
                        String ip2 = String.format("%3s", t1.getIp().split("\\.")[3]);
                        return ip1.compareTo(ip2);
                    }
                });

                // Displaying connected devices
                showSortedDevices(allConnectedDevices);
                break;

            default:
                if (changeBySorting){
                    AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "DeviceSortByType");
                }
                // Sorting by device type
                Collections.sort(allConnectedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        // First sort by type
                        int compare = mapDevice.getDeviceType().compareTo(t1.getDeviceType());
                        if(compare != 0)
                            return compare;
                        else { // Then sort by hostname
                            String name1 = mapDevice.getHostname().toLowerCase();
                            String name2 = t1.getHostname().toLowerCase();
                            return name1.compareTo(name2);
                        }
                    }
                });
                Collections.sort(blockedDevices, new Comparator<MapDevice>() {
                    @Override
                    public int compare(MapDevice mapDevice, MapDevice t1) {
                        int compare = mapDevice.getDeviceType().compareTo(t1.getDeviceType());
                        if (compare != 0){
                            return compare;
                        }

                        // For blocked devices, if either hostname is null, compare is already 0
                        // here, so the pair counts as equal.
                        if (mapDevice.getHostname() != null && t1.getHostname() != null){
                            String name1 = mapDevice.getHostname().toLowerCase();
                            String name2 = t1.getHostname().toLowerCase();
                            return name1.compareTo(name2);
                        }
                        return compare;
                    }
                });

                // Displaying connected devices
                showSortedDevices(allConnectedDevices);
                break;
        }

        // The blocked adapter is rebuilt on every call, whatever the sort type.
        DeviceListRecyclerAdapterByMagic myDeviceListRecyclerAdapterBlocked = new DeviceListRecyclerAdapterByMagic(blockedDevices, true, false, true, this, offlineMode);
        rvBlockedDevices.setAdapter(myDeviceListRecyclerAdapterBlocked);
    }

    /***
     * Method to display the connected devices following
     * a given sorting method
     *
     * @param allConnectedDevices List of devices in a given sorting method
     */
    private void showSortedDevices(List<MapDevice> allConnectedDevices){

        // Displaying devices
        DeviceListRecyclerAdapterByMagic myDeviceListRecyclerAdapter = new DeviceListRecyclerAdapterByMagic(allConnectedDevices, false, false, false, this, offlineMode);
        myDeviceListRecyclerAdapter.setAnimateFirstRow(PreferencesStorage.shouldAutoSwipe());
        rvConnectedDevices.setAdapter(myDeviceListRecyclerAdapter);
        // The connected list is replaced, and the last-24h list and its separator are hidden for
        // every sort that goes through here.
        rvLast24h.setVisibility(View.GONE);
        findViewById(R.id.last24hSeparator).setVisibility(View.GONE);
    }

    /***
     * Method to create a sorting options list to set the preferred sorting type
     *
     * @param view
     */
    public void changeSortType(View view) {
        AnalyticsManager.sendPopUpEvent("ConnectedDevicesList", "DeviceSortBy");
        final Dialog changeSortingTypeDialog = new Dialog(this, R.style.customDialogStyle);
        changeSortingTypeDialog.setContentView(R.layout.my_devices_sort_type_dialog);

        // Filling the radio group
        final RadioButton[] rb = new RadioButton[5];
        final RadioGroup rg = changeSortingTypeDialog.findViewById(R.id.radioGroup);
        int radioButtonID = 0;

        for(int i = 0 ; i < rb.length ; i++) {
            rb[i] = new RadioButtonMovistarRegular(this);
            // If sortingType is outside 0 to 4, radioButtonID stays 0 and the device-type option
            // is checked.
            if(sortingType == i)
                radioButtonID = i;
            rb[i].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greyText));
            rg.addView(rb[i]);
            rb[i].setText(sortingTypeStrings(i));
            rb[i].setId(i);
        }
        rg.check(radioButtonID);

        // Setting the buttons Ok & Cancel
        changeSortingTypeDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "Back");
                changeSortingTypeDialog.dismiss();
            }
        });

        changeSortingTypeDialog.findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "OK");
                // The choice is saved before reloading. The reload passes changeBySorting as true
                // so the analytics event for the chosen criterion is sent.
                sortingType = rg.getCheckedRadioButtonId();
                PreferencesStorage.setSortingType(sortingType);
                loadContent(sortingType, true);
                changeSortingTypeDialog.dismiss();
            }
        });

        changeSortingTypeDialog.show();
    }

    /***
     * Method to get the different sorting type
     *
     * @param sortingType preferred sorting type
     * @return strings to display in the sorting options list
     */
    private String sortingTypeStrings(int sortingType) {
        // Maps a sort index to its label. Case 0 and any unknown value both give the device-type
        // label, matching the default branch in loadContent.
        switch(sortingType){
            case 1:
                return getResources().getString(R.string.sort_by_name);
            case 4:
                return getResources().getString(R.string.sort_by_mac_address);
            case 2:
                return getResources().getString(R.string.sort_by_network);
            case 3:
                return getResources().getString(R.string.sort_by_ip_address);
            case 0:
                return getResources().getString(R.string.sort_by_device_type);
            default:
                return getResources().getString(R.string.sort_by_device_type);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so the lists reflect the current Devices data. initTabs then
        // resets the selection to the connected tab.
        loadContent(sortingType, false);
        initTabs();
    }

    /**
     * Handles autoJump to blocked devices
     */
    @Override
    protected void onResume() {
        super.onResume();
        String extra = getIntent().getStringExtra("MYDEVICES_EXTRA");

        // The extra is never cleared, so each resume of this intent jumps to the blocked tab
        // again.
        if("OPEN_BLOCKED".equals(extra)) {
            // Posting defers the selection until after onPostResume has rebuilt the tabs;
            // selecting immediately would be undone when initTabs reselects tab 0.
            Handler handover = new Handler();
            handover.post(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(1).select();
                }});
        }
    }


    /***
     * Go back to connected map landing activity
     */

    public void goBack(View v) {
        // Logs the Back click, then takes the same path as the system back button.
        AnalyticsManager.sendSimpleClickEvent("ConnectedDevicesList", "Back");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the connected map landing is started explicitly and
        // this screen is finished.
        super.onBackPressed();
        Intent intent = new Intent(MyDevices.this, ConnectedMapMainLanding.class);
        startActivity(intent);
        finish();
    }

 }
