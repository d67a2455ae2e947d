/*
 * Stands in for a router when none can be managed, answering every RouterWebAccess call without
 * any network access to a router. Session calls, the channel change and the SSH calls do nothing,
 * and lookups return fixed placeholder values. Most status checks and Wi-Fi setters first block
 * for one second and then return a constant or discard their arguments, so nothing set here is
 * ever read back. The only shared state is the integration callback, which
 * getNetworkDevicesFromMap uses to build a device map from what the app itself discovers on the
 * network.
 */
package com.lordalin.es.miwifi.router.implementation.routers.base;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Router access used when no manageable router is present; returns placeholder data.
 */
@Ssh
public class NoRouterWebAccess implements RouterWebAccess {

    /**
     * Read only by getNetworkDevicesFromMap, which takes the current gateway IP and the discovered
     * devices from it.
     */
    private RouterIntegration uxIntegration;

    public NoRouterWebAccess(RouterIntegration uxIntegration) {
        this.uxIntegration = uxIntegration;
    }

    @Override
    public void login() throws LoginFailedException {
        // Nothing to do here
    }

    @Override
    public void logout() {
        // Nothing to do here
    }

    @Override
    public void restartRouter() {
        // Nothing to do here
    }

    /**
     * Returns null, so callers must handle a missing WAN MAC.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    /**
     * A new empty list is built on every call, so a caller that adds to it does not change what
     * later calls return.
     */
    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        return new ArrayList<WirelessStation>();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        return new ArrayList<WirelessStation>();
    }

    /**
     * Builds one online MapDevice for each discovered MAC and IP pair, except the pair whose IP
     * equals the gateway. For example, three discovered entries, one of which holds the gateway's
     * IP, give a list of two devices.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        List<MapDevice> devices = new ArrayList<>();
        // Ask app for gateway IP through UX integration
        String gatewayIp;
        try {
            // If the lookup throws, the error is logged and an empty string is used instead of
            // null, so the equals check in the loop below does not throw.
            gatewayIp = uxIntegration.getCurrentGatewayIp();
        } catch (Exception e) {
            Log.e("NoRouter", "Error getting gateway IP");
            gatewayIp = "";
        }
        // Add discovered devices to the list
        Map<String, String> macIpDevices = uxIntegration.discoverOnlineDevices();
        for (Map.Entry<String, String> pairs : macIpDevices.entrySet()) {
            // Calling equals on the gateway IP keeps the check working even when a discovered IP
            // value is null.
            if (gatewayIp.equals(pairs.getValue()))
                continue; // Do not add gateway to the map

            MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
            device.setIp(pairs.getValue()); // IP
            device.setMac(pairs.getKey()); // MAC
            device.setHostname(""); // Hostname field is necessary
            device.setOnline(true); /* Only found devices are supposed to be online */
            // Discovery gives only a MAC and an IP, so nothing here can tell a wired device from a
            // wireless one.
            device.setConnectionType(ConnectionType.UNKNOWN);
            devices.add(device);
        }
        return devices;
    }

    @Override
    public boolean isTvOn() {
        try {
            // Blocks the calling thread for a full second on every call. An interruption only ends
            // the wait early and is printed, and the method still returns true.
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean isTelephoneOn() {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public FiberStatus isFiberOn() {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return FiberStatus.GREAT;
    }

    @Override
    public boolean isInternetOn() {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean[] isCableOn() {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Always reports four ports, in index order: the first three are connected and the fourth
        // is not.
        return new boolean[]{true, true, true, false};
    }

    @Override
    public boolean unblockDeviceByMac(String mac) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean blockDeviceByMac(String mac) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        // A new empty set on every call, whatever blockDeviceByMac or unblockDeviceByMac were
        // given before.
        return new HashSet<>();
    }

    /**
     * Returns a new placeholder 2.4 GHz configuration with guest Wi-Fi off. It is reached through
     * getBothBaseWifiConfiguration, and the setters never change its values.
     */
    public BaseWifi getBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setBssid("NO_MAC");
        baseWifi.setWifiGuestOn(false);
        baseWifi.setWifiGuestSsid("NO_ROUTER_MOVISTAR_GUEST");
        baseWifi.setWifiGuestPassword("NO_ROUTER_PASSWORD_GUEST");
        baseWifi.setWifiPassword("NO_ROUTER_PASSWORD");
        baseWifi.setWifiSsid("NO_ROUTER_MOVISTAR");
        return baseWifi;
    }

    /**
     * The 5 GHz placeholder, also with guest Wi-Fi off, uses fixed strings that differ from the
     * 2.4 GHz ones, so the two bands can be told apart in the combined result.
     */
    public BaseWifi getBaseWifiConfiguration5G() throws LoginExpiredException {
        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setBssid("NO_MAC");
        baseWifi.setWifiGuestOn(false);
        baseWifi.setWifiGuestSsid("NO_ROUTER_MOVISTAR_PLUS_GUEST");
        baseWifi.setWifiGuestPassword("NO_ROUTER_PASSWORD_PLUS_GUEST");
        baseWifi.setWifiPassword("NO_ROUTER_PASSWORD_PLUS_GUEST");
        baseWifi.setWifiSsid("NO_ROUTER_MOVISTAR_PLUS_GUEST");
        return baseWifi;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        // Each call builds two new BaseWifi objects, so the returned pair shares no state with
        // earlier results.
        bothBaseWifi.setBaseWifi(getBaseWifiConfiguration());
        bothBaseWifi.setBaseWifi5G(getBaseWifiConfiguration5G());
        return bothBaseWifi;

    }

    @Override
    public void setNormalWifiGuestEnabled(boolean guestOn, String wifiGuestPassword) {
        try {
            // Like the other Wi-Fi setters, this waits one second and then drops its arguments, so
            // later reads still return the fixed placeholder values.
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiGuestSsid(String wifiGuestSsid) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiGuestPassword(String wifiGuestPassword) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiPassword(String wifiPassword) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setNormalWifiSsid(String wifiSsid) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other setters this returns at once, with no one-second wait.
     */
    @Override
    public void changeWifiChannel(int channel) {
      // NOOP
    }

    @Override
    public void set5GWifiGuestEnabled(boolean guestOn, String wifiGuestPassword) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiGuestSsid(String wifiGuestSsid) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiGuestPassword(String wifiGuestPassword) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiPasword(String wifiPlusPassword) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void set5GWifiSsid(String wifiPlusSsid) {
        try {
            Thread.sleep(1000); /* simulate ISP communication latency */
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getWifiPlusChannel() {
        // Returns -1 here and in getNormalWifiChannel, a value that is no real channel number, so
        // callers must treat it as having no channel.
        return -1;
    }

    @Override
    public String getFirmwareVersion() {
        return "NO_ROUTER_FIRMWARE";
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        // Null rather than an address, so callers must check before using the result.
        return null;
    }

    @Override
    public String getModel() {
        return "";
    }

    @Override
    public int getNormalWifiChannel() {
        return -1;
    }

    @Override
    public String getReadableFiberPower() {
        return null;
    }

    @Override
    public String getReadableTransmittedFiberPower() {
        return null;
    }

    @Override
    public String getRouterUrl() {
        // An empty string rather than null, which lets callers concatenate or compare it without a
        // null check.
        return "";
    }

    @Override
    public boolean hasWifiPlus() {
        // No router is present, so there is no wifi plus band to offer.
        return false;
    }

    @Override
    public boolean isCliRouter() {
        return false;
    }

    @Override
    public void openSshSession() throws Exception {
        // NOOP
    }

    @Override
    public void closeSshSession() throws Exception {
        // NOOP
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        // Both TV and voice are always reported as provisioned, although isTelephoneOn reports the
        // phone as off.
        return true;
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        return true;
    }

    @Override
    public String registeredPhoneNumber() {
        return "UNDEFINED";
    }

    // MANAGE GUEST WI-FI

    @Override
    public boolean canBlockMac() {
        // MAC blocking and guest management are reported as not offered, and hasWifiPlus above is
        // false, so callers that check these flags can hide the matching features.
        return false;
    }

    @Override
    public boolean canManageWifiGuest() {
        return false;
    }

    /**
     * The password is ignored, so guest security never changes.
     */
    @Override
    public void setWifiGuestSecurityNotOpen(String guestWifiPassword) throws LoginExpiredException {
        // NOOP
    }
}
