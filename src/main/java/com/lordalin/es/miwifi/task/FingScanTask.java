/*
 * Runs a Fing network scan through a single shared instance and turns its results into MapDevice
 * entries for the Devices registry. startScan optionally resets the result list, clears the
 * loading flag, installs a callback that carries the sendEvents choice and starts the scan. Each
 * callback batch classifies each node by its first IP as this phone, the gateway or another
 * device. It builds a MapDevice from the Fing data, reuses any matching stored device and
 * republishes the whole list. Progress 100 or a failure sets loadingComplete. Only scans started
 * with sendEvents produce the list, the one Logtrust event and the failure splash screen.
 */
package com.lordalin.es.miwifi.task;

import android.content.Intent;
import android.util.Log;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.activities.PinkRouterUnsupportedSplashScreen;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.FingService;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.service.fingmodel.FingDevice;
import com.lordalin.es.miwifi.util.DeviceUtils;
import com.lordalin.es.miwifi.util.Logtrust;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FingScanTask {

    /**
     * Eagerly created single instance, so devices, flags and the listener are shared by all scans.
     */
    private static final FingScanTask INSTANCE = new FingScanTask();
    private FingService fingService;
    private final String LOG_TAG = "FingScanTask";
    /**
     * Cleared at scan start and set at completion or failure, so callers can poll
     * isLoadingComplete.
     */
    private boolean loadingComplete = false;

    private ArrayList<MapDevice> devices;
    private ArrayList<MapDevice> previousDevices;
    /**
     * When true, the next completion logs UPDATE_NETWORK_MAP instead of MAIN_MENU_ACCESS and
     * resets the flag.
     */
    private boolean refreshEvent = false;

    private FingScanTask () { }

    public static FingScanTask getInstance() {
        return INSTANCE;
    }

    public void startScan(boolean sendEvents) {
        fingService = FingService.getInstance();
        if (sendEvents) {
            devices = new ArrayList<>();
            // Stored devices are copied into a new list so that later index lookups run against a
            // snapshot taken at scan start.
            previousDevices = new ArrayList<>(PreferencesStorage.getStoredDevicesForCurrentProfile());
        }
        if (isLoadingComplete()) {
            setLoadingComplete(false);
        }
        // The listener is installed before the scan starts, so this scan's callbacks use this
        // call's sendEvents value.
        registerFingListener(sendEvents);
        fingService.startFingScan();
    }

    private void registerFingListener(final boolean sendEvents) {
        fingService.setListener(new FingService.Callback() {
            // Starts as sendEvents, so the Logtrust event is sent at most once per listener, and
            // never when sendEvents is false.
            boolean firstTime = sendEvents;
            @Override
            public void onDevicesFound(List<FingDevice> devices, int progress) {
                if (sendEvents) {
                    for (FingDevice d : devices) {
                        // Only the first IP is used, and nodes with an empty IP list are skipped.
                        if (d.getIpAddresses().size() > 0) {
                            if (d.getIpAddresses().get(0).equals(NetworkServicesAccess.getCurrentWifiIpAddress())) {
                                // For this phone, the IP and MAC come from NetworkServicesAccess
                                // instead of the Fing node.
                                addDevice(createMapDevice(NetworkServicesAccess.getCurrentWifiIpAddress(), NetworkServicesAccess.getThisDeviceMac()));
                            } else if (d.getIpAddresses().get(0).equals(NetworkServicesAccess.getCurrentGatewayIp())) {
                                MapDevice router = createMapDevice(NetworkServicesAccess.getCurrentGatewayIp(), NetworkServicesAccess.getCurrentGatewayMac());
                                // createMapDevice marks every device online, so the gateway is
                                // switched to offline afterwards.
                                router.setOnline(false);
                                addDevice(router);
                            } else {
                                MapDevice newDevice = createMapDevice(d.getIpAddresses().get(0), d.getMacAddress());
                                addDevice(newDevice);
                            }
                        }
                    }
                }
                // Only progress 100 counts as completion. Earlier batches only add devices.
                if (progress == 100) {
                    if (firstTime) {
                        sendLogtrustEvents();
                        firstTime = false;
                    }
                    setLoadingComplete(true);
                }
            }

            @Override
            public void onScanFail(Exception ex) {
                Log.e(LOG_TAG,"onScanFail " + ex);
                // A failure also sets the flag, so anything polling it stops waiting.
                setLoadingComplete(true);
                if (sendEvents) {
                    Intent intent = new Intent(MyWifiApplication.getAppContext(), PinkRouterUnsupportedSplashScreen.class);
                    // NEW_TASK is needed because the activity starts from the application context.
                    // CLEAR_TASK drops the existing back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyWifiApplication.getAppContext().startActivity(intent);
                }
            }
        });
    }

    private void addDevice (MapDevice mapDevice) {
        // Batches can repeat nodes, so a device already present (by MapDevice.equals) is not added
        // again. If the stored list has an equal device, that stored instance is added instead of
        // the new one.
        if (!devices.contains(mapDevice)) {
            int indexOfMapDevice = previousDevices.indexOf(mapDevice);
            MapDevice deviceToAdd = indexOfMapDevice > -1 ? previousDevices.get(indexOfMapDevice) : mapDevice;
            devices.add(deviceToAdd);
        }
        // The full list is pushed on every call, even when nothing was added.
        Devices.getInstance().setAllDevices(devices);
    }

    private MapDevice createMapDevice(String ip, String mac) {
        MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
        // Fing data is looked up by MAC first, then by IP when the MAC gives no match.
        FingDevice fDevice = fingService.getFingInfoForDevice(mac);
        if (fDevice == null) {
            fDevice = fingService.getFingIpInfoForDevice(ip);
        }

        mapDevice.setIp(ip);
        mapDevice.setMac(mac);
        mapDevice.setOnline(true);

        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
        // This phone's IP forces SMARTPHONE and its own MAC. A non-empty Fing best type below can
        // still replace that type.
        if (ip.equalsIgnoreCase(NetworkServicesAccess.getCurrentWifiIpAddress())) {
            mapDevice.setDeviceType(DeviceType.SMARTPHONE);
            mapDevice.setMac(NetworkServicesAccess.getThisDeviceMac());
        }

        String internalType = fDevice.getBestType();
        // A non-empty best type is mapped through DeviceUtils. Without one, other devices become
        // OTHER while this phone keeps SMARTPHONE.
        if (internalType != null && internalType.length()>0) {
            DeviceType type = DeviceUtils.matchFingDeviceType(internalType);
            mapDevice.setDeviceType(type);
        } else if (!ip.equalsIgnoreCase(NetworkServicesAccess.getCurrentWifiIpAddress())) {
            mapDevice.setDeviceType(DeviceType.OTHER);
        }

        // The hostname is the Fing best name, or else the IP. The MAC is used only if the device's
        // IP is null.
        if (fDevice.getBestName() != null) {
            mapDevice.setHostname(fDevice.getBestName());
        } else {
            if (mapDevice.getIp() == null) {
                mapDevice.setHostname(mac);
            } else {
                mapDevice.setHostname(ip);
            }
        }

        if (fDevice.getVendor() != null){
            // The vendor string is stored in the ssid field and left unset when null.
            mapDevice.setSsid(fDevice.getVendor());
        }

        Log.d(LOG_TAG, "New Fing Device: \n" + mapDevice.toString());
        return mapDevice;
    }


    private void sendLogtrustEvents () {
        Map<String, String> tags = Devices.getInstance().getConnectedDevicesTags();
        Devices.getInstance().getHundredConnectedDevicesTags();
        // refreshEvent is consumed here, so only one completion reports an update, and later ones
        // report main-menu access.
        if (refreshEvent) {
            Logtrust.log(Logtrust.Action.UPDATE_NETWORK_MAP, tags);
            refreshEvent = false;
        } else {
            Logtrust.log(Logtrust.Action.MAIN_MENU_ACCESS, tags);
        }
    }

    public boolean isLoadingComplete() {
        return loadingComplete;
    }

    public void setLoadingComplete(boolean loadingComplete) {
        this.loadingComplete = loadingComplete;
    }
}
