/*
 * Each read fetches one router page with the base class's sendGet and hands the HTML to
 * AskeyHfcWebParser. Each write posts URL-encoded form fields through changeWifiParameter. Read
 * and write failures are rethrown as LoginExpiredException, and login failures as
 * LoginFailedException or its wrong-password subtype. Several answers are fixed: no wireless
 * stations, TV and voice off, Wi-Fi Plus channel 0, and every 5 GHz setter throws. Logout and
 * restart do nothing.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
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

/**
 * Router access for the older Askey HFC gateway, the single-band model read with
 * AskeyHfcWebParser over plain http on port 80. Same pages and form fields as
 * AskeyHfcNewWebAccess, without WiFi Plus.
 */
public class AskeyHfcWebAccess extends AbstractRouterWebAccess {

	private static String MAC_FILTER_PARENTAL_CONTROL_READ_URL = "ParentalControl.asp";

	private static String MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL = "goform/AskParentalControl";

	private static String OVERVIEW_WIFI_ETH_PHONE = "overview.asp";

	private static String GENERAL_STATUS_INFO = "Status.asp";

	private static String LOGIN_URL = "goform/AskLogin";

	/**
	 * A fixed user name goes with every login; only the password comes from the caller.
	 */
	private static String USER = "expert";

	private static String GUEST_WIFI_READ_ANYTHING_URL = "WifiGuest.asp";

	private static String GUEST_WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGuest";

	private static String WIFI_MODIFY_ANYTHING_URL = "goform/AskWifiGeneral";

	private static String WIFI_READ_GENERAL_URL = "WifiGeneral.asp";

	public AskeyHfcWebAccess(String serverUrl, String password, RouterIntegration routerIntegration) {
		super(serverUrl, password, routerIntegration);
	}

	/**
	 * A non-200 answer redirecting to "/login.asp" is a wrong password; any other answer counts as
	 * logged in.
	 */
	@Override
	public void login() throws LoginFailedException, TooManyFailsException,
			LoginFailedPasswordErrorException {
		try {
			Response response = sendPost(routerUrl + LOGIN_URL, "AskUsername=" + USER + "&AskPassword=" + encode(loginPassword));
			// Both conditions must hold. A 200, or a redirect anywhere else (for example a 302 to
			// "/index.asp"), counts as a successful login.
			if (response.code() != 200 && "/login.asp".equals(response.header("Location"))) {
				throw new LoginFailedPasswordErrorException();
			}
		} catch (LoginFailedPasswordErrorException e) {
			Log.e("HFCAskey", "Wrong password", e);
			throw e;
		} catch (Exception e) {
			Log.e("HFCAskey", "Login", e);
			throw new LoginFailedException(e);
		}
	}

	@Override
	public void logout() {
	}

	/**
	 * Ethernet and Wi-Fi clients both come from the overview page, keyed by MAC; a Wi-Fi entry
	 * replaces an Ethernet one with the same MAC.
	 */
	@Override
	public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
		Map<String, MapDevice> finalHosts = new HashMap<>();
		try {
			// One page read serves both lists. Because the Wi-Fi loop runs second, it wins for a
			// shared MAC.
			String html = sendGet(routerUrl + OVERVIEW_WIFI_ETH_PHONE).body();
			for (MapDevice device : AskeyHfcWebParser.mapEthernetDhcpClientList(html)) {
				finalHosts.put(device.getMac(), device);
			}
			for (MapDevice device : AskeyHfcWebParser.mapWifiDhcpClientList(html)) {
				finalHosts.put(device.getMac(), device);
			}
		} catch (Exception e) {
			Log.e("HFCAskey", "Refreshing devices", e);
			throw new LoginExpiredException(e);
		}
		// The list's order follows the HashMap, not the order on the page.
		return new ArrayList<>(finalHosts.values());
	}

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations() throws LoginExpiredException {
		return new ArrayList<>();
	}

	@Override
	public List<WirelessStation> getAuthenticatedWirelessStations5G() throws LoginExpiredException {
		return new ArrayList<>();
	}

	/**
	 * The single band is reported as the normal Wi-Fi; the 5G entry gets the same placeholder
	 * values as the new model without WiFi Plus.
	 */
	@Override
	public BothBaseWifi getBothBaseWifiConfiguration() throws LoginExpiredException {
		BothBaseWifi bothWifi = new BothBaseWifi();
		try {
			// All three pages are fetched before any parsing. A failure on any of them throws
			// LoginExpiredException, and no partial result is returned.
			String status = sendGet(routerUrl + GENERAL_STATUS_INFO).body();
			String general = sendGet(routerUrl + WIFI_READ_GENERAL_URL).body();
			String guest = sendGet(routerUrl + GUEST_WIFI_READ_ANYTHING_URL).body();

			BaseWifi normalWifi = new BaseWifi();
			normalWifi.setBssid(MapDevice.trimMac(AskeyHfcWebParser.mapWifiBssid(status)));
			normalWifi.setWifiSsid(AskeyHfcWebParser.mapWifiSsid(status));
			normalWifi.setWifiPassword(AskeyHfcWebParser.mapWifiPassword(general));
			normalWifi.setWifiGuestSsid(AskeyHfcWebParser.mapGuestWifiSsid(guest));
			normalWifi.setWifiGuestPassword(AskeyHfcWebParser.mapGuestWifiPassword(guest));
			normalWifi.setWifiGuestOn(AskeyHfcWebParser.mapGuestWifiEnabled(guest));

			BaseWifi wifi5g = new BaseWifi();
			wifi5g.setBssid("FF:FF:FF:FF:FF:FF");
			wifi5g.setWifiSsid("**NOSHEIT**");
			wifi5g.setWifiPassword("CHANGEME");
			wifi5g.setWifiGuestPassword("*");
			wifi5g.setWifiGuestSsid("**NOGUESTSHEIT**");

			bothWifi.setBaseWifi(normalWifi);
			bothWifi.setBaseWifi5G(wifi5g);
		} catch (Exception e) {
			Log.e("HFCAskey", "Error", e);
			throw new LoginExpiredException(e);
		}
		return bothWifi;
	}

	/**
	 * Posts already URL-encoded form data and waits 2 s. A dropped connection is taken as applied.
	 */
	private void changeWifiParameter(String params, String baseUrl) throws LoginExpiredException {
		try {
			// params is sent as given, so callers must pass values through encode() first.
			Response response = sendPost(routerUrl + baseUrl, params);
			Log.d("HFCAskey param changed", response.toString());
			Thread.sleep(2000);
		} catch (SocketException e) {
			Log.w("SocketException", "connection abort. Pero OK");
		} catch (Exception e) {
			Log.e("HFCAskey param changed", "Change", e);
			throw new LoginExpiredException(e);
		}
	}

	private static String encode(String value) throws LoginExpiredException {
		try {
			// Encodes a value for a form body. For example, "my wifi" becomes "my+wifi" and "&"
			// becomes "%26", so a value cannot split the body into extra fields.
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public void setNormalWifiGuestEnabled(boolean activated, String ssid) throws LoginExpiredException {
		// The on/off state is sent as 1 or 0 in the same post as the guest SSID.
		changeWifiParameter("AskWifiGuestOnOffValue=" + (activated ? 1 : 0) + "&AskWifiGuestSsid=" + encode(ssid),
				GUEST_WIFI_MODIFY_ANYTHING_URL);
	}

	@Override
	public void setNormalWifiGuestSsid(String ssid) throws LoginExpiredException {
		changeWifiParameter("AskWifiGuestSsid=" + encode(ssid), GUEST_WIFI_MODIFY_ANYTHING_URL);
	}

	@Override
	public void setNormalWifiGuestPassword(String password) throws LoginExpiredException {
		// A guest password change also resends the protection mode, fixed at "wpa-tkip-aes".
		changeWifiParameter("AskWifiGuestPassword=" + encode(password) + "&AskWifiGuestProtection=" + encode("wpa-tkip-aes"),
				GUEST_WIFI_MODIFY_ANYTHING_URL);
	}

	@Override
	public void setNormalWifiPassword(String password) throws LoginExpiredException {
		changeWifiParameter("wifiPassword=" + encode(password) + "&AskWifiWPASelect=" + encode("wpa-tkip-aes"),
				WIFI_MODIFY_ANYTHING_URL);
	}

	@Override
	public void setNormalWifiSsid(String ssid) throws LoginExpiredException {
		changeWifiParameter("AskWifiSsid=" + encode(ssid), WIFI_MODIFY_ANYTHING_URL);
	}

	@Override
	public void set5GWifiSsid(String ssid) {
		// This model has one band: every 5 GHz setter throws UnsupportedOperationException instead
		// of posting.
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiPasword(String password) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestSsid(String ssid) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestPassword(String password) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void set5GWifiGuestEnabled(boolean activated, String ssid) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void changeWifiChannel(int channel) throws LoginExpiredException {
		// The channel goes out as a plain number; for example, 6 gives "AskWifiChannelSelect=6".
		changeWifiParameter("AskWifiChannelSelect=" + encode(String.valueOf(channel)), WIFI_MODIFY_ANYTHING_URL);
	}

	@Override
	public boolean isInternetOn() throws LoginExpiredException {
		return uxIntegration.checkInternetStatus();
	}

	@Override
	public boolean isTvOn() throws LoginExpiredException {
		// TV, TV provisioning and voice provisioning always report false for this model.
		return false;
	}

	@Override
	public boolean isTVProvisioned() throws LoginExpiredException {
		return false;
	}

	@Override
	public boolean isVoiceProvisioned() throws LoginExpiredException {
		return false;
	}

	@Override
	public boolean isTelephoneOn() throws LoginExpiredException {
		try {
			// This is the same overview page as the device list, fetched again on each call.
			return AskeyHfcWebParser.mapTelephoneStatus(sendGet(routerUrl + OVERVIEW_WIFI_ETH_PHONE).body());
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public FiberStatus isFiberOn() throws LoginExpiredException {
		try {
			// There are only two outcomes: GREAT when the parser reports internet up, DISCONNECTED
			// otherwise.
			return AskeyHfcWebParser.mapInternetStatus(sendGet(routerUrl + GENERAL_STATUS_INFO).body())
					? FiberStatus.GREAT : FiberStatus.DISCONNECTED;
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public boolean[] isCableOn() throws LoginExpiredException {
		try {
			return AskeyHfcWebParser.mapLanPortInUse(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public int getNormalWifiChannel() throws LoginExpiredException {
		try {
			// Channel text that is not a number throws NumberFormatException, which is wrapped
			// like any page failure.
			return Integer.parseInt(AskeyHfcWebParser.mapWifiChannel(sendGet(routerUrl + WIFI_READ_GENERAL_URL).body()));
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	@Override
	public int getWifiPlusChannel() throws LoginExpiredException {
		// Returns 0 because this model has no Wi-Fi Plus.
		return 0;
	}

	@Override
	public String getFirmwareVersion() throws LoginExpiredException {
		try {
			return AskeyHfcWebParser.mapFirmwareVersion(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	/**
	 * null when the status page cannot be read.
	 */
	@Override
	public String getModel() {
		try {
			// The parsed model name is prefixed with "HFC Askey ". Any failure is only logged
			// here, not thrown.
			return "HFC Askey " + AskeyHfcWebParser.mapModelName(sendGet(routerUrl + GENERAL_STATUS_INFO).body());
		} catch (Exception e) {
			Log.e("HFCAskey", "Model", e);
			return null;
		}
	}

	@Override
	public boolean hasWifiPlus() {
		return false;
	}

	@Override
	public Set<String> getBlockedMacs() throws LoginExpiredException {
		try {
			return AskeyHfcWebParser.mapMacFilteredDevices(sendGet(routerUrl + MAC_FILTER_PARENTAL_CONTROL_READ_URL).body());
		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
	}

	/**
	 * Adds a parental control profile named after the MAC, blocked for every slot of the week; its
	 * id is the one after the current blocked entries.
	 */
	@Override
	public boolean blockDeviceByMac(String mac) throws LoginExpiredException {
		StringBuilder params = new StringBuilder("AskMACTodEnable=1&AskURLFilterValue=0&addProfile=" + encode(mac));
		// Seven days (A to G) times 24 hours (A to X) gives 168 schedule fields, each set to 1.
		// Each field name is the hour letter then the day letter, for example
		// "addScheduleInputCA".
		for (char day = 'A'; day <= 'G'; day++) {
			for (char hour = 'A'; hour <= 'X'; hour++) {
				params.append("&addScheduleInput").append(hour).append(day).append("=1");
			}
		}
		// The MAC is sent lowercased in MacFiller150, while the profile name keeps the case the
		// caller gave.
		params.append("&MacFiller150=").append(encode(mac.toLowerCase()));
		// This reads the blocked list from the router before posting. For example, with two MACs
		// already blocked, the new id is 3.
		params.append("&addScheduleInputId=").append(getBlockedMacs().size() + 1);
		changeWifiParameter(params.toString(), MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL);
		return true;
	}

	/**
	 * Deletes the profile at the MAC's 1-based position in the blocked list.
	 */
	@Override
	public boolean unblockDeviceByMac(String oldMac) throws LoginExpiredException {
		int id = 1;
		// Positions follow the iteration order of getBlockedMacs, and MACs are compared ignoring
		// case. For example, if the second entry matches, the post sends deleteProfile=2.
		for (String currentMac : getBlockedMacs()) {
			if (oldMac.equalsIgnoreCase(currentMac)) {
				break;
			}
			id++;
		}
		changeWifiParameter("deleteProfile=" + id + "&ModifySchedule=1", MAC_FILTER_PARENTAL_CONTROL_MODIFY_URL);
		return true;
	}

	/**
	 * Restart sends nothing; publicIpAddress and getBrasilWanMac return null.
	 */
	@Override
	public void restartRouter() throws LoginExpiredException {
	}

	@Override
	public String publicIpAddress() throws LoginExpiredException {
		return null;
	}

	@Override
	public String getBrasilWanMac() {
		return null;
	}
}
