/*
 * Logs in to the MitraStar DSL-2401HN2-E1C web interface using the parent access class's request
 * helpers and sid lookup. login() clears the shared request headers and takes the session cookie
 * from a first GET. It then builds an MD5-based credential token, posts it, and on success
 * switches the interface to English. A rejected login is sorted by reading the login page again: a
 * lock marker gives TooManyFailsException, anything else a password error. Later requests rely on
 * the cookie left in requestHeader.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.crypt.Cipher;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;

public class MitraStarVdslE1CWebAccess extends MitraStarVdslWebAccess {

    /**
     * Paths are appended to routerUrl with no separator added. This page is fetched only after a
     * rejected login, to look for the lock marker.
     */
    private static String LOGIN_SID_URL = "cgi-bin/login.html";
    private static String LOGIN_URL = "cgi-bin/index.asp";
    private static final String MODEL = "MitraStar DSL-2401HN2-E1C";
    /**
     * Requested right after a 200 login response so the interface is in English. Its response body
     * is not read.
     */
    private static String CHANGE_LANGUAGE_URL = "cgi-bin/main.html?FirstPage_Language=English&Languagechange=1&connectionstatus_flag=0&viewmodechange=0";

    public MitraStarVdslE1CWebAccess(String routerUrl, String loginPassword, RouterIntegration integration) {
        super(routerUrl, loginPassword, integration);
    }

    @Override
    public void login() throws LoginFailedException, TooManyFailsException, LoginFailedPasswordErrorException{
        try {
            // Headers from an earlier session are dropped so a stale Cookie is not sent with the
            // first GET.
            requestHeader.clear();
            Response response = sendGet(routerUrl);

            String cookie = response.header("Set-Cookie");
            if (cookie != null) {
                // Only the name=value pair before the first ';' is kept. For example,
                // 'SESSIONID=ab; path=/' becomes 'SESSIONID=ab'.
                requestHeader.put("Cookie", cookie.substring(0, cookie.indexOf(";")));
            }

            String sid = getSidForChileFwIfExistsAndCheckRouterLockStatus();
            String base64Params = null;

            if (sid != null) {
                // With sid 'x1' and password 'pw' the hash input is 'x1:pw'. The Base64 of
                // 'loginUser:<hash>' then loses its last character before it goes into the query
                // string.
                String tmp = Base64Util.encode(loginUser + ":" + Cipher.md5Hash(sid + ":" + loginPassword));
                base64Params = tmp.substring(0, tmp.length() -1 );
            } else {
                // Without a sid the hash is taken over the bare password, as in
                // MitraStarVdslWebAccess.login().
                String tmp = Base64Util.encode(loginUser + ":" + Cipher.md5Hash(loginPassword));
                base64Params = tmp.substring(0, tmp.length() -1 );
            }

            response = sendPost(routerUrl + LOGIN_URL + "?" + base64Params, "Loginuser=user&LoginPassword=&Prestige_Login=inicio+de+sesi%C3%B3n+%28entrar%29&last_username0=Support&last_username1=user&status0=1&status1=1");

            // Only status 200 counts as success; the body of the login response is not inspected.
            if(response.code() == 200) {
                sendGet(routerUrl + CHANGE_LANGUAGE_URL);
            } else {
                String body = sendGet(routerUrl + LOGIN_SID_URL).body();
                if(body.contains("var Time2 = 300")) {
                    Log.w("Login", "Router is blocked");
                    throw new TooManyFailsException();
                } else {
                    Log.w("Login", "login failed with " + response.code());
                    throw new LoginFailedPasswordErrorException();
                }
            }
        } catch (TooManyFailsException tfe) {
            Log.e(getLogTag(), "Router locked", tfe);
            throw tfe;
        } catch (LoginFailedPasswordErrorException lfpr) {
            Log.e(getLogTag(), "Wrong password", lfpr);
            throw lfpr;
        } catch (Exception e) {
            Log.e(getLogTag(), "Exception login", e);
            throw new LoginFailedException(e);
        }
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public String getModel() {
        return MODEL;
    }

    @Override
    public boolean hasWifiPlus() {
        return false;
    }
}
