package com.lordalin.es.miwifi.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.activities.PairingRouter;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every value lives in one private SharedPreferences file. Per-profile data uses a key prefix plus
 * Profile.hashCode(), so changing how that hash is computed leaves existing profiles, devices,
 * security status, WAN MAC and test results unreachable.
 */
public class PreferencesStorage {
    // THESE ARE THE KEYS TO GET / SET VALUES TO SHARED PREFERENCES

    // This is used to contain the set of devices that the user has seen on the map
    protected static final String DEVICES = "DEVICES:";
    // This is used to indicate which is the last version of the app that the user has given rating for
    protected static final String LAST_VERSION = "VERSION";
    protected static final String UUID = "UUID";
    // This is used to get the app launch time
    protected static final String EPOCH_TIME = "EPOCH_TIME";
    // This is used to get the last month in which the user has restarted the router
    protected static final String LAST_MONTH_RESTART = "LAST_MONTH_RESTART";
    // This is used to contain the security status
    protected static final String SECURITY = "SECURITY:";
    // Key prefix for each stored profile
    protected static final String PROFILE = "PROFILE:";
    // Tracks the days on which the app was used, one character per day over the last 30 days
    protected static final String USER_TYPE_DAYS_COUNTER = "USER_TYPE_DAYS_COUNTER";
    // Number of days of use within the tracked period
    protected static final String USER_TYPE_EVENT_COUNTER = "USER_TYPE_EVENT_COUNTER";
    protected static final String SHARED_PREFERENCES_NAME = "MyWifiApplication";
    private static final String IS_FIRST_TIME_LAUNCH = "FIRST_TIME_LAUNCH";
    private static final String PERFORM_AUTO_SWIPE = "PERFORM_AUTO_SWIPE";
    // This is used to know wheter to enter in offline mode using local data, or not if it is false
    private static final String OFFLINE_MODE = "OFFLINE_MODE";
    private static final String SORTING_TYPE = "SORTING_TYPE";
    private static final String SPLASH_MANUFACTURER = "SPLASH_MANUFACTURER";
    private static final String SPLASH_PAIRING_MODE = "SPLASH_PAIRING_MODE";
    private static final String ISP_NAME = "ISP_NAME";
    private static final String BR_WAN_MAC = "BR_WAN_MAC";
    private static final String COMING_FROM_BP_TUTORIAL = "COMING_FROM_BP_TUTORIAL";
    private static final String SW4U_FIRST_START = "SW4U_FIRST_START";
    private static final String DEVICE_BLOCKING = "DEVICE_BLOCKING";
    private static final String DEVICE_UNBLOCKING = "DEVICE_UNBLOCKING";

    public static void clearAll() {
        SharedPreferences.Editor editor = getStorage().edit();
        // Synchronous, and removes every key in the file, including profiles, devices and all
        // flags.
        editor.clear().commit();
    }

    /*
     * Store new Profile in profiles list
     * @param profile : the new Profile to be stored
     *
     */
    public static void storeNewProfile(Profile profile) {
        if (profile.getRouterManufacturer() != null && !RouterManufacturer.NO_ROUTER.equals(profile.getRouterManufacturer()))
        {
            // Profiles with the same hashCode overwrite each other. Profiles with a null or
            // NO_ROUTER manufacturer are never stored, so every stored profile has a manufacturer.
            String itemId = PROFILE + profile.hashCode();
            getStorage().edit().putString(itemId, new Gson().toJson(profile)).apply();
        }
    }

    /**
     * Search for a profile that matches the given BSSID and returns it
     *
     * @param mac BSSID of the device
     * @return Profile of that device, or null if none matches
     */
    public static Profile getProfileForBssid(String mac) {
        SharedPreferences storage = getStorage();
        Set<String> keys = storage.getAll().keySet();
        Profile profile = null;
        // getAll() key order is not defined, so when several profiles match, any one of them may
        // be returned.
        for (String key : keys) {
            if (key.startsWith(PROFILE)) {
                String json = storage.getString(key, null);
                // Falls back to Profile.fromJson when Gson leaves the base port list null. The
                // loop below relies on that list being set.
                profile = new Gson().fromJson(json, Profile.class);
                if (profile.getBasePortList() == null) {
                    profile = Profile.fromJson(json);
                }
                // The first three BSSIDs are compared ignoring case. The band-steering BSSID and
                // the base port MACs match only when stored in uppercase.
                if (mac.toUpperCase().equals(profile.getConnectedBssid().toUpperCase())
                        || mac.toUpperCase().equals(profile.getNormalWifi().getBssid().toUpperCase())
                        || mac.toUpperCase().equals(profile.getWifi5G().getBssid().toUpperCase())
                        || mac.toUpperCase().equals(profile.getNormalWifi().getBandSteeringBssid())) {
                    return profile;
                } else {
                    List<BasePort> basePorts = profile.getBasePortList();
                    for (BasePort basePort : basePorts) {
                        if (mac.toUpperCase().equals(basePort.getMacSeenByRouter())) {
                            return profile;
                        }
                    }
                    // The gateway MAC fallback applies only while the current connection is
                    // "WifiPlus" or "Wifi".
                    if (NetworkServicesAccess.getCurrentConnection().equals("WifiPlus") || NetworkServicesAccess.getCurrentConnection().equals("Wifi")) {
                        //check if current gateway matches profile.getRouterMac
                        if (NetworkServicesAccess.getCurrentGatewayMac().equals(profile.getRouterMac())) {
                            return profile;
                        }
                    }
                }

            }
        }
        return null;
    }

    public static HashSet<Profile> getProfilesForManufacturer(RouterManufacturer manufacturer) {
        SharedPreferences storage = getStorage();
        Set<String> keys = storage.getAll().keySet();
        HashSet<Profile> profilesForManufacturer = new HashSet<>();
        for (String key : keys) {
            if (key.startsWith(PROFILE)) {
                String json = storage.getString(key, null);
                Profile profile = new Gson().fromJson(json, Profile.class);
                // Only Gson is used here, with no fromJson fallback. The manufacturer check relies
                // on storeNewProfile never storing a profile without one.
                if (profile != null && profile.getRouterManufacturer().equals(manufacturer)) {
                    profilesForManufacturer.add(profile);
                }
            }
        }
        Log.d("Android_Q", "Stored profiles are: \n" + profilesForManufacturer.toString());
        return profilesForManufacturer;
    }

    public static HashSet<String> getSsidsFromProfile() {
        SharedPreferences storage = getStorage();
        Set<String> keys = storage.getAll().keySet();
        HashSet<String> ssids = new HashSet<>();
        for (String key : keys) {
            if (key.startsWith(PROFILE)) {
                String json = storage.getString(key, null);
                Profile profile = new Gson().fromJson(json, Profile.class);
                if (profile.getBasePortList() == null) {
                    profile = Profile.fromJson(json);
                }
                if (profile != null) {
                    if (profile.getNormalWifi() != null && profile.getNormalWifi().getWifiSsid() != null) {
                        ssids.add(profile.getNormalWifi().getWifiSsid());
                    }
                    // Two fixed placeholder values for the 5 GHz SSID are left out of the result.
                    if (profile.getWifi5G() != null && profile.getWifi5G().getWifiSsid() != null && !profile.getWifi5G().getWifiSsid().equals("**SSID**") && !profile.getWifi5G().getWifiSsid().equals("**NOSHEIT**")) {
                        ssids.add(profile.getWifi5G().getWifiSsid());
                    }
                    List<BasePort> basePorts = profile.getBasePortList();
                    for (BasePort basePort : basePorts) {
                        if (basePort.getNormalWifi().getWifiSsid() != null) {
                            ssids.add(basePort.getNormalWifi().getWifiSsid());
                        }
                        if (basePort.getWifiPlus().getWifiSsid() != null) {
                            ssids.add(basePort.getWifiPlus().getWifiSsid());
                        }
                    }
                }
            }
        }
        Log.d("SSIDS", String.valueOf(ssids));
        return ssids;
    }

    public static HashSet<String> getBssidsFromProfile() {
        SharedPreferences storage = getStorage();
        Set<String> keys = storage.getAll().keySet();
        HashSet<String> bssids = new HashSet<>();
        for (String key : keys) {
            if (key.startsWith(PROFILE)) {
                String json = storage.getString(key, null);
                Profile profile = new Gson().fromJson(json, Profile.class);
                if (profile.getBasePortList() == null) {
                    profile = Profile.fromJson(json);
                }
                // BSSIDs are added as stored, without case normalisation.
                if (profile.getNormalWifi().getBssid() != null)
                    bssids.add(profile.getNormalWifi().getBssid());

            }
        }
        return bssids;
    }

    /**
     * Counts keys only; entries are not parsed.
     */
    public static int getNumberOfProfiles() {
        int numProfiles = 0;
        SharedPreferences storage = getStorage();
        Set<String> keys = storage.getAll().keySet();
        for (String key : keys) {
            if (key.startsWith(PROFILE)) {
                numProfiles++;
            }
        }
        return numProfiles;
    }

    public static Profile getLastUpdatedProfile() {
        Profile profile = null;
        SharedPreferences storage = getStorage();
        Set<String> keys = storage.getAll().keySet();
        for (String key : keys) {
            if (key.startsWith(PROFILE)) {
                String json = storage.getString(key, null);
                Profile newProfile = new Gson().fromJson(json, Profile.class);
                // A newer epoch time replaces the candidate, so on equal times the first profile
                // found is kept. Returns null when no profile is stored.
                if (newProfile != null && (profile == null || newProfile.getLastUpdateEpochTime() > profile.getLastUpdateEpochTime())) {
                    profile = newProfile;
                }
            }
        }
        return profile;
    }

    /*
     * Delete current profile on SP with key-value pair as (PROFILE+profile.hashCode()-> profile_as_json)
     *
     */
    public static void removeCurrentProfile() {
        Profile profile = MyWifiApplication.getCurrentProfile();
        if (profile == null) {
            return;
        }
        //delete current profile
        String itemId = PROFILE + profile.hashCode();
        // Finds the entry only if the current profile's hashCode is unchanged since it was stored.
        // Other per-profile keys (devices, security, WAN MAC) are left in place.
        getStorage().edit().remove(itemId).apply();
    }

    /**
     * This method is used to ensure consistency between different executions in the same network, so we need to save all the devices was already seen
     */
    public static Set<MapDevice> getStoredDevicesForCurrentProfile() {
        // Throws NullPointerException when there is no current profile.
        String key = DEVICES + Objects.requireNonNull(MyWifiApplication.getCurrentProfile()).hashCode();
        Set<String> jsonDevices = getStorage().getStringSet(key, new HashSet<String>());
        Set<MapDevice> devices = new HashSet<>();
        for (String json : jsonDevices) {
            MapDevice device = null;
            try {
                device = new Gson().fromJson(json, MapDevice.class);
            } catch (Exception ignore) {
            }
            // Falls back to MapDevice.fromJson when Gson throws or yields no device type.
            if (device == null || device.getDeviceType() == null) {
                device = MapDevice.fromJson(json);
            }
            device.setIsNew(false);// we're setting it to false to avoid the blinking when we get the device from persistence
            device.setOnline(false);
            if (device.getIp() == null) {
                device.setIp("");
            }
            if (device.getMac() == null) {
                // Every device read back has a non-null MAC, so devices stored without one all
                // share the single key "NO_MAC" when merged.
                device.setMac("NO_MAC");
            }
            devices.add(device);
        }
        return devices;
    }

    /*
     * Save current profile on SP with key-value pair as (PROFILE+profile.hashCode()-> profile_as_json)
     *
     */
    public static void persistCurrentProfile() {
        storeNewProfile(MyWifiApplication.getCurrentProfile());
    }

    public static void persistStoredDevicesForCurrentProfile() {

        //first, put all devices stored into a map
        Set<MapDevice> storedDevices = getStoredDevicesForCurrentProfile();
        Map<String, MapDevice> allDevices = new HashMap<>();

        for (MapDevice device : storedDevices) {
            if (device.getMac() != null) {
                allDevices.put(device.getMac(), device);
            }
        }


        //then add/update remaining devices
        for (MapDevice device : Devices.getInstance().getAllDevices()) {
            // Live devices replace stored ones with the same MAC. Stored devices not seen now are
            // kept, so the stored set only grows.
            allDevices.put(device.getMac(), device);
        }

        //devices already stored and updated with newDevices, finally, we need to store into SharedPreferences
        String key = DEVICES + MyWifiApplication.getCurrentProfile().hashCode();
        Set<String> jsonDevices = new HashSet<>();
        for (MapDevice device : allDevices.values()) {
            jsonDevices.add(new Gson().toJson(device));
        }
        //finally, save data using SharedPreferences
        getStorage().edit().putStringSet(key, jsonDevices).apply();
    }

    /**
     * Store current security status
     *
     * @param securityStatus security status of the current profile
     */
    public static void persistSecurityStatusForCurrentProfile(String securityStatus) {
        Profile currentProfile = MyWifiApplication.getCurrentProfile();
        if (currentProfile != null) {
            String key = SECURITY + currentProfile.hashCode();
            // Written with commit, so the value is on disk before returning, unlike the apply()
            // calls elsewhere.
            getStorage().edit().putString(key, securityStatus).commit();
        }
    }

    /**
     * Get current security status, or "UNDEFINED" if none is stored
     */
    public static String getSecurityStatusForCurrentProfile() {

        SharedPreferences storage = PreferencesStorage.getStorage();
        Set<String> keys = storage.getAll().keySet();
        for (String key : keys) {
            // Requires a current profile and returns the key that equals this profile's key.
            if (key.equals(SECURITY + MyWifiApplication.getCurrentProfile().hashCode())) {
                return storage.getString(key, "");
            }
        }
        return "UNDEFINED";
    }

    /*
     * Save current app launch timestamp as EPOCH_TIME on shared preferences
     */
    public static void storeAppStart(long epochTime) {
        getStorage().edit().putLong(EPOCH_TIME, epochTime).apply();
    }

    /*
     * Get app launch time formatted as yyyy-MM-dd'T'HH:mm:ss.000Z in the current time zone
     * if app launch time is not saved on preferences returns "UNDEFINED"
     *
     * @return formatted app launch time
     * */
    public static String getAppStart() {
        String value = "UNDEFINED";
        try {
            // A missing or zero value counts as unset.
            long epochTime = getStorage().getLong(EPOCH_TIME, 0);
            if (epochTime > 0) {
                // Formatted in the default time zone and locale. Milliseconds are always ".000"
                // and Z gives an offset such as +0100.
                value = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000Z").format(new Date(epochTime));
            }
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Get app start in millis or UNDEFINED if EPOCH_TIME is not set
     *
     * @return app start
     */
    private static String getAppStartInMillis() {
        String value = "UNDEFINED";
        long epochTime = getStorage().getLong(EPOCH_TIME, 0);
        if (epochTime > 0) {
            value = String.valueOf(epochTime);
        }
        return value;
    }

    public static String getUuid() {
        // Returns "" until a UUID has been stored.
        return getStorage().getString(UUID, "");
    }

    public static void storeUuid(String uuid) {
        getStorage().edit().putString(UUID, uuid).apply();
    }

    public static int getLastVersionRated() {
        // -1 means no version has been rated yet.
        return getStorage().getInt(LAST_VERSION, -1);
    }

    public static void setLastVersionRated(int currentVersion) {
        getStorage().edit().putInt(LAST_VERSION, currentVersion).apply();
    }

    public static int getAnalyticsUserTypeCounter() {
        return getStorage().getInt(USER_TYPE_EVENT_COUNTER, 0);
    }

    public static String addAnalyticsUserTypeEvent() {
        int daysOfUse = 0;
        String value = "0";
        int counter = 0;
        try {
            String daysCounter = getStorage().getString(USER_TYPE_DAYS_COUNTER, "UNDEFINED");
            Calendar previous = new GregorianCalendar();
            Calendar today;
            // Without a stored app start, "previous" is now, so the same-day branch is taken.
            String APP_START = getAppStartInMillis();
            if (APP_START.equals("UNDEFINED")) {
                previous = Calendar.getInstance();
            } else {
                previous.setTimeInMillis(Long.parseLong(APP_START));
            }
            Log.d("Date: previous day - ", previous.toString());
            today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            Log.d("Date: today - ", today.toString());

            // Same-day check on day of month, month and year. On a match, nothing new is recorded for
            // today and the count is recomputed from the stored string. Only the very first call
            // (no string stored yet) falls through to record "1".
            if (previous.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) && previous.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    && previous.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                if (!daysCounter.equals("UNDEFINED")) {
                    // Counts the '1' characters by removing them and comparing lengths. Example:
                    // "10011" has length 5, "00" has length 2, so the count is 3.
                    counter = daysCounter.length() - daysCounter.replace("1", "").length();
                    getStorage().edit().putInt(USER_TYPE_EVENT_COUNTER, counter).apply();
                    value = String.valueOf(counter);
                    return value;
                } else {
                    daysCounter = "1";
                }
            } else {
                // One '0' is appended per whole day between the last app start and today; the '1'
                // for today is appended below. Example: "11" with a 3-day gap becomes "11000" and
                // then "110001". A zero or negative gap appends nothing.
                daysOfUse = daysBetween(previous, today);
                for (int idx = 0; idx < daysOfUse; idx++) {
                    if (daysCounter.equals("UNDEFINED")) {
                        daysCounter = "";
                    }
                    daysCounter = new StringBuilder(daysCounter).append(0).toString();
                }
            }
            daysCounter = new StringBuilder(daysCounter).append(1).toString();
            // Keeps only the newest 30 characters, so the counter stays between 0 and 30. Example:
            // a 32-character string drops its first 2 characters.
            if (daysCounter.length() > 30) {
                daysCounter = daysCounter.substring(daysCounter.length() - 30);
            }
            counter = daysCounter.length() - daysCounter.replace("1", "").length();
            getStorage().edit().putString(USER_TYPE_DAYS_COUNTER, daysCounter).apply();
            getStorage().edit().putInt(USER_TYPE_EVENT_COUNTER, counter).apply();
            value = String.valueOf(counter);
        } catch (Exception e) {
            e.printStackTrace();
            value = String.valueOf(getStorage().getInt(USER_TYPE_EVENT_COUNTER, 0));
        }
        return value;
    }

    private static int daysBetween(Calendar d1, Calendar d2) {
        // Whole days, truncated toward zero, from the millisecond difference divided by
        // 86,400,000, which fits in an int. The result is negative when d2 is before d1.
        return (int) ((d2.getTime().getTime() - d1.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    public static int getLastMonthRestart() {
        // 0 until setNewMonth has run.
        return getStorage().getInt(LAST_MONTH_RESTART, 0);
    }

    public static void setNewMonth() {
        getStorage().edit().putInt(LAST_MONTH_RESTART, Integer.valueOf(DateUtils.getMonthNum())).apply();
    }

    public static SharedPreferences getStorage() {
        // Looked up on every call, always the same private file.
        return MyWifiApplication.getAppContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return boolean flag indicating whether it is needed to show the slider
     */
    public static boolean shouldShowSlider() {
        // True until saveFirstTimeLaunch(false) is called.
        return getStorage().getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * @return boolean flag indicating whether it is needed to perform an automatic swipe
     */
    public static boolean shouldAutoSwipe() {
        return getStorage().getBoolean(PERFORM_AUTO_SWIPE, true);
    }

    /**
     * Store that the automatic swipe has already been performed
     */
    public static void saveFirstAutoSwipe() {
        if (getStorage() == null) {
            return;
        }
        SharedPreferences.Editor editor = getStorage().edit();
        if (editor != null) {
            editor.putBoolean(PERFORM_AUTO_SWIPE, false);
            editor.apply();
        }
    }

    /**
     * @return boolean flag indicating whether offline mode is set or not
     * this flag is used to work with local data if it is true
     */
    public static boolean isOfflineMode() {
        return getStorage().getBoolean(OFFLINE_MODE, false);
    }


    /**
     * sets offline mode preference flag
     * this flag is used to work with local data if it is true
     */
    public static void setOfflineMode(boolean isOfflineMode) {
        if (getStorage() == null) {
            return;
        }
        SharedPreferences.Editor editor = getStorage().edit();
        if (editor != null) {
            Log.d(OFFLINE_MODE, Boolean.toString(isOfflineMode));
            editor.putBoolean(OFFLINE_MODE, isOfflineMode);
            editor.apply();
        }
    }

    /**
     * Store the flag that indicates whether it is the first app launch or not.
     *
     * @param isFirstTimeLaunch indicate the result of first time launch watcher
     */
    public static void saveFirstTimeLaunch(boolean isFirstTimeLaunch) {
        if (getStorage() == null) {
            return;
        }
        SharedPreferences.Editor editor = getStorage().edit();
        if (editor != null) {
            editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTimeLaunch);
            editor.apply();
        }
    }

    public static void setSortingType(int type) {
        getStorage().edit().putInt(SORTING_TYPE, type).apply();
    }

    public static int getSortingType() {
        return getStorage().getInt(SORTING_TYPE, 0);
    }

    public static void setSplashManufacturer(RouterManufacturer manufacturer) {
        // Stored by ordinal, so reordering RouterManufacturer constants changes the meaning of
        // saved values.
        getStorage().edit().putInt(SPLASH_MANUFACTURER, manufacturer.ordinal()).apply();
    }

    public static void setSplashPairingMode(PairingRouter.PairingMode pairingMode) {
        // Stored by ordinal, so the order of PairingMode constants must stay stable.
        getStorage().edit().putInt(SPLASH_PAIRING_MODE, pairingMode.ordinal()).apply();
    }

    public static RouterManufacturer getSplashManufacturer() {
        // An ordinal outside the current constants throws ArrayIndexOutOfBoundsException. The
        // default is NO_ROUTER.
        return RouterManufacturer.values()[getStorage().getInt(SPLASH_MANUFACTURER, RouterManufacturer.NO_ROUTER.ordinal())];
    }

    public static PairingRouter.PairingMode getSplashPairingMode() {
        // The default is HGU. An out-of-range stored ordinal throws.
        return PairingRouter.PairingMode.values()[getStorage().getInt(SPLASH_PAIRING_MODE, PairingRouter.PairingMode.HGU.ordinal())];
    }

    /**
     * Store the ISP name
     *
     * @param name ISP name
     */
    public static void setIspName(String name) {
        getStorage().edit().putString(ISP_NAME, name).apply();
    }

    public static String getIspName() {
        return getStorage().getString(ISP_NAME, "UNDEFINED");
    }

    public static void setComingFromBpTutorial(boolean isComingFromBpTutorial) {
        getStorage().edit().putBoolean(COMING_FROM_BP_TUTORIAL, isComingFromBpTutorial).apply();
    }

    public static boolean getComingFromBpTutorial() {
        return getStorage().getBoolean(COMING_FROM_BP_TUTORIAL, false);
    }

    public static void setSw4uFirstStart(boolean isSecondTime) {
        getStorage().edit().putBoolean(SW4U_FIRST_START, isSecondTime).apply();
    }

    public static boolean getSw4uFirstStart() {
        // True until a value has been stored.
        return getStorage().getBoolean(SW4U_FIRST_START, true);
    }

    public static void setIsFirstDeviceBlocking(boolean isFirstBlocking) {
        getStorage().edit().putBoolean(DEVICE_BLOCKING, isFirstBlocking).apply();
    }

    public static boolean getIsFirstDeviceBlocking() {
        // True until a value has been stored.
        return getStorage().getBoolean(DEVICE_BLOCKING, true);
    }

    public static void setIsFirstDeviceUnblocking(boolean isFirstUnblocking) {
        getStorage().edit().putBoolean(DEVICE_UNBLOCKING, isFirstUnblocking).apply();
    }

    public static boolean getIsFirstDeviceUnblocking() {
        return getStorage().getBoolean(DEVICE_UNBLOCKING, true);
    }

    public static void setBrasilWanMac(String wanMac) {
        Profile profile = MyWifiApplication.getCurrentProfile();
        if (profile != null) {
            // Nothing is saved without a current profile.
            String valueID = BR_WAN_MAC + profile.hashCode();
            getStorage().edit().putString(valueID, wanMac).apply();
        }
    }

    public static String getBrWanMac() {
        if (MyWifiApplication.getCurrentProfile() != null) {
            String valueID = BR_WAN_MAC + MyWifiApplication.getCurrentProfile().hashCode();
            // "UNDEFINED" when no value has been stored or there is no current profile.
            return getStorage().getString(valueID, "UNDEFINED");
        }
        return "UNDEFINED";
    }

    public static void setPerformanceTestResult(String key, String result) {
        Profile profile = MyWifiApplication.getCurrentProfile();
        if (profile != null) {
            // The caller's key becomes a prefix before the profile hash. Nothing is saved without
            // a current profile.
            String valueID = key + profile.hashCode();
            getStorage().edit().putString(valueID, result).apply();
        }
    }

    public static String getPerformanceTestResult(String key) {
        Profile profile = MyWifiApplication.getCurrentProfile();
        if (profile != null) {
            String valueID = key + profile.hashCode();
            // Returns "" when there is no current profile or no result has been stored.
            return getStorage().getString(valueID, "");
        }
        return "";
    }

    public static void setRouterBaseInfo(String key, String value){
        // Stored under the raw key, which shares the file with every prefixed key. A key starting
        // with "PROFILE:" would be read back as a profile.
        getStorage().edit().putString(key, value).apply();
    }

    public static String getRouterBaseInfo(String key){
        return getStorage().getString(key, "");
    }

}
