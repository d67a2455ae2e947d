/*
 * Drives a base port's HTTP admin pages: it logs in by posting a hashed password, keeps the
 * session cookie in the shared request headers, and then reads or rewrites Wi-Fi settings through
 * form pages. The redirect target returned by login decides whether the port counts as
 * ethernet-connected. That flag, stored on basePort, then selects which configuration page later
 * reads and writes use, so login must run before them. MitraStarPortWebParser turns page HTML into
 * stations and Wi-Fi settings, and BSSIDs are derived arithmetically from the MAC the router sees.
 * Many operations have no request behind them and either throw UnsupportedOperationException or
 * return fixed values.
 */
package com.lordalin.es.miwifi.router.implementation.ports.mitrastar.web;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MitraStarPortWebAccess extends AbstractRouterWebAccess {

    private static final String LOGIN_URL = "index.cgi"; // 200 means password error
    /**
     * Login redirects here when the port is ethernet-connected; the page serves both bands'
     * settings and takes the 5 GHz post and the connected 2.4 GHz post.
     */
    private static final String ALL_CONFIGURATION = "wifi5g.cgi";
    /**
     * Login redirects here when the port is not ethernet-connected; the page serves and accepts
     * the 2.4 GHz-only form.
     */
    private static final String ONLY_WIFI_24_CONFIGURATION = "wifi5g_aplist.cgi";
    private static final String SYSINFO = "sysinfo.cgi";
    private static final String WIFI_NORMAL = "advanced.cgi?editar=1&intf_id=1"; // Only normal wifi
    private static final String WIFI_PLUS = "wifi5g_adv.cgi?editar=1&intf_id=1"; // Wifi 5GHz

    /**
     * Shared model of the port: login writes its ethernet flag, the configuration read writes its
     * enabled flags, and the setters update its Wi-Fi objects after a post succeeds.
     */
    private final BasePort basePort;

    public MitraStarPortWebAccess(String routerUrl, String loginPassword, BasePort basePort, RouterIntegration uxIntegration) {
        // The Colombia flavor connects on port 443 with the boolean flag set; every other flavor
        // uses port 80 with it cleared.
        super(routerUrl, loginPassword, Flavor.isColombia() ? 443 : 80, Flavor.isColombia(), uxIntegration);
        this.basePort = basePort;
    }

    @Override
    public void logout() {
        // NOP
    }

    @Override
    public Response sendGet(String url) throws Exception {
        // Every GET refreshes the stored cookie, so a session value the router rotates is used on
        // the next request.
        Response response = super.sendGet(url);
        resetCookie(response);
        return response;
    }

    /**
     * Keeps only the name=value part before the first ';', so 'sid=abc; path=/' becomes 'sid=abc',
     * and stores it as the Cookie header for later requests. A response without Set-Cookie leaves
     * the current cookie unchanged.
     */
    private void resetCookie(Response response) {
        String cookie = response.header("Set-Cookie");
        if (cookie != null) {
            int end = cookie.indexOf(";");
            requestHeader.put("Cookie", end >= 0 ? cookie.substring(0, end) : cookie);
        }
    }

    @Override
    public void login() throws LoginFailedException {
        // The password goes out hashed with Cipher.md5Hash inside a URL-encoded form body.
        String data = "login_password=" + Cipher.md5Hash(loginPassword) + "&submitValue=1";
        try {
            // Content-Type is set only around the POST and removed afterwards, so later GETs don't
            // carry a form header.
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            Response response = sendPost(routerUrl + LOGIN_URL, data);
            requestHeader.remove("Content-Type");
            response.body(); // Reads the body so the response is consumed
            if (response.code() == 200) {
                Log.e("Login", "PasswordError");
                throw new LoginFailedException("Password Error");
            } else {
                // sendPost is not overridden to refresh the cookie, so the session cookie from the
                // login response is stored here explicitly.
                resetCookie(response);
                String location = response.header("Location");
                // The redirect target reveals the connection mode: the both-bands page means
                // ethernet-connected, the 2.4 GHz-only page means not, and any other target aborts
                // the login.
                if (ALL_CONFIGURATION.equals(location)) {
                    basePort.setEthernetConnected(true);
                } else if (ONLY_WIFI_24_CONFIGURATION.equals(location)) {
                    basePort.setEthernetConnected(false);
                } else {
                    throw new RuntimeException("Location not detected");
                }
                // The profile is persisted after the flag is set, so the stored profile holds the
                // detected mode.
                uxIntegration.persistCurrentProfile();
            }
        } catch (Exception e) {
            // Every failure, including the password error thrown above, is logged and rethrown
            // wrapped in a new LoginFailedException.
            Log.e("Mitrastar", "Login", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        final List<WirelessStation> devices = new ArrayList<>();
        try {
            // Reads the 'tableMain' table of the 2.4 GHz page. addAll runs only after parsing
            // succeeds, so any network or parse error is printed and an empty list is returned.
            devices.addAll(MitraStarPortWebParser.mapNetworkDevices(sendGet(routerUrl + WIFI_NORMAL).body(), "tableMain"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devices;
    }

    @Override
    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        final List<WirelessStation> devices = new ArrayList<>();
        try {
            // Same as the 2.4 GHz read, but on the 5 GHz page's 'apListTable'.
            devices.addAll(MitraStarPortWebParser.mapNetworkDevices(sendGet(routerUrl + WIFI_PLUS).body(), "apListTable"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devices;
    }

    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        final BothBaseWifi bothBaseWifi = new BothBaseWifi();
        try {
            // The status page is fetched first because both branches read the normal Wi-Fi enabled
            // flag from it.
            final String sysInfoResponse = sendGet(routerUrl + SYSINFO).body();
            // This depends on the flag set during login; before any login it holds whatever
            // basePort was created with.
            if (basePort.isEthernetConnected()) {
                final BaseWifi[] baseWifis = MitraStarPortWebParser.mapBothWifiConfiguration(sendGet(routerUrl + ALL_CONFIGURATION).body()); // Both wifi
                // The parser returns the 2.4 GHz entry at index 0 and the 5 GHz entry at index 1.
                BaseWifi wifi24 = baseWifis[0];
                // The 2.4 GHz BSSID is the router-seen MAC plus 2, and the 5 GHz BSSID is that MAC
                // plus 1.
                wifi24.setBssid(getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                // canManageWifiGuest reports false, so the guest fields are filled with the
                // placeholder 'NONE'.
                wifi24.setWifiGuestSsid("NONE");
                wifi24.setWifiGuestPassword("NONE");
                bothBaseWifi.setBaseWifi(wifi24);

                BaseWifi wifi5 = baseWifis[1];
                wifi5.setBssid(getWifiPlusMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                wifi5.setWifiGuestSsid("NONE");
                wifi5.setWifiGuestPassword("NONE");
                bothBaseWifi.setBaseWifi5G(wifi5);
                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysInfoResponse));
                basePort.setWifiPlusEnabled(MitraStarPortWebParser.mapSysInfoWifiPlusEnabled(sysInfoResponse));

            } else {
                BaseWifi baseWifi = MitraStarPortWebParser.mapOnly24WifiConfiguration(sendGet(routerUrl + ONLY_WIFI_24_CONFIGURATION).body()); // Only wifi 24
                baseWifi.setBssid(getWifiMacFromRouterSeenMac(basePort.getMacSeenByRouter()));
                baseWifi.setWifiGuestSsid("NONE");
                baseWifi.setWifiGuestPassword("NONE");
                basePort.setNormalWifiEnabled(MitraStarPortWebParser.mapSysInfoNormalWifiEnabled(sysInfoResponse));
                // Both are same configuration
                basePort.setWifiPlusEnabled(false);
                bothBaseWifi.setBaseWifi(baseWifi);
                // The same object fills both slots, so a change made through one is seen through
                // the other.
                bothBaseWifi.setBaseWifi5G(baseWifi);
            }
        } catch (Exception e) {
            // On any failure the object is returned with only what was set before the error.
            e.printStackTrace();
        }
        return bothBaseWifi;
    }

    /**
     * Posts the SSID and password together because each form carries both. The flavor and the
     * ethernet flag from login pick the form body and the target page. Every form except the
     * connected Colombia/Peru one also resends the current Wi-Fi Plus password taken from
     * uxIntegration.
     */
    public void changeNormalWifiSsidPasswordAtOnce(String newSsid, String newPassword) throws LoginExpiredException {
        try {
            final String data;
            if (Flavor.isColombia() || Flavor.isPeru()) {
                if (basePort.isEthernetConnected()) {
                    // Connected ports post the 'submit24' action to the both-bands page, with 2.4
                    // GHz fields only.
                    data = "action=submit24&EncrypType=AES&securityMode=WPAPSKWPA2PSK&ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&WEPKey=&wifiChannel=0&wifiEnable=1&wifistatus=1&wifiVisible=1&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8");
                    requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
                    sendPost(routerUrl + ALL_CONFIGURATION, data);
                    requestHeader.remove("Content-Type");
                } else {
                    data = "action=submit&EncrypType=AES&input_app_passphrase=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") + "&securityMode=WPAPSKWPA2PSK&ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&WEPKey=&wifiChannel=0&wifiEnable=1&wifistatus=1&wifiVisible=1&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8") + "&wpsEnable=1";
                    requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
                    sendPost(routerUrl + ONLY_WIFI_24_CONFIGURATION, data);
                    requestHeader.remove("Content-Type");
                }
            } else { // Not Colombia nor Peru
                data = "input_ap_passphrase=" + URLEncoder.encode(uxIntegration.getWifiPlusPassword(), "UTF-8") + "&ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&wifistatus=1&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WEPKey=&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8") + "&wpsEnable=1&action=submit";
                requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
                sendPost(routerUrl + ONLY_WIFI_24_CONFIGURATION, data);
                requestHeader.remove("Content-Type");
            }
        } catch (Exception e) {
            // Any failure is logged, then the thread waits 5 seconds before it is rethrown as
            // LoginExpiredException, so callers handle it like an expired session.
            Log.e("Ampli", "ChangePassword", e);
            try {
                Thread.sleep(5000);
            } catch (Exception ignored) {
            }
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Changes the 5 GHz SSID and password in one post to the both-bands page. The Colombia flavor
     * puts the action first and uses its own field order, while other flavors put it last.
     * Failures get the same 5-second wait and LoginExpiredException as the 2.4 GHz change.
     */
    public void change5GWifiSsidPasswordAtOnce(String newSsid, String newPassword) throws LoginExpiredException {
        try {
            final String data;
            if (Flavor.isColombia()) {
                data = "action=submit&EncrypType=AES&securityMode=WPA2PSK&ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&WEPKey=&wifichannel=0&wifiEnable=1&wifistatus=1&wifiVisible=1&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8");
            } else {
                data = "ssidName=" + URLEncoder.encode(newSsid, "UTF-8") + "&wifistatus=1&wifiVisible=1&wifiEnable=1&wifichannel=0&securityMode=WPA2PSK&EncrypType=AES&WEPKey=&WPA2Key=" + URLEncoder.encode(newPassword, "UTF-8") + "&action=submit";
            }
            requestHeader.put("Content-Type", "application/x-www-form-urlencoded");
            sendPost(routerUrl + ALL_CONFIGURATION, data).body(); // Reads the body so the response is consumed
            requestHeader.remove("Content-Type");
        } catch (Exception e) {
            Log.e("Ampli", "ChangePassword", e);
            try {
                Thread.sleep(5000);
            } catch (Exception ignored) {
            }
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Guest setters throw; canManageWifiGuest returns false so callers can check before calling
     * them.
     */
    @Override
    public void setNormalWifiGuestEnabled(boolean guestEnabled, String wifiGuestPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestSsid(String wifiGuestSsid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiGuestPassword(String wifiGuestPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNormalWifiPassword(String wifiPassword) throws LoginExpiredException {
        // Resends the current SSID with the new password. The local model is updated only if the
        // post did not throw.
        changeNormalWifiSsidPasswordAtOnce(basePort.getNormalWifi().getWifiSsid(), wifiPassword);
        basePort.getNormalWifi().setWifiPassword(wifiPassword);
    }

    @Override
    public void setNormalWifiSsid(String wifiSsid) throws LoginExpiredException {
        // Resends the current password with the new SSID, then updates the local model.
        changeNormalWifiSsidPasswordAtOnce(wifiSsid, basePort.getNormalWifi().getWifiPassword());
        basePort.getNormalWifi().setWifiSsid(wifiSsid);
    }

    @Override
    public void set5GWifiGuestEnabled(boolean guestEnabled, String wifiGuestPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestSsid(String wifiGuestSsid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiGuestPassword(String wifiGuestPassword) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set5GWifiPasword(String wifiPassword) throws LoginExpiredException {
        // Same pattern for the 5 GHz model held by getWifiPlus().
        change5GWifiSsidPasswordAtOnce(basePort.getWifiPlus().getWifiSsid(), wifiPassword);
        basePort.getWifiPlus().setWifiPassword(wifiPassword);
    }

    @Override
    public void set5GWifiSsid(String wifiSsid) throws LoginExpiredException {
        change5GWifiSsidPasswordAtOnce(wifiSsid, basePort.getWifiPlus().getWifiPassword());
        basePort.getWifiPlus().setWifiSsid(wifiSsid);
    }

    /**
     * The service status, firmware, restart, model and provisioning queries have no request behind
     * them and throw.
     */
    @Override
    public boolean isInternetOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTvOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTelephoneOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public FiberStatus isFiberOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean[] isCableOn() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getFirmwareVersion() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public void restartRouter() {
        throw new UnsupportedOperationException();
    }

    /**
     * These MAC blocking methods send no request: the blocked set is always empty and
     * block/unblock return true, while canBlockMac returns false.
     */
    @Override
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        return new HashSet<>();
    }

    @Override
    public boolean blockDeviceByMac(String mac) {
        return true;
    }

    @Override
    @NoLoginRequired
    public boolean canBlockMac() {
        return false;
    }

    @Override
    public boolean unblockDeviceByMac(String mac) {
        return true;
    }

    @Override
    @NoLoginRequired
    public boolean canManageWifiGuest() {
        return false;
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Both channel getters return -1 without asking the router.
     */
    @Override
    public int getNormalWifiChannel() {
        return -1;
    }

    @Override
    public int getWifiPlusChannel() {
        return -1;
    }

    @Override
    public void changeWifiChannel(int channel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getModel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    private String getWifiMacFromRouterSeenMac(String routerSeenMac) {
        // Strips the colons, reads the 12 hex digits as one number and adds 2, so a carry crosses
        // bytes: aa:bb:cc:dd:ee:fe becomes aa:bb:cc:dd:ef:00.
        BigInteger mac = new BigInteger(routerSeenMac.replace(":", ""), 16).add(BigInteger.ONE).add(BigInteger.ONE);
        String macString = mac.toString(16);
        // Restore leading zeros dropped by toString
        while (macString.length() < 12) {
            macString = "0" + macString;
        }
        // Puts a colon back after every two digits before the result is passed to
        // MapDevice.trimMac.
        macString = macString.substring(0, 2) + ":" +
                macString.substring(2, 4) + ":" +
                macString.substring(4, 6) + ":" +
                macString.substring(6, 8) + ":" +
                macString.substring(8, 10) + ":" +
                macString.substring(10, 12);
        return MapDevice.trimMac(macString);
    }

    private String getWifiPlusMacFromRouterSeenMac(String routerSeenMac) {
        // Same derivation as the 2.4 GHz one but adds 1, so aa:bb:cc:dd:ee:ff becomes
        // aa:bb:cc:dd:ef:00.
        BigInteger mac = new BigInteger(routerSeenMac.replace(":", ""), 16).add(BigInteger.ONE);
        String macString = mac.toString(16);
        // Restore leading zeros dropped by toString
        while (macString.length() < 12) {
            macString = "0" + macString;
        }
        macString = macString.substring(0, 2) + ":" +
                macString.substring(2, 4) + ":" +
                macString.substring(4, 6) + ":" +
                macString.substring(6, 8) + ":" +
                macString.substring(8, 10) + ":" +
                macString.substring(10, 12);
        return MapDevice.trimMac(macString);
    }
}
