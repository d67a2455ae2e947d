/*
 * Implements the RouterIntegration contract by delegating to app-level state. Wi-Fi credentials,
 * port lists, the router cookie and the HGU mode come from the current profile held by
 * MyWifiApplication. Network probing (gateway address and MAC, reachability, device discovery,
 * channel) goes to static methods on NetworkServicesAccess. Writes go to the profile in memory
 * (cookie) or to LastDiagnosisResultHolder (fiber power), and saving the profile is a separate
 * call to persistCurrentProfile, which delegates to PreferencesStorage. The class keeps no state
 * of its own, so every instance behaves the same.
 */
package com.lordalin.es.miwifi;

import android.util.Log;

import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;
import com.lordalin.es.miwifi.util.LastDiagnosisResultHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterLibraryIntegration implements RouterIntegration {

    @Override
    public String getNetworkStringPrefix() {
        return NetworkServicesAccess.getNetworkStringPrefix();
    }

    /**
     * The normal Wi-Fi getters read getNormalWifi of the current profile without null checks, so
     * they need a loaded profile that has a normal Wi-Fi entry.
     */
    @Override
    public String getNormalWifiSsid() {
        return MyWifiApplication.getCurrentProfile().getNormalWifi().getWifiSsid();
    }

    @Override
    public String getNormalWifiPassword() {
        return MyWifiApplication.getCurrentProfile().getNormalWifi().getWifiPassword();
    }

    @Override
    public String getNormalWifiGuestSsid() {
        return MyWifiApplication.getCurrentProfile().getNormalWifi().getWifiGuestSsid();
    }

    @Override
    public String getNormalWifiGuestPassword() {
        return MyWifiApplication.getCurrentProfile().getNormalWifi().getWifiGuestPassword();
    }

    /**
     * The "Plus" values are read from the profile's 5G Wi-Fi entry.
     */
    @Override
    public String getWifiPlusSsid() {
        return MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid();
    }

    @Override
    public String getWifiPlusPassword() {
        return MyWifiApplication.getCurrentProfile().getWifi5G().getWifiPassword();
    }

    @Override
    public String getWifiPlusBssid() {
        Profile currentProfile = MyWifiApplication.getCurrentProfile();
        // Unlike the other profile getters, this one guards against a missing profile or a missing
        // 5G entry and returns "" instead of throwing.
        String bssid = "";
        if (currentProfile != null) {
            BaseWifi wifi5G = currentProfile.getWifi5G();
            if (wifi5G != null) {
                bssid = wifi5G.getBssid();
            }
        }
        return bssid;
    }

    @Override
    public void setLastReadedFiberPow(double fibPow) {
        // The reading is stored on the shared singleton, and this class never reads it back.
        LastDiagnosisResultHolder.getInstance().fiberPow = fibPow;
    }

    @Override
    public void persistCurrentProfile() {
        PreferencesStorage.persistCurrentProfile();
    }

    @Override
    public String getRouterCookie() {
        try {
            // A missing profile, or any NullPointerException raised inside getRouterCookie,
            // becomes a debug log and a null result; the log falls back to fixed text when the
            // exception has no message.
            return MyWifiApplication.getCurrentProfile().getRouterCookie();
        } catch (NullPointerException npe) {
            Log.d("RouterLibrary", npe.getMessage() == null ? "Getting router cookie failed" : npe.getMessage());
            return null;
        }
    }

    @Override
    public void storeRouterCookie(String cookie) {
        try {
            // Only sets the cookie on the in-memory profile, and saving it is left to
            // persistCurrentProfile. Failures are logged and swallowed, so the caller gets no sign
            // that nothing was stored.
            MyWifiApplication.getCurrentProfile().setRouterCookie(cookie);
        } catch (NullPointerException npe) {
            Log.d("RouterLibrary", npe.getMessage() == null ? "Storing router cookie failed" : npe.getMessage());
        }
    }

    @Override
    public boolean checkInternetStatus() {
        return NetworkServicesAccess.checkInternetStatus();
    }

    @Override
    public boolean checkTvStatus() {
        // Probes each host number from getMinDescoHost to getMaxDescoHost inclusive and returns
        // true at the first host that answers. For example, with min 10, max 12 and only host 11
        // alive, hosts 10 and 11 are tried and 12 is skipped. If no host answers, or min is
        // greater than max, it returns false.
        for (int i = NetworkServicesAccess.getMinDescoHost(); i <= NetworkServicesAccess.getMaxDescoHost(); i++) {
            if (NetworkServicesAccess.isMachineAlive(NetworkServicesAccess.getIpForCurrentNetworkAndHost(i), 200)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getCurrentGatewayMac() {
        return NetworkServicesAccess.getCurrentGatewayMac();
    }

    @Override
    public String getCurrentGatewayIp() {
        return NetworkServicesAccess.getCurrentGatewayIp();
    }

    @Override
    public boolean isMachineAlive(String host) {
        // Passes the same 200 argument that checkTvStatus uses.
        return NetworkServicesAccess.isMachineAlive(host, 200);
    }

    @Override
    public Map<String, String> discoverOnlineDevices() {
        return NetworkServicesAccess.discoverOnlineDevices();
    }

    @Override
    public String getGuestAcronym() {
        // Read from the application's string resources, so the value follows the device locale.
        return MyWifiApplication.getAppContext().getString(R.string.guest_acronym);
    }

    @Override
    public List<BasePort> getBasePortList() {
        return MyWifiApplication.getCurrentProfile().getBasePortList();
    }

    @Override
    public List<BasePort> getOnlineBasePortList() {
        return MyWifiApplication.getCurrentProfile().getOnlineBasePortList();
    }

    @Override
    public int getChannelFromAndroidApi() {
        return NetworkServicesAccess.getChannelFromAndroidApi();
    }

    @Override
    public boolean isModeWithoutHgu() {
        return MyWifiApplication.getCurrentProfile().isModeWithoutHgu();
    }

    /**
     * A non-null router IP is reported as ROUTER and null (a base port access) as AMPLI. Both events
     * carry the current gateway MAC.
     */
    @Override
    public void sendAutoLoginEvent(String routerIp) {
        if (routerIp != null)
        {
            AnalyticsManager.sendMultiClickEvent("autoLogin",
                new String[][]{{"ROUTER_AMPLI", "ROUTER"},
                {"ROUTER_MAC", NetworkServicesAccess.getCurrentGatewayMac()}});
        } else {
            AnalyticsManager.sendMultiClickEvent("autoLogin",
                new String[][]{{"ROUTER_AMPLI", "AMPLI"},
                {"ROUTER_MAC", NetworkServicesAccess.getCurrentGatewayMac()}});
        }
    }

    @Override
    public HashMap<Request.RequestType, Request> getRequests() {
        // Builds a new empty map on every call, so callers get no predefined requests and anything
        // they add is not kept.
        return new HashMap<>();
    }

    @Override
    public String flavorProvider() {
        return "country_co";
    }

}
