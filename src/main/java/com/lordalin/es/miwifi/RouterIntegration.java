/*
 * Callbacks into the app, passed to RouterAccess and to each RouterWebAccessInvocationHandler.
 * They supply base-port lists, reachability checks, cookie storage, saved Wi-Fi profile values,
 * the Android Wi-Fi channel and analytics events.
 */
package com.lordalin.es.miwifi;

import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RouterIntegration {
    /**
     * RouterAccess uses the online list for blocking, unblocking and reading blocked MACs, and the
     * full list for the reachability checks in refreshMapDevices.
     */
    List<BasePort> getOnlineBasePortList();
    List<BasePort> getBasePortList();
    String getCurrentGatewayIp();
    String getCurrentGatewayMac();
    Map<String, String> discoverOnlineDevices();
    boolean isMachineAlive(String ip);
    void storeRouterCookie(String cookie);
    String getRouterCookie();
    void setLastReadedFiberPow(double lastReadedFiberPow);
    int getChannelFromAndroidApi();
    boolean isModeWithoutHgu();
    void persistCurrentProfile();
    String getNormalWifiSsid();
    String getNormalWifiPassword();
    String getNormalWifiGuestSsid();
    String getNormalWifiGuestPassword();
    String getGuestAcronym();
    String getWifiPlusSsid();
    String getWifiPlusPassword();
    String getWifiPlusBssid();
    String getNetworkStringPrefix();
    String flavorProvider();
    void sendAutoLoginEvent(String routerIp);
    boolean checkInternetStatus();
    boolean checkTvStatus();
    HashMap<Request.RequestType, Request> getRequests();
}
