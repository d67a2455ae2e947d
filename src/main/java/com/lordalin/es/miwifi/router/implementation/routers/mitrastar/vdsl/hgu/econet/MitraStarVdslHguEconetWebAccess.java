/*
 * Logs in to the router's web interface using a flow chosen by the build flavor. Chile and
 * Argentina fetch a nonce from the login CGI, post the MD5 of password and nonce, and take the
 * session cookie from that reply. Other flavors first post to the index page to obtain a cookie,
 * read a nonce from the root page and send Base64 of the user plus an MD5 of nonce and password in
 * the query string. The Cookie entry in requestHeader holds the session between calls. A static
 * second5gBssid is shared with the CLI class.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;

public class MitraStarVdslHguEconetWebAccess extends MitraStarVdslWebAccess {

    private static final String model = "Mitrastar GPT-2741GNAC";
    private static final String LOG_TAG = "MitraEconet";

    private static final String LOGIN_URL = "cgi-bin/mhs/html/index_mhs.asp";
    private static final String LOGIN_URL_CL = "cgi-bin/logIn_mhs.cgi";

    /**
     * Static, so one value is shared by every instance and by the CLI class that assigns it.
     */
    public static String second5gBssid;

    /**
     * Colombia uses port 8000 and every other flavor uses port 80. The user is admin for Colombia
     * and Argentina, user for Chile, and no other flavor changes it here.
     */
    public MitraStarVdslHguEconetWebAccess(String routerIp, String routerPass, RouterIntegration uxIntegration) {
        super(routerIp, routerPass, (Flavor.isColombia() ? 8000 : 80), Flavor.isColombia(),uxIntegration);

        if (Flavor.isColombia()||Flavor.isArgentina()) {
            loginUser = "admin";
        } else if (Flavor.isChile()) {
            loginUser = "user";
        }
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        Response firstResponse;
        Response loginResponse = null;
        // Clears headers so a previous session cookie is never sent with a fresh login.
        requestHeader.clear();
        try {
            if (!Flavor.isChile() && !Flavor.isArgentina()) {
                firstResponse = sendPost(routerUrl + LOGIN_URL, "");
                String firstSetCookies = firstResponse.header("Set-Cookie");
                // Keeps only the name=value part before the first semicolon, e.g. "SID=ab12;
                // path=/" becomes "SID=ab12". A missing header throws and ends as
                // LoginFailedException.
                String firstSid = firstSetCookies.split(";")[0];
                requestHeader.put("Cookie", firstSid);
            }

            if (!Flavor.isChile() && !Flavor.isArgentina()) {
                String firstLoginResponse = sendGet(routerUrl).body();
                String nonce = MitraStarVdslWebParser.mapSidFromLogin(firstLoginResponse);

                // For nonce N, password P and user U the query is Base64 of "U:" plus MD5 of
                // "N:P".
                String mdpEncoded = nonce + ":" + loginPassword;
                String md5 = Cipher.md5Hash(mdpEncoded);
                String hash = Base64Util.encode(loginUser + ":" + md5);
                loginResponse = sendPost(routerUrl + LOGIN_URL + "?" + hash, "fake_username=&fake_pass=&pass=&button=Entrar");
            } else if (Flavor.isChile() || Flavor.isArgentina()) {
                String url = routerUrl + LOGIN_URL_CL;
                Response responseGet = sendGet(url);
                String body = responseGet.body();
                String nonce = MitraStarVdslNewWebParser.mapSidFromLoginNewFw(body);
                String nonceToHash = loginPassword + ":" + nonce;
                String md5 = Cipher.md5Hash(nonceToHash);
                String request = "sessionKey=&submitValue=1&syspasswd_1=&syspasswd=" + md5 + "&leaveBlur=0&Submit=Comprobar";
                loginResponse = sendPost(routerUrl + LOGIN_URL_CL, request);
                String set = loginResponse.header("Set-Cookie");
                // No Set-Cookie in the reply means the router rejected the password.
                if(set==null){
                    throw new LoginFailedPasswordErrorException();
                }
                String cookie = set.split(";")[0];
                requestHeader.put("Cookie", cookie);
            }

            // One of the two branches above always runs, so loginResponse is set here. A 302 reply
            // is treated as a wrong password for every flavor.
            if(loginResponse.code()==302){
                throw new LoginFailedPasswordErrorException();
            }
            else if (!Flavor.isChile() && !Flavor.isArgentina() && (loginResponse.code() != 200 || (!loginResponse.body().contains("jumpUrl = \"/cgi-bin/mhs/mhs.html\";")))) {
                throw new LoginFailedPasswordErrorException();
            } else if (Flavor.isChile() && (loginResponse.code() != 200 || (!loginResponse.body().contains("content=\"0;URL=mhs.cgi\"") && !loginResponse.body().contains("")) || loginResponse.body().contains("URL=logIn_mhs_pw_error.cgi") || loginResponse.body().contains("window.parent.location.href=\"/cgi-bin/mhs_auth_error.cgi\";"))) {
                throw new LoginFailedPasswordErrorException();

            } else if (Flavor.isArgentina() && ( loginResponse.body().contains("URL=logIn_mhs_pw_error.cgi"))) {
                throw new LoginFailedPasswordErrorException();
            }
        } catch (LoginFailedPasswordErrorException e) {
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Logs in first, outside the try, so login errors propagate unchanged. It then opens the edit
     * page of the second 5 GHz SSID. A checked WlEnable box counts as the CLI firmware and stores
     * that SSID's BSSID, upper-cased, in the shared static field.
     */
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        login();
        try {
            String url = routerUrl + "cgi-bin/wlan5_moreap_edit.cgi?EditSSIDIdx=1";
            Response responseGet = sendGet(url);
            String bodyString = responseGet.body();
            if (bodyString.contains("<input type=\"checkbox\" name=\"WlEnable\" checked")) {
                Log.d("IsItCLI", "YES!!");
                second5gBssid = HguWebParser.mapHpnaBrasilSecond5gBssid(bodyString).toUpperCase();
                Log.d("MitrastarSecond5GBSSID", second5gBssid);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "checkIsCliFw", e);
            throw new LoginFailedException(e);
        }
    }

    /**
     * Turns either login exception into false, so callers can test credentials without handling
     * exceptions.
     */
    public boolean checkLoginOk() {
        try {
            login();
            return true;
        } catch (LoginFailedException | LoginFailedPasswordErrorException exc) {
            return false;
        }
    }



    public String getSecond5gBssid() {
        return second5gBssid;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public boolean hasWifiPlus() {
        return true;
    }

}
