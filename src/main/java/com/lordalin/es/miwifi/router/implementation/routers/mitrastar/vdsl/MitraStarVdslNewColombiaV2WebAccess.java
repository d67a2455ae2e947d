/*
 * Adapts the MitraStarVdslNewWebAccess flow to a variant whose Wi-Fi settings are on
 * wlan_general.cgi and whose guest SSID is edited at index 1. getBothBaseWifiConfiguration reads
 * the main and guest settings pages and returns them with a fixed 5G entry. setNormalWifiGuestSsid
 * posts a complete guest form to rename the guest SSID. Both rely on a session set up by the
 * inherited login and use sendGet/sendPost, mapping unexpected failures to LoginExpiredException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import javax.net.ssl.SSLException;

public class MitraStarVdslNewColombiaV2WebAccess extends MitraStarVdslNewWebAccess {

    private static String WIFI_STUFF_URL = "cgi-bin/wlan_general.cgi";
    /**
     * Edit page for the guest SSID at index 1, matching CurSSIDIdx=1 in the form posted to
     * WIFI_GUEST_CHANGE_URL.
     */
    private static String WIFI_GUEST_URL = "cgi-bin/wlan_moreap_edit.cgi?EditSSIDIdx=1";
    private static String WIFI_GUEST_CHANGE_URL = "cgi-bin/wlan_moreAP.cgi";

    public MitraStarVdslNewColombiaV2WebAccess(String routerUrl, String loginPassword, RouterIntegration integration) {
        super(routerUrl, loginPassword, integration);
    }

    /**
     * Only replaces the stored password that later logins use. No request is sent.
     */
    @NoLoginRequired
    public void setRouterAccessPassword(String password) {
        this.loginPassword = password;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi both = new BothBaseWifi();

        try {
            String response = sendGet(routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body();

            BaseWifi baseWifi = MitraStarVdslNewWebParser.mapWifiInfoColombiaV2(response);
            // Calls MitraStarVdslWebParser.fillGuestInfo by class name, so the hiding version in
            // MitraStarVdslNewWebParser is not the one used here.
            MitraStarVdslWebParser.fillGuestInfo(baseWifi, sendGet(routerUrl + WIFI_GUEST_URL).body());

            both.setBaseWifi(baseWifi);

            // The 5G entry is built from fixed literal values, not read from the router.
            BaseWifi base5G = new BaseWifi();
            base5G.setWifiGuestPassword("PASSWORD-GUEST5G");
            base5G.setWifiGuestSsid("SSID-GUEST5G");
            base5G.setBssid("FF:FF:FF:FF:FF:FF");
            base5G.setWifiSsid("**SSID**");
            base5G.setWifiPassword("PASSWORD");

            both.setBaseWifi5G(base5G);

        } catch (Exception e) {
            Log.e(LOG_TAG , "Error", e);
            // Any failure, network errors included, is reported as LoginExpiredException.
            throw new LoginExpiredException(e);
        }

        return both;
    }

    @Override
    public void setNormalWifiGuestSsid(String newGuestSsid) throws LoginExpiredException, ConnectionAbortException {

        try {
            // The form resends every guest setting, not just the SSID. The guest password stored
            // in uxIntegration is sent alongside it.
            String postBody = "IsDelSSID=0&saveflag=1&APOn=1&SSID=";
            // Encoded as UTF-8 form data, so a name such as 'My Guest' is sent as 'My+Guest'.
            postBody += URLEncoder.encode(newGuestSsid, "UTF-8");
            postBody += "&HideSSID=0&WEP_Key1=&AuthMode=WPA2PSK&PreSharedKey=";
            postBody += URLEncoder.encode(uxIntegration.getNormalWifiGuestPassword(), "UTF-8");
            postBody += "&DefWEPKey=1&EncrypTypeMode=AES&CurSecurityMode=3&AutoWepKey=0&CurSSIDIdx=1&BssidNum=4&WPA2_Pre_Authentication=0" +
                    "&WLANCfgRadiusServerAddr=0.0.0.0&WLANCfgRadiusServerPort=1812&WLANCfgRadiusServerKey=&WLANCfgAuthenTimeout=1800&IsolateTrafficInSSIDFlag=0" +
                    "&IsolateTrafficBetweenSSIDFlag=0&IsolateTrafficBetweenSSIDAndLanFlag=0&Group_Key_Update_Timer=1800";

            Response response = sendPost(routerUrl + WIFI_GUEST_CHANGE_URL, postBody);
            // Any status other than 200 is reported as an expired login.
            if(response.code() != 200) {
                throw new LoginExpiredException("Wrong response code: " + response.code());
            }
        } catch (SocketException|SocketTimeoutException|SSLException e) {
            Log.d(LOG_TAG, "setNormalWifiGuestSSID", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG , "Error", e);
            throw new LoginExpiredException(e);
        }
    }
}
