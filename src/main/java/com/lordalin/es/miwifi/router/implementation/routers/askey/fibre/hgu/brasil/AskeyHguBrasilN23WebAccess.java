/*
 * Drives a router's web pages through HttpClientOldImpl, using a cookie session. Login runs in
 * this order: it replays the stored cookie, clears the headers, reads a fresh cookie from the root
 * page and stores it through uxIntegration. It then posts the credentials and reads dhcpinfo.html
 * to decide whether the password was accepted. Each status check fetches webClient/index.html into
 * the inherited stringResponse and looks for one fixed JavaScript assignment. Changing the guest
 * password needs a login: it reads a session key from the security page and posts it back with the
 * new key.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.ConnectionAbortException;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.anotations.LoginRequired;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

public class AskeyHguBrasilN23WebAccess extends AskeyHguWebAccess {

  private static final String LOGIN_CHECK_URL = "padrao";

  private static final String DIAGNOSTIC_URL = "webClient/index.html";

  private static final String LOGIN_URL = "te_acceso_router.cgi";

  /**
   * These paths are relative to routerUrl; they are static but not final.
   */
  private static  String NORMAL_WIFI_CONFIGURE = "wlcfg.wl";

  private static  String WIFI_GUEST_SECURITY_CONFIGURATION = "wlsecrefresh.wl?wlSsidIdx=1";

  private static  String WIFI_SWITCH_NORMAL = "wlswitchinterface0.wl";

  private static  String WIFI_SWITCH_5G = "wlswitchinterface1.wl";

  private static final String USER_NAME = "support";

  /**
   * Static, so every instance shares it; it holds the name=value part of the latest cookie taken
   * by login.
   */
  private static String newCookie;

  public AskeyHguBrasilN23WebAccess(String routerUrl, String loginPassword, RouterIntegration uxIntegration) {
    super(routerUrl, loginPassword, new HttpClientOldImpl(), uxIntegration);
  }

  @Override
  public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
    try {
      // Any exception while setting the stored cookie and calling logout is only logged, so login
      // always goes on to the fresh-cookie step.
      String lastUsedCookie =  uxIntegration.getRouterCookie();
      Log.d("COOKIE-profileGet", lastUsedCookie==null?"NULL" : lastUsedCookie);
      if (!TextUtils.isEmpty(lastUsedCookie)) {
        requestHeader.put("Cookie", lastUsedCookie);
      }
      logout();
    } catch (Exception e) {
      Log.e(LOG_TAG, "Bad bad exception", e);
    }
    // Clears every header, including the replayed cookie, so the root page is requested without a
    // session.
    requestHeader.clear();

    try {
     // Only the name=value part before the first ';' is kept, e.g. "SID=abc; Path=/" becomes
     // "SID=abc". On failure, login stops with LoginFailedException.
     newCookie = sendGet(routerUrl).header("Set-Cookie").split(";")[0];
    } catch (Exception e) {
      e.printStackTrace();
      throw new LoginFailedException(e);
    }

    // The fresh cookie is used for the requests that follow and saved through uxIntegration, so a
    // later login can read it back from getRouterCookie.
    requestHeader.put("Cookie", newCookie);
    uxIntegration.storeRouterCookie(newCookie);
    // The password is URL-encoded, like the user name.
    String postData = "loginUsername=" + URLEncoder.encode(USER_NAME) + "&loginPassword=" + URLEncoder.encode(loginPassword);
    try {
      // A failed post is only printed; the outcome is decided by the dhcpinfo.html fetch below.
      sendPost(routerUrl + LOGIN_URL, postData);
    } catch (Exception e) {
      e.printStackTrace();
    }
    //We do this get to check if the password is fine
    Response response;
    try {
      // Failing to fetch this page is reported as a wrong password, except for connection errors.
      response = sendGet(routerUrl + "dhcpinfo.html");
    } catch (SocketException | SocketTimeoutException e) {
      throw new LoginFailedException(e);
    } catch (Exception e) {
      throw new LoginFailedPasswordErrorException();
    }
    String res = null;
    try {
      res = response.body();
    } catch (Exception e) {
      e.printStackTrace();
      throw new LoginFailedException(e);
    }
    Log.d("AskeyLogin",res);
    // The page is taken as a rejected password when it contains the top-window reload script; any
    // other body counts as a successful login.
    if (res.contains("window.top.location.reload();")) throw new LoginFailedPasswordErrorException();
  }

  @Override
  public void logout() {
    Log.d(LOG_TAG, "Logout does nothing");
  }



  @LoginRequired
  @Override
  public void setNormalWifiGuestPassword(String guestPassword) throws LoginExpiredException, ConnectionAbortException {
    try {

       // The response is discarded; the request only has to be made before the security page is
       // read.
       sendGet(routerUrl + WIFI_SWITCH_NORMAL);

      String response = sendGet(routerUrl + WIFI_GUEST_SECURITY_CONFIGURATION).body();

      // Throws LoginExpiredException if the page lacks the "Wireless -- Security" title, so a
      // missing page never reaches the session-key parser.
      checkResponseThrowsException(response, "Wireless -- Security");
      // The session key parsed from this page is sent back in the form, so the page has to be
      // re-read on every call.
      String sessionKey = HguWebParser.mapSessionKeyFromAdvancedWebSecurity(response);
      String postData = "wlSsidIdx=1&" +
              "sessionKey=" + sessionKey +
              "&wlSyncNvram=1" +
              "&wlWpaPsk=" + URLEncoder.encode(guestPassword, "UTF-8") +
              "&wlAuthMode=psk2" +
              "&wlAuth=0" +
              "&wlWpaGtkRekey=0" +
              "&wlWep=disabled" +
              "&wlWpa=aes" +
              "&wlKeyBit=0" +
              "&wlPreauth=0";

      Response responseChange = sendPost(routerUrl + NORMAL_WIFI_CONFIGURE, postData);
      // A status other than 200 throws here and, being caught below, reaches the caller as
      // LoginExpiredException.
      if (responseChange.code() != 200)
        throw new RuntimeException("Response code: " + responseChange.code() );

      Log.d(LOG_TAG, "Sleep 8s");
      // The method waits 8 seconds after a successful post before it returns.
      Thread.sleep(8000);

    } catch (SocketException | SocketTimeoutException e) {
      Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
      throw new ConnectionAbortException(e);
    } catch (Exception e) {
      Log.e(LOG_TAG, "setNormalWifiGuestPassword", e);
      throw new LoginExpiredException(e);
    }
  }


  @Override
  public FiberStatus isFiberOn() throws LoginExpiredException {
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
      Log.d(LOG_TAG, stringResponse);
      // Only an explicit gponUp='0' gives DISCONNECTED, so any page without it gives GREAT. A
      // failed fetch throws instead.
      if (stringResponse.contains("var gponUp='0';")) {
        return FiberStatus.DISCONNECTED;
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "Fiber exception", e);
      FirebaseCrashlytics.getInstance().recordException(e);
      throw new LoginExpiredException(e);
    }
    return FiberStatus.GREAT;
  }

  @Override
  public boolean isTVProvisioned() throws LoginExpiredException {
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();

      // Only 'Unconfigured' gives false; a failed fetch throws LoginExpiredException rather than
      // returning a value.
      if (stringResponse.contains("var vodst = 'Unconfigured';")) {
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Tv exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception e2) {
      }
      throw new LoginExpiredException(e);
    }
  }

  @Override
  public boolean isTvOn() {
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
      // Only 'Connecting' gives false, and a failed fetch also gives false instead of throwing.
      if (stringResponse.contains("var vodst = 'Connecting';")) {
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Tv exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception e2) {
      }
      return false;
    }
  }

  @Override
  public boolean isVoiceProvisioned() throws LoginExpiredException {
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
      // The pattern has no trailing semicolon, so it matches with or without one. A failed fetch
      // gives false.
      if (stringResponse.contains("var telst = 'Unconfigured'")) {
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Phone exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception e2) {
      }
      return false;
    }
  }

  @Override
  public boolean isTelephoneOn() throws LoginExpiredException {
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();

      // Returns true only when this exact substring with ss0_0 set to "Up" is present.
      if (stringResponse.contains("var tmpss = ' ss0_0 = \"Up\"")) {
        return true;
      }
      return false;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Phone exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception e2) {
      }
      return false;
    }
  }



  /**
   * When the expected title is missing, it logs both strings, sends the page to Crashlytics and
   * passes it to brasilBaseWifiInfoResponse with false. It then throws LoginExpiredException.
   */
  private void checkResponseThrowsException(String response, String expectedResponseTitle) throws LoginExpiredException {
    if (!response.contains(expectedResponseTitle)) {
      Log.w("ResponseExpected", expectedResponseTitle);
      Log.w("ResponseReceived", response);
      try {
        FirebaseCrashlytics.getInstance().log(response);
      } catch (Exception ignore) {
      }
      AskeyHguWebParser.brasilBaseWifiInfoResponse(response, false, uxIntegration);
      throw new LoginExpiredException("Bad response received");
    }
  }

  @Override
  public String getBrasilWanMac() {
    // Returns the literal "UNDEFINED" without sending any request.
    return "UNDEFINED";
  }
}
