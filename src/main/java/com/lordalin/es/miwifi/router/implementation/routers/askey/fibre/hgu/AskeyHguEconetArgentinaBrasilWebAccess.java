/*
 * Logs in to an Econet-based Askey HGU router for the Argentina and Brazil builds. It first
 * requests an advanced-settings page to get a session cookie, then posts the XOR-transformed
 * password to an XML login endpoint. The cookie is kept in a static field shared by every
 * instance, put in the request header and handed to the app integration, and logout sends it
 * again. checkIsCliFw logs in first and then reads the second 5 GHz BSSID into a static field,
 * which getSecond5gBssid returns.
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

public class AskeyHguEconetArgentinaBrasilWebAccess extends AskeyHguEconetWebAccess {

    private static String LOGIN_URL = "cgi-bin/cbCheckLogin.xml";
    private static String LOGOUT_URL = "logout.asp";
    /**
     * The page is chosen once, when the class is initialised, from the build flavor: Argentina
     * uses one page name and any other flavor uses the other.
     */
    private static String COOKIES_URL = (Flavor.isArgentina()) ? "avansado.asp" : "me_configuracao_avancada.asp";
    private static String LOG_TAG = "AskeyEconetAr";

    private static String newCookie;
    public static String second5gBssid;

    public AskeyHguEconetArgentinaBrasilWebAccess(String routerAddress, String loginPassword,
                                                  RouterIntegration uxIntegration) {
        // Argentina builds reach the router's web server on port 8000 and any other flavor on port
        // 80, and false is passed as the parent's https flag.
        super(routerAddress, loginPassword, (Flavor.isArgentina()) ? 8000 : 80, false, uxIntegration);
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
        try {
            // Headers are cleared first so that a cookie from an earlier session is not sent with
            // the cookie request.
            requestHeader.clear();

            Response cookiesResponse = this.sendGet(routerUrl + COOKIES_URL);
            // Only the name=value part before the first semicolon is kept, which drops attributes
            // such as Path.
            newCookie = cookiesResponse.header("Set-Cookie").split(";")[0];
            requestHeader.put("Cookie", newCookie);
            uxIntegration.storeRouterCookie(newCookie);

            // Unlike the parent login, this always sends the XOR-transformed password, whatever
            // the flavor.
            String pass = messPassword(loginPassword);

            String postString = "rqUsername=" + getEconetUser() + "&rqPasswd=" + URLEncoder.encode(pass, "UTF-8");
            Response loginResponse = this.sendPost(routerUrl + LOGIN_URL, postString);
            Log.d(LOG_TAG, loginResponse.body());
            // The router signals a wrong password with Result 1 in the XML body, and any other
            // body is taken as success.
            if (loginResponse.body().contains("<Result>1</Result>")) {
                throw new LoginFailedPasswordErrorException();
            }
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
            // The cookie from the latest login is put back in the header before the logout
            // request.
            requestHeader.put("Cookie", newCookie);
            this.sendGet(routerUrl + LOGOUT_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error during logout", e);
        }
    }

    @Override
    public boolean checkIsCliFw() throws LoginFailedException, LoginFailedPasswordErrorException {
        login();
        try {
            // This reuses the parent's SECOND_BSSID_URL and form field, and the request carries
            // the cookie set by the login above.
            String resultString = this.sendPost(routerUrl + SECOND_BSSID_URL, "dpm_cfg_wifi_acc_pt_0i=3").body();
            Log.d(LOG_TAG, resultString);
            Log.d("IsItCLI", "YES!!");
            // This writes this class's own static field, which hides the parent's field of the
            // same name, so getSecond5gBssid here returns this value and not the parent's.
            AskeyHguEconetArgentinaBrasilWebAccess.second5gBssid = HguWebParser.mapEconetSecond5gBssid(resultString).toUpperCase();
            Log.d("EconetSecond5GBSSID", second5gBssid);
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
