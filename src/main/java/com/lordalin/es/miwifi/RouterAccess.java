/*
 * Wraps a proxied router interface so app code calls one object whose methods log failures, report
 * most of them to Crashlytics, and then either rethrow them as RouterException or return a
 * fallback value. Each constructor builds a RouterWebAccessInvocationHandler and a dynamic Proxy
 * of RouterWebAccess over it, so every call on router goes through that handler. The four-argument
 * constructor also records the IP, stores the RouterIntegration in a static field and makes the
 * new instance the one getInstance returns; the five-argument one is used per base port and
 * touches no static state. refreshMapDevices merges the router's devices with the wireless
 * stations that each reachable base port reports.
 */
package com.lordalin.es.miwifi;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.RouterException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccessInvocationHandler;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper for router methods that avoid a huge list of try catch exceptions
 * in the different flows.
 */
public class RouterAccess {

    private static final String LOG_TAG = "RouterAccess";

    /**
     * Last instance built by the four-argument constructor; it stays null until one is built and
     * is replaced by each later one.
     */
    private static RouterAccess defaultRouterAccess;
    /**
     * Shared by every instance, including the per-base-port ones, which never assign it; a
     * base-port instance therefore relies on a main-router instance having been built first for
     * sendAutoLoginEvent and the other integration calls.
     */
    private static RouterIntegration uxIntegration;

    /**
     * Handler behind the proxy; getRouterClass and getRouterClassName ask it directly instead of
     * going through the proxy.
     */
    private RouterWebAccessInvocationHandler routerHandler;
    /**
     * Proxy over routerHandler: each RouterWebAccess method called on it is passed to the
     * handler's invoke.
     */
    private RouterWebAccess router;
    /**
     * Assigned only in the four-argument constructor; it is passed as the argument of the
     * auto-login events.
     */
    private String routerIp;

    /**
     * Main-router access. The handler is built first, so if its constructor throws one of the
     * declared login exceptions, no field or static is changed.
     */
    public RouterAccess(RouterManufacturer routerManufacturer, String routerIp, String routerPassword, RouterIntegration uxIntegration)
            throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException
    {
        routerHandler = new RouterWebAccessInvocationHandler(routerManufacturer, routerIp, routerPassword, uxIntegration);

        // Proxy.newProxyInstance returns an object implementing only RouterWebAccess, so the cast
        // holds; the proxy class is defined in RouterAccess's class loader.
        this.router = (RouterWebAccess) Proxy.newProxyInstance(RouterAccess.class.getClassLoader(),
                new Class[] { RouterWebAccess.class }, routerHandler);

        this.routerIp = routerIp;
        RouterAccess.uxIntegration = uxIntegration;

        // Done last, so getInstance only ever returns an instance whose fields are all set.
        defaultRouterAccess = this;
    }

    /**
     * Access for one base port; the port itself is handed to the handler, and routerIp and both
     * statics are left as they are.
     */
    public RouterAccess(RouterManufacturer routerManufacturer, String routerIp, String routerPassword,
                        BasePort basePort, RouterIntegration uxIntegration)
    {
        routerHandler = new RouterWebAccessInvocationHandler(routerManufacturer, routerIp, routerPassword, basePort, uxIntegration);

        this.router = (RouterWebAccess) Proxy.newProxyInstance(RouterAccess.class.getClassLoader(),
                new Class[] { RouterWebAccess.class }, routerHandler);
    }

    /**
     * Returns null until the four-argument constructor has run once.
     */
    public static RouterAccess getInstance() {
        return defaultRouterAccess;
    }

    /**
     * Raw proxy, whose calls skip this class's logging, reporting and fallbacks; refreshMapDevices
     * and the block methods use it on base ports, so their exceptions reach the surrounding catch.
     */
    public RouterWebAccess getInnerAccess() {
        return router;
    }

    public String getRouterIp() {
        return routerIp;
    }

    /**
     * Goes through the proxy, unlike getRouterClass, which asks the handler directly.
     */
    public String getRouterUrl() {
        return router.getRouterUrl();
    }

    public RouterWebAccess getRouterClass() {
        return routerHandler.getRouterClass();
    }

    public String getRouterClassName() {
        return routerHandler.getRouterClassName();
    }

    /**
     * A failed login of the main router is only logged, so the device query still runs; any
     * exception after that point is reported and rethrown as RouterException. Router devices are
     * keyed by getMac, and base-port stations by trimMac, so a station replaces a router device
     * only when the two forms match. Example: the router lists MAC 01 as "laptop" and a port
     * reports 01 on 5G; the result holds one AMPLIFIER_WIFI_PLUS entry named "laptop", bound to
     * the port's proxy.
     */
    public List<MapDevice> refreshMapDevices() throws RouterException
    {
        try {
            // CLI routers skip the explicit login here, but the auto-login event is still sent for
            // them.
            if (!router.isCliRouter()) {
                router.login();
            }
            uxIntegration.sendAutoLoginEvent(getRouterIp());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception login", e);
        }

        try {
            Map<String, MapDevice> deviceMap = new HashMap<>();
            List<MapDevice> deviceRouterList = router.getNetworkDevicesFromMap();

            for (MapDevice mapDevice : deviceRouterList) {
                // A later device with the same MAC overwrites an earlier one, so the map keeps one
                // device per MAC.
                deviceMap.put(mapDevice.getMac(), mapDevice);
                // Each router device is bound to the main proxy and starts with its hostname as
                // its assigned name.
                mapDevice.setRouter(router);
                mapDevice.setAssignedName(mapDevice.getHostname());
            }

            List<BasePort> portList = uxIntegration.getBasePortList();

            for (BasePort port : portList) {
                // Reachability is checked first, so an unreachable port is marked offline without
                // any login attempt.
                boolean bpMachineAlive = uxIntegration.isMachineAlive(port.getIp());
                if (bpMachineAlive) {
                    // The access is created lazily and kept on the port, so later refreshes reuse
                    // the same proxy and handler.
                    if (port.getAccess() == null) {
                        port.setAccess(new RouterAccess(port.getRouterManufacturer(), port.getIp(), port.getPassword(), port, uxIntegration));
                    }
                    // doLogin never throws; any failure returns false and sends the port to the
                    // offline branch below.
                    boolean loginOk = port.getAccess().doLogin();
                    if (loginOk) {
                        // bpMachineAlive is true on this branch, so this sets the port online.
                        port.setOnline(bpMachineAlive);
                        if (port.isOnline()) {
                            // 2.4 GHz stations become AMPLIFIER_WIFI devices; these calls use the
                            // raw proxy, so a failure here ends the whole refresh in the outer
                            // catch.
                            List<WirelessStation> wirelessStationList = port.getAccess().getInnerAccess().getAuthenticatedWirelessStations();

                            // Trimmed MACs for this band, stored on the port once the loop ends.
                            Set<String> ampliWifiMacList = new HashSet<>();

                            for (WirelessStation wirelessStation : wirelessStationList) {

                                String bpMac = MapDevice.trimMac(wirelessStation.getMac());
                                ampliWifiMacList.add(bpMac);

                                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                                mapDevice.setIp(wirelessStation.getIp());
                                mapDevice.setMac(bpMac);
                                // Hostname is copied from the map entry with the same MAC when one
                                // exists; otherwise it is left empty.
                                MapDevice alreadyMapDevice = deviceMap.get(bpMac);

                                if (alreadyMapDevice != null) {
                                    mapDevice.setHostname(alreadyMapDevice.getHostname());
                                    mapDevice.setAssignedName(alreadyMapDevice.getHostname());
                                } else {
                                    //Send empty hostname since there are no hosts on the router for it
                                    mapDevice.setHostname("");
                                    mapDevice.setAssignedName("");
                                }
                                mapDevice.setOnline(true);
                                mapDevice.setConnectionType(ConnectionType.AMPLIFIER_WIFI);
                                mapDevice.setBasePortId(port.getId());
                                mapDevice.setRouter(port.getAccess().getInnerAccess());
                                // Replaces any existing entry for this MAC.
                                deviceMap.put(bpMac, mapDevice);
                            }
                            port.setAmpliWifiDevices(ampliWifiMacList);

                            // 5G stations get the same treatment, tagged AMPLIFIER_WIFI_PLUS;
                            // since this loop runs second, a MAC seen on both bands ends as the 5G
                            // entry, and its hostname is copied from the 2.4 GHz entry that had
                            // already replaced the router's.
                            List<WirelessStation> wirelessStationList5G = port.getAccess().getInnerAccess().getAuthenticatedWirelessStations5G();
                            Set<String> ampliWifiPlusMacList = new HashSet<>();
                            for (WirelessStation wirelessStation : wirelessStationList5G) {

                                String bpMac = MapDevice.trimMac(wirelessStation.getMac());
                                ampliWifiPlusMacList.add(bpMac);

                                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                                mapDevice.setIp(wirelessStation.getIp());
                                mapDevice.setMac(bpMac);
                                MapDevice alreadyMapDevice = deviceMap.get(bpMac);

                                if (alreadyMapDevice != null) {
                                    mapDevice.setHostname(alreadyMapDevice.getHostname());
                                    mapDevice.setAssignedName(alreadyMapDevice.getHostname());
                                } else {
                                    //Send empty hostname since there are no hosts on the router for it
                                    mapDevice.setHostname("");
                                    mapDevice.setAssignedName("");
                                }
                                mapDevice.setOnline(true);
                                mapDevice.setConnectionType(ConnectionType.AMPLIFIER_WIFI_PLUS);
                                mapDevice.setBasePortId(port.getId());
                                mapDevice.setRouter(port.getAccess().getInnerAccess());
                                deviceMap.put(bpMac, mapDevice);
                            }
                            port.setAmpliWifiPlusDevices(ampliWifiPlusMacList);
                        }
                    } else {
                        //Cannot access to the base port
                        port.setOnline(false);
                        // Only a Crashlytics custom key is set; both failure branches use the key
                        // "BPLogin", so the last failing port's message is the one kept.
                        FirebaseCrashlytics.getInstance().setCustomKey("BPLogin", "New instance, no login: " + port.toString());
                    }
                } else {
                    port.setOnline(false);
                    FirebaseCrashlytics.getInstance().setCustomKey("BPLogin", "BP offline: " + port.toString());
                }
            }

            Log.d("DevicesAllDevices", "Router Access devices: \n" + deviceMap.values());

            // Copies the map's values into a new list whose order follows HashMap iteration, not
            // the router's listing.
            return new ArrayList<>(deviceMap.values());
        } catch (Exception e) {
            try {
                // Reporting is wrapped so that a Crashlytics failure cannot replace the exception
                // rethrown below.
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}

            Log.e(LOG_TAG, "Exception", e);

            throw new RouterException(e);
        }
    }

    /**
     * Returns true only if both the login and the auto-login event succeed; any exception,
     * including one from the event, is logged and turned into false instead of being thrown.
     */
    public boolean doLogin() {
        try {
            router.login();
            uxIntegration.sendAutoLoginEvent(getRouterIp());
            FirebaseCrashlytics.getInstance().log("Login OK");
            return true;
        } catch (Exception e) {
            Log.e("LOGIN", "ERROR", e);
            try {
                FirebaseCrashlytics.getInstance().log("Login ERROR: " + e.getMessage());
            } catch (Exception ignore) {}
            return false;
        }
    }

    public void doLogout() {
        router.logout();
    }

    /**
     * All failures are rethrown, but expected login problems (wrong password, too many fails) are
     * kept out of Crashlytics.
     */
    public BothBaseWifi getBothBaseWifiConfiguration() throws RouterException
    {
        try {
            return router.getBothBaseWifiConfiguration();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getBothBaseWifiConfiguration", e);

            // The caught exception can wrap the login exception, so the whole cause chain is
            // searched instead of only the top type.
            if (!checkStackException(LoginFailedPasswordErrorException.class, e) &&
                    !checkStackException(TooManyFailsException.class, e))
            {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception ignore) {
                }
            }

            throw new RouterException(e);
        }
    }

    /**
     * Catch order matters: ConnectionAbortException is rethrown unchanged and unreported so
     * callers can handle it apart from other failures, which are reported and wrapped in
     * RouterException.
     */
    public void setNormalWifiGuestSsid(String ssid) throws RouterException, ConnectionAbortException {
        Log.d(LOG_TAG, "New guest SSID " + ssid);
        try {
            router.setNormalWifiGuestSsid(ssid);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    /**
     * Has no separate ConnectionAbortException catch, so that exception is reported and wrapped in
     * RouterException like any other.
     */
    public void setWifiGuestSecurityNotOpen(String pass) throws RouterException, ConnectionAbortException {
        try {
            router.setWifiGuestSecurityNotOpen(pass);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setWifiGuestSecurityNotOpen", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    public void setNormalWifiGuestPassword(String password) throws RouterException, ConnectionAbortException {
        // Leading and trailing spaces are removed before sending; a null password throws
        // NullPointerException here, outside the try, so it is neither reported nor wrapped.
        password = password.trim();
        Log.d(LOG_TAG, "New guest Password");
        try {
            router.setNormalWifiGuestPassword(password);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    public void setNormalWifiPassword(String password) throws RouterException, ConnectionAbortException {
        // Same trimming and catch order as setNormalWifiGuestPassword.
        password = password.trim();
        Log.d(LOG_TAG, "New password");
        try {
            router.setNormalWifiPassword(password);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    public void setNormalWifiSsid(String ssid) throws RouterException, ConnectionAbortException {

        Log.d(LOG_TAG, "New ssid " + ssid);
        try {
            router.setNormalWifiSsid(ssid);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiSsid", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    public void setNormalWifiGuestEnabled(boolean enabled, String newRandomSSID) throws RouterException, ConnectionAbortException {
        try {
            router.setNormalWifiGuestEnabled(enabled, newRandomSSID);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    public void set5GWifiPassword(String password) throws RouterException, ConnectionAbortException {
        // Same trimming and catch order as setNormalWifiPassword, applied to the 5G band.
        password = password.trim();
        Log.d(LOG_TAG, "New password");
        try {
            router.set5GWifiPasword(password);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiPassword", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    public void set5GWifiSsid(String ssid) throws RouterException, ConnectionAbortException {
        Log.d(LOG_TAG, "New ssid " + ssid);
        try {
            router.set5GWifiSsid(ssid);
        } catch (ConnectionAbortException ca) {
            Log.e(LOG_TAG, "Connection abort", ca);
            throw ca;
        } catch (Exception e) {
            Log.e(LOG_TAG, "set5GWifiSsid", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    /**
     * A failed query reads as no internet.
     */
    public boolean isInternetOn() {
        try {
            return router.isInternetOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isInternetOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return false;
        }
    }

    /**
     * Its fallback is the opposite of isInternetOn's, which returns false.
     */
    public boolean isTvOn() {
        try {
            return router.isTvOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTvOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            //TV is reported as on when the router cannot be queried
            return true;
        }
    }

    public boolean isTelephoneOn() {
        try {
            return router.isTelephoneOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTelephoneOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            //Telephone is reported as on when the router cannot be queried
            return true;
        }
    }

    /**
     * A channel of 0 from the router, or any failure, falls back to the channel the Android API
     * reports. Example: router gives 0, so the Android value is returned; router gives 6, so 6 is
     * returned.
     */
    public int getWifiChannel() {
        try {
            int channel = router.getNormalWifiChannel();
            if (channel == 0) {
                return uxIntegration.getChannelFromAndroidApi();
            } else {
                return channel;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getWifiChannel", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return uxIntegration.getChannelFromAndroidApi();
        }
    }

    /**
     * No Android fallback here; any failure gives 0.
     */
    public int getWifiChannel5G() {
        try {
            return router.getWifiPlusChannel();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getWifiChannel5G", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return 0;
        }
    }

    /**
     * Any failure reads as DISCONNECTED.
     */
    public FiberStatus isFiberOn() {
        try {
            return router.isFiberOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isFiberOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return FiberStatus.DISCONNECTED;
        }
    }

    /**
     * On failure returns a new array of four false values.
     */
    public boolean[] isCableOn() {
        try {
            return router.isCableOn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isCableOn", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return new boolean[4];
        }
    }

    /**
     * When isModeWithoutHgu is set, the block is sent to every online base port through its raw
     * proxy, and true is returned whatever each port answers; otherwise the main router's answer
     * is returned. A failure on any port stops the loop, leaving the earlier ports already
     * changed, and is rethrown as RouterException.
     */
    public boolean blockDeviceByMac(String deviceMac) throws RouterException {
        try {
            if (uxIntegration.isModeWithoutHgu()) {
                List<BasePort> basePortList = uxIntegration.getOnlineBasePortList();
                for (BasePort basePort : basePortList) {
                    basePort.getAccess().getInnerAccess().blockDeviceByMac(deviceMac);
                }
                return true;
            } else {
                return router.blockDeviceByMac(deviceMac);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "blockDeviceByMac", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    /**
     * Same per-port behaviour as blockDeviceByMac, including partial changes when a later port
     * fails.
     */
    public boolean unblockDeviceByMac(String deviceMac) throws RouterException {
        try {
            if (uxIntegration.isModeWithoutHgu()) {
                List<BasePort> basePortList = uxIntegration.getOnlineBasePortList();
                for (BasePort basePort : basePortList) {
                    basePort.getAccess().getInnerAccess().unblockDeviceByMac(deviceMac);
                }
                return true;
            } else {
                return router.unblockDeviceByMac(deviceMac);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "unblockDeviceByMac", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    /**
     * Any failure gives an empty string.
     */
    public String getFirmwareVersion() {
        try {
            return router.getFirmwareVersion();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getFirmwareVersion", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return "";
        }
    }

    public void rebootRooter() throws RouterException {
        try {
            router.restartRouter();
        } catch (Exception e) {
            Log.e(LOG_TAG, "rebootRooter", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    /**
     * Collects blocked MACs from all online base ports, or from the main router. A failure midway
     * keeps the MACs gathered so far and returns them without throwing, so an empty set can mean
     * either nothing blocked or nothing read.
     */
    public Set<String> getBlockedDevices() {
        Set<String> blockedMacList = new HashSet<>();
        try {
            if (uxIntegration.isModeWithoutHgu()) {
                List<BasePort> basePortList = uxIntegration.getOnlineBasePortList();
                for (BasePort basePort : basePortList) {
                    blockedMacList.addAll(basePort.getAccess().getInnerAccess().getBlockedMacs());
                }
            } else {
                blockedMacList.addAll(router.getBlockedMacs());
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "getBlockedDevices", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
        }
        return blockedMacList;
    }

    /**
     * Any failure reads as not provisioned; isTVProvisioned does the same.
     */
    public boolean isVoiceProvisioned() {
        try {
            return router.isVoiceProvisioned();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isVoiceProvisioned", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return false;
        }
    }

    public boolean isTVProvisioned() {
        try {
            return router.isTVProvisioned();
        } catch (Exception e) {
            Log.e(LOG_TAG, "isTVProvisioned", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return false;
        }
    }

    public void changeWifiChannel(int channel) throws RouterException {
        try {
            router.changeWifiChannel(channel);
        } catch (Exception e) {
            Log.e(LOG_TAG, "changeWifiChannel", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            throw new RouterException(e);
        }
    }

    /**
     * Not wrapped: exceptions from the proxy reach the caller directly, as they do for
     * hasWifiPlus, getBrasilWanMac and the fiber power getters.
     */
    public String getModel() {
        return router.getModel();
    }

    public boolean hasWifiPlus() {
        return router.hasWifiPlus();
    }

    /**
     * Searches the cause chain recursively and stops at the first match or when getCause is null.
     * Example: a RouterException caused by TooManyFailsException matches TooManyFailsException one
     * level down.
     */
    private boolean checkStackException(Class exception, Throwable e)  {
        if (exception.isInstance(e)) {
            return true;
        } else {
            if (e.getCause() != null) {
                return checkStackException(exception, e.getCause());
            }
            return false;
        }
    }

    /**
     * Any failure gives the text "UNDEFINED"; publicIpAddress does the same.
     */
    public String registeredPhoneNumber() {
        try {
            return router.registeredPhoneNumber();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getPhoneNumber", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return "UNDEFINED";
        }
    }

    public String publicIpAddress() {
        try {
            return router.publicIpAddress();
        } catch (Exception e) {
            Log.e(LOG_TAG, "getPublicIpAddress", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignore) {}
            return "UNDEFINED";
        }
    }

    /**
     * Logs without the stack trace and skips Crashlytics before wrapping; closeSshSession does the
     * same.
     */
    public void openSshSession() throws RouterException {
        try {
            router.openSshSession();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Open SSH session");
            throw new RouterException(e);
        }
    }

    public void closeSshSession() throws RouterException {
        try {
            router.closeSshSession();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Close SSH session");
            throw new RouterException(e);
        }
    }

    public String getBrasilWanMac() {
        return router.getBrasilWanMac();
    }

    /**
     * This and the transmitted-power getter declare LoginExpiredException and leave session expiry
     * to the caller.
     */
    public String getReadableFiberPower() throws LoginExpiredException {
        return router.getReadableFiberPower();
    }

    public String getReadableTransmittedFiberPower() throws LoginExpiredException {
        return router.getReadableTransmittedFiberPower();
    }

}
