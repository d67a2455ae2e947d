/*
 * Drives a cable router's HTTPS web admin pages by posting form bodies and handing fetched HTML to
 * HitronHfcWebParser. login must succeed first: it stores the router's session cookie in
 * requestHeader, and every later GET or POST runs under that session. Two fields carry state
 * between calls: getFirmwareVersion fills firmwareVersion, which setNormalWifiPassword reads to
 * pick its form body, and getBothBaseWifiConfiguration fills guestEnabled, which the main-network
 * setters echo back. Only one Wi-Fi band is handled; the 5G setters throw
 * UnsupportedOperationException. Network-level failures become ConnectionAbortException, and
 * nearly every other failure becomes LoginExpiredException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.hitron.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

/**
 * Gives the base class port 443 and a new HttpClientOldImpl per instance; the relative page paths
 * below are always appended to routerUrl.
 */
public class HitronHfcWebAccess  extends AbstractRouterWebAccess {

    private static final String LOGIN_USER = "user";
    private static final String LOGIN_URL = "goform/login";
    private static final String WIFI_GUEST_EVERYTHING = "admin/wireless_e_g.asp";
    private static final String WIRELESS_BASIC = "admin/wireless.asp";
    private static final String WIRELESS_SECURITY = "admin/wireless_e.asp";
    private static final String WIRELESS_MODIFY = "goform/Wls";
    private static final String SYSTEM_INFO = "admin/cable-Systeminfo.asp";
    private static final String VOICE = "admin/mta-status.asp";
    private static final String MAC_FILTER_LIST = "admin/feat-firewall-macfilter.asp";
    private static final String MAC_FILTER_MODIFY = "goform/LanAccess";
    private static final String DEVICES_LIST ="admin/feat-lan-ip.asp";
    private static final String RESTART_ROUTER = "goform/Cable";

    /**
     * Null until getFirmwareVersion runs; setNormalWifiPassword calls contains on it, so without
     * that call the NullPointerException ends up as LoginExpiredException.
     */
    private String firmwareVersion;
    /**
     * Cached by getBothBaseWifiConfiguration and false before that; the main-network setters send
     * it as the guest slot's service flag.
     */
    private boolean guestEnabled;

    public HitronHfcWebAccess(String routerIp, String password, RouterIntegration uxIntegration) {
        super(routerIp, password, 443, true, new HttpClientOldImpl(), uxIntegration);
    }

    /**
     * Turns the stored password into the router's login form, posts it, and reads the result only
     * from the Set-Cookie header. A value beginning with "#" must already be 15 characters long. A
     * 12-character value is reordered, and any other length fails before any request is sent.
     */
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        String postData;
        try {
            String routerPw = loginPassword;
            // A 12 character key is scrambled into the router's 15 character login form
            if (!routerPw.startsWith("#") && routerPw.length() == 12) {
                // Example: "abcdefghijkl" becomes "#" + "cd" + "ab" + "gh" + "@" + "ef" + "kl" +
                // "ij" + "*", which is "#cdabgh@efklij*", 15 characters.
                routerPw = "#" + routerPw.substring(2, 4) +
                        routerPw.substring(0, 2) +
                        routerPw.substring(6, 8) +
                        "@" +
                        routerPw.substring(4, 6) +
                        routerPw.substring(10, 12) +
                        routerPw.substring(8, 10) +
                        "*";
            } else if (routerPw.length() != 15) {
                // This is reached before any network call, so a wrong length never counts toward
                // the router's failure lockout.
                throw new LoginFailedPasswordErrorException();
            }
            postData = "user=user&pws=" + URLEncoder.encode(routerPw, "UTF-8");
            // The router reports the outcome in the cookie it sets, not in the body: one marker
            // means lockout, another means a wrong password, and anything else is taken as the
            // session cookie.
            String cookie = this.sendPost(routerUrl+LOGIN_URL,postData).header("Set-Cookie");
            if (cookie.contains("LoginProtect")) {
                throw new TooManyFailsException();
            } else if (cookie.contains("LoginAlert")) {
                throw new LoginFailedPasswordErrorException();
            } else {
                // The raw Set-Cookie value is reused unchanged as the Cookie request header.
                this.requestHeader.put("Cookie", cookie);
            }
        } catch (TooManyFailsException e) {
            Log.e("HFCHitronLogin", "Router blocked", e);
            throw e;
        } catch (LoginFailedPasswordErrorException e) {
            Log.e("HFCHitronLogin", "Wrong password", e);
            throw e;
        } catch (Exception e) {
            Log.e("HFCHitronLogin", "ERROR", e);
            throw new LoginFailedException(e);
        }

    }

    public void logout() {
        Log.d("Logout", "Does nothing");
    }


    public String getModel() {
        return "HFC Hitron CGNV21";
    }

    /**
     * Not read from this router; callers get null. The same holds for the WAN MAC below.
     */
    public String publicIpAddress() throws LoginExpiredException {
        return null;
    }

    public String getBrasilWanMac() {
        return null;
    }

    /**
     * Only the map's values are returned, so the parser's keys are dropped and the list order
     * follows the map's own iteration order.
     */
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        try {
            Map<String, MapDevice> mapDevices = HitronHfcWebParser.mapDeviceList(sendGet(routerUrl+DEVICES_LIST).body());
            return new ArrayList<>(mapDevices.values());
        } catch (Exception e) {
            Log.e("MapDevices", "Error", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Wireless station lists are not read from this router; both bands return an empty, mutable
     * list.
     */
    public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
        return new ArrayList<>();
    }

    public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
        return new ArrayList<>();
    }

    /**
     * Makes four GETs in a row: system info, basic wireless, wireless security and the guest page.
     * It fills one BaseWifi from them and caches guestEnabled as a side effect. Any failure in the
     * four requests aborts the whole read as LoginExpiredException.
     */
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BaseWifi baseWifi = new BaseWifi();
        try {
            // The BSSID is read from the system info page, not from the wireless pages.
            String wifi = sendGet(routerUrl+ SYSTEM_INFO).body();
            baseWifi.setBssid(HitronHfcWebParser.mapWifiBssidFromSystemInfo(wifi));
            wifi = sendGet(routerUrl+ WIRELESS_BASIC).body();
            baseWifi.setWifiSsid(HitronHfcWebParser.mapWifiSsid(wifi));
            wifi = sendGet(routerUrl+ WIRELESS_SECURITY).body();
            baseWifi.setWifiPassword(HitronHfcWebParser.mapWifiPassword(wifi));

            wifi = sendGet(routerUrl+ WIFI_GUEST_EVERYTHING).body();
            String guestWifiSsid = HitronHfcWebParser.mapGuestWifiSsid(wifi);
            String guestWifiPassword = HitronHfcWebParser.mapGuestWifiPassword(wifi);
            guestEnabled = HitronHfcWebParser.mapGuestWifiEnabled(wifi);

            // A null guest SSID from the parser is taken to mean the page has no guest network.
            // The guest fields are then set to "unavailable" with the guest network off, while the
            // cached guestEnabled keeps the parsed value.
            if (guestWifiSsid != null) {
                baseWifi.setWifiGuestOn(guestEnabled);
                baseWifi.setWifiGuestPassword(guestWifiPassword);
                baseWifi.setWifiGuestSsid(guestWifiSsid);
            } else {
                baseWifi.setWifiGuestOn(false);
                baseWifi.setWifiGuestPassword("unavailable");
                baseWifi.setWifiGuestSsid("unavailable");
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Error", e);
            throw new LoginExpiredException(e);
        }
        // The 5G slot is filled with a fixed placeholder object built fresh on each call, because
        // BothBaseWifi expects both bands.
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        BaseWifi placeholder5gWifi = new BaseWifi();
        placeholder5gWifi.setWifiGuestPassword("*");
        placeholder5gWifi.setWifiGuestSsid("**NOGUESTSHEIT**");
        placeholder5gWifi.setBssid("FF:FF:FF:FF:FF:FF");
        placeholder5gWifi.setWifiSsid("**NOSHEIT**");
        placeholder5gWifi.setWifiPassword("CHANGEME");
        bothBaseWifi.setBaseWifi5G(placeholder5gWifi);
        bothBaseWifi.setBaseWifi(baseWifi);
        return bothBaseWifi;
    }

    /**
     * Rewrites all eight SSID slots in one form. Slot 1 takes the main SSID from uxIntegration,
     * slots 2 to 7 get fixed names, and slot 8 is the guest SSID. Only the last ssid_service entry
     * changes with enable. For example, enable=false sends "1,0,0,0,0,0,0,0" URL-encoded.
     */
    public void setNormalWifiGuestEnabled(boolean enable, String wifiGuestSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String normalSsid = uxIntegration.getNormalWifiSsid();
            String requestBody = "dir=admin%2F&file=wireless_e_g&ssid1="+URLEncoder.encode(normalSsid,"UTF-8")+"&ssid2=HT_AP1&ssid3=HT_AP2&ssid4=HT_AP3&ssid5=HT_AP4&ssid6=HT_AP5&ssid7=HT_AP6&ssid8="+URLEncoder.encode(wifiGuestSsid,"UTF-8")+"&ssid_hidden=0%2C0%2C0%2C0%2C0%2C0%2C0%2C0&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"+(enable?1:0)+"&ssid_WMMMode=1%2C1%2C1%2C1%2C1%2C1%2C1%2C1&SSID1="+URLEncoder.encode(normalSsid,"UTF-8")+"&SSIDWMMMode1=0&SSID2=HT_AP1&SSIDWMMMode2=0&SSID3=HT_AP2&SSIDWMMMode3=0&SSID4=HT_AP3&SSIDWMMMode4=0&SSID5=HT_AP4&SSIDWMMMode5=0&SSID6=HT_AP5&SSIDWMMMode6=0&SSID7=HT_AP6&SSIDWMMMode7=0&SSID8="+URLEncoder.encode(wifiGuestSsid,"UTF-8")+"&SSIDService8=on&SSIDWMMMode8=0";
            sendPost(routerUrl + WIRELESS_MODIFY, requestBody);
        } catch (SocketException | SocketTimeoutException | SSLException e){
            Log.e(LOG_TAG, "setNormalWifiGuestEnabled", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG,"setNormalWifiGuestEnabled",e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Uses the same eight-slot form as setNormalWifiGuestEnabled, but its last ssid_service flag
     * is always 1, so renaming the guest network also switches it on.
     */
    public void setNormalWifiGuestSsid(String newWifiGuestSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            String normalSsid = uxIntegration.getNormalWifiSsid();
            String requestBody = "dir=admin%2F&file=wireless_e_g&ssid1="+URLEncoder.encode(normalSsid,"UTF-8")+"&ssid2=HT_AP1&ssid3=HT_AP2&ssid4=HT_AP3&ssid5=HT_AP4&ssid6=HT_AP5&ssid7=HT_AP6&ssid8="+URLEncoder.encode(newWifiGuestSsid,"UTF-8")+"&ssid_hidden=0%2C0%2C0%2C0%2C0%2C0%2C0%2C0&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C1&ssid_WMMMode=1%2C1%2C1%2C1%2C1%2C1%2C1%2C1&SSID1="+URLEncoder.encode(normalSsid,"UTF-8")+"&SSIDWMMMode1=0&SSID2=HT_AP1&SSIDWMMMode2=0&SSID3=HT_AP2&SSIDWMMMode3=0&SSID4=HT_AP3&SSIDWMMMode4=0&SSID5=HT_AP4&SSIDWMMMode5=0&SSID6=HT_AP5&SSIDWMMMode6=0&SSID7=HT_AP6&SSIDWMMMode7=0&SSID8="+URLEncoder.encode(newWifiGuestSsid,"UTF-8")+"&SSIDService8=on&SSIDWMMMode8=0";
            sendPost(routerUrl + WIRELESS_MODIFY, requestBody);
        } catch (SocketException | SocketTimeoutException | SSLException e){
            Log.e(LOG_TAG, "setNormalWifiGuestSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG,"setNormalWifiGuestSsid",e);
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Targets slot index 7 (ssid_list=7) with WPA settings and the new key. Unlike the SSID forms,
     * it sends no slot names.
     */
    public void setNormalWifiGuestPassword(String newWifiGuestPassword) throws LoginExpiredException, ConnectionAbortException {
        try{
            String requestBody = "dir=admin%2F&file=wireless_e_g&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000&wpsstatus=&ssid_list=7&Encrypt_type=2&WPAMode=6&Ciphertype=3&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newWifiGuestPassword,"UTF-8");
            sendPost(routerUrl + WIRELESS_MODIFY, requestBody);
            // Blocks the calling thread for two seconds after the POST; an interruption during the
            // sleep is caught by the generic handler and becomes LoginExpiredException.
            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e){
            Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG,"setNormalWifiGuestPassword",e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Picks one of three form bodies by substring match on the cached firmware string.
     */
    public void setNormalWifiPassword(String newWifiPassword) throws LoginExpiredException, ConnectionAbortException {
        try{
            String requestBody;
            // For this firmware the main SSID from uxIntegration and the service flags, with the
            // cached guestEnabled last, are sent along with the key.
            if (firmwareVersion.contains("3.1.2.55")) {
                String normalSsid = uxIntegration.getNormalWifiSsid();
                requestBody = "dir=admin%2F&file=wireless_e&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&Ciphertype=4&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newWifiPassword,"UTF-8")+"&ssid1="+URLEncoder.encode(normalSsid,"UTF-8")+"&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"+(guestEnabled?1:0);

            } else if (firmwareVersion.contains("3.1.2.53")) {
                // This branch sends the cipher type but no SSID or service fields.
                requestBody = "dir=admin%2F&file=wireless_e&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&Ciphertype=4&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newWifiPassword,"UTF-8");
            } else {
                // The fallback body is the same as the previous branch without Ciphertype.
                requestBody = "dir=admin%2F&file=wireless_e&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&GroupKeyUdIvl=3600&PresharedKey="+URLEncoder.encode(newWifiPassword,"UTF-8");
            }
            sendPost(routerUrl + WIRELESS_MODIFY, requestBody);
            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e){
            Log.e(LOG_TAG, "setNormalWifiPassword", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG,"setNormalWifiPassword",e);
            throw new LoginExpiredException(e);
        }
    }

    public void setNormalWifiSsid(String newWifiSsid) throws LoginExpiredException, ConnectionAbortException {
        try {
            // The current main password is re-sent from uxIntegration alongside the new SSID. The
            // last ssid_service entry takes the cached guestEnabled to keep the guest slot's state.
            String requestBody = "dir=admin%2F&file=wireless_e&key1=0000000000&key2=0000000000&key3=0000000000&key4=0000000000&k128_1=00000000000000000000000000&k128_2=00000000000000000000000000&k128_3=00000000000000000000000000&k128_4=00000000000000000000000000&wpsstatus=&ssid_list=0&Encrypt_type=2&WPAMode=4&Ciphertype=4&PresharedKey="+URLEncoder.encode(uxIntegration.getNormalWifiPassword(),"UTF-8")+"&ssid1="+URLEncoder.encode(newWifiSsid,"UTF-8")+"&ssid_service=1%2C0%2C0%2C0%2C0%2C0%2C0%2C"+(guestEnabled?1:0);
            sendPost(routerUrl + WIRELESS_MODIFY, requestBody);
            Thread.sleep(2000);
        } catch (SocketException | SocketTimeoutException | SSLException e){
            Log.e(LOG_TAG, "setNormalWifiSsid", e);
            throw new ConnectionAbortException(e);
        } catch (Exception e) {
            Log.e(LOG_TAG, "setNormalWifiSsid",e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * None of the 5G or combined setters are supported for this router; each throws at once,
     * before any request.
     */
    public void set5GWifiGuestEnabled(boolean enable, String wifiGuestSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    public void set5GWifiGuestSsid(String newWifiGuestSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    public void set5GWifiGuestPassword(String newWifiGuestPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    public void set5GWifiPasword(String newWifi5GPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    public void set5GWifiSsid(String newWifi5GSsid) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }


    public void changeNormalWifiSsidPasswordAtOnce(String ssid, String password) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    public void change5GWifiSsidPasswordAtOnce(String newWifiSsid, String newWifiPassword) throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Asks uxIntegration rather than the router.
     */
    public boolean isInternetOn() throws LoginExpiredException {
        return uxIntegration.checkInternetStatus();
    }

    /**
     * Reads the channel from the same basic wireless page that provides the SSID; any failure is
     * reported as LoginExpiredException.
     */
    public int getNormalWifiChannel() throws LoginExpiredException {
        try {
            return HitronHfcWebParser.mapWifiChannel(sendGet(routerUrl + WIRELESS_BASIC).body());
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    public boolean hasWifiPlus() {
        return false;
    }

    public int getWifiPlusChannel() throws LoginExpiredException {
        throw new UnsupportedOperationException();
    }

    /**
     * Reports four ports, all false, without querying the router.
     */
    public boolean[] isCableOn() throws LoginExpiredException {
        return new boolean[4];
    }

    public boolean isTvOn() throws LoginExpiredException {

        return false;
    }

    public boolean isTelephoneOn() throws LoginExpiredException {
        return false;
    }

    /**
     * A fixed value; the router is never queried.
     */
    public FiberStatus isFiberOn() throws LoginExpiredException {
        return FiberStatus.GREAT;
    }

    /**
     * Fetches the MAC filter page once. If the parser says filtering is off, it posts a request to
     * switch it on first. It then adds the new MAC to the list parsed from that first fetch and
     * re-posts the whole list.
     */
    public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
        try {
            stringResponse = sendGet(routerUrl + MAC_FILTER_LIST).body();
            if (!HitronHfcWebParser.isMacFilterListEnabled(stringResponse)) {
                //Encender macFilter
                String requestBody = "file=feat-firewall-macfilter&dir=admin%2F&access_type=2&Apply=";
                sendPost(routerUrl + MAC_FILTER_MODIFY, requestBody);
            }
            // The parsed list holds pairs of elements, a MAC followed by its companion value. The
            // new pair is the MAC and the list size before appending. Example: an empty list
            // becomes [mac, "0"].
            List<String> currentBlock = HitronHfcWebParser.mapBlockedDevices(stringResponse);
            String numBlocked = Integer.toString(currentBlock.size());
            currentBlock.add(mac);
            currentBlock.add(numBlocked);
            sendBlockedMacs(currentBlock);

            return true;
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }


    /**
     * Writes each pair from the list as field mac<i> with value "second,first". Example:
     * [AA.BB.CC.DD.EE.FF, 0] yields mac0 = "0,AA.BB.CC.DD.EE.FF" before URL encoding. The body
     * carries every pair at once, so the list must hold all pairs that should remain.
     */
    private void sendBlockedMacs(List<String> newBlock) throws Exception {

        String requestBody = "file=feat-firewall-macfilter&dir=admin%2F&access_type=&trustmode=2&mac=1";
        // The 2i+1 bound stops the loop once i passes the last pair; for a two-element list only
        // i=0 writes a field.
        for (int i = 0; i < newBlock.size(); i++) {
            if (((i * 2) + 1 <= newBlock.size()) && (newBlock.size() != 0)) {
                requestBody = requestBody + "&" + "mac" + i + "=" + URLEncoder.encode(newBlock.get((i * 2) + 1) + "," + newBlock.get(i * 2), "UTF-8");
                Log.d("BlockedMacs", requestBody);
            }
        }
        sendPost(routerUrl + MAC_FILTER_MODIFY, requestBody);
    }

    /**
     * Normalises the MAC to dotted form, drops each matching pair from the current filter list,
     * and re-posts whatever pairs remain.
     */
    public boolean unblockDeviceByMac(String macToUnblock) throws LoginExpiredException {
        try {
            // Any separator other than ':' stays in the string. Fewer than 12 characters after
            // stripping makes substring throw, which surfaces as LoginExpiredException.
            macToUnblock = macToUnblock.replace(":", "");
            // Example: "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff" and then "aa.bb.cc.dd.ee.ff",
            // which is compared without regard to case.
            String rfcMac = macToUnblock.substring(0, 2) + "." +
                    macToUnblock.substring(2, 4) + "." +
                    macToUnblock.substring(4, 6) + "." +
                    macToUnblock.substring(6, 8) + "." +
                    macToUnblock.substring(8, 10) + "." +
                    macToUnblock.substring(10, 12);

            List<String> currentBlock = HitronHfcWebParser.mapBlockedDevices(sendGet(routerUrl + MAC_FILTER_LIST).body());
            Iterator<String> i = currentBlock.iterator();
            while (i.hasNext()) {
                String mac = i.next().toUpperCase();
                rfcMac = rfcMac.toUpperCase();
                // On a match, the iterator removes the MAC and then advances once more to remove
                // its paired value as well.
                if (rfcMac.equals(mac)) {
                    i.remove();
                    i.next();
                    i.remove();
                }
            }
            sendBlockedMacs(currentBlock);
            return true;
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Wrapping the parser's result in a HashSet collapses duplicate MACs and drops any order.
     */
    public Set<String> getBlockedMacs() throws LoginExpiredException {
        try {
            return new HashSet<>(HitronHfcWebParser.mapBlockedDevicesMacs(sendGet(routerUrl + MAC_FILTER_LIST).body()));
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }

    }

    /**
     * Besides returning the version, this caches it in firmwareVersion for setNormalWifiPassword,
     * so it has to run before any password change.
     */
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            firmwareVersion = HitronHfcWebParser.mapFirmwareFromSystemInfo(sendGet(routerUrl + SYSTEM_INFO).body());
            return firmwareVersion;
        } catch (Exception e) {
            Log.e("Router", "Firmware", e);
            throw new LoginExpiredException(e);
        }
    }

    /**
     * Posts the reboot form. Any failure, including the connection dropping during the reboot, is
     * reported as LoginExpiredException.
     */
    public void restartRouter() throws LoginExpiredException {
        try {
            String requestBody = "dir=admin%2F&save=Reboot";
            sendPost(routerUrl + RESTART_ROUTER, requestBody);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }

    }

    public boolean isVoiceProvisioned() throws LoginExpiredException {
        try {
            return HitronHfcWebParser.mapVoiceProvisioned(sendGet(routerUrl + VOICE).body());
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }

    }

    /**
     * The channel number is put into the form exactly as given, with no range check here.
     */
    public void changeWifiChannel(int newChannel) throws LoginExpiredException {
        try {
            String requestBody = "dir=admin%2F&file=wireless&w_channel="+newChannel;
            sendPost(routerUrl + WIRELESS_MODIFY, requestBody);
        } catch (Exception e) {
            throw new LoginExpiredException(e);
        }

    }

    /**
     * A fixed false; the router is never queried for TV provisioning.
     */
    public boolean isTVProvisioned() throws LoginExpiredException {
        return false;
    }
}
