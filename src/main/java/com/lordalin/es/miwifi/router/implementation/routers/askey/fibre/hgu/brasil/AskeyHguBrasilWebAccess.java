/*
 * Drives a router's web pages for login and status checks. login first reads about-power-box.html
 * into the static sResponse. It then posts the credentials and takes the session cookie. After a
 * good login or a rejected password, it passes that page to HguWebParser.mapHguInfoForFabric,
 * flagged by the outcome. Each status check clears the inherited exception field and fetches
 * webClient/index.html. It keeps any error in exception and calls saveRequest with its own request
 * type in a finally block.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.brasil;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedException;
import com.lordalin.es.miwifi.router.exceptions.LoginFailedPasswordErrorException;
import com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu.AskeyHguWebAccess;
import com.lordalin.es.miwifi.router.implementation.routers.parsers.HguWebParser;
import com.lordalin.es.miwifi.router.models.Request;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.net.URLEncoder;

public class AskeyHguBrasilWebAccess extends AskeyHguWebAccess {

  private static final String LOGIN_CHECK_URL = "padrao";

  private static final String DIAGNOSTIC_URL = "webClient/index.html";

  private static final String LOGIN_URL = "webClient/login.cgi";

  private static final String USER_NAME = "support";

  /**
   * Static and shared by every instance; it holds the page read at the start of the latest login
   * and is read again on a rejected password.
   */
  private static String sResponse;

  public AskeyHguBrasilWebAccess(
          String routerUrl,
          String loginPassword,
          RouterIntegration uxIntegration) {
    super(routerUrl, loginPassword, uxIntegration);
  }

  @Override
  public void login() throws LoginFailedException, LoginFailedPasswordErrorException {
    String postData;
    try {
      // Needed to capture the user and wifi details
      sResponse = sendGet(routerUrl + "webClient/about-power-box.html").body();
      // Headers are cleared only after the info page, so that page is fetched with whatever
      // headers were already set.
      requestHeader.clear();
      // The response is ignored; this GET is made before the credentials are posted.
      sendGet(routerUrl + LOGIN_CHECK_URL);
      postData = "loginUsername=" + URLEncoder.encode(USER_NAME) + "&loginPassword=" + URLEncoder.encode(loginPassword);
      Response response = sendPost(routerUrl + LOGIN_URL, postData);
      Log.d(LOG_TAG, "Login response: " + response.toString());
      Log.d(LOG_TAG, "Login string response: " + response.body());
      // Only the name=value part before the first ';' is kept as the session cookie for every
      // later request.
      requestHeader.put("Cookie", response.header("Set-Cookie").split(";")[0]);
      String checkResponse = sendGet(routerUrl + LOGIN_CHECK_URL).body();
      Log.d(LOG_TAG, "Login check response: " + checkResponse);
      // A check page that still points at login.html means the password was rejected.
      if (checkResponse.contains("var curWebPage = 'login.html';")) {
        throw new LoginFailedPasswordErrorException();
      }
      // If mapping fails here, the generic catch below reports it as LoginFailedException, even
      // though the password was accepted.
      getHguBrasilInfo(sResponse, true);

    } catch(LoginFailedPasswordErrorException e){
      // Router info is still mapped, flagged as a failed login
      try {
        getHguBrasilInfo(sResponse, false);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      // The original exception is rethrown, so the caller sees a password error rather than
      // LoginFailedException.
      throw e;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Exception", e);
      throw new LoginFailedException(e);
    }
  }

  @Override
  public void logout() {
    Log.d(LOG_TAG, "Logout does nothing");
  }

  @Override
  public FiberStatus isFiberOn() {
    // Reset so the value left for saveRequest in finally comes from this call only.
    exception = null;
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
      Log.d(LOG_TAG, stringResponse);
      if (stringResponse.contains("var gponUp='0';")) {
        return FiberStatus.DISCONNECTED;
      }
      return FiberStatus.GREAT;
    } catch (Exception e) {
      exception = e;
      Log.e(LOG_TAG, "Fiber exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception ignore) {
      }
      // A failed fetch still returns GREAT; the error survives only in exception and Crashlytics.
      return FiberStatus.GREAT;
    }finally {
      saveRequest(Request.RequestType.IS_FIBER_ON);
    }
  }

  @Override
  public boolean isTvOn() {
    exception = null;
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();

      // Returns false when vodst is 'Connecting', 'Unconfigured' or empty. Any other value, or a
      // page with no vodst, gives true.
      if (stringResponse.contains("var vodst = 'Connecting'")
              || stringResponse.contains("var vodst = 'Unconfigured'")
              || stringResponse.contains("var vodst = ''")) {
        return false;
      }
      return true;
    } catch (Exception e) {
      exception = e;
      Log.e(LOG_TAG, "Tv exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception ignore) {
      }
      return false;
    }finally {
      saveRequest(Request.RequestType.IS_TV_ON);
    }
  }

  @Override
  public boolean isTVProvisioned() throws LoginExpiredException {
    exception = null;
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();

      // Unlike isTvOn, 'Connecting' counts as provisioned here; only 'Unconfigured' or an empty
      // value gives false.
      if (stringResponse.contains("var vodst = 'Unconfigured';")
              || stringResponse.contains("var vodst = '';")) {
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Tv exception", e);
      exception = e;
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception ignore) {
      }
      return false;
    }finally {
      saveRequest(Request.RequestType.IS_TV_PROVISIONED);
    }
  }

  @Override
  public boolean isTelephoneOn() throws LoginExpiredException {
    exception = null;
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();

      // Returns true only for this exact substring; a failed fetch gives false and is recorded in
      // exception.
      if (stringResponse.contains("var tmpss = ' ss0_0 = \"Up\"")) {
        return true;
      }
      return false;
    } catch (Exception e) {
      exception = e;
      Log.e(LOG_TAG, "Phone exception", e);
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception ignore) {
      }
      return false;
    }finally {
      saveRequest(Request.RequestType.IS_TELEPHONE_ON);
    }
  }

  @Override
  public boolean isVoiceProvisioned() throws LoginExpiredException {
    exception = null;
    try {
      stringResponse = sendGet(routerUrl + DIAGNOSTIC_URL).body();
      // Returns false when telst is 'Unconfigured' or empty; both patterns omit the semicolon, so
      // they match with or without one.
      if (stringResponse.contains("var telst = 'Unconfigured'")
              || stringResponse.contains("var telst = ''")) {
        return false;
      }
      return true;
    } catch (Exception e) {
      Log.e(LOG_TAG, "Phone exception", e);
      exception = e;
      try {
        FirebaseCrashlytics.getInstance().recordException(e);
      } catch (Exception ignore) {
      }
      return false;
    }finally {
      saveRequest(Request.RequestType.IS_TELEPHONE_PROVISIONED);
    }
  }

  /**
   * loginSuccess is passed through, and the third argument is always false.
   */
  private void getHguBrasilInfo(String responseHtml, boolean loginSuccess) throws Exception {
    HguWebParser.mapHguInfoForFabric(responseHtml, loginSuccess, false, uxIntegration);
  }

  @Override
  public String getBrasilWanMac() {
    try {
      // WAN_MAC_URL comes from the parent class; any fetch or parse failure returns "UNDEFINED".
      return HguWebParser.mapBrasilWanMac(sendGet(routerUrl + WAN_MAC_URL).body());
    } catch (Exception e) {
      e.printStackTrace();
      return "UNDEFINED";
    }
  }
}
