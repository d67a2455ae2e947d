package com.lordalin.es.miwifi.activities;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.adapters.RecyclerViewAdapter;
import com.lordalin.es.miwifi.adapters.decorators.DividerItemDecorator;
import com.lordalin.es.miwifi.adapters.view_items.DeviceFingViewItem;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.FingService;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.fingmodel.FingDevice;
import com.lordalin.es.miwifi.util.LastRefreshTimeUtil;
import com.lordalin.es.miwifi.util.Logtrust;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * This activity controls the fing scanning for devices.
 */
public class FingModeActivity extends WifiRequiredAppCompatActivity {

    /**
     * Number of addresses scanned by each ping task.
     */
    private final static int STEPS = 25;

    /**
     * Scan method.
     */
    private static ScanType scanType = ScanType.FING_MODE;

    /**
     * Static, so the value set by setScreenName is shared by every instance and read by
     * getScreenName. Only the Brasil path calls setScreenName.
     */
    public static String screenName = "SW4UConnectedDeviceList";

    /**
     * Android debug tag.
     */
    private final String LOG_TAG = getClass().getSimpleName();

    private TextView currentSSID;

    /**
     * RecyclerView showing the devices connected to the network.
     */
    private RecyclerView recyclerView;

    /**
     * Adapter of the RecyclerView responsible for managing the devices connected to the network.
     */
    private RecyclerViewAdapter adapter;

    /**
     * Number of addresses to be scanned (ping mode).
     */
    private int maxProcess = -1;

    /**
     * Number of tasks successfully performed (ping mode).
     */
    private int numProcessOk = -1;

    /**
     * Number of IPs scanned, used for progress.
     */
    private double totalIP = 0;

    private View refreshImageView;

    private View speedTestImageView;

    /**
     * Text to show the progress of the scan.
     */
    private TextView progress;

    /**
     * Text to show the time of the last scan.
     */
    private TextView lastUpdateView;

    /**
     * Time at which the last scan finished.
     */
    private long lastUpdate;

    /**
     * List of devices connected to the network.
     */
    private ArrayList<MapDevice> devices;

    /**
     * Object used to manage the scanning of the remote module.
     */
    private FingService fingService;

    /**
     * List of devices in the previous network.
     */
    private ArrayList<MapDevice> previousDevices;

    /**
     * Router gateway address.
     */
    private String gateway;

    /**
     * First three octets of the scan range (ping mode).
     */
    private String networkAdress;

    /**
     * List of tasks (ping mode).
     */
    private ArrayList<AsyncTask> tasks;

    /**
     * Execution manager used for scheduled tasks (last scan update).
     */
    private Handler handler = new Handler();

    /**
     * Controller, to know if the scan is complete or has been interrupted.
     */
    private boolean finishScan = true;

    /**
     * Controller, indicating the IP to ping (ping mode).
     */
    private int currentIP = 1;

    /**
     * Set once the first batch of Fing results arrives. Until then, onResume does not refresh
     * items from storage.
     */
    private boolean alreadyLoaded = false;

    /**
     * Set by the refresh button so the next finished scan logs UPDATE_NETWORK_MAP instead of
     * MAIN_MENU_ACCESS. It is cleared once logged.
     */
    private boolean refreshEvent = false;

    /** The current category. Used to refresh the devices */
    private DeviceType.GenericDeviceType category = DeviceType.GenericDeviceType.DOMOTIC;

    /**
     * Runs every minute updating the time of the last scan.
     */
    private Runnable runnableLastUpdate = new Runnable() {
        @Override
        public void run() {

            long updateTime = System.currentTimeMillis() - lastUpdate;

            // Integer division gives whole minutes, so 119000 ms elapsed shows "1".
            lastUpdateView.setText(getResources().getString(R.string.fing_last_update_time, String.valueOf(updateTime / 60000)));

            // The Brasil flavor overwrites that text with the refresh timestamp kept by Devices.
            if (Flavor.isBrasil()) {
                lastUpdateView.setText(getResources().getString(R.string.last_update,
                        LastRefreshTimeUtil.getLastRefreshString(Devices.getInstance().getLastRefreshTimeStamp())));
            }


            // call this method again after a minute
            handler.postDelayed(this, 1000 * 60);
        }
    };

    /**
     * Create network entities, resets the view and starts the location of devices in the network.
     *
     * @param savedInstanceState parameters passed to the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingService = FingService.getInstance();
        // Copy of the stored devices. addDevice reuses these instances when a scanned device
        // matches one of them.
        previousDevices = new ArrayList<>(PreferencesStorage.getStoredDevicesForCurrentProfile());
        setContentView(R.layout.activity_fing_mode);

        // One-shot flag, so "SW4UOk" is sent only on the first start.
        if (PreferencesStorage.getSw4uFirstStart()) {
            PreferencesStorage.setSw4uFirstStart(false);
            AnalyticsManager.sendEvent("SW4UOk");
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));

        recyclerView = findViewById(R.id.activity_fing_mode_recycler_view);
        currentSSID = findViewById(R.id.activity_fing_mode_ssid_text_view);
        progress = findViewById(R.id.activity_fing_mode_progress_text_view);
        lastUpdateView = findViewById(R.id.activity_fing_mode_last_update_text_view);
        refreshImageView = findViewById(R.id.activity_fing_mode_refresh_image_view);
        speedTestImageView = findViewById(R.id.activity_fing_mode_test_speed_image_view);
        adapter = new RecyclerViewAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(this, 1));

        recyclerView.setAdapter(adapter);

        // The Brasil flavor does not scan. It lists the devices already held by Devices, filtered
        // by the optional "category" extra, and goes straight to the finished state.
        if (Flavor.isBrasil()) {
            WifiManager wifi = NetworkServicesAccess.getCurrentWifiInformation();
            if (wifi != null) {
                String ssid = wifi.getConnectionInfo().getSSID();
                // Drops the first and last characters, expecting the SSID to be wrapped in double
                // quotes as WifiInfo returns UTF-8 names.
                String currentSsid = ssid.substring(1, ssid.length() - 1);
                currentSSID.setText(currentSsid);
            }

            List<MapDevice> mapDevices;
            if (getIntent().getExtras() != null && getIntent().getExtras().getString("category") != null) {
                // valueOf throws IllegalArgumentException if the extra does not match a
                // GenericDeviceType constant name.
                category = DeviceType.GenericDeviceType.valueOf(getIntent().getExtras().getString("category"));
                mapDevices = new ArrayList<>(Devices.getInstance().getDevicesByGenericConnectionType(category));
            } else {
                mapDevices = new ArrayList<>(Devices.getInstance().getAllDevices());
            }
            setScreenName(category);
            for (MapDevice device : mapDevices) {
                adapter.add(new DeviceFingViewItem(this, device));
            }

            AnalyticsManager.sendScreenViewEvent(screenName, getClass().getSimpleName());
            AnalyticsManager.sendEvent(screenName);
            // Marks the scan finished so the refresh button works and the last-update clock
            // starts.
            showProgress(100);
        } else {
            AnalyticsManager.sendScreenViewEvent("SW4UConnectedDeviceList", getClass().getSimpleName());
            startScan();
        }

        refreshImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a scan is running, so scans never overlap.
                if (finishScan) {
                    AnalyticsManager.sendSimpleClickEvent("SW4UConnectedDeviceList", "SW4URefresh");
                    // Stops leftover ping tasks. Cancelled tasks skip onPostExecute, so their
                    // results are dropped.
                    cancelAllTasks();
                    refreshEvent = true;
                    startScan();
                }
            }
        });

        speedTestImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendSimpleClickEvent("SW4UConnectedDeviceList", "SW4USpeedtestWarning");
                Intent intent = new Intent(FingModeActivity.this, SpeedTestWarning.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Resumes the activity and, if it has already been load, searches for the devices saved on the preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (alreadyLoaded) {
            refreshDevices();
        }

    }

    /**
     * For each MapDevice in the storage-saved DeviceList, it creates a DeviceFingViewItem (to display on the screen) and updates it in the adapter.
     */
    private void refreshDevices() {
        // Reloads the stored devices, which may have changed while another screen was shown. Only
        // entries also found in the current scan are updated; none are added.
        previousDevices = new ArrayList<>(PreferencesStorage.getStoredDevicesForCurrentProfile());
        if (devices != null && devices.size() > 0) {
            if (previousDevices.size() > 0) {
                for (MapDevice device : previousDevices) {
                    if (devices.indexOf(device) > -1) {
                        DeviceFingViewItem deviceFingViewItem = new DeviceFingViewItem(this, device);
                        adapter.update(deviceFingViewItem);
                    }
                }

            }
        }
    }

    /**
     * Initializes the scan. If Fing mode is activated, it launches a Fing scan, else if the mode is Ping it runs scan on the home network.
     */
    private void startScan() {
        finishScan = false;

        // Resets all scan state before restarting. Progress shows 0% because totalIP is 0.
        this.devices = new ArrayList<>();
        totalIP = 0;
        progress.setText(getResources().getString(R.string.fing_mode_loaded_percentage, (int) ((totalIP * 100) / 254)));
        maxProcess = -1;
        numProcessOk = -1;
        lastUpdateView.setText("");
        // Stops the per-minute clock from the previous scan; showProgress restarts it at 100%.
        handler.removeCallbacks(runnableLastUpdate);

        currentIP = 1;
        adapter.clean();

        gateway = MyWifiApplication.routerIntegration.getCurrentGatewayIp();
        String networkIp = NetworkServicesAccess.getCurrentWifiIpAddress();
        networkAdress = networkIp.substring(0, networkIp.lastIndexOf(".") + 1);

        WifiManager wifi = NetworkServicesAccess.getCurrentWifiInformation();
        if (wifi != null) {
            String ssid = wifi.getConnectionInfo().getSSID();
            String currentSsid = ssid.substring(1, ssid.length() - 1);
            currentSSID.setText(currentSsid);
        }

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The gateway is added after 1000–1499 ms and this device after 1500–1999 ms. The
                // ranges don't overlap, so the gateway entry is added first.
                MapDevice mapDevice = FingModeActivity.this.createMapDevice(NetworkServicesAccess.getCurrentGatewayIp(),
                        NetworkServicesAccess.getCurrentGatewayMac());
                // The gateway entry from this path is marked blocked; the Fing callback path marks
                // it offline instead.
                mapDevice.setBlocked(true);
                FingModeActivity.this.addDevice(mapDevice);
            }
        }, random(1000));

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                FingModeActivity.this.addDevice(FingModeActivity.this
                        .createMapDevice(NetworkServicesAccess.getCurrentWifiIpAddress(), NetworkServicesAccess.getThisDeviceMac()));
            }
        }, random(1500));

        // MIX_MODE has no break. It starts the Fing scan, then falls through to also run the ping
        // tasks, without registering a Fing listener.
        switch (scanType) {
            case FING_MODE:
                registerFingListener();
                fingService.startFingScan();
                break;
            case MIX_MODE:
                fingService.startFingScan();
            case PING_MODE:
                isMachineAliveTasks();
                break;
        }
    }

    /**
     * Returns a random delay between minRange and minRange + 500.
     *
     * @param minRange lower bound of the delay
     * @return random delay
     */
    private long random(int minRange) {
        // The bound simplifies to 500, so the result runs from minRange to minRange + 499. For
        // example, random(1000) yields 1000–1499.
        return new Random().nextInt((minRange + 500) - minRange) + minRange;
    }

    /**
     * register the fing scan callbacks
     * Send logtrust events
     */
    private void registerFingListener() {
        fingService.setListener(new FingService.Callback() {

            // Kept per listener. A new listener is registered on every Fing scan start, so the
            // events are sent once per scan.
            boolean sendEvents = true;

            @Override
            public void onDevicesFound(List<FingDevice> fingDevices, int progress) {
                Log.i(LOG_TAG, "onDevicesFound");
                // The service keeps this listener until the next scan registers another one, so a
                // closed screen ignores the results.
                if (isDestroyed()) return;

                for (FingDevice fingDevice : fingDevices) {
                    // Devices without an IP are skipped, and only the first address is used.
                    if (fingDevice.getIpAddresses().size() > 0) {
                        // This device is rebuilt with its own MAC rather than the one Fing
                        // reported.
                        if (fingDevice.getIpAddresses().get(0).equals(NetworkServicesAccess.getCurrentWifiIpAddress())) {
                            MapDevice dm = createMapDevice(NetworkServicesAccess.getCurrentWifiIpAddress(), NetworkServicesAccess.getThisDeviceMac());

                            addDevice(dm);
                        } else if (fingDevice.getIpAddresses().get(0).equals(NetworkServicesAccess.getCurrentGatewayIp())) {
                            MapDevice dm = createMapDevice(NetworkServicesAccess.getCurrentGatewayIp(), NetworkServicesAccess.getCurrentGatewayMac());
                            dm.setOnline(false);
                            addDevice(dm);
                        } else {
                            MapDevice dm = createMapDevice(fingDevice.getIpAddresses().get(0), fingDevice.getMacAddress());
                            addDevice(dm);
                        }
                    }
                }

                showProgress(progress);

                if (progress == 100 && sendEvents){
                    sendLogtrustEvents();
                    sendEvents = false;
                }
                alreadyLoaded = true;
            }

            @Override
            public void onScanFail(Exception e) {
                if (isDestroyed()) return;
                // Reports 100% first, so the scan is marked finished before the activity is left.
                showProgress(100);
                Log.e(LOG_TAG, "onScanFail " + e);
                // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. The clear
                // flags replace the current task with the splash screen.
                Intent intent = new Intent(MyWifiApplication.getAppContext(), PinkRouterUnsupportedSplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MyWifiApplication.getAppContext().startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Sends the Logtrust event of the finished scan: network map update after a refresh, main menu access otherwise.
     */
    private void sendLogtrustEvents() {
        Map<String, String> logtrustAllConnectedDevices = Devices.getInstance().getConnectedDevicesTags();
        Devices.getInstance().getHundredConnectedDevicesTags();

        if (refreshEvent) {
            Logtrust.log(Logtrust.Action.UPDATE_NETWORK_MAP, logtrustAllConnectedDevices);
            refreshEvent = false;
        }
        else {
            Logtrust.log(Logtrust.Action.MAIN_MENU_ACCESS, logtrustAllConnectedDevices);
        }

    }

    /**
     * Runs ping tasks.
     */
    private void isMachineAliveTasks() {
        cancelAllTasks();
        tasks = new ArrayList<>();

        // Starts at i = 1, 26, ..., 251, giving 11 tasks, so maxProcess goes from -1 to 10.
        // Together the tasks cover addresses 1 to 254, matching the 254 divisor used for progress.
        for (int i = 1; i < 254; i += STEPS) {
            maxProcess++;
            MachineAliveTask task = new MachineAliveTask(networkAdress, i);
            // THREAD_POOL_EXECUTOR runs the ranges in parallel rather than one after another.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            tasks.add(task);
        }
    }

    /**
     * Receives a device ({@link MapDevice}). If the device is not in their list is added.
     *
     * @param device device to add
     */
    private void addDevice(MapDevice device) {
        // Duplicates are detected with MapDevice.equals, so a device reported by several sources
        // is listed once.
        if (!devices.contains(device)) {
            int index = previousDevices.indexOf(device);
            if (index > -1) {
                // Prefers the stored instance, keeping whatever it carries from earlier sessions.
                device = previousDevices.get(index);
            }
            devices.add(device);
            adapter.add(new DeviceFingViewItem(this, device));
            if (recyclerView != null)
                recyclerView.smoothScrollToPosition(adapter.getItemCount());
        }

        // Publishes the whole list to Devices on every call, even when nothing was added.
        Devices.getInstance().setAllDevices(devices);
    }

    /**
     * Instantiates a basic device.
     *
     * @param ip IP of the device
     * @param mac MAC of the device
     * @return device instantiated
     */
    private MapDevice createMapDevice(String ip, String mac) {
        MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
        device.setIp(ip);
        device.setMac(mac);
        device.setHostname(ip);
        device.setOnline(true);
        device.setConnectionType(ConnectionType.UNKNOWN);
        device.setDeviceType(DeviceType.OTHER);
        // For this device's own IP, the type is forced to SMARTPHONE and the MAC is replaced,
        // whatever was passed in.
        if (ip.equalsIgnoreCase(NetworkServicesAccess.getCurrentWifiIpAddress())) {
            device.setDeviceType(DeviceType.SMARTPHONE);
            device.setMac(NetworkServicesAccess.getThisDeviceMac());
        }
        return device;
    }

    /**
     * Refresh progress in the view. When the progress is 100% is updated screen showing the last update time.
     *
     * @param mProgress percentage of devices scanned
     */
    private void showProgress(int mProgress) {
        if (mProgress < 100) {
            progress.setText(getResources().getString(R.string.fing_mode_loaded_percentage, mProgress));
        } else {
            // Re-enables the refresh button.
            finishScan = true;
            setDevicesString(category);

            lastUpdate = System.currentTimeMillis();
            Log.i(LOG_TAG, "FINISH!");
            adapter.notifyDataSetChanged();
            // Starts the clock at once. It then reposts itself every minute until startScan or
            // onDestroy removes it.
            handler.post(runnableLastUpdate);
        }
    }

    /**
     * Cancels the ping tasks that are still pending or running.
     */
    protected void cancelAllTasks() {
        if (tasks == null) {
            return;
        }

        for (int i = 0; i < tasks.size(); ++i) {
            AsyncTask t = tasks.get(i);
            // Only running or pending tasks are cancelled. cancel(true) may interrupt the thread
            // of a running task.
            if ((t != null) && (t.getStatus() != null)) {
                if ((t.getStatus() == AsyncTask.Status.RUNNING) || (t.getStatus() == AsyncTask.Status.PENDING))
                    t.cancel(true);
            }
        }
    }

    /**
     * Shows the number of devices found for the given category.
     */
    private void setDevicesString(DeviceType.GenericDeviceType category){
        // Specific categories show the count held by Devices. Any other category, including the
        // default DOMOTIC, shows the number of listed items. The size is passed twice: once to
        // pick the plural form, once as the format argument.
        if (category.equals(DeviceType.GenericDeviceType.PHONE)){
            progress.setText(getResources()
                    .getQuantityString(R.plurals.connected_devices_type_phone_plural_fing,
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size(),
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size()));
        } else if (category.equals(DeviceType.GenericDeviceType.COMPUTER)){
            progress.setText(getResources()
                    .getQuantityString(R.plurals.connected_devices_type_computer_plural_fing,
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size(),
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size()));
        } else if (category.equals(DeviceType.GenericDeviceType.VIDEOGAMES)){
            progress.setText(getResources()
                    .getQuantityString(R.plurals.connected_devices_type_security_plural_fing,
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size(),
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size()));
        } else if (category.equals(DeviceType.GenericDeviceType.TV)){
            progress.setText(getResources()
                    .getQuantityString(R.plurals.connected_devices_type_tv_plural_fing,
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size(),
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size()));
        }else if (category.equals(DeviceType.GenericDeviceType.OTHER)){
            progress.setText(getResources()
                    .getQuantityString(R.plurals.connected_devices_type_other_plural_fing,
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size(),
                            Devices.getInstance().getDevicesByGenericConnectionType(category).size()));
        }else {
            progress.setText(getResources()
                    .getString(R.string.fing_connected_devices, adapter.getItemCount()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending clock callback so it does not run against the destroyed views.
        handler.removeCallbacks(runnableLastUpdate);
        cancelAllTasks();
    }

    /**
     * Listener of click events, binds events in the Up navigation
     *
     * @param item navigation item
     * @return execution of the parent event
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void setScreenName(DeviceType.GenericDeviceType category){
        switch (category){
            case PHONE:
                screenName = "SW4USmartphoneList";
                break;
            case TV:
                screenName = "SW4UTVList";
                break;
            case COMPUTER:
                screenName = "SW4UComputerList";
                break;
            case VIDEOGAMES:
                screenName = "SW4UConsoleList";
                break;
            case OTHER:
                screenName = "SW4UOthersList";
                break;
            default:
                screenName = "SW4UConnectedDeviceList";
        }
    }
    public static String getScreenName() {
        return screenName;
    }
    /**
     * Listener of click events, binds events inthe back button.
     *
     * @param view clicked view (back button)
     */
    public void goBack(View view) {
        AnalyticsManager.sendSimpleClickEvent(screenName, "Back");
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

    /**
     * Scanning method used to find the devices in the network.
     */
    public enum ScanType {

        FING_MODE,
        MIX_MODE,
        PING_MODE
    }

    /**
     * Async task that performs scanning and pings against the total number of IP addresses within the network segment.
     */
    private class MachineAliveTask extends AsyncTask<Void, Void, List<MapDevice>> {

        private String networkAdress;

        private int startAddress;

        /**
         * Saves the network address and the initial number of IP address.
         *
         * @param networkAdress network address of the IP to be pinged
         * @param startAddress IP address range to be launched
         */
        public MachineAliveTask(String networkAdress, int startAddress) {
            this.networkAdress = networkAdress;
            this.startAddress = startAddress;
        }

        /**
         * For each alive IP of the range creates a device with its address and MAC.
         *
         * @param aVoid unused
         * @return devices found, or null on error
         */
        @Override
        protected List<MapDevice> doInBackground(Void... aVoid) {
            try {
                List<MapDevice> dmList = new ArrayList<>();

                // The range ends at startAddress + 25, capped at 255 (exclusive). For example, the
                // task starting at 251 pings 251 to 254.
                int lastAddress = this.startAddress + STEPS < 255 ? this.startAddress + STEPS : 255;

                for (int i = this.startAddress; i < lastAddress; ++i) {
                    Log.i(LOG_TAG, "IsMachineAlive " + this.networkAdress + i);

                    // Each address gets a 200 ms timeout.
                    if (NetworkServicesAccess.isMachineAlive(this.networkAdress + i, 200)) {
                        String mac = NetworkServicesAccess.getMacFromArpCache(this.networkAdress + i);

                        dmList.add(createMapDevice(this.networkAdress + i, mac));
                    }
                    // Progress counts addresses probed, whether alive or not.
                    publishProgress();
                }
                return dmList;
            } catch (Exception e) {
                // Any failure drops this task's whole range, so onPostExecute adds nothing for it.
                return null;
            }
        }

        /**
         * Updates the percentage of scanned devices.
         *
         * @param values unused
         */
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            // Runs on the main thread, so the shared totalIP increment needs no locking. The 254th
            // address gives 254 * 100 / 254 = 100, which finishes the scan.
            showProgress((int) (((++totalIP) * 100) / 254));
        }

        @Override
        protected void onPostExecute(List<MapDevice> mapDevices) {
            super.onPostExecute(mapDevices);

            if (mapDevices != null) {
                for (MapDevice device : mapDevices) {
                    addDevice(device);
                    Log.i(LOG_TAG, "FOUND! " + device.getIp() + " -> " + device.getMac());
                }
            }
        }
    }
}
