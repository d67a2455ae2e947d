/*
 * Talks to a MitraStar HGU router through its web pages, logging in and then reading Wi-Fi
 * settings, model, fiber, TV and WAN MAC details from fixed CGI paths. login() must run first. It
 * sets the session cookie in requestHeader and stores the info page in the static sResponse, which
 * every instance shares. Through checkIsCliFw it also fills second5gBssid, which
 * getBothBaseWifiConfiguration later copies as the band-steering BSSID. Wi-Fi pages are parsed by
 * MitraStarVdslWebParser, TV status by MitraStarVdslHguHpnaBrasilWebParser, and BSSID and WAN MAC
 * by HguWebParser. The model, fiber, TV and WAN MAC getters catch their errors and return a
 * default instead of throwing.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.brasil;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.anotations.NoLoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.BothBaseWifi;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

public class MitraStarVdslHguHpnaBrasilWebAccess extends MitraStarVdslWebAccess {

    /**
     * Login page, fetched both for the session cookie (through LOGIN_SID_URL) and for the model
     * strings that getModel looks for.
     */
    private static final String BRASIL_URL_GUESS = "cgi-bin/login.html";
    private static final String SECOND_BSSID_URL = "cgi-bin/pages/network/wireless5G/wlan_moreap_edit.html?EditSSIDIdx=1";

    private static final String BR_INFO_URL = "cgi-bin/html_sophia/about-power-box2.html";
    private static final String SOPHIA_DIAGNOSTIC_URL="cgi-bin/html_sophia/gvt_info.html";

    private static String LOGIN_URL = "cgi-bin/index.asp";
    private static String LOGIN_SID_URL = BRASIL_URL_GUESS;
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/main.html?FirstPage_Language=English&Languagechange=1&connectionstatus_flag=0&viewmodechange=0";

    private static String WIFI_STUFF_URL = "cgi-bin/pages/network/wireless/general.html";
    private static String WIFI_GUEST_URL = "cgi-bin/pages/network/wireless/wlan_moreap_edit.html?EditSSIDIdx=1";

    private static String WIFI_5G_STUFF_URL = "cgi-bin/pages/network/wireless5G/general.html";

    /**
     * Static, so the wrong-password path hands getHguBrasilInfo the info page from the latest
     * login() of any instance.
     */
    private static String sResponse;

    /**
     * Public and mutable. It is null until checkIsCliFw finds the second 5 GHz network enabled,
     * and after that it is reported as the band-steering BSSID.
     */
    public String second5gBssid;
    /**
     * Default model. getModel returns it unchanged when neither known model string appears or the
     * request fails.
     */
    private String model = "MitraStar GPT-2731GN2A4P";

    public MitraStarVdslHguHpnaBrasilWebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
        super(routerUrl, loginPassword, uxIntegration);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * A TooManyFailsException or LoginFailedPasswordErrorException is rethrown. Any other failure
     * is logged and rethrown as a LoginFailedException.
     */
    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException {
        String token;

        try {
            Response loginResponse;
            // Fetched before the login POST and kept, so the wrong-password handler can still pass
            // it to getHguBrasilInfo after the POST fails.
            sResponse = sendGet(this.routerUrl + BR_INFO_URL).body();

            String data;
            // Clearing first means that only the cookie from the next request, if there is one,
            // goes with the later requests.
            requestHeader.clear();

            data = sendGet(this.routerUrl + LOGIN_SID_URL).header("Set-Cookie");
            if (data != null) {
                // Keeps only the name=value part before the first ';'. A header without ';' makes
                // substring throw, and that ends as LoginFailedException.
                requestHeader.put("Cookie", data.substring(0, data.indexOf(";")));
            }

            data = Cipher.md5Hash(loginPassword);
            // The token is the Base64 of loginUser, a colon and the MD5 hash of the password, and
            // it is sent as the query string of the login POST.
            token = Base64Util.encode(loginUser + ":" + data);
            // Drop the last character of the Base64 string
            token = token.substring(0, token.length() - 1);

            // When a sid is returned, the hash is taken over sid:password instead, and the token
            // is rebuilt and trimmed the same way.
            String sidForChileFw = getSidForChileFwIfExistsAndCheckRouterLockStatus();
            if(sidForChileFw != null) {
                data = sidForChileFw + ":" + loginPassword;
                data = Cipher.md5Hash(data);
                token = Base64Util.encode(loginUser + ":" + data);
                token = token.substring(0, token.length() - 1);
            }

            // The form body is fixed; the credentials travel only in the token on the URL.
            loginResponse = sendPost(this.routerUrl + LOGIN_URL + "?" + token,
                    "Loginuser=user&LoginPassword=&Prestige_Login=inicio+de+sesi%C3%B3n+%28entrar%29&last_username0=Support&last_username1=user&status0=1&status1=1");

            // A non-200 reply is classified by fetching the login page again. If that page
            // contains "var Time2 = 300", the router is treated as locked (TooManyFailsException);
            // otherwise the failure counts as a wrong password.
            if (loginResponse.code() != 200) {
                String sidResponse = sendGet(this.routerUrl + LOGIN_SID_URL).body();
                if (sidResponse.contains("var Time2 = 300")) {
                    Log.w("Login", "Router is blocked");
                    throw new TooManyFailsException();
                } else {
                    Log.w("Login", "login failed with " + loginResponse.code());
                    throw new LoginFailedPasswordErrorException();
                }
            }

            // Parsed only after a successful POST. The true flag marks this path, against false in
            // the wrong-password handler.
            getHguBrasilInfo(sResponse, true);
            // A LoginFailedException from here reaches the generic catch, which logs and rethrows it.
            checkIsCliFw();
            // The language switch runs last, after the BSSID check, and its reply is ignored.
            sendGet(this.routerUrl + CHANGE_LANGUAGE_URL);

        } catch (TooManyFailsException e) {
            Log.e(getLogTag(), "Router locked", e);
            throw e;
        } catch (LoginFailedPasswordErrorException e) {
            // The info page is still parsed with the false flag. Any error from that is printed
            // and dropped, so the caller still gets the password exception.
            try {
                getHguBrasilInfo(sResponse, false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Log.e(getLogTag(), "Wrong password", e);
            throw e;
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception login", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Reads three pages in order: the 2.4 GHz page, the guest page, then the 5 GHz page. A missing
     * SSID on the first page is read as an expired session. That exception, like any other
     * failure, reaches the catch and is wrapped again in LoginExpiredException, so nothing partial
     * is returned.
     */
    @Override
    public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
        BothBaseWifi bothBaseWifi = new BothBaseWifi();
        try {
            String response = sendGet(this.routerUrl + WIFI_STUFF_URL + "?SSID_INDEX=0").body();
            BaseWifi baseWifi = MitraStarVdslWebParser.mapWifiInfo(response);

            if (baseWifi.getWifiSsid() == null) {
                throw new LoginExpiredException("baseWifi.getWifiSsid() == null");
            }

            stringResponse = sendGet(this.routerUrl + WIFI_GUEST_URL).body();
            MitraStarVdslWebParser.fillGuestInfo(baseWifi, stringResponse);
            bothBaseWifi.setBaseWifi(baseWifi);

            response = sendGet(this.routerUrl + WIFI_5G_STUFF_URL + "?SSID_INDEX=0").body();
            BaseWifi baseWifi5G = MitraStarVdslWebParser.mapWifiPlusInfo(response);
            // The 5 GHz guest password and SSID are fixed literal strings, not read from the
            // router.
            baseWifi5G.setWifiGuestPassword("PASSWORD-GUEST5G");
            baseWifi5G.setWifiGuestSsid("SSID-GUEST5G");
            bothBaseWifi.setBaseWifi5G(baseWifi5G);

            if(bothBaseWifi.getBaseWifi()!=null) {
                // second5gBssid comes from the latest login's checkIsCliFw and may be null.
                bothBaseWifi.getBaseWifi().setBandSteeringBssid(second5gBssid);
            }
        }catch(Exception e) {
            Log.e("HGU-HPNA-Brasil", "Error", e);
            throw new LoginExpiredException(e);
        }
        return bothBaseWifi;
    }

    /**
     * Reads the login page on every call. GPT-2731GN2A4P is checked before GPT-2741GNAC-N2, and a
     * failed request leaves the last stored model in place.
     */
    @Override
    public String getModel() {
        try {
            String stringResponse = sendGet(this.routerUrl + BRASIL_URL_GUESS).body();
            if (stringResponse.contains("GPT-2731GN2A4P")) {
                model = "MitraStar GPT-2731GN2A4P";
            } else if (stringResponse.contains("GPT-2741GNAC-N2")) {
                model = "MitraStar  GPT-2741GNAC-N2";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Reports GREAT unless the diagnostic page contains the not-connected span. A failed request
     * also yields GREAT, and an error from Crashlytics itself is ignored.
     */
    @Override
    public FiberStatus isFiberOn() {
        FiberStatus fiberStatus = FiberStatus.GREAT;
        try {
            String res = sendGet(this.routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
            Log.d(LOG_TAG, res);
            if(res.contains("<span id='MLG_GPON_NOTCONNECTED'></span>")) {
                fiberStatus = FiberStatus.DISCONNECTED;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Fiber exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception e2) {

            }
        }
        return fiberStatus;
    }

    /**
     * Constant true, with no request to the router.
     */
    @Override
    @NoLoginRequired
    public boolean isTelephoneOn() throws LoginExpiredException{
        return true;
    }

    /**
     * Returns false when the request fails or the page has no TV label, because the parser's
     * RuntimeException is caught and recorded.
     */
    @Override
    public boolean isTVProvisioned() throws LoginExpiredException{
        boolean tvOn = false;
        try {
            String res = sendGet(this.routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
            tvOn = MitraStarVdslHguHpnaBrasilWebParser.mapTelevisionOnFromSophia(res);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return tvOn;
    }

    /**
     * Same request and parsing as isTVProvisioned, so both give the same answer for the same page.
     */
    @Override
    public boolean isTvOn() throws LoginExpiredException{
        boolean tvOn = false;
        try {
            String res = sendGet(this.routerUrl + SOPHIA_DIAGNOSTIC_URL).body();
            tvOn = MitraStarVdslHguHpnaBrasilWebParser.mapTelevisionOnFromSophia(res);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return tvOn;
    }

    /**
     * Opens the edit page of the second 5 GHz network. The BSSID is parsed and upper-cased only
     * when the WlEnable checkbox appears exactly as checked; otherwise second5gBssid keeps its
     * previous value. Any failure, including a null from the parser, becomes LoginFailedException.
     */
    public boolean checkIsCliFw() throws LoginFailedException {
        try {
            String stringResponse = sendGet(this.routerUrl + SECOND_BSSID_URL).body();

            if (stringResponse.contains("<input type=\"checkbox\" name=\"WlEnable\" checked>")) {
                Log.d(LOG_TAG, "Mitrastar HGU Brasil has got second 5G BSSID");
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(stringResponse).toUpperCase();
                Log.d(LOG_TAG, second5gBssid);
            }
            return false;
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Returns "UNDEFINED" if the request or parsing throws; otherwise it returns whatever
     * HguWebParser.mapBrasilWanMac gives for the info page.
     */
    @Override
    public String getBrasilWanMac() {
        String wanMac = "UNDEFINED";
        try {
            String res = sendGet(this.routerUrl + BR_INFO_URL).body();
            wanMac = HguWebParser.mapBrasilWanMac(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wanMac;
    }

    public String getSecond5gBssid() {
        return second5gBssid;
    }

    /**
     * Constant true, matching the 5 GHz settings that getBothBaseWifiConfiguration always reads.
     */
    @Override
    public boolean hasWifiPlus() {
        return true;
    }

}
