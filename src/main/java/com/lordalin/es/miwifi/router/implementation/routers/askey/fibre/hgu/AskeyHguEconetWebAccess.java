/*
 * Handles web login and logout for Econet-based Askey HGU routers, built on AskeyHguWebAccess.
 * Login fetches the router's home page for a session cookie and posts a per-flavor username with
 * the password, which is XOR-transformed on every flavor except Spain and Peru. It then confirms
 * success by requesting a WiFi page and checking for HTTP 200. The cookie and the second 5 GHz
 * BSSID live in static fields shared by all instances, and checkIsCliFw logs in and then fills the
 * BSSID field that getSecond5gBssid returns.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;

import java.net.URLEncoder;

public class AskeyHguEconetWebAccess extends AskeyHguWebAccess {

    /**
     * This is protected so that the Argentina/Brazil subclass posts to the same endpoint.
     */
    protected static String SECOND_BSSID_URL = "cgi-bin/cbGetWifiAccPt.xml";
    private static String LOGIN_URL = "cgi-bin/te_acceso_router.cgi";
    private static String LOGOUT_URL = "logout.asp";
    private static String PASSWORD_CHECK_URL = "te_wifi.asp";
    private static String LOG_TAG = "AskeyEconet";
    private static String newCookie;
    public static String second5gBssid;

    public AskeyHguEconetWebAccess(String routerAddress, String loginPassword, RouterIntegration uxIntegration) {
        super(routerAddress, loginPassword, uxIntegration);
    }

    public AskeyHguEconetWebAccess(String routerAddress, String loginPassword, int port, boolean https, RouterIntegration uxIntegration) {
        super(routerAddress, loginPassword, port, https, uxIntegration);
    }

    String getEconetUser() {
        // This returns a form value ready to send for each flavor. Some values are already
        // URL-encoded, so login inserts them without encoding again, and unknown flavors fall back
        // to 1234.
        switch (Flavor.currentFlavor()) {
            case COLOMBIA:
                return "%7E%7Brvq";
            case BRASIL:
                return "ljoopmk";
            case CHILE:
                return "jlzm";
            case PERU:
                return "admin";
            case ARGENTINA:
                return "%7E%7Brvq";
            default:
                return "1234";
        }
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            requestHeader.clear();

            Response homeResponse = this.sendGet(routerUrl);
            // Only the name=value part before the first semicolon is kept for the Cookie header
            // and stored through uxIntegration.
            newCookie = homeResponse.header("Set-Cookie").split(";")[0];
            requestHeader.put("Cookie", newCookie);
            uxIntegration.storeRouterCookie(newCookie);

            String pass = loginPassword;
            // Spain and Peru send the password as typed, and every other flavor sends the
            // XOR-transformed form.
            if (!Flavor.isSpain() && !Flavor.isPeru()) {
                pass = messPassword(loginPassword);
            }

            String postString = "curWebPage=%2Fte_wifi.asp&loginUsername=" + getEconetUser() + "&loginPassword=" + URLEncoder.encode(pass, "UTF-8");
            // The login response itself is not checked; success is judged by the page request that
            // follows, which carries the same cookie.
            this.sendPost(routerUrl + LOGIN_URL, postString);
            Response passwordCheckResponse = this.sendGet(routerUrl + PASSWORD_CHECK_URL);
            // Any status other than 200 is reported as a wrong password rather than as a general
            // login failure.
            if (passwordCheckResponse.code() != 200)
                throw new LoginFailedPasswordErrorException();
        } catch (LoginFailedPasswordErrorException exception) {
            Log.e(LOG_TAG, "Password error");
            throw exception;
        } catch (Exception exception) {
            Log.e(LOG_TAG, "Login", exception);
            throw new LoginFailedException(exception);
        }
    }

    @Override
    public void logout() {
        try {
            requestHeader.put("Cookie", newCookie);
            this.sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    /**
     * Each character is XORed with 0x1F, which flips its low five bits, so 'A' (0x41) becomes '^'
     * (0x5E). Applying it twice returns the input, and an empty password gives an empty string.
     */
    protected String messPassword(String loginPassword) {
        String pass = "";
        for (int i = 0; i < loginPassword.length(); i++) {
            char c = loginPassword.charAt(i);
            pass = pass + Character.toString((char) (c ^ 0x1F));
        }
        return pass;
    }

    @Override
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        // Login runs first so that the BSSID request carries a fresh session cookie.
        login();
        try {
            String resultString = this.sendPost(routerUrl + SECOND_BSSID_URL, "dpm_cfg_wifi_acc_pt_0i=3").body();
            Log.d("IsItCLI", "YES!!");
            // The BSSID is stored uppercased. Any failure here, even after a successful login, is
            // reported as LoginFailedException.
            AskeyHguEconetWebAccess.second5gBssid = HguWebParser.mapEconetSecond5gBssid(resultString).toUpperCase();
            Log.d("EconetSecond5GBSSID", AskeyHguEconetWebAccess.second5gBssid);
            return true;
        } catch (Exception exception) {
            Log.e(LOG_TAG, "checkIsCliFw", exception);
            throw new LoginFailedException(exception);
        }
    }

    @Override
    public String getSecond5gBssid() {
        return second5gBssid;
    }


}
