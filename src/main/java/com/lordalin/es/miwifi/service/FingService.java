/*
 * Runs network discovery through the FingScanner library and reports the found devices to a single
 * listener. A scan is a chain of asynchronous callbacks. startFingScan makes sure the scanner is
 * connected, then the license is validated with a key chosen by flavor, and only an accepted
 * license starts networkScan. Each scan report is parsed from JSON with Gson, its nodes are
 * indexed in devicesMap, and the nodes are sent with their progress to the Callback. The completed
 * report also stores router and ISP info and logs one event per node. The one shared instance
 * keeps the listener and the map between these callbacks.
 */
package com.lordalin.es.miwifi.service;

import android.util.Log;

import com.google.gson.Gson;
import com.renledex.android.fingkit.FingScanner;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.service.fingmodel.FingDevice;
import com.lordalin.es.miwifi.service.fingmodel.FingNetworkScanResult;
import com.lordalin.es.miwifi.util.Logtrust;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FingService {

    /**
     * Created lazily by getInstance, so the constructor's connection attempt happens on first
     * access.
     */
    private static FingService instance;
    private static final String LOG_TAG = "FingService";
    private Callback mListener;
    /**
     * Each node is stored under its first IP address and under its MAC address, so one map serves
     * both lookups. The map is replaced at the start of each scan, so lookups only see the latest
     * scan.
     */
    private Map<String, FingDevice> devicesMap = new HashMap<>();

    private FingService() {
        connectOnCreate();
    }

    /**
     * The connect is asynchronous and its outcome is only logged. A failure here does not block
     * startFingScan, which connects again when the scanner is not connected.
     */
    private void connectOnCreate() {
        FingScanner fingScanner = FingScanner.getInstance();
        if (fingScanner.isConnected())
            Log.wtf(LOG_TAG, "FingScanner already connected");
        else {
            Log.wtf(LOG_TAG, "FingScanner not connected. Connecting now...");
            fingScanner.connect(MyWifiApplication.getAppContext(), new FingScanner.FingResultCallback() {
                @Override
                public void handle(String s, Exception e) {
                    if (e == null)
                        Log.wtf(LOG_TAG, "Connected to FingScanner");
                    else
                        Log.wtf(LOG_TAG, "Failed to connect to FingScanner", e);
                }
            });
        }
    }

    /**
     * Disconnects only when connected, and the outcome is only logged. Any exception, including
     * one from FingScanner.getInstance, is swallowed.
     */
    public void disconnectOnDestroy() {
        try {
            FingScanner fingScanner = FingScanner.getInstance();
            if (!fingScanner.isConnected())
                Log.wtf(LOG_TAG, "FingScanner already disconnected");
            else {
                Log.wtf(LOG_TAG, "FingScanner connected. Disconnecting now...");
                fingScanner.disconnect(new FingScanner.FingResultCallback() {
                    @Override
                    public void handle(String s, Exception e) {
                        if (e == null)
                            Log.wtf(LOG_TAG, "Disconnected to FingScanner");
                        else
                            Log.wtf(LOG_TAG, "Failed to disconnect to FingScanner", e);
                    }
                });
            }
        }catch (Exception ignored){}
    }

    /**
     * Only one listener is held: a new call replaces the previous one, and null silences all scan
     * reports.
     */
    public void setListener(Callback listener) {
        mListener = listener;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized FingService getInstance() {
        if (instance == null) {
            instance = new FingService();
        }
        return instance;
    }

    /**
     * Starts the connect, validate and scan chain and returns before the scan runs; results and
     * later failures arrive through the listener. This catch only covers exceptions thrown before
     * the first asynchronous step.
     */
    public void startFingScan() {
        try {
           doVerifyLicense();
        } catch (Exception e) {
            if (mListener != null)
                mListener.onScanFail(e);
        }
    }

    private void doVerifyLicense() {
        final FingScanner fingScanner = FingScanner.getInstance();
        // When not connected, validation waits for the connect callback. A connect error goes to
        // onScanFail and the chain stops there.
        if (!fingScanner.isConnected()) {
            Log.wtf(LOG_TAG, "Not connected. Connecting now...");
            fingScanner.connect(MyWifiApplication.getAppContext(), new FingScanner.FingResultCallback() {
                @Override
                public void handle(String s, Exception e) {
                    if (e != null) {
                        if (mListener != null)
                            mListener.onScanFail(e);
                    }
                    else
                        doValidateLicense(fingScanner);
                }
            });
        } else {
            Log.wtf(LOG_TAG, "Already connected. Checking license");
            doValidateLicense(fingScanner);
        }
    }

    private void doValidateLicense(final FingScanner fingScanner){
        try {
            // Default key, replaced for the Argentina, Chile and Colombia flavors; the chosen key
            // is passed to validateLicenseKey with a null second argument.
            String licenseKey = "EHRlbUPqe95xQ6WoXsUwk8eORAMySRUtltvsMIZFmgPfaRmlLSFfTQSdxXwbtdVeHF3vTdajKXSDNHhoWQUUtyRssNySBWPmtBlJg7vAkuY=";
            if (Flavor.isArgentina()) {
                licenseKey = "FHRlbGGds54rK9GsKCVyQR17iG5oFoNmkCGze30eH8QbSMCBpyshpuVwaaMqSGYqLCXmkVqexuQePD5rXsxaUQPIKEbjDKIKbduaswHeqgTPGFO8LVQltuiO3wA=";
            }else if(Flavor.isChile()) {
                licenseKey = "EHRlbLVwp15qK0IlY1pfbTPRNRKzDAStkgipOTLfNZWqvXsyQ5Ckk6I9U7Hog49oSXCUq1EgpAZnG4WPZL8eS1bglOZTMOS8IOZMvn6deQ4=";
            }else if(Flavor.isColombia()){
                licenseKey = "E3RluYHxf32cR0WjW82pt40gzTXLRHGhOYJopxtaLDJcDAVpqO5nJuuxIU3nTkejPQ91xtfogEBCVQMKOs0ATqfQ8e==";
            }
            // The answer comes asynchronously through validateLicenseResult, so the log line below
            // only means the request was sent.
            fingScanner.validateLicenseKey(licenseKey, null, validateLicenseResult(fingScanner));
            Log.d(LOG_TAG, "Fing license key validation requested");
        } catch (Exception e) {
            if (mListener != null)
                mListener.onScanFail(e);
        }
    }

    private FingScanner.FingResultCallback validateLicenseResult(final FingScanner fingScanner) {
        return new FingScanner.FingResultCallback() {
            @Override
            public void handle(String result, Exception error) {
                // A null result, or a result whose JSON contains a Suspended state, fails the scan
                // before error is checked. onScanFail then receives error as it is, which may be
                // null.
                if (result == null || result.contains("\"state\":\"Suspended\"")){
                    if (mListener != null)
                        mListener.onScanFail(error);
                }else if (error == null){
                    Log.d(LOG_TAG, result);
                    doNetworkScan(fingScanner);
                }else {
                    Log.e(LOG_TAG, String.valueOf(error));
                    if (mListener != null)
                        mListener.onScanFail(error);
                }
            }
        };
    }

    private void doNetworkScan(final FingScanner fingScanner) {
        // Cleared before any node arrives, so the lookups do not return devices from an earlier
        // scan.
        devicesMap = new HashMap<>();
        // The handler can fire several times for one scan. Each call carries a report with its
        // progress, and isCompleted marks the last report.
        fingScanner.networkScan(null, new FingScanner.FingResultCallback() {
            @Override
            public void handle (String result, Exception e)
            {
                Gson gsonConv = new Gson();
                if (e != null) {
                    Log.e(LOG_TAG, "Error scanning", e);
                    if (mListener != null)
                        mListener.onScanFail(e);
                } else {
                    // The parse sits outside every try block below, so an unparsable result throws
                    // out of the handler instead of reaching onScanFail.
                    FingNetworkScanResult networkScanResult = gsonConv.fromJson(result, FingNetworkScanResult.class);
                    // We received the network scan result
                    if (networkScanResult.getNodes() != null){
                        for (FingDevice fingDevice : networkScanResult.getNodes()) {
                            try {
                                // The IP is stored before the MAC. A node with an empty IP list
                                // throws at get(0), is logged as not parseable, and is stored
                                // under neither key. Later nodes overwrite earlier entries that
                                // share a key.
                                devicesMap.put(fingDevice.getIpAddresses().get(0), fingDevice);
                                devicesMap.put(fingDevice.getMacAddress(), fingDevice);
                            }catch (Exception error){
                                Log.w(LOG_TAG, fingDevice.toString() + "not parseable");
                            }
                        }
                    }
                    // Both branches send the nodes and progress to the listener, with an empty
                    // list in place of null nodes; only the completed report also runs
                    // getFingTags.
                    if (networkScanResult.isCompleted()) {
                        Log.d(LOG_TAG, "Fing scan finished");
                        try {
                            if (mListener != null){
                                List<FingDevice> devices = networkScanResult.getNodes();
                                mListener.onDevicesFound(devices != null ? devices : new ArrayList<FingDevice>(), networkScanResult.getProgress());
                            }
                            Log.d(LOG_TAG, networkScanResult.toString());
                            // Runs after onDevicesFound, so if it throws, the listener gets
                            // onScanFail after it has already received the devices.
                            getFingTags(networkScanResult);
                        } catch (Exception error) {
                            if (mListener != null)
                                mListener.onScanFail(error);
                            Log.wtf(LOG_TAG, "Bad model", error);
                        }
                    } else {
                        try {
                            if (mListener != null){
                                List<FingDevice> devices = networkScanResult.getNodes();
                                mListener.onDevicesFound(devices != null ? devices : new ArrayList<FingDevice>(), networkScanResult.getProgress());
                            }
                        } catch (Exception error) {
                            if (mListener != null)
                                mListener.onScanFail(error);
                        }
                    }
                }
            }
        });
    }

    /**
     * Both lookups read the same map, so either one answers for an IP or a MAC. Both return null
     * for keys not seen in the latest scan, or before any scan has run.
     */
    public FingDevice getFingInfoForDevice(String mac) {
        return devicesMap.get(mac);
    }

    public FingDevice getFingIpInfoForDevice(String ip) {
        return devicesMap.get(ip);
    }

    /**
     * Saves the gateway IP, gateway MAC and SSID as router base info, saves the ISP name, then
     * logs one event per node. It needs the report to have network and ISP sections and a non-null
     * node list, or it throws; when called from doNetworkScan, that exception becomes onScanFail.
     */
    public void getFingTags(FingNetworkScanResult networkScanResult) {
        //Tags para el log
        Map<String, String> params = new HashMap<>();
        //Info red
        String NetLastChange = networkScanResult.getLastChangeTimestamp();
        String GatewayIp = networkScanResult.getGatewayIpAddress();
        // Uses the first BSSID of the scanned network when the report has no gateway MAC; an empty
        // BSSID list then throws.
        String GatewayMac = networkScanResult.getGatewayMacAddress()!=null? networkScanResult.getGatewayMacAddress() : networkScanResult.getNetwork().getBssidList().get(0);
        String WifiSsid = networkScanResult.getNetwork().getName();
        PreferencesStorage.setRouterBaseInfo("IP_ADDRESS", GatewayIp);
        PreferencesStorage.setRouterBaseInfo("MAC_ADDRESS", GatewayMac);
        PreferencesStorage.setRouterBaseInfo("BASE_SSID", WifiSsid);
        Log.d(LOG_TAG, "GatewayIp: " +  GatewayIp + "\nGateway MAC: " +  GatewayMac +
                "\nWiFi SSID: " +  WifiSsid);
        //Info Isp
        String NetIsp = networkScanResult.getIsp().getIspName() == null ? "null" : networkScanResult.getIsp().getIspName();
        // When the ISP has no name, NetIsp holds the text "null" instead of a null reference, so
        // the stored name is never null.
        PreferencesStorage.setIspName(NetIsp);
        String NetSpeed = networkScanResult.getIsp().getNetSpeed();
        String NetAddress = networkScanResult.getIsp().getAddress();

        // Event numbers start at CONNECTED_MAP_DEVICES plus 100 and rise by one per node. With a
        // base of N, the first node logs as N+100 and the third as N+102.
        int logNum = 100;
        for (FingDevice node : networkScanResult.getNodes()) {
            // The host name is the Bonjour name, or the text "null" when the node has no Bonjour
            // data.
            String host_name = node.getBonjour() == null ? "null" : node.getBonjour().getName();
            String device_name = node.getBestName();
            String device_mac = node.getMacAddress();
            String device_type = node.getBestType();
            String bestCategory = node.getBestCategory();
            String bestMake = node.getBestMake();
            String device_status = node.getState();
            String bestModel = node.getBestModel();
            String bestOs = node.getBestOs();
            // String.valueOf renders the whole IP list, not only the first address used as a map
            // key.
            String ipAddress = String.valueOf(node.getIpAddresses());
            String firstSeenTimestamp = node.getFirstSeenTimestamp();
            // This is a network-wide value, so every node's event carries the same last-change
            // time.
            String lastChangeTimestamp = NetLastChange;
            String vendorName = node.getVendor();

            //Agregar datos params para el log
            params.put("DEVICE_HOST_NAME", host_name);
            // The same map is refilled for each node. Every key is set on each pass, so no value
            // from the previous node remains.
            params.put("DEVICE_NAME", device_name);
            params.put("DEVICE_MAC", device_mac);
            params.put("DEVICE_TYPE", device_type);
            params.put("DEVICE_NICKNAME", bestCategory);
            params.put("DEVICE_NET_TYPE", bestMake);
            params.put("DEVICE_STATUS", device_status);
            params.put("DEVICE_DATE", bestModel);
            params.put("DEVICE_PHOTO", bestOs);
            params.put("NET_BSSID", ipAddress);
            params.put("ssid_port1", firstSeenTimestamp);
            params.put("ssid_port2", lastChangeTimestamp);
            params.put("ssid_port3", vendorName);
            // The ISP name, speed and address repeat unchanged in every node's event.
            params.put("ssid_24ghz", NetIsp);
            params.put("ssid_5ghz", NetSpeed);
            params.put("ssid_guest", NetAddress);
            Log.d("Devices", "Fing node" + node.toString());

            Logtrust.log(com.lordalin.es.miwifi.util.Logtrust.Action.CONNECTED_MAP_DEVICES.getNumber() + logNum, params);
            logNum++;
        }
    }

    /**
     * onDevicesFound can arrive several times per scan, once for each report; onScanFail reports a
     * failure from any step of the chain.
     */
    public interface Callback {
        void onDevicesFound(List<FingDevice> devices, int progress);
        void onScanFail(Exception exception);
    }
}
