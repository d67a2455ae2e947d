/*
 * Keeps the app-wide list of devices seen on the router and rebuilds it in refresh(). refresh()
 * opens an SSH session through RouterAccess, reads the device list and the blocked MACs, and pings
 * offline entries in the background. It then merges each device with what PreferencesStorage saved
 * for the current profile. The merged list replaces the contents of cachedList, is persisted, and
 * is reported device by device through Logtrust. Every query method reads cachedList, so its
 * answers reflect the last refresh or whatever setAllDevices installed, while offlineMode and
 * LAST_SEEN_MARGIN decide whether recently seen offline devices still count as present.
 */
package com.lordalin.es.miwifi.logic;

import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.R;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.router.models.types.NetworkService;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.FingService;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.util.DeviceUtils;
import com.lordalin.es.miwifi.util.Logtrust;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class Devices {

    private static final String LOG_TAG = "Devices";

    // Singleton
    private static final Devices INSTANCE = new Devices();

    /**
     * Device list shared by every query method. refresh clears and refills this same object,
     * setAllDevices swaps in another one, and a failed refresh seeds it from stored devices when
     * it is empty.
     */
    private List<MapDevice> cachedList = new ArrayList<>();
    /**
     * When true, a device last seen no more than LAST_SEEN_MARGIN before the profile's last
     * refresh time counts as present in getConnectedDevicesCount(ConnectionType) and
     * filterDevicesByWhatYouWant, even if it is flagged offline.
     */
    private boolean offlineMode = false;
    /**
     * Milliseconds, like the System.currentTimeMillis stamps it is added to, so 20000 is 20
     * seconds.
     */
    private long LAST_SEEN_MARGIN = 20000L;


    // Singleton
    private Devices(){}
    public static Devices getInstance(){
        return INSTANCE;
    }

    /**
     * Returns the live cached list, not a copy, so callers see later refreshes and any change they
     * make edits the cache itself.
     */
    public List<MapDevice> getAllDevices(){
        return cachedList;
    }

    /**
     * Replaces the reference, so a list obtained earlier from getAllDevices no longer follows the
     * cache after this call.
     */
    public void setAllDevices(List<MapDevice> list) {
        cachedList = list;
    }

    public void setOfflineMode(boolean offline) {
        offlineMode = offline;
    }

    public List<MapDevice> getBasePorts() {
        // A device is taken as an amplifier by an IP guess or, when it has a hostname, by a name
        // guess; the null check guards only the name test, so a device without a hostname can
        // still match on its IP.
        List<MapDevice> deviceList = new ArrayList<>();
        for (MapDevice mapDevice : cachedList) {
            if (NetworkServicesAccess.guessIsAmpliByIp(mapDevice.getIp()) || ((mapDevice.getHostname() != null) && (NetworkServicesAccess.guessIsAmpliByName(mapDevice.getHostname())))) {
                deviceList.add(mapDevice);
            }
        }
        return deviceList;
    }

    public List<MapDevice> getDescos() {
        // Decoder detection uses both MAC and IP; matches keep their order from the cache.
        List<MapDevice> mapDevices = new ArrayList<>();
        for (MapDevice mapDevice : cachedList) {
            if (NetworkServicesAccess.guessIsDesco(mapDevice.getMac(),mapDevice.getIp()))
                mapDevices.add(mapDevice);
        }
        return mapDevices;
    }

    public int getConnectedDevicesCount() {
        // Counts only the online flag, unlike the per-connection-type overload, which also honours
        // offlineMode.
        int connectedDevicesCount = 0;
        for (MapDevice mapDevice : cachedList) {
            if (mapDevice.isOnline())
                connectedDevicesCount++;
        }
        return connectedDevicesCount;
    }

    public int getAllDevicesCount() {
        return cachedList.size();
    }

    public MapDevice getDeviceByMac(String mac) {
        // Compares MACs case-insensitively, skips entries without a MAC, and returns the first
        // match; when nothing matches it throws a RuntimeException rather than returning null, so
        // callers must catch it or know the MAC is cached.
        for (MapDevice mapDevice : cachedList) {
            if ((mapDevice.getMac() != null) &&
                    (mac.toUpperCase().equals(mapDevice.getMac().toUpperCase()))) {
                return mapDevice;
            }
        }
        throw new RuntimeException("Not found by mac");
    }

    public int getConnectedDevicesCount(ConnectionType connectionType) {
        int connectedDevicesByConnectionTypeCount = 0;
        for (MapDevice mapDevice : cachedList) {
            // Example: last refresh at 100000 and last seen at 85000 gives 105000 >= 100000, so
            // the device counts; last seen at 70000 gives 90000 and it does not.
            if (mapDevice.isOnline() || (offlineMode && mapDevice.getLastSeenTimeStamp() + LAST_SEEN_MARGIN >= getLastRefreshTimeStamp())) {
                if (connectionType.equals(mapDevice.getConnectionType())) {
                    connectedDevicesByConnectionTypeCount++;
                }
            }
        }
        return connectedDevicesByConnectionTypeCount;
    }

    /**
     *
     * @return false if the router could not be reached, true otherwise.
     */
    public boolean refresh() {
        // The order below matters: the router session must be open before any RouterAccess query,
        // the ping job starts early so it runs alongside the profile updates, and the session is
        // closed before the per-device merge.
        Log.d(LOG_TAG, "Start refresh");
        NetworkServicesAccess.getCurrentWifiNetworkInfo();
        Profile currentProfile = MyWifiApplication.getCurrentProfile();
        FingService fingService = null;
        // If FingService.getInstance throws, fingService stays null and each later type lookup
        // falls into its catch, keeping the router-derived type.
        try {
            fingService = FingService.getInstance();
            fingService.startFingScan();
        }catch (Exception e){
            Log.e("FingException", "Error", e);
        }
        List<MapDevice> deviceList;
        // Holds one PingResult per device the router reports offline; the same objects go to the
        // ping job, which sets their online flag in place.
        List<PingResult> disconnectedPingResultList = new ArrayList<>();
        Future<List<PingResult>> disconnectedDevicesPingResults;
        Set<String> blockedDevicesMacSet;

        // Start time for the full-refresh duration logged at the end.
        long start = System.currentTimeMillis();

        try {
            // First thing, open the session with the router
            RouterAccess.getInstance().openSshSession();

            deviceList = RouterAccess.getInstance().refreshMapDevices();

            if (RouterAccess.getInstance() != null) {
                FirebaseCrashlytics.getInstance().log("3Devices" + RouterAccess.getInstance().toString());
            }

            // An empty list is read once more; if it is still empty, the session is closed and
            // true is returned with cachedList untouched, because the router did answer.
            if (deviceList.size() == 0 ) {
                // Try again
                deviceList = RouterAccess.getInstance().refreshMapDevices();
                if (deviceList.size() == 0 ) {
                    // Nothing to refresh
                    closeSshSessionQuietly();
                    return true;
                }
            }

            // Only devices the router reports offline are pinged, since online ones need no
            // confirmation.
            for (MapDevice mapDevice : deviceList) {
                if (!mapDevice.isOnline()) {
                    disconnectedPingResultList.add(new PingResult(mapDevice.getIp(), mapDevice.getMac()));
                }
            }

            // Returns at once with a Future; the pings run on MyWifiApplication.executor while
            // refresh goes on.
            disconnectedDevicesPingResults = startPingToDisconnectedDevices(disconnectedPingResultList);

            // This set is changed below: each MAC that the router also lists is removed, so what
            // is left at the end are blocked devices missing from the device list.
            blockedDevicesMacSet = RouterAccess.getInstance().getBlockedDevices();
        }
        catch (Exception es) {
            // Any failure up to here, a failed session open included, closes the session and
            // returns false; the cache is kept, or filled from the current profile's stored
            // devices when it is empty.
            Log.e(LOG_TAG, "Could not refresh connected devices", es);
            closeSshSessionQuietly();
            if (cachedList.isEmpty()) {
                cachedList.addAll(PreferencesStorage.getStoredDevicesForCurrentProfile());
            }
            return false;
        }

        // Runs while the session is still open, since it may ask RouterAccess for the channel.
        setCurrentConnectedChannel(currentProfile);

        // Firmware, phone number and model are all read before the session is closed; the profile
        // is persisted here only when the firmware changed, and TextUtils.equals treats two nulls
        // as equal.
        String prevFirmware = currentProfile.getFirmwareVersion();
        FirebaseCrashlytics.getInstance().setCustomKey("OldFirmware", prevFirmware);

        String newFirmware = RouterAccess.getInstance().getFirmwareVersion();
        FirebaseCrashlytics.getInstance().setCustomKey("NewFirmware", newFirmware);

        // Update phone in current profile
        String routerMasterPhone = RouterAccess.getInstance().registeredPhoneNumber();
        // Phone and model are written into the current profile on every refresh and saved with it
        // at the end of this method.
        MyWifiApplication.getCurrentProfile().setPhoneNumber(routerMasterPhone);

        String routerModel = RouterAccess.getInstance().getModel();
        MyWifiApplication.getCurrentProfile().setRouterModel(routerModel);

        Logtrust.reloadRouterInformation(routerModel,newFirmware,routerMasterPhone);

        // check if firmware is different and update it
        if (!TextUtils.equals(prevFirmware, newFirmware)) {
            currentProfile.setFirmwareVersion(newFirmware);
            PreferencesStorage.persistCurrentProfile();
        }

        try {
            // A close failure is only logged, and the refresh continues with the data already
            // read.
            RouterAccess.getInstance().closeSshSession();
        } catch (RouterException ex) {
            Log.e(LOG_TAG, "Error closing SSH session", ex);
        }

        Map<String, List<NetworkService>> routerDeviceMapFromDwhois = new HashMap<>();

        // Get devices stored previously
        Set<MapDevice> storedDevices = PreferencesStorage.getStoredDevicesForCurrentProfile();

        // Stored devices not in the router's blocked set lose their blocked flag, and those in it
        // are marked offline, so the blocked state copied from a stored match below follows the
        // router.
        for (MapDevice device : storedDevices) {
            if (!blockedDevicesMacSet.contains(device.getMac())) {
                device.setBlocked(false);
            }else{
                device.setOnline(false);
            }
        }

        // Keeps the list being pinged if the results do not arrive in time
        List<PingResult> pingResultList = disconnectedPingResultList;

        try {
            // Waits at most 20 seconds. Because the fallback is the same list object the ping job
            // fills, a timeout still leaves any results already written readable.
            pingResultList = disconnectedDevicesPingResults.get(20,TimeUnit.SECONDS);
            Log.d(LOG_TAG, "PingResultSize: " + pingResultList.size());
        } catch (Exception e) {
            Log.e(LOG_TAG, "pingResultList timeout", e);
        }

        // Filter a little bit the connected devices
        List<MapDevice> connectedDeviceList = new ArrayList<>();
        int unknownBasePortCount = 0;

        // Each router entry is enriched in a fixed order, and later steps override earlier ones:
        // name guess, decoder, stored data, blocked state, this phone, FingService type, ping,
        // flavor rule, base port, amplifier lists, and finally the hostname fallback.
        for (MapDevice deviceFromRouter : deviceList) {
            long init = System.currentTimeMillis();

            deviceFromRouter.setDeviceType(guessDeviceType(deviceFromRouter, routerDeviceMapFromDwhois.get(deviceFromRouter.getMac())));
            // Stamped now so that offlineMode comparisons treat this device as just seen relative
            // to the profile time saved at the end.
            deviceFromRouter.setLastSeenTimeStamp(System.currentTimeMillis());

            if(NetworkServicesAccess.guessIsDesco(deviceFromRouter.getMac(),deviceFromRouter.getIp())){
                // Decoders get a fixed hostname and type, which a stored match below can still
                // replace.
                deviceFromRouter.setHostname(MyWifiApplication.getAppContext().getString(R.string.device_decoder_hostname));
                deviceFromRouter.setDeviceType(DeviceType.DECODER);
            }

            Log.d(LOG_TAG, "From router: " + deviceFromRouter.toString());

            // Outside the mode without HGU, an UNKNOWN connection from the router is taken as
            // Ethernet.
            if (!currentProfile.isModeWithoutHgu() && (ConnectionType.UNKNOWN).equals(deviceFromRouter.getConnectionType())) {
                deviceFromRouter.setConnectionType(ConnectionType.ETHERNET);
            }

            // Matching relies on MapDevice.equals, and a miss marks the device as new.
            MapDevice storedDevice = findMapDevice(deviceFromRouter, storedDevices);

            deviceFromRouter.setIsNew((storedDevice == null));

            if (storedDevice != null) {
                // Stored type, photo and blocked flag always win, but the hostname only when it is
                // non-empty, so an empty stored name keeps the router's.
                deviceFromRouter.setDeviceType(storedDevice.getDeviceType());
                if (!TextUtils.isEmpty(storedDevice.getHostname())) {
                    deviceFromRouter.setHostname(storedDevice.getHostname());
                }
                deviceFromRouter.setPhoto(storedDevice.getPhoto());
                deviceFromRouter.setBlocked(storedDevice.isBlocked());

                // A stored non-Ethernet type replaces an Ethernet reading, e.g. stored WIFI with
                // router ETHERNET gives WIFI; a stored ETHERNET never overrides a wireless
                // reading.
                if (ConnectionType.ETHERNET.equals(deviceFromRouter.getConnectionType()) && !ConnectionType.ETHERNET.equals(storedDevice.getConnectionType())) {
                    deviceFromRouter.setConnectionType(storedDevice.getConnectionType());
                }
            }else{
                // For a new device, an Ethernet reading on something guessed as a smartphone or
                // tablet is switched to WIFI.
                if (ConnectionType.ETHERNET.equals(deviceFromRouter.getConnectionType())) {
                    if (DeviceType.SMARTPHONE.equals(deviceFromRouter.getDeviceType()) || DeviceType.TABLET.equals(deviceFromRouter.getDeviceType())) {
                        deviceFromRouter.setConnectionType(ConnectionType.WIFI);
                    }
                }
            }

            // Update blocked status
            if(blockedDevicesMacSet.contains(deviceFromRouter.getMac())){
                // Router-blocked devices are forced offline, and the MAC is taken out of the set
                // so the loop after this one does not add it a second time.
                deviceFromRouter.setBlocked(true);
                deviceFromRouter.setOnline(false);
                blockedDevicesMacSet.remove(deviceFromRouter.getMac());
            }

            // check if current device is this phone
            if (NetworkServicesAccess.isThisDevice(deviceFromRouter.getMac(), deviceFromRouter.getIp())) {
                // The phone running the app is always online; its name comes from the stored
                // match, or from a fixed string when it is new.
                deviceFromRouter.setOnline(true);

                if (storedDevice == null) {
                    deviceFromRouter.setHostname(MyWifiApplication.getAppContext().getString(R.string.this_device));
                } else {
                    deviceFromRouter.setHostname(storedDevice.getHostname());
                }

                String bssid = NetworkServicesAccess.getCurrentWifiInformation().getConnectionInfo().getBSSID();

                // With a CLI router, the phone's BSSID upper-cased and equal to the profile's
                // band-steering BSSID gives WIFI_PLUS; otherwise the current SSID is checked
                // against the profile.
                if (RouterAccess.getInstance().getInnerAccess().isCliRouter() &&
                        bssid != null && bssid.toUpperCase().equals(MyWifiApplication.getCurrentProfile().getNormalWifi().getBandSteeringBssid())) {
                    deviceFromRouter.setConnectionType(ConnectionType.WIFI_PLUS);
                }else{
                    String ssid = NetworkServicesAccess.getCurrentWifiInformation().getConnectionInfo().getSSID();
                    // Android returns a UTF-8 SSID wrapped in double quotes, so the first and last
                    // characters are cut, e.g. "Home" with quotes becomes Home.
                    ssid = ssid.substring(1, ssid.length() - 1);

                    boolean differentWifi = true;

                    // An SSID that matches none of the profile's SSIDs leaves differentWifi true,
                    // and the connection type becomes UNKNOWN.
                    for(String ssidFromProfile : PreferencesStorage.getSsidsFromProfile()){
                        if(ssid.equals(ssidFromProfile)){
                            differentWifi = false;
                            break;
                        }
                    }

                    if(differentWifi){
                        deviceFromRouter.setConnectionType(ConnectionType.UNKNOWN);
                    }

                }



                // The phone itself is shown as a smartphone whenever its type is generic OTHER or
                // its connection is UNKNOWN or ETHERNET.
                if ((DeviceType.GenericDeviceType.OTHER).equals(deviceFromRouter.getDeviceType().getGenericDeviceType()) || (deviceFromRouter.getConnectionType().equals(ConnectionType.UNKNOWN))
                        || (deviceFromRouter.getConnectionType().equals(ConnectionType.ETHERNET))) {
                    deviceFromRouter.setDeviceType(DeviceType.SMARTPHONE);
                }

                Log.d("Android_Q", "This device: "+deviceFromRouter.toString());
            }

            // Improve device category if necessary
            try {
                // The FingService type only replaces a generic OTHER type, and only when it maps
                // to something other than OTHER; any exception in the lookup keeps the current
                // type.
                String bestTypeFromFing = fingService.getFingInfoForDevice(deviceFromRouter.getMac()).getBestType();
                if (bestTypeFromFing != null && bestTypeFromFing.length() > 0) {
                    DeviceType fingDeviceType = DeviceUtils.matchFingDeviceType(bestTypeFromFing);
                    Log.d(LOG_TAG, "Fing  type -> " + fingDeviceType);
                    Log.d(LOG_TAG, "Our type -> " + deviceFromRouter.getDeviceType());

                    if ((deviceFromRouter.getDeviceType().getGenericDeviceType().equals(DeviceType.GenericDeviceType.OTHER)) && ((!fingDeviceType.equals(DeviceType.OTHER)))) {
                        deviceFromRouter.setDeviceType(fingDeviceType);
                        Log.d(LOG_TAG, "Categorization improved");
                    }
                }
            } catch (Exception ex) {
                // If Fing error, mantain the original device category
            }

            // Mark as online if it answered the ping
            if (!deviceFromRouter.isOnline()) {
                // The ping result must match both IP and MAC; a device with no matching result
                // keeps its offline state.
                PingResult pingResult = findPingResultByIpAndMac(pingResultList, deviceFromRouter.getIp(), deviceFromRouter.getMac());
                if ((pingResult != null) && (pingResult.isOnline())) {
                    deviceFromRouter.setOnline(true);
                }
            }

            // Chile and Peru with VDSL Askey routers: Ethernet devices are always shown as online
            if ((Flavor.isChile() || Flavor.isPeru()) && RouterManufacturer.VDSL_ASKEY.equals(MyWifiApplication.getCurrentProfile().getRouterManufacturer())) {
                if (ConnectionType.ETHERNET.equals(deviceFromRouter.getConnectionType())) {
                    deviceFromRouter.setOnline(true);
                }
            }


            // Online base ports, whether already flagged or guessed from IP and hostname, are
            // named from the profile's base port list, and both known and unknown ones end with
            // type OTHER.
            if (deviceFromRouter.isOnline() && (deviceFromRouter.isBasePort() || NetworkServicesAccess.guessIsAmpli(deviceFromRouter.getIp(), deviceFromRouter.getHostname()))) {
                deviceFromRouter.setBasePort(true);

                try {
                    setBasePortDeviceName(deviceFromRouter, currentProfile.getBasePortList());
                } catch (BasePortUnknownException e) {
                    // Unknown amplifiers are numbered after the saved ones, e.g. with two saved
                    // ports the first unknown is named 3 and the second 4.
                    deviceFromRouter.setHostname(
                            MyWifiApplication.getAppContext().getString(R.string.device_repeater_hostname,
                                    String.valueOf(currentProfile.getBasePortList().size() + unknownBasePortCount + 1))
                    );
                    unknownBasePortCount++;

                    if (deviceFromRouter.isOnline()) {
                        try {
                            RouterManufacturer manufacturer;

                            // The probe at the unknown amplifier's IP uses the Colombia-specific
                            // guess or the general one; any result other than NO_ROUTER stores the
                            // IP in newAmpliFound, so with several unknown amplifiers the last one
                            // found wins.
                            if(Flavor.isColombia()){
                                manufacturer = (new UnknownRouterWebAccess(e.getIp(), "", MyWifiApplication.routerIntegration)).guessManufacturerBasePort();
                            }else{
                                manufacturer = (new UnknownRouterWebAccess(e.getIp(), "", MyWifiApplication.routerIntegration)).guessManufacturer();
                            }

                            if (!RouterManufacturer.NO_ROUTER.equals(manufacturer)) {
                                MyWifiApplication.newAmpliFound = e.getIp();
                            }
                        } catch (Exception ex) {
                            Log.e("TRYPAIR", "Error trying to guess manufacturer of " + e.getIp(), ex);
                        }
                    }
                }

                deviceFromRouter.setDeviceType(DeviceType.OTHER);
            }

            // Devices listed under a saved base port as its WiFi or WiFi Plus clients get the
            // matching amplifier connection type and that port's id; the MAC match is exact and
            // case-sensitive, and a later port overrides an earlier one.
            for (BasePort basePort : currentProfile.getBasePortList()) {
                for (String ampliWifiMac : basePort.getAmpliWifiDevices()) {
                    if (deviceFromRouter.getMac().equals(ampliWifiMac)) {
                        deviceFromRouter.setConnectionType(ConnectionType.AMPLIFIER_WIFI);
                        deviceFromRouter.setBasePortId(basePort.getId());
                    }
                }

                for (String ampliWifiPlusMac : basePort.getAmpliWifiPlusDevices()) {
                    if (deviceFromRouter.getMac().equals(ampliWifiPlusMac)) {
                        deviceFromRouter.setConnectionType(ConnectionType.AMPLIFIER_WIFI_PLUS);
                        deviceFromRouter.setBasePortId(basePort.getId());
                    }
                }
            }

            // Just a double check
            if (TextUtils.isEmpty(deviceFromRouter.getHostname())) {
                // Falls back to the MAC, so no entry reaches the list with an empty name.
                deviceFromRouter.setHostname(deviceFromRouter.getMac());
            }

            connectedDeviceList.add(deviceFromRouter);

            Log.d("Performance", "Entry " + (System.currentTimeMillis() - init));
        }

        // Add blocked devices that have not been connected yet during this execution
        for (String blockedMac : blockedDevicesMacSet) {
            // Each remaining MAC is a blocked device the router did not list; it gets an empty IP,
            // type OTHER and connection WIFI, or UNKNOWN in the mode without HGU, and a stored
            // match restores its type, name, assigned name and photo.
            MapDevice blockedDevice = MapDeviceBuilder.newBuilder().setIp("").setMac(blockedMac).setIsBlocked(true).setConnectionType(currentProfile.isModeWithoutHgu() ? ConnectionType.UNKNOWN : ConnectionType.WIFI).setDeviceType(DeviceType.OTHER).createMapDevice();

            MapDevice storedDevice = findMapDevice(blockedDevice, storedDevices);
            if (storedDevice != null) {
                blockedDevice.setDeviceType(storedDevice.getDeviceType());
                if (!TextUtils.isEmpty(storedDevice.getHostname())) {
                    blockedDevice.setHostname(storedDevice.getHostname());
                }

                blockedDevice.setAssignedName(storedDevice.getAssignedName());

                blockedDevice.setPhoto(storedDevice.getPhoto());
            }

            connectedDeviceList.add(blockedDevice);
        }


        // Update our device list
        cachedList.clear();
        // Clearing and refilling keeps the same list object, so holders of getAllDevices see the
        // new devices.
        cachedList.addAll(connectedDeviceList);
        Log.d(LOG_TAG, "Number Of Devices " + cachedList.size());

        // Gateway MAC, devices and the update time are saved; that update time is the reference
        // for the offlineMode margin from now on.
        currentProfile.setRouterMac(NetworkServicesAccess.getCurrentGatewayMac());
        PreferencesStorage.persistStoredDevicesForCurrentProfile();

        MyWifiApplication.getCurrentProfile().setLastUpdateEpochTime(new DateTime().getMillis());
        PreferencesStorage.persistCurrentProfile();

        // Sends one analytics event per device in the new cache.
        getHundredConnectedDevicesTags();

        Log.d("Performance", "FullRefresh" + String.valueOf(System.currentTimeMillis() - start));

        return true;
    }

    /**
     * Compares the phone's BSSID with each base port's normal and WiFi Plus BSSIDs; a null BSSID
     * becomes the text "null" via String.valueOf, so the comparisons do not throw. A failing port
     * is logged and reported to Crashlytics, the loop goes on, and a later match overrides an
     * earlier one.
     */
    private void setCurrentConnectedChannel(Profile currentProfile) {
        WifiManager wifiInfo = NetworkServicesAccess.getCurrentWifiInformation();
        String bssid = String.valueOf(wifiInfo.getConnectionInfo().getBSSID()).toUpperCase();
        int defaultChannel = 0;
        boolean bssidFound = false;
        for (BasePort basePort : MyWifiApplication.getCurrentProfile().getBasePortList()) {
            try {
                if (bssid.equals(basePort.getNormalWifi().getBssid())) {
                    defaultChannel = basePort.getAccess().getInnerAccess().getNormalWifiChannel();
                    bssidFound = true;
                } else if (bssid.equals(basePort.getWifiPlus().getBssid())) {
                    defaultChannel = basePort.getAccess().getInnerAccess().getWifiPlusChannel();
                    bssidFound = true;
                }
            } catch (Exception e) {
                Log.e("Channel", "Error", e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        if (!bssidFound) {
            // With no base port match, the router's own channel is read: the 5 GHz one when the
            // phone is on the profile's 5G SSID or its band-steering BSSID, otherwise the default
            // one.
            boolean currentNetwork = NetworkServicesAccess.isConnectedToSsid(MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid());
            boolean is5Ghz = currentNetwork || bssid.equals(currentProfile.getNormalWifi().getBandSteeringBssid());

            RouterAccess router = RouterAccess.getInstance();
            defaultChannel = is5Ghz ? router.getWifiChannel5G() : router.getWifiChannel();
        }

        // Results of 0 and -1 leave the profile's stored channel unchanged.
        if (defaultChannel != 0 && defaultChannel != -1) {
            currentProfile.setChannel(defaultChannel);
        }
    }

    /**
     * Finds the saved port whose macSeenByRouter equals the device MAC exactly, sets ETHERNET or
     * WIFI_PLUS from the port's link, and names it by its 1-based position, e.g. the third port
     * becomes 3. With no match it throws BasePortUnknownException carrying MAC and IP, which
     * refresh uses to name and probe the device.
     */
    private void setBasePortDeviceName(MapDevice entry, List<BasePort> basePortList) throws BasePortUnknownException {
        for (int i = 0; i < basePortList.size(); i++) {
            if (basePortList.get(i).getMacSeenByRouter().equals(entry.getMac())) {
                if (basePortList.get(i).isEthernetConnected()) {
                    entry.setConnectionType(ConnectionType.ETHERNET);
                } else {
                    entry.setConnectionType(ConnectionType.WIFI_PLUS);
                }
                entry.setHostname(MyWifiApplication.getAppContext().getString(R.string.device_repeater_hostname_no_caps, String.valueOf(i + 1)));
                return;
            }
        }
        throw new BasePortUnknownException(entry.getMac(), entry.getIp());
    }

    /**
     * Linear search that needs both fields equal and returns null when nothing matches; ip and mac
     * are dereferenced, so both must be non-null.
     */
    private PingResult findPingResultByIpAndMac(List<PingResult> pingResultList, String ip, String mac){
        for(PingResult pingResult : pingResultList){
            if(ip.equals(pingResult.getIp()) && mac.equals(pingResult.getMac())){
                return pingResult;
            }
        }

        return null;
    }

    /**
     * The job starts one thread per entry, each pinging one IP with argument 200, and joins all of
     * them before returning the same list, so the wait is about the slowest ping rather than the
     * sum.
     */
    private Future<List<PingResult>> startPingToDisconnectedDevices(final List<PingResult> pingResultList) {
        return MyWifiApplication.executor.submit(new Callable<List<PingResult>>() {
            @Override
            public List<PingResult> call() throws Exception {
                int size = pingResultList.size();
                Thread[] threads = new Thread[size];
                int i = 0;
                for (final PingResult pr : pingResultList) {
                    try {
                        Thread pingThread = new Thread() {
                            public void run() {
                                pr.setOnline(NetworkServicesAccess.isMachineAlive(pr.getIp(), 200));
                            }
                        };

                        pingThread.start();
                        threads[i] = pingThread;
                        i++;
                    }catch(Exception e){
                        Log.e("Ping", "Failed", e);
                    }
                }
                for (i=0; i<size; i++) {
                    threads[i].join();
                }
                return pingResultList;
            }
        });
    }

    /**
     * Linear search by MapDevice.equals that returns the stored instance, so refresh can copy its
     * fields.
     */
    private static MapDevice findMapDevice(MapDevice mapDevice, Set<MapDevice> deviceSet) {
        for (MapDevice device : deviceSet) {
            if (mapDevice.equals(device)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Hostname substrings are checked in order and the first match wins; most checks ignore case,
     * but "MBP", "-PC", "PC de" and "PCde" are case-sensitive, e.g. "office-PC" gives LAPTOP while
     * "office-pc" does not match. With no match, an Ethernet device is a LAPTOP and anything else
     * is OTHER.
     */
    private DeviceType guessDeviceType(MapDevice mapDevice, List<NetworkService> serviceList) {
        if (mapDevice.getHostname() != null) {
            if (mapDevice.getHostname().toLowerCase().contains("android")) {
                return DeviceType.SMARTPHONE;
            } else if (mapDevice.getHostname().toLowerCase().contains("iphone")) {
                return DeviceType.SMARTPHONE;
            } else if (mapDevice.getHostname().toLowerCase().contains("galaxy")) {
                return DeviceType.SMARTPHONE;
            } else if (mapDevice.getHostname().toLowerCase().contains("windows-phone")) {
                return DeviceType.SMARTPHONE;
            } else if (mapDevice.getHostname().toLowerCase().contains("ipad")) {
                return DeviceType.TABLET;
            } else if (mapDevice.getHostname().toLowerCase().contains("laptop")) {
                return DeviceType.LAPTOP;
            } else if (mapDevice.getHostname().contains("MBP")) {
                return DeviceType.LAPTOP;
            } else if (mapDevice.getHostname().toLowerCase().contains("portatil")) {
                return DeviceType.LAPTOP;
            } else if (mapDevice.getHostname().contains("-PC")) {
                return DeviceType.LAPTOP;
            } else if (mapDevice.getHostname().contains("PC de")) {
                return DeviceType.LAPTOP;
            } else if (mapDevice.getHostname().contains("PCde")) {
                return DeviceType.LAPTOP;
            } else if (mapDevice.getHostname().toLowerCase().contains("ordenador")) {
                return DeviceType.LAPTOP;
            }
        }

        if (ConnectionType.ETHERNET.equals(mapDevice.getConnectionType())) {
            return DeviceType.LAPTOP;
        }

        return DeviceType.OTHER;
    }

    /**
     * Used on early exits from refresh; a close failure is only logged, so the return value of
     * refresh is not affected.
     */
    private void closeSshSessionQuietly() {
        try {
            RouterAccess.getInstance().closeSshSession();
        } catch (RouterException ex) {
            Log.e(LOG_TAG, "Error closing SSH session", ex);
        }
    }

    /**
     * Read from the current profile, which refresh sets at the end of each complete run.
     */
    public long getLastRefreshTimeStamp() {
        return MyWifiApplication.getCurrentProfile().getLastUpdateEpochTime();
    }

    /**
     * Filters by generic type, leaving out the device at the gateway IP; new devices go to the
     * front, which reverses their order, e.g. new A then new B come out B, A, followed by the rest
     * in cache order.
     */
    public List<MapDevice> getDevicesByGenericConnectionType(DeviceType.GenericDeviceType _type) {
        List<MapDevice> returnList = new ArrayList<>();
        for (MapDevice mapDevice : cachedList) {
            if (_type.equals(mapDevice.getDeviceType().getGenericDeviceType()) && !mapDevice.getIp().equals(NetworkServicesAccess.getCurrentGatewayIp())) {
                if (mapDevice.isNew()){
                    returnList.add(0,mapDevice);
                }else {
                    returnList.add(mapDevice);
                }
            }
        }
        Log.d("FILTER","TOTAL " + _type + " " + returnList.size());
        return returnList;
    }

    /**
     * Same front placement for new devices, filtered by both connection type and generic type and
     * without excluding the gateway.
     */
    public List<MapDevice> getDevicesByConnectionTypeAndGenericDeviceType(ConnectionType connectionType, DeviceType.GenericDeviceType genericDeviceType) {
        List<MapDevice> deviceList = new ArrayList<>();
        for (MapDevice mapDevice : cachedList) {
            if (connectionType.equals(mapDevice.getConnectionType()) && genericDeviceType.equals(mapDevice.getDeviceType().getGenericDeviceType())) {
                if (mapDevice.isNew()){
                    deviceList.add(0,mapDevice);
                }else {
                    deviceList.add(mapDevice);
                }
            }
        }
        return deviceList;
    }

    /**
     * Counts online devices whose DeviceType is exactly the one given, ignoring offlineMode.
     */
    public int getConnectedDevicesByType(DeviceType deviceType){
        int count =0;
        for(MapDevice mapDevice: cachedList){
            if(mapDevice.isOnline()){
                if(deviceType.equals(mapDevice.getDeviceType())){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts the new flag whatever the online or blocked state.
     */
    public int getNumberOfNewDevices(){
        int count=0;
        for(MapDevice mapDevice: cachedList){
            if(mapDevice.isNew()){
                count++;
            }
        }
        return count;
    }

    public List<MapDevice> filterDevicesByUnlockedOffline(){
        // Keeps devices that are both offline and not blocked.
        List<MapDevice> disconnectedDevices = new ArrayList<>();
        for(MapDevice mapDevice : cachedList){
            if(!mapDevice.isOnline() && !mapDevice.isBlocked()){
                disconnectedDevices.add(mapDevice);
            }
        }
        return disconnectedDevices;
    }

    /**
     * The first test skips a device when showOnlyIfBlocked is set and it is not blocked, when
     * either connected-only flag is set and it is offline and not kept by the offlineMode margin,
     * or when doNotShowBlocked is set and it is blocked. Null connectionType or genericDeviceType
     * means no filter. The result puts new online devices first in reverse order, then the other
     * online ones, then offline ones in cache order; e.g. (null,null,false,false,false,true)
     * returns every blocked device.
     */
    public List<MapDevice> filterDevicesByWhatYouWant(ConnectionType connectionType, DeviceType.GenericDeviceType genericDeviceType, boolean doNotShowNotConnected, boolean doNotShowBlocked, boolean showOnlyIfConnected, boolean showOnlyIfBlocked) {
        List<MapDevice> disconnectedDevices = new ArrayList<>();
        List<MapDevice> connectedDevices = new ArrayList<>();
        for (MapDevice mapDevice : cachedList) {
            if ((showOnlyIfBlocked && !mapDevice.isBlocked()) || (showOnlyIfConnected && (!offlineMode || (mapDevice.getLastSeenTimeStamp() + LAST_SEEN_MARGIN < getLastRefreshTimeStamp())) && !mapDevice.isOnline()) || (!mapDevice.isOnline() && doNotShowNotConnected && (!offlineMode || (mapDevice.getLastSeenTimeStamp() + LAST_SEEN_MARGIN < getLastRefreshTimeStamp()))) || (mapDevice.isBlocked() && doNotShowBlocked)) {
                continue;    // Jump to next loop step
            }
            if (connectionType != null && !connectionType.equals(mapDevice.getConnectionType())) {
                continue;
            }
            if (genericDeviceType != null && !genericDeviceType.equals(mapDevice.getDeviceType().getGenericDeviceType())) {
                continue;
            }
            // In offlineMode a blocked device is left out of a connected-only list even when the
            // margin would have kept it.
            if (offlineMode && mapDevice.isBlocked() && showOnlyIfConnected) {
                continue;
            }
            if (!mapDevice.isOnline()) {
                //Devices disconnected go to the bottom of the list
                disconnectedDevices.add(mapDevice);
            } else {
                //If it is new, goes to the top of the list
                if (mapDevice.isNew()) {
                    connectedDevices.add(0, mapDevice);
                } else {
                    connectedDevices.add(mapDevice);
                }
            }

        }
        connectedDevices.addAll(disconnectedDevices);
        return connectedDevices;
    }

    /**
     * With isFing false only an online device at the IP is returned, with true any device is; the
     * first match wins and null means none.
     */
    public MapDevice getDeviceByIp(String ip, boolean isFing){
        for(MapDevice mapDevice : cachedList){
            if(!isFing && mapDevice.getIp().equals(ip) && mapDevice.isOnline()){
                return mapDevice;
            }else if(isFing && mapDevice.getIp().equals(ip)){
                return mapDevice;
            }
        }

        return null;
    }

    /**
     * Walks the blocked devices in list order and returns true if one has assigned name
     * deviceName; the walk ends with false at the first blocked device that has no assigned name.
     */
    public boolean isPossibleIntruder(String deviceName){
        for(MapDevice mapDevice: filterDevicesByWhatYouWant(null,null,false,false,false,true)){
            if(mapDevice.getAssignedName()==null){
                return false;
            }

            if(mapDevice.getAssignedName().equals(deviceName)){
                return true;
            }
        }
        return false;
    }

    public void getHundredConnectedDevicesTags(){
        Map<String, String> tags = new HashMap<>();
        int i=0;
        for(MapDevice mapDevice : getInstance().getAllDevices()){
            String [] ip = mapDevice.getIp().split("\\.");

            if(ip.length<4){
                continue;
            }

            int lastByte = Integer.parseInt(ip[3]);

            if(lastByte<2 || lastByte>255){
                continue;
            }

            WifiManager wifiInfo = NetworkServicesAccess.getCurrentWifiInformation();
            String status="desconectado";

            // Status precedence is new, then blocked, then online, otherwise the default.
            if(mapDevice.isNew()){
                status="nuevo";
            }else if(mapDevice.isBlocked()){
                status="bloqueado";
            }else if(mapDevice.isOnline()){
                status="conectado";
            }

            Date lastSeen = new Date(mapDevice.getLastSeenTimeStamp());
            // The last-seen stamp is formatted as day/month/year in the phone's default time zone.
            SimpleDateFormat spf=new SimpleDateFormat("dd/MM/yyyy");
            String dateText = spf.format(lastSeen);
            String hasPhoto= "NO";
            // The photo flag is set only for a non-empty photo on a device that is not a base
            // port.
            if(mapDevice.getPhoto()!=null && !mapDevice.isBasePort() && !mapDevice.getPhoto().equals("")){
                hasPhoto= "SI";
            }else{
                hasPhoto="NO";
            }

            // The same map is reused, so each event carries the network-wide summary, recomputed
            // per device, plus the current device's keys, which overwrite the previous device's.
            tags.putAll(getConnectedDevicesTags());

            tags.put("DEVICE_HOST_NAME",mapDevice.getHostname());
            tags.put("DEVICE_NAME",mapDevice.getHostname());
            tags.put("DEVICE_MAC",mapDevice.getMac());
            tags.put("DEVICE_TYPE", mapDevice.getDeviceType().toString());
            tags.put("DEVICE_NET_TYPE", mapDevice.getConnectionType().toString());
            // BSSID of the phone's own connection, the same for every device, or empty when there
            // is no WifiManager or BSSID.
            tags.put("DEVICE_NET_MAC", (wifiInfo==null || wifiInfo.getConnectionInfo().getBSSID()==null)?"":wifiInfo.getConnectionInfo().getBSSID().toUpperCase());
            tags.put("DEVICE_STATUS",status);
            tags.put("DEVICE_DATE",dateText);
            tags.put("DEVICE_PHOTO",hasPhoto);

            Log.d("LOGTRUST_100-199", mapDevice.getHostname());

            Logtrust.log(Logtrust.Action.CONNECTED_MAP_DEVICES.getNumber()+i, tags);
            i++;

        }
    }

    public Map<String, String> getConnectedDevicesTags(){
        // Summary counts come from the cache, and the per-connection-type counts honour
        // offlineMode. Key mapping: num_Disp_Wifi5 holds WIFI_PLUS, num_Disp_Wifi_PORT the sum of
        // both amplifier types, ssid_port1 blocked, ssid_port2 new, ssid_port3 offline unblocked,
        // ssid_24ghz smartphones, ssid_5ghz tablets and ssid_guest others.
        Map<String, String> networkServicesAccessMap = NetworkServicesAccess.getCurrentBssidOrMobileNetwork();

        int wifiDevices = getInstance().getConnectedDevicesCount(ConnectionType.WIFI);
        int wifiPlus = getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS);

        int cableDevices = getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET);

        int amplifierWifi = getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI);
        int amplifierWifiPlus = getInstance().getConnectedDevicesCount(ConnectionType.AMPLIFIER_WIFI_PLUS);

        int connectedDevices = getInstance().getConnectedDevicesCount();

        int numberOfSavedPorts = getInstance().getBasePorts().size();
        int numberOfSavedDecos = getInstance().getDescos().size();

        int blockedDevices = getInstance().filterDevicesByWhatYouWant(null,null,false,false,false,true).size();
        int newDevices = getInstance().getNumberOfNewDevices();
        int offlineDevices = getInstance().filterDevicesByUnlockedOffline().size();
        int smartPhones = getInstance().getConnectedDevicesByType(DeviceType.SMARTPHONE);
        int tablets = getInstance().getConnectedDevicesByType(DeviceType.TABLET);
        int others = getInstance().getConnectedDevicesByType(DeviceType.OTHER);

        Map<String, String> routerTags = new HashMap<>();

        //Network data
        routerTags.putAll(networkServicesAccessMap);

        //Device data
        routerTags.put("num_Disp_Wifi24", String.valueOf(wifiDevices));
        routerTags.put("num_Disp_Wifi5", String.valueOf(wifiPlus));
        routerTags.put("num_Disp_Wifi_PORT", String.valueOf((amplifierWifi+amplifierWifiPlus)));
        routerTags.put("num_Disp_Cable", String.valueOf(cableDevices));
        routerTags.put("NUM_PORT", String.valueOf(numberOfSavedPorts));
        routerTags.put("NUM_DESCO", String.valueOf(numberOfSavedDecos));
        routerTags.put("total_disp_menu",String.valueOf(connectedDevices));
        routerTags.put("SECURITY",PreferencesStorage.getSecurityStatusForCurrentProfile());
        routerTags.put("ssid_port1", String.valueOf(blockedDevices));
        routerTags.put("ssid_port2", String.valueOf(newDevices));
        routerTags.put("ssid_port3", String.valueOf(offlineDevices));
        routerTags.put("ssid_24ghz",  String.valueOf(smartPhones));
        routerTags.put("ssid_5ghz", String.valueOf(tablets));
        routerTags.put("ssid_guest",String.valueOf(others));

        routerTags.put("BLOCKED_DEVICE", String.valueOf(blockedDevices));
        return routerTags;
    }

    /**
     * Builds the same per-device tags as the event loop, without the network keys or the BSSID,
     * and adds the count of blocked devices.
     */
    public static Map<String, String> getBlockedDeviceTags(MapDevice mapDevice){
        Map<String, String> tags = new HashMap<>();
        int blockedDevices = getInstance().filterDevicesByWhatYouWant(null,null,false,false,false,true).size();
        String status="desconectado";

        if(mapDevice.isNew()){
            status="nuevo";
        }else if(mapDevice.isBlocked()){
            status="bloqueado";
        }else if(mapDevice.isOnline()){
            status="conectado";
        }

        Date lastSeen = new Date(mapDevice.getLastSeenTimeStamp());
        SimpleDateFormat spf=new SimpleDateFormat("dd/MM/yyyy");
        String dateText = spf.format(lastSeen);
        String hasPhoto= "NO";
        if(mapDevice.getPhoto()!=null && !mapDevice.isBasePort() && !mapDevice.getPhoto().equals("")){
            hasPhoto= "SI";
        }else{
            hasPhoto="NO";
        }

        tags.put("DEVICE_HOST_NAME",mapDevice.getHostname());
        tags.put("DEVICE_NAME",mapDevice.getHostname());
        tags.put("DEVICE_MAC",mapDevice.getMac());
        tags.put("DEVICE_TYPE", mapDevice.getDeviceType().toString());
        tags.put("DEVICE_NET_TYPE", mapDevice.getConnectionType().toString());
        tags.put("DEVICE_STATUS",status);
        tags.put("DEVICE_DATE",dateText);
        tags.put("DEVICE_PHOTO",hasPhoto);
        tags.put("BLOCKED_DEVICE", String.valueOf(blockedDevices));
        return tags;
    }

    /**
     * Reads the lowest byte first; each >>>= updates the local ip so the next term sees the next
     * byte, e.g. 0x0101A8C0 gives 192.168.1.1.
     */
    public String intToIp(int ip){

        return ( ip & 0xFF) + "." + (
                (ip >>>= 8) & 0xFF) + "." + (
                (ip >>>= 8) & 0xFF) + "." + (
                (ip >>> 8) & 0xFF);

    }



}
