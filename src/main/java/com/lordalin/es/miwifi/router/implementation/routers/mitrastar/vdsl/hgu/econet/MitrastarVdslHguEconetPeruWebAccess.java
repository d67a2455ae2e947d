/*
 * Peru variant of the web login. It reads a nonce from the login CGI, posts Base64 of user,
 * password and nonce, and stores the returned session cookie in requestHeader for later requests
 * such as the firmware query. Logout simply re-requests the login page.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet;

import android.text.TextUtils;
import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.crypt.Base64Util;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslNewWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;

public class MitrastarVdslHguEconetPeruWebAccess extends MitraStarVdslNewWebAccess {

    /**
     * Static and private to this class; each constructor call resets it to "1234", so all
     * instances share it.
     */
    private static String loginUser;

    private static final String model = "Mitrastar GPT-2741GNAC";
    private static final String LOG_TAG = "MitraEconetPeru";

    private static final String LOGIN_URL = "cgi-bin/logIn_mhs.cgi";
    private static String DEVICE_INFO_SUMMARY = "cgi-bin/statusview.cgi";


    public MitrastarVdslHguEconetPeruWebAccess(String routerIp, String routerPass, RouterIntegration uxIntegration) {
        super(routerIp, routerPass,uxIntegration);
        loginUser="1234";
    }

    @Override
    public void login() throws LoginFailedException, LoginFailedPasswordErrorException{
        // Drops any earlier cookie so the nonce request starts without a session.
        requestHeader.clear();
        try {
            Response response = sendGet(routerUrl + LOGIN_URL);
            String body =  response.body();
            String nonce = MitraStarVdslWebParser.mapSidFromLoginPeru(body);
            // With password "pw" and nonce "n1" the plain text is "1234@pwn1", which is then
            // Base64-encoded.
            String plainToB64 =  loginUser+"@"+loginPassword+nonce;
            // Removes newline characters so the encoded value sits on one line in the form body.
            String b64EncodedContent = Base64Util.encode(plainToB64).replace("\n","");
            String request = "sessionKey=&submitValue=1&fake_syspasswd=&syspasswd_1=&syspasswd="+b64EncodedContent+"&leaveBlur=0&Submit=Entrar";
            Response loginResponse = sendPost(routerUrl + LOGIN_URL, request);
            String rawStringSid = loginResponse.header("Set-Cookie");
            // A reply with no cookie is treated as a wrong password.
            if (TextUtils.isEmpty(rawStringSid)) {
                throw new LoginFailedPasswordErrorException();
            }
            // Takes the text before the first semicolon. A cookie without one makes indexOf return
            // -1, substring throws, and the catch turns it into LoginFailedException.
            String sid = rawStringSid.substring(0, rawStringSid.indexOf(";"));
            requestHeader.put("Cookie", sid);
            String bodyRes = loginResponse.body();
            // The cookie is already stored when this error-page check runs. The status code is
            // checked only after it.
            if(bodyRes.contains("content=\"0;URL=logIn_mhs_pw_error.cgi\"")){
                throw new LoginFailedPasswordErrorException();
            }
            else if(loginResponse.code()!=200){
                throw new LoginFailedException("Login conditions didn't match");
            }
        } catch (LoginFailedPasswordErrorException e){
            throw e;
        } catch (LoginFailedException e) {
            throw e;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception", e);
            throw new LoginFailedException("Login conditions didn't match");
        }

    }

    /**
     * Failures are only logged, so logout never throws.
     */
    @Override
    public void logout(){
        try {
            sendGet(routerUrl + LOGIN_URL);
        } catch (Exception e) {
            Log.e(LOG_TAG,"Exception logout",e);
        }
    }

    /**
     * Any failure, including an expired session, is printed and reported as a null version rather
     * than an exception.
     */
    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        String result;
        try {
            result = MitraStarVdslNewWebParser.mapFirmwareVersion(sendGet(routerUrl + DEVICE_INFO_SUMMARY).body());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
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
