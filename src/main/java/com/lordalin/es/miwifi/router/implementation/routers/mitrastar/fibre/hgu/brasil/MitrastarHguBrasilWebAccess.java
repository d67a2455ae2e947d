/*
 * Logs in to the Brazilian MitraStar HGU web interface and reads GPON, TV, voice and telephone
 * state from its diagnostic page. login fetches the unauthenticated WAN info page, then the padrao
 * pages to obtain a session id, builds a Base64 sessionKey and posts it. The session cookie from
 * the reply is added to requestHeader for later requests. The WAN page text kept in sResponse goes
 * to HguWebParser after both successful and wrong-password logins. Each status check fetches the
 * diagnostic page again and looks for fixed JavaScript assignments; the checks differ in whether a
 * failure becomes LoginExpiredException or false.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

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
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.MitraStarHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.URLEncoder;

public class MitrastarHguBrasilWebAccess extends MitraStarHguWebAccess {

    private static final String PADRAO_PARENT_URL = "padrao";
    private static final String PADRAO_URL = "padrao_adv.html";
    private static final String LOGIN_URL = "login-padrao.cgi";
    private static final String DIAGNOSTIC_URL = "gvt_info.html";
    private static final String BR_WAN_URL = "about-power-box2.html";
    private static final String LOGOUT_URL = "logout.cmd";
    private static final String USER_NAME = "support";

    /**
     * Body of the WAN info page from the latest login attempt; it is kept in a field so the
     * wrong-password catch block can still report it.
     */
    private String sResponse;

    public MitrastarHguBrasilWebAccess(String routerUrl, String loginPassword, RouterIntegration routerIntegration) {
        super(routerUrl, loginPassword, routerIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException, TooManyFailsException {
        // Clears every header, including an old session cookie, so the login pages are requested
        // as a new visitor.
        requestHeader.clear();
        try {
            // GPON Home Brasil has a completely new login.
            sResponse = sendGet(this.routerUrl + BR_WAN_URL).body(); // Get with no login!
            // The response is discarded; this request comes before the PADRAO_URL fetch, which is
            // the page the SID is parsed from.
            sendGet(this.routerUrl + PADRAO_PARENT_URL);
            // Perform a double GET to reach the SID
            String responseContent = sendGet(this.routerUrl + PADRAO_URL).body();
            String sid = MitrastarHguBrasilWebParser.mapBrasilLoginSid(sResponse, responseContent, uxIntegration);
            String sessionKey;
            // "NO-SID" is the parser's marker for a page that builds plain user:password Base64
            // instead of using a session id.
            if (sid.equals("NO-SID")) {
                Log.d(LOG_TAG, "No-Sid");
                // Encode password with sessionKey, no temporal SID!
                sessionKey = URLEncoder.encode(Base64Util.encode(USER_NAME + ":" + loginPassword).trim(), "UTF-8");
            } else {
                // MD5 the sid hash
                String digestHash = Cipher.md5Hash(sid + ":" + loginPassword);
                // Encode with sessionKey and SID
                sessionKey = URLEncoder.encode(Base64Util.encode(USER_NAME + ":" + digestHash).trim(), "UTF-8");
            }
            // Referer is set only for the login POST and removed right after, so later requests
            // don't carry it.
            requestHeader.put("Referer", routerUrl + PADRAO_URL);
            // The user and pass fields are sent empty; the credentials travel only inside
            // sessionKey.
            Response loginResponse = sendPost(routerUrl + LOGIN_URL, "sessionKey=" + sessionKey + "&user=&pass=");
            requestHeader.remove("Referer");

            responseContent = loginResponse.body();
            // A reply pointing to the error page or back to /padrao means a wrong password;
            // timerlock.html means the router has locked login after repeated failures.
            if (responseContent.contains("padrao_pw_error.html") || responseContent.contains("top.location='/padrao';")) { // bad password
                throw new LoginFailedPasswordErrorException();
            } else if (responseContent.contains("timerlock.html")) {
                throw new TooManyFailsException();
            }

            Log.d(LOG_TAG, "Login OK");
            // Keeps only the name=value part of the Set-Cookie header. For example, "SESSION=1234;
            // path=/" becomes "SESSION=1234".
            requestHeader.put("Cookie", loginResponse.header("Set-Cookie").split(";")[0]);

            getHguBrasilInfo(sResponse, true);
        } catch (LoginFailedPasswordErrorException lfpe) {
            try {
                getHguBrasilInfo(sResponse, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            throw lfpe;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException(e);
        }

    }

    @Ssh
    @Override
    public void logout() {
        // Sends no request; the cookie stays in requestHeader until the next login clears it.
        Log.d(LOG_TAG, "Logout does nothing");
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        try {
            String htmlPage = sendGet(this.routerUrl + DIAGNOSTIC_URL).body();
            Log.d(LOG_TAG, htmlPage);
            // Only an explicit GPON status of "0" gives DISCONNECTED; any other page content,
            // including a page without this variable, reports GREAT.
            if (htmlPage.contains("var getGPONStatus = \"0\"")) { // Powered off
                return FiberStatus.DISCONNECTED;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Fiber exception", e);
            FirebaseCrashlytics.getInstance().recordException(e);
            // Fetch failures are recorded in Crashlytics and raised as LoginExpiredException,
            // whereas the TV and voice checks return false.
            throw new LoginExpiredException(e);
        }
        return FiberStatus.GREAT;
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {

        try {
            String htmlPage = sendGet(this.routerUrl + DIAGNOSTIC_URL).body();

            // Only status '0' means not provisioned; a page without that assignment counts as
            // provisioned.
            if (htmlPage.contains("var status='0';")) {
                return false; // Not Provisioned!
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            // Reporting is guarded so a Crashlytics failure can't escape, and the method still
            // returns false.
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignored) {
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean isTvOn() {
        try {
            String htmlPage = sendGet(this.routerUrl + DIAGNOSTIC_URL).body();
            // Assuming power off is always zero
            return htmlPage.contains("var status='1';");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        // Just like TV: not provisioned if server_stat is "0"
        // {var status='0';var iptv_keep='1';var iptv_pf='1';var iptv_ver_num='1';var iptv_auth=''; var status='0';var voip_check='0';var server_stat='0';var checkOnu='0';var v_r='1';var oamMsg='';var l2_stat=''; ...
        try {
            String htmlPage = sendGet(this.routerUrl + DIAGNOSTIC_URL).body();

            if (htmlPage.contains("var server_stat='0';")) {
                return false; // Not Provisioned!
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception ignored) {
            }
            // A fetch failure also gives false, so an unreachable page reads as not provisioned.
            return false;
        }
        return true;
    }

    @Override
    public boolean isTelephoneOn() {
        try {
            String htmlPage = sendGet(this.routerUrl + DIAGNOSTIC_URL).body();
            // Matches the prefix "'1", so any value beginning with 1 counts as on. Here the
            // Crashlytics call is not wrapped in its own try.
            return htmlPage.contains("var phone1_stat = '1");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Tv exception", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    private void getHguBrasilInfo(String response, boolean success) throws Exception {
        HguWebParser.mapHguInfoForFabric(response, success, false, uxIntegration);

    }

    @Override
    public String getBrasilWanMac() {
        try {
            // Fetches the WAN page again, independently of login. Failures are printed and give
            // "UNDEFINED" rather than null.
            String htmlPage = sendGet(this.routerUrl + BR_WAN_URL).body();
            return HguWebParser.mapBrasilWanMac(htmlPage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "UNDEFINED";
    }

    @Override
    public String getModel() {
        // A fixed model string; no page is read.
        return "HGU MitraStar GPT-2541GNAC-N1";
    }
}
