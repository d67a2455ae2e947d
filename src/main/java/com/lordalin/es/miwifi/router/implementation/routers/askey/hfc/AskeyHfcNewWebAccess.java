/*
 * Drives the web interface of an Askey HFC cable router over HTTP: login posts a rearranged
 * password to a login form, reads fetch router pages and pass the HTML to AskeyHfcNewWebParser,
 * and writes post URL-encoded form fields. Many methods branch on hasWifiPlus, which fetches the
 * Status page through getModel and compares the model name, so one public call can issue several
 * requests. Wi-Fi writes go through changeWifiParameter, which waits two seconds after each post.
 * Blocking and unblocking devices number router profiles by the size of, or position in, the
 * blocked-MAC set read first. Most read and write failures are rethrown as LoginExpiredException.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.HttpClientOldImpl;
import com.lordalin.es.miwifi.router.clients.Response;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLException;

public class AskeyHfcNewWebAccess extends AbstractRouterWebAccess {

	/**
	 * Page paths below are appended directly to routerUrl; the ".asp" ones are read with GET and
	 * the "goform/" ones receive form posts.
	 */
	private static String MAC_FILTER_PARENTAL_CONTROL_READ_URL = "ParentalControl.asp";

	private static String MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL = "goform/AskParentalControl";

	private static String OVERVIEW_WIFI_ETH_PHONE = "overview.asp";

	private static String WIFI_CONNECTED_DEVICES = "WifiClients.asp";

	private static String GENERAL_STATUS_INFO = "Status.asp";

	private static String LOGIN_URL = "goform/AskLogin";

	/**
	 * Fixed account name sent with every login; only the password comes from the caller.
	 */
	private static String USER = "expert";

	private static String GUEST_WIFI_READ_ANYTHING_URL = "WifiGuest.asp";

	private static String GUEST_WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGuest";

	private static String WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGeneral";

	private static String WIFI_READ_GENERAL_URL = "WifiGeneral.asp";

	/**
	 * Last model name built by getModel; it stays at its previous value, null at first, when a
	 * fetch fails.
	 */
	private String model;

	/**
	 * @param serverUrl
	 * @param password
	 * @param port
	 * @param isSecured
	 * @param routerIntegration
	 */
	public AskeyHfcNewWebAccess(String serverUrl, String password, int port,
			boolean isSecured, RouterIntegration routerIntegration) {
		// Each instance gets its own HttpClientOldImpl, handed to the base class that supplies
		// sendGet, sendPost and routerUrl.
		super(serverUrl, password, port, isSecured, new HttpClientOldImpl(),
				routerIntegration);
	}

	@Override
	public void login() throws LoginFailedException, TooManyFailsException,
			LoginFailedPasswordErrorException {
		try {
			// The password is either already in router form (15 characters) or a 12-character one
			// that is rearranged first.
			String routerPw = loginPassword;

			// Secured password
			if (!routerPw.startsWith("#") && routerPw.length() == 12) {

				// Swaps adjacent character pairs and wraps them in fixed symbols; e.g.
				// "ABCDEFGHIJKL" becomes "#" + "CD" + "AB" + "GH" + "@" + "EF" + "KL" + "IJ" + "*"
				// = "#CDABGH@EFKLIJ*", which is 15 characters long.
				routerPw = "#" + routerPw.substring(2, 4)
						+ routerPw.substring(0, 2)
						+ routerPw.substring(6, 8) + "@"
						+ routerPw.substring(4, 6)
						+ routerPw.substring(10, 12)
						+ routerPw.substring(8, 10) + "*";

			} else if (routerPw.length() != 15) {
				// Reached for any length other than 12 or 15, and for a 12-character password
				// starting with "#", since that skips the rearrangement but fails the length-15
				// test.
				throw new LoginFailedPasswordErrorException();
			}

			String url = routerUrl + LOGIN_URL;
			String postData = "AskUsername=" + USER + "&AskPassword="
					+ routerPw;

			Response response = sendPost(url, postData);
			
			
			Log.d("HFCAskeyLogin", response.toString());
			
			
			// Failure is detected only when the status is not 200 and the redirect goes to the
			// login page; a 200, or a redirect anywhere else, counts as a successful login.
			if (response.code() != 200
					&& response.header("Location").equals("/login.asp")) {
				Log.w("Login", "login failed with " + response.code());
				throw new LoginFailedPasswordErrorException();

			}
		} catch (LoginFailedPasswordErrorException e) {
			// Rethrown unchanged so callers can tell a wrong password apart from other login
			// failures.
			Log.e("HFCAskey", "Wrong password", e);
			throw e;
		} catch (Exception e) {
			Log.e("HFCAskey", "Login", e);
			// Network, parsing or header errors all end up as a generic LoginFailedException
			// carrying the cause.
			throw new LoginFailedException(e);
		}

	}

	@Override
	public void logout() {

	}

	@Override
	public List<MapDevice> getNetworkDevicesFromMap()
			throws LoginExpiredException {

		// Keyed by MAC so a device seen in several lists appears once; a later put replaces an
		// earlier entry with the same MAC.
		Map<String, MapDevice> finalHosts = new HashMap();

		List<MapDevice> ethConnectedDevices;
		List<MapDevice> wifiConnectedDevices;

		// First phase: the overview page yields both Ethernet and Wi-Fi client lists; any failure
		// here is reported as an expired login.
		try {
			String url = routerUrl + OVERVIEW_WIFI_ETH_PHONE;
			Response response = sendGet(url);
			String html = response.body();

			ethConnectedDevices = AskeyHfcNewWebParser
					.mapEthernetDhcpClientList(html);
			wifiConnectedDevices = AskeyHfcNewWebParser
					.mapWifiDhcpClientList(html);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

		try {
			// On Wi-Fi Plus models the Wi-Fi entries come from the dedicated clients page (2.4 GHz
			// and 5 GHz tables) instead of the overview page; hasWifiPlus itself costs one more
			// Status page request.
			if (this.hasWifiPlus()) {

				String url = routerUrl + WIFI_CONNECTED_DEVICES;
				Response response = sendGet(url);
				String html = response.body();

				Map<String, MapDevice> WifiActiveDevices = AskeyHfcNewWebParser
						.mapWifiDeviceList(html);

				Map<String, MapDevice> WifiActive5GDevices = AskeyHfcNewWebParser
						.map5gWifiDeviceList(html);

				// Insertion order sets precedence: a MAC listed both as Ethernet and as Wi-Fi ends
				// up with the Wi-Fi entry, and a 5 GHz entry replaces a 2.4 GHz one.
				for (MapDevice currentDevice : ethConnectedDevices) {
					finalHosts.put(currentDevice.getMac(), currentDevice);
				}

				for (MapDevice currentDevice : WifiActiveDevices.values()) {
					finalHosts.put(currentDevice.getMac(), currentDevice);
				}

				for (MapDevice currentDevice : WifiActive5GDevices.values()) {
					finalHosts.put(currentDevice.getMac(), currentDevice);
				}

			} else {

				for (MapDevice currentDevice : ethConnectedDevices) {
					finalHosts.put(currentDevice.getMac(), currentDevice);
				}

				for (MapDevice currentDevice : wifiConnectedDevices) {
					finalHosts.put(currentDevice.getMac(), currentDevice);
				}

			}

		} catch (LoginExpiredException e) {
			// A LoginExpiredException raised in the second phase passes through unchanged rather
			// than being wrapped.
			throw e;
		} catch (Exception e) {
			// Other failures in this second phase surface as an unchecked RuntimeException.
			Log.e("Error", "Refreshing devices", e);
			throw new RuntimeException(e);
		}

		// The result order follows HashMap iteration and is not tied to the order of any router
		// page.
		return new ArrayList<MapDevice>(finalHosts.values());
	}

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations()
			throws LoginExpiredException {

		// Always a new empty list, so callers get no stations but need no null check, unlike the
		// 5G variant below, which returns null.
		return new ArrayList<WirelessStation>();
	}

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations5G()
			throws LoginExpiredException {
		return null;
	}

	@Override
	public BothBaseWifi getBothBaseWifiConfiguration()
			throws LoginExpiredException {

		BothBaseWifi bothWifi = new BothBaseWifi();

		BaseWifi normalWifi = new BaseWifi();

		try {

			String url = routerUrl + GENERAL_STATUS_INFO;
			Response response = sendGet(url);
			String html = response.body();

			// The BSSID is normalised with MapDevice.trimMac before it is stored.
			String wifiBssid = AskeyHfcNewWebParser.mapWifiBssid(html);
			wifiBssid = MapDevice.trimMac(wifiBssid);

			// The Status page is requested a second time here; its body goes only to the SSID
			// parser.
			String url2 = routerUrl + GENERAL_STATUS_INFO;
			Response response2 = sendGet(url2);
			String html2 = response2.body();
			String wifiSsid = AskeyHfcNewWebParser.mapWifiSsid(html2);

			String urlWifi = routerUrl + WIFI_READ_GENERAL_URL;
			Response responseW = sendGet(urlWifi);
			String htmlW = responseW.body();
			String wifiPassword = AskeyHfcNewWebParser.mapWifiPassword(htmlW);

			String urlGWifi = routerUrl + GUEST_WIFI_READ_ANYTHING_URL;
			Response responseGW = sendGet(urlGWifi);
			String htmlGW = responseGW.body();

			String wifiGuestSsid = AskeyHfcNewWebParser
					.mapGuestWifiSsid(htmlGW);
			String wifiGuestPassword = AskeyHfcNewWebParser
					.mapGuestWifiPassword(htmlGW);
			boolean wifiGuestOn = AskeyHfcNewWebParser.mapGuestWifiEnabled(htmlGW);

			BaseWifi wifi5g = new BaseWifi();

			// The 5 GHz block is filled from the router only on Wi-Fi Plus models, again using the
			// Status and Wi-Fi pages.
			if (this.hasWifiPlus()) {
				String html5g = sendGet(routerUrl + GENERAL_STATUS_INFO).body();
				String wifiBssid5g = AskeyHfcNewWebParser
						.mapWifiBssid5g(html5g);
				wifiBssid5g = MapDevice.trimMac(wifiBssid5g);

				String html5g2 = sendGet(routerUrl + GENERAL_STATUS_INFO).body();
				String wifiSsid5g = AskeyHfcNewWebParser.mapWifiSsid5g(html5g2);

				String htmlW5g = sendGet(routerUrl + WIFI_READ_GENERAL_URL).body();
				String wifiPassword5g = AskeyHfcNewWebParser
						.mapWifiPassword5g(htmlW5g);

				wifi5g.setBssid(wifiBssid5g);
				wifi5g.setWifiSsid(wifiSsid5g);
				wifi5g.setWifiPassword(wifiPassword5g);
			} else {
				// Without a 5 GHz radio, fixed placeholder values are stored so the 5G object is
				// never left with unset fields.
				wifi5g.setBssid("FF:FF:FF:FF:FF:FF");
				wifi5g.setWifiSsid("**NOSHEIT**");
				wifi5g.setWifiPassword("CHANGEME");
			}

			// The 5G guest fields always get fixed placeholders, because guest Wi-Fi is read only
			// for the normal band; the 5G guest-on flag is left unset.
			wifi5g.setWifiGuestPassword("*");
			wifi5g.setWifiGuestSsid("**NOGUESTSHEIT**");

			normalWifi.setBssid(wifiBssid);
			normalWifi.setWifiSsid(wifiSsid);
			normalWifi.setWifiPassword(wifiPassword);
			normalWifi.setWifiGuestSsid(wifiGuestSsid);
			normalWifi.setWifiGuestPassword(wifiGuestPassword);
			normalWifi.setWifiGuestOn(wifiGuestOn);

			bothWifi.setBaseWifi5G(wifi5g);
			bothWifi.setBaseWifi(normalWifi);

		} catch (Exception e) {
			Log.e("HFCAskey", "Error", e);
			// Any failure in the seven or more requests is reported as an expired login, and no
			// partial result is returned.
			throw new LoginExpiredException(e);
		}

		return bothWifi;
	}

	/**
	 * Shared write path: posts the prepared form to the given page and returns only after the post
	 * and a two-second pause.
	 */
	private void changeWifiParameter(String params, String baseUrl)
			throws Exception {
		try {
			String url = routerUrl + baseUrl;

			Response response = sendPost(url, params);

			Log.d("GuestWiFi param changed", response.toString());
			
			// Each change waits two seconds after the post, so a sequence of setters takes at
			// least two seconds per call.
			Thread.sleep(2000);
		} catch (SocketException | SSLException e) {
			// A socket or SSL failure is logged as a warning and treated as success, so the caller
			// sees no error and the pause is skipped.
			Log.w("SocketException", "connection abort. Pero OK");
		} catch (Exception e) {
			Log.e("GuestWiFi param changed", "Change", e);
			// Callers wrap this again in their own LoginExpiredException, since they catch every
			// Exception.
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void setNormalWifiGuestEnabled(final boolean activated,
			String ssid) throws LoginExpiredException {

		try {
			// The on/off flag is sent as 1 or 0, together with the URL-encoded SSID in the same
			// post.
			String params = "AskWifiGuestOnOffValue=" + (activated ? 1 : 0)
					+ "&AskWifiGuestSsid="
					+ URLEncoder.encode(ssid, "UTF-8");

			changeWifiParameter(params, GUEST_WIFI_MODIFY_ANYTHING_URL);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

	}

	@Override
	public void setNormalWifiGuestSsid(String ssid)
			throws LoginExpiredException {
		try {
			String params = "AskWifiGuestSsid="
					+ URLEncoder.encode(ssid, "UTF-8");

			changeWifiParameter(params, GUEST_WIFI_MODIFY_ANYTHING_URL);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

	}

	@Override
	public void set5GWifiGuestSsid(String ssid) throws LoginExpiredException {
		// Guest Wi-Fi can only be changed on the normal band; every 5G guest setter throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestEnabled(boolean activated, String ssid)
			throws LoginExpiredException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setNormalWifiGuestPassword(String password)
			throws LoginExpiredException {
		String params;
		try {
			// The protection value sent with the guest password depends on the model:
			// "wpa-tkip-aes" without Wi-Fi Plus, "wpa+wpa2" with it.
			if (!this.hasWifiPlus()) {
				params = "AskWifiGuestPassword="
						+ URLEncoder.encode(password, "UTF-8")
						+ "&AskWifiGuestProtection="
						+ URLEncoder.encode("wpa-tkip-aes",
								"UTF-8");

				changeWifiParameter(params, GUEST_WIFI_MODIFY_ANYTHING_URL);
			} else {
				params = "AskWifiGuestPassword="
						+ URLEncoder.encode(password, "UTF-8")
						+ "&AskWifiGuestProtection="
						+ URLEncoder.encode("wpa+wpa2",
								"UTF-8");

				changeWifiParameter(params, GUEST_WIFI_MODIFY_ANYTHING_URL);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

	}

	@Override
	public void set5GWifiGuestPassword(String password)
			throws LoginExpiredException {

		throw new UnsupportedOperationException();
	}

	@Override
	public void setNormalWifiPassword(String password)
			throws LoginExpiredException {

		try {

			String params;

			// Same model rule as the guest password: the WPA selection field is posted alongside
			// the new password.
			if (!this.hasWifiPlus()) {
				params = "wifiPassword="
						+ URLEncoder.encode(password, "UTF-8")
						+ "&AskWifiWPASelect="
						+ URLEncoder.encode("wpa-tkip-aes", "UTF-8");

				changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
			} else {
				params = "wifiPassword="
						+ URLEncoder.encode(password, "UTF-8")
						+ "&AskWifiWPASelect="
						+ URLEncoder.encode("wpa+wpa2", "UTF-8");

				changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

	}

	@Override
	public void set5GWifiPasword(String password) throws LoginExpiredException {
		try {
			String params;
			// The 5 GHz password always carries "wpa2-aes", without the model check that the
			// normal band uses.
			params = "AskWifi5GWPASelect="
					+ URLEncoder.encode("wpa2-aes", "UTF-8")
					+ "&wifi5GPassword="
					+ URLEncoder.encode(password, "UTF-8");

			changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void setNormalWifiSsid(String ssid) throws LoginExpiredException {
		try {
			String params = "AskWifiSsid=" + URLEncoder.encode(ssid, "UTF-8");
			changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

	}

	@Override
	public void set5GWifiSsid(String ssid) throws LoginExpiredException {

		try {
			String params = "AskWifi5GSsid=" + URLEncoder.encode(ssid, "UTF-8");
			changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public boolean isInternetOn() throws LoginExpiredException {
		// Answered by the integration object held by the base class, not by a request to the
		// router.
		return uxIntegration.checkInternetStatus();
	}

	@Override
	public boolean isTVProvisioned() throws LoginExpiredException {
		// not supported
		return false;
	}

	@Override
	public boolean isVoiceProvisioned() throws LoginExpiredException {
		return false;
	}

	@Override
	public boolean isTvOn() throws LoginExpiredException {
		return false;
	}

	@Override
	public boolean isTelephoneOn() throws LoginExpiredException {
		try {
			String url = routerUrl + OVERVIEW_WIFI_ETH_PHONE;
			Response response = sendGet(url);
			String html = response.body();

			// Uses the same overview page that supplies the device lists in
			// getNetworkDevicesFromMap.
			return AskeyHfcNewWebParser.mapTelephoneStatus(html);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public int getNormalWifiChannel() throws LoginExpiredException {
		try {
			String url = routerUrl + WIFI_READ_GENERAL_URL;
			Response response = sendGet(url);
			String html = response.body();

			// A channel text that is not a number makes parseInt throw, which is reported as an
			// expired login.
			return Integer.parseInt(AskeyHfcNewWebParser.mapWifiChannel(html));

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public int getWifiPlusChannel() throws LoginExpiredException {
		try {
			String url = routerUrl + WIFI_READ_GENERAL_URL;
			Response response = sendGet(url);
			String html = response.body();

			// Reads the 5 GHz channel from the same Wi-Fi page as the normal channel; the same
			// number parsing rule applies.
			return Integer.parseInt(AskeyHfcNewWebParser.mapWifiChannel5G(html));

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public String publicIpAddress() throws LoginExpiredException {
		// Unsupported here: returns null, so callers must handle a missing address.
		return null;
	}

	@Override
	public void restartRouter() throws LoginExpiredException {
		// Does nothing; no restart request is sent.
		return;
	}

	@Override
	public FiberStatus isFiberOn() throws LoginExpiredException {

		try {
			String url = routerUrl + GENERAL_STATUS_INFO;
			Response response = sendGet(url);
			String html = response.body();

			// Only two of the FiberStatus values are produced: GREAT when the parser reports
			// internet up, DISCONNECTED otherwise.
			return (AskeyHfcNewWebParser.mapInternetStatus(html)) ? FiberStatus.GREAT
					: FiberStatus.DISCONNECTED;

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public boolean[] isCableOn() throws LoginExpiredException {

		try {
			String url = routerUrl + GENERAL_STATUS_INFO;
			Response response = sendGet(url);
			String html = response.body();

			// The LAN-port parser is chosen by model, as the Wi-Fi Plus Status page is parsed by
			// its own method; the array length comes from the parser.
			return this.hasWifiPlus() ? AskeyHfcNewWebParser
					.mapLanPortInUseHFCPlus(html) : AskeyHfcNewWebParser
					.mapLanPortInUse(html);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
		String postData;
		try {
    	// The profile is enabled with URL filtering off and named after the MAC being blocked.
    	String params = "AskMACTodEnable=1&AskURLFilterValue=0&addProfile="
    		+ URLEncoder.encode(mac, "UTF-8");
      
      // Block the device for every schedule slot
      params += "&addScheduleInputAA=1&addScheduleInputBA=1&addScheduleInputCA=1&addScheduleInputDA=1&addScheduleInputEA=1&addScheduleInputFA=1&addScheduleInputGA=1&addScheduleInputHA=1&addScheduleInputIA=1&addScheduleInputJA=1&addScheduleInputKA=1&addScheduleInputLA=1&addScheduleInputMA=1&addScheduleInputNA=1&addScheduleInputOA=1&addScheduleInputPA=1&addScheduleInputQA=1&addScheduleInputRA=1&addScheduleInputSA=1&addScheduleInputTA=1&addScheduleInputUA=1&addScheduleInputVA=1&addScheduleInputWA=1&addScheduleInputXA=1&addScheduleInputAB=1&addScheduleInputBB=1&addScheduleInputCB=1&addScheduleInputDB=1&addScheduleInputEB=1&addScheduleInputFB=1&addScheduleInputGB=1&addScheduleInputHB=1&addScheduleInputIB=1&addScheduleInputJB=1&addScheduleInputKB=1&addScheduleInputLB=1&addScheduleInputMB=1&addScheduleInputNB=1&addScheduleInputOB=1&addScheduleInputPB=1&addScheduleInputQB=1&addScheduleInputRB=1&addScheduleInputSB=1&addScheduleInputTB=1&addScheduleInputUB=1&addScheduleInputVB=1&addScheduleInputWB=1&addScheduleInputXB=1&addScheduleInputAC=1&addScheduleInputBC=1&addScheduleInputCC=1&addScheduleInputDC=1&addScheduleInputEC=1&addScheduleInputFC=1&addScheduleInputGC=1&addScheduleInputHC=1&addScheduleInputIC=1&addScheduleInputJC=1&addScheduleInputKC=1&addScheduleInputLC=1&addScheduleInputMC=1&addScheduleInputNC=1&addScheduleInputOC=1&addScheduleInputPC=1&addScheduleInputQC=1&addScheduleInputRC=1&addScheduleInputSC=1&addScheduleInputTC=1&addScheduleInputUC=1&addScheduleInputVC=1&addScheduleInputWC=1&addScheduleInputXC=1&addScheduleInputAD=1&addScheduleInputBD=1&addScheduleInputCD=1&addScheduleInputDD=1&addScheduleInputED=1&addScheduleInputFD=1&addScheduleInputGD=1&addScheduleInputHD=1&addScheduleInputID=1&addScheduleInputJD=1&addScheduleInputKD=1&addScheduleInputLD=1&addScheduleInputMD=1&addScheduleInputND=1&addScheduleInputOD=1&addScheduleInputPD=1&addScheduleInputQD=1&addScheduleInputRD=1&addScheduleInputSD=1&addScheduleInputTD=1&addScheduleInputUD=1&addScheduleInputVD=1&addScheduleInputWD=1&addScheduleInputXD=1&addScheduleInputAE=1&addScheduleInputBE=1&addScheduleInputCE=1&addScheduleInputDE=1&addScheduleInputEE=1&addScheduleInputFE=1&addScheduleInputGE=1&addScheduleInputHE=1&addScheduleInputIE=1&addScheduleInputJE=1&addScheduleInputKE=1&addScheduleInputLE=1&addScheduleInputME=1&addScheduleInputNE=1&addScheduleInputOE=1&addScheduleInputPE=1&addScheduleInputQE=1&addScheduleInputRE=1&addScheduleInputSE=1&addScheduleInputTE=1&addScheduleInputUE=1&addScheduleInputVE=1&addScheduleInputWE=1&addScheduleInputXE=1&addScheduleInputAF=1&addScheduleInputBF=1&addScheduleInputCF=1&addScheduleInputDF=1&addScheduleInputEF=1&addScheduleInputFF=1&addScheduleInputGF=1&addScheduleInputHF=1&addScheduleInputIF=1&addScheduleInputJF=1&addScheduleInputKF=1&addScheduleInputLF=1&addScheduleInputMF=1&addScheduleInputNF=1&addScheduleInputOF=1&addScheduleInputPF=1&addScheduleInputQF=1&addScheduleInputRF=1&addScheduleInputSF=1&addScheduleInputTF=1&addScheduleInputUF=1&addScheduleInputVF=1&addScheduleInputWF=1&addScheduleInputXF=1&addScheduleInputAG=1&addScheduleInputBG=1&addScheduleInputCG=1&addScheduleInputDG=1&addScheduleInputEG=1&addScheduleInputFG=1&addScheduleInputGG=1&addScheduleInputHG=1&addScheduleInputIG=1&addScheduleInputJG=1&addScheduleInputKG=1&addScheduleInputLG=1&addScheduleInputMG=1&addScheduleInputNG=1&addScheduleInputOG=1&addScheduleInputPG=1&addScheduleInputQG=1&addScheduleInputRG=1&addScheduleInputSG=1&addScheduleInputTG=1&addScheduleInputUG=1&addScheduleInputVG=1&addScheduleInputWG=1&addScheduleInputXG=1";
    	
    	// The MAC is also sent lower-cased in a separate field, whatever case the caller used.
    	params += "&MacFiller150="
    		+ URLEncoder.encode(mac.toLowerCase(), "UTF-8");
    	
			List<String> macs = new ArrayList<String>(getBlockedMacs());
			// The new profile number is one past the current count of blocked MACs; e.g. with 3
			// blocked devices the new profile gets id 4. This costs an extra read of the parental
			// control page before the post.
			int lastID = macs.size() + 1;

    	// The schedule grid above covers 24 by 7 fields, 168 in all, each set to 1.
    	params += "&addScheduleInputId=" + URLEncoder.encode(String.valueOf(lastID), "UTF-8");

			postData = params;
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

		// Building the form and sending it are in separate try blocks, but both turn any failure
		// into LoginExpiredException.
		try {
			String url = this.routerUrl + MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL;

			Response response = sendPost(url, postData);
			Log.d("Device blocked", response.toString());
			
			Thread.sleep(2000);

			// True is returned whenever the post completes; the response body is only logged, not
			// checked.
			return true;
		} catch (Exception e) {
			Log.e("Unable to block device", "Change", e);
			throw new LoginExpiredException(e);
		}
	}

	@Override

	public boolean unblockDeviceByMac(String oldMac)
			throws LoginExpiredException {
		// The profile number to delete is the 1-based position of the MAC, compared
		// case-insensitively, in the set returned by getBlockedMacs.
		List<String> macs = new ArrayList<String>(getBlockedMacs());
		int idAnterior = 1;
		
		for (String currentMac : macs) {
			if(oldMac.toUpperCase().equals(currentMac.toUpperCase())) {
				break;
			}
			
			// If no entry matches, the loop ends at size + 1; e.g. with 3 blocked MACs and no
			// match the id sent is 4.
			idAnterior++;
		}

		// Only the profile number is sent; the MAC itself is not part of the delete request.
		String params = "deleteProfile=" + idAnterior;
		params += "&ModifySchedule=1";

		try {
			String url = this.routerUrl + MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL;

			Response response = sendPost(url, params);
			
			Log.d("Device unblocked", response.toString());
			
			Thread.sleep(2000);
			return true;
		} catch (Exception e) {
			Log.e("Unable to unblock dvc", "Change", e);
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public Set<String> getBlockedMacs() throws LoginExpiredException {
		Set<String> blockedDevices;
		try {

			String url = routerUrl + MAC_FILTER_PARENTAL_CONTROL_READ_URL;
			Response response = sendGet(url);
			String html = response.body();

			// The returned set comes straight from the parser; its iteration order is what the
			// block and unblock numbering relies on.
			blockedDevices = AskeyHfcNewWebParser.mapBlockedMacsList(html);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
		return blockedDevices;
	}

	@Override
	public String getFirmwareVersion() throws LoginExpiredException {

		try {
			String url = routerUrl + GENERAL_STATUS_INFO;
			Response response = sendGet(url);
			String html = response.body();

			return AskeyHfcNewWebParser.mapFirmwareVersion(html);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}
	
	
	/**
	 * Sends SSID and password in one post, so the router receives a single change and the caller
	 * waits two seconds once instead of twice.
	 */
	public void changeNormalWifiSsidPasswordAtOnce(String newssid,
			String newpassword) throws LoginExpiredException {
		
		String params;
		
		try {
			// As in setNormalWifiPassword, the protection mode is chosen per model.
			params = "wifiPassword="
					+ URLEncoder.encode(newpassword, "UTF-8")
					+ "&AskWifiSsid="
					+ URLEncoder.encode(newssid, "UTF-8")+ "&AskWifiWPASelect="
					+ URLEncoder.encode(this.hasWifiPlus() ? "wpa+wpa2" : "wpa-tkip-aes", "UTF-8");

			changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}

	}

	public void change5GWifiSsidPasswordAtOnce(String newssid,
			String newpassword) throws LoginExpiredException {
		
		// The 5 GHz combined change is not supported and always throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public void changeWifiChannel(int channel) throws LoginExpiredException {
		try {
			// The channel is sent as its decimal text; no range check happens here.
			String params = "AskWifiChannelSelect=" + URLEncoder.encode(String.valueOf(channel), "UTF-8");
	
			changeWifiParameter(params, WIFI_MODIFY_ANYTHING_URL);
		} catch (Exception e) {
			e.printStackTrace();
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public String getModel() {
		try {
			// Each call refetches the Status page and prefixes the parsed name with "HFC Askey ".
			model = "HFC Askey " + AskeyHfcNewWebParser.mapModelName(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On failure the exception is only printed and the stored model from an earlier call is
		// returned, which is null until one call succeeds.
		return model;
	}

	@Override
	public boolean hasWifiPlus() {
		// The full string, prefix included, must match exactly; every call repeats the Status page
		// request made by getModel.
		if(this.getModel().equals("HFC Askey TCG220-xG")) return true;
		else return false;
	}

	@Override
	public String getBrasilWanMac() {
		// NOT SUPPORTED
		return null;
	}


}
