/*
 * Reads the device's Wi-Fi and mobile connection state through Android's WifiManager,
 * ConnectivityManager and TelephonyManager, and turns it into SSIDs, BSSIDs, gateway and DHCP
 * addresses, connection labels and device MACs. It also drives Wi-Fi connections and blocks while
 * polling until a network connects, becomes visible, is lost or a host answers, so many calls hold
 * the calling thread for seconds. Host probing goes from isMachineAlive to an HTTP fallback and
 * then a shell ping, and subnet sweeps run that probe for each host on
 * MyWifiApplication.pingExecutor. MyWifiApplication's app context and current profile, the static
 * ipMacCache and the Flavor-chosen host ranges are shared by most methods.
 */
package com.lordalin.es.miwifi.service;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.github.druk.rxdnssd.BonjourService;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.managers.AnalyticsManager;
import com.lordalin.es.miwifi.opimization.Utils;
import com.lordalin.es.miwifi.preferences.PreferencesStorage;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.clients.HttpClientImpl;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.TooManyFailsException;
import com.lordalin.es.miwifi.router.implementation.routers.UnknownRouterWebAccess;
import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.NetworkService;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;
import com.lordalin.es.miwifi.util.Wifi;
import com.lordalin.es.miwifi.util.WifiManagerNew;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Future;

public class NetworkServicesAccess {
	/**
	 * Tag used by most of the log calls here; some methods log under their own literal tags
	 * instead.
	 */
	private static final String LOG_TAG = "NetworkServices";
	/**
	 * Read once when the class loads, so changing the system property later has no effect;
	 * checkInternetStatus fetches it when the host probe fails.
	 */
	private static final String DIAGNOSTIC_INTERNET_DOWNLOAD_URL = System.getProperty("miwifi.internet.url", "http://www.google.es");
	/**
	 * Maps IP to MAC and is filled only by getMacFromArpCache. Subnet sweeps write to it from
	 * executor threads, which is why it is synchronized. getMacFromArpCache reads it back when the
	 * ARP table has no row, and getCurrentGatewayIp falls back to its first entry.
	 */
	private static final Map<String, String> ipMacCache = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Holds the single broadcast receiver registered by connectToSsidQ, so the previous one can be
	 * unregistered before a new one is registered.
	 */
	private static BroadcastReceiver suggestionReceiver;

	/**
	 * Upper-case first-three-octet MAC prefixes matched with startsWith by guessIsDescoByMac, so
	 * callers must pass upper-case, colon-separated MACs.
	 */
	private static final String[] expectedDecoMacs = { "18:9C:27","2C:58:4F","2C:95:69","4C:D0:8A","70:4F:B8","8C:44:4F","8C:61:A3",
			"94:8F:CF","A8:9F:EC","BC:2E:48","C8:52:61","CC:75:E2","D4:AB:82","E8:B2:FE","F0:FC:C8","F4:0E:83","F8:2D:C0","F8:8B:37",
			"F8:F5:32","FC:AE:34" };

	/**
	 * Inclusive lower bound on the last IPv4 octet that guessIsDescoByIp accepts; paired with
	 * getMaxDescoHost, e.g. CHILE accepts .220 to .251 and the default accepts .200 to .223.
	 */
	public static int getMinDescoHost() {
		switch (Flavor.currentFlavor()) {
			case CHILE:
				return 220;
			case COLOMBIA:
				return 102;
			case BRASIL:
				return 230;
			default:
				return 200;
		}
	}

	/**
	 * Inclusive upper bound paired with getMinDescoHost; CHILE and BRASIL share 251, so their
	 * ranges differ only in the lower bound (220 versus 230).
	 */
	public static int getMaxDescoHost() {
		switch (Flavor.currentFlavor()) {
			case CHILE:
			case BRASIL:
				return 251;
			case COLOMBIA:
				return 116;
			default:
				return 223;
		}
	}

	/**
	 * Inclusive lower bound for guessIsAmpliByIp. The default flavor returns 0 for both bounds, so
	 * there only a last octet of exactly 0 passes the IP check.
	 */
	private static int getMinAmpliHost() {
		switch (Flavor.currentFlavor()) {
			case ARGENTINA:
			case PERU:
				return 60;
			case COLOMBIA:
				return 1;
			case BRASIL:
				return 190;
			case SPAIN:
				return 90;
			default:
				return 0;
		}
	}

	/**
	 * Inclusive upper bound paired with getMinAmpliHost, e.g. SPAIN accepts .90 to .99 and
	 * COLOMBIA accepts nearly the whole subnet, .1 to .254.
	 */
	private static int getMaxAmpliHost() {
		switch (Flavor.currentFlavor()) {
			case ARGENTINA:
			case PERU:
				return 69;
			case COLOMBIA:
				return 254;
			case BRASIL:
				return 199;
			case SPAIN:
				return 99;
			default:
				return 0;
		}
	}

	public static String getIpForCurrentNetworkAndHost(int host) {
		return getNetworkStringPrefix() + host;
	}

	public static String getNetworkStringPrefix() {
		String segment = System.getProperty("miwifi.router.ip", "192.168.1.1").replaceAll("[0-9]+$", "");
		try {
			String[] segments = getCurrentWifiIpAddress().split("\\.");
			segment = segments[0] + "." + segments[1] + "." + segments[2] + ".";
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error getting current ip address. Fallback to " + segment);
		}
		return segment;
	}

	/**
	 * Returns the first enum value, in declaration order, whose lower-cased name appears anywhere
	 * in the service's lower-cased registration type, so a short name declared early can win over
	 * a longer one; returns null and logs when none matches.
	 */
	private static NetworkService getNetworkService(BonjourService bs) {
		for (NetworkService ns : NetworkService.values()) {
			if (bs.getRegType().toLowerCase().contains(ns.name().toLowerCase())) { return ns; }
		}

		Log.e(LOG_TAG, bs.toString() + " NOT FOUND");
		return null;
	}

	/**
	 * Picks the support phone number string for the current flavor; PERU, CHILE and COLOMBIA have
	 * their own values and every other flavor shares the default.
	 */
	public static String getSATNumber() {
		switch (Flavor.currentFlavor()) {
			case COLOMBIA:
				return "018000930930";
			case CHILE:
				return "103";
			case PERU:
				return "104";
			default:
				return "1002";
		}
	}

	/**
	 * Only CHILE has a separate number here; every other flavor returns the same default that
	 * getSATNumber returns.
	 */
	public static String getNonMovistarPhoneSATNumber() {
		switch (Flavor.currentFlavor()) {
			case CHILE:
				return "6006003000";
			default:
				return "1002";
		}
	}

	/**
	 * Looks up a MAC for an IP by scanning the kernel ARP table, caching each hit in ipMacCache
	 * and serving the cache when the table has no row for the IP. Every step is also written to
	 * the Crashlytics log.
	 */
	public static String getMacFromArpCache(String ip) {
		FirebaseCrashlytics.getInstance().log("Get mac for ip " + ip);

		// On API levels above 28 with a current profile, the profile's stored BSSID is returned
		// for any IP, and the ARP table is not read.
		if (Build.VERSION.SDK_INT > 28 && MyWifiApplication.getCurrentProfile() != null) {
			Log.d("Android_Q", "Profile not null, set wifi BSSID");
			return MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid().toUpperCase();
		}

		// A null ip is answered from the cache without reading the table, taking the first entry's
		// key.
		if (ip == null) {
			Log.d(LOG_TAG, "IP was null, return cached IP");
			return ipMacCache.entrySet().iterator().next().getKey();
		}

		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader("/proc/net/arp"));
			String line;

			while ((line = br.readLine()) != null) {
				FirebaseCrashlytics.getInstance().log(line);
				// ARP rows are space-aligned columns: IP address, HW type, Flags, HW address,
				// Mask, Device, so split[0] is the IP and split[3] the MAC. The header row's first
				// token "IP" never equals a dotted address, so it is skipped.
				String[] split = line.split(" +");
				if (split.length >= 4 && ip.equals(split[0])) {
					// A row for the IP whose fourth column is not six colon-separated pairs ends
					// the search with null, without falling back to the cache.
					boolean isValid = split[3].matches("..:..:..:..:..:..");
					if (isValid) {
						String mac = MapDevice.trimMac(split[3]);
						ipMacCache.put(ip, mac);
						return mac;
					} else {
						FirebaseCrashlytics.getInstance().log("Weird mac");
						return null;
					}
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception getting mac from arp", e);
			FirebaseCrashlytics.getInstance().recordException(e);
		} finally {
			// Closing happens in finally so the file is released on a hit, a miss or an exception.
			if (br != null) try {
				br.close();
			} catch (IOException e) {
				Log.e(LOG_TAG, e.getMessage(), e);
			}
		}

		// Reached when the table has no row for the IP or reading failed; the result is null if
		// the IP was never cached.
		FirebaseCrashlytics.getInstance().log("IP not found, serving from cache");
		String cached = ipMacCache.get(ip);
		FirebaseCrashlytics.getInstance().log("Cached mac: " + cached);
		return cached;
	}

	/**
	 * Before Android Q, a network id of -1 from the connection info means no configured network is
	 * associated; from Q on, the answer is whether the active network has Wi-Fi transport. A
	 * missing WifiManager or Wi-Fi switched off gives false either way.
	 */
	public static boolean isWifiConnected(Context context) {
		WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		if (wifiMgr != null && wifiMgr.isWifiEnabled()) {
			WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				return wifiInfo.getNetworkId() != -1;
			} else return hasWifiNetworkCapabilities();
		} else return false;
	}

	/**
	 * bindProcessToNetwork makes this process's sockets use the chosen network even when the
	 * system default is another one. If no network matches, the process binding is left as it was.
	 */
	private static void setDefaultWifiNetwork(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivityManager == null) return;
		for (Network network : connectivityManager.getAllNetworks()) {

			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
			// The first network whose NetworkInfo type is TYPE_WIFI, or whose own capabilities
			// have Wi-Fi transport, is bound.
			NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
			if ((networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
					|| (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
				connectivityManager.bindProcessToNetwork(network);
				break;
			}
		}
	}

	/**
	 * Returns the WifiManager only when a Wi-Fi NetworkInfo exists, Wi-Fi is the active transport
	 * on Q and later, and isWifiConnected agrees. Callers throughout this class use a null result
	 * to mean "not on Wi-Fi" before reading connection info.
	 */
	public static WifiManager getCurrentWifiInformation() {
		WifiManager resp = null;
		if(getCurrentWifiNetworkInfo() != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hasWifiNetworkCapabilities())) {
			boolean isWifiConnected = isWifiConnected(MyWifiApplication.getAppContext());
			if(isWifiConnected) resp = (WifiManager) MyWifiApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		}
		return resp;
	}

	public static String getDhcpServerAddress() {
		String dhcpAddress = System.getProperty("miwifi.router.ip", "192.168.1.1");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			ConnectivityManager connectivityManager = (ConnectivityManager) MyWifiApplication
					.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			for (Network network : connectivityManager.getAllNetworks()) {
				LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
				if (connectivityManager.getNetworkInfo(network).isConnected() && linkProperties != null
						&& linkProperties.getDhcpServerAddress() != null) {
					dhcpAddress = linkProperties.getDhcpServerAddress().getHostAddress();
					Log.d("DnsInfo", "dhcpAddress = " + dhcpAddress);
					break;
				}
			}
		}
		return dhcpAddress;
	}

	/**
	 * Uses the legacy per-type lookup, so the result describes the Wi-Fi interface whether or not
	 * it is the active network.
	 */
	public static NetworkInfo getCurrentWifiNetworkInfo() {
		ConnectivityManager connectivityManager = (ConnectivityManager) MyWifiApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		}
		return null;
	}

	/**
	 * Checks only the active network, so with Wi-Fi connected but mobile data active this returns
	 * false.
	 */
	public static boolean hasWifiNetworkCapabilities() {
		NetworkCapabilities networkCapabilities = getNetworkCapabilities();
		boolean resp = false;
		if(networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
		{
			resp = true;
		}
		return resp;
	}

	private static NetworkCapabilities getNetworkCapabilities() {
		ConnectivityManager connectivityManager = (ConnectivityManager) MyWifiApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		Network network = connectivityManager.getActiveNetwork();
		return connectivityManager.getNetworkCapabilities(network);
	}

	/**
	 * Prefers the Wi-Fi NetworkInfo when isWifiConnected says so, otherwise the active network's
	 * info; getCurrentConnection and getCurrentBssidOrMobileNetwork branch on its type.
	 */
	private static NetworkInfo getCurrentNetworkInfo() {
		Context context = MyWifiApplication.getAppContext();
		if(isWifiConnected(context)) {
			return getCurrentWifiNetworkInfo();
		}
		else {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager != null) {
				return connectivityManager.getActiveNetworkInfo();
			}
		}
		return null;
	}

	/**
	 * Returns "Wifi" or "WifiPlus" on Wi-Fi, "2G", "3G" or "4G" for the listed mobile subtypes,
	 * and "" when nothing is connected, for other types or subtypes, or when
	 * getCurrentWifiInformation yields no WifiManager.
	 */
	public static String getCurrentConnection() {
		NetworkInfo network = getCurrentNetworkInfo();
		int networkType;
		String type = "";

		if (network != null) {
			networkType = network.getType();

			switch(networkType){
				case ConnectivityManager.TYPE_WIFI:
					WifiManager wifiManager = getCurrentWifiInformation();
					WifiInfo wifiInfo = null;
					if(wifiManager != null)
					{
						wifiInfo = wifiManager.getConnectionInfo();
					}
					if(wifiInfo != null)
					{
						int frequency = wifiInfo.getFrequency();
						// The frequency is in MHz: a 2.4 GHz channel such as 2437 stays "Wifi",
						// while 5180 is above 2495 and gives "WifiPlus".
						boolean is5Ghz = frequency > 2495;
						if(is5Ghz) type = "WifiPlus";
						else type = "Wifi";
					}
					break;
				case ConnectivityManager.TYPE_MOBILE:
					switch (network.getSubtype()){
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_IDEN:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
							type = "2G";
							break;

						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
							type = "3G";
							break;

						case TelephonyManager.NETWORK_TYPE_LTE:
							type = "4G";
							break;
					}
					break;
			}
		}

		return type;
	}

	/**
	 * Builds a one-entry map under the key "NET_BSSID", whose value is the gateway MAC on Wi-Fi,
	 * the mobile generation label for listed subtypes, and "UNDEFINED" otherwise, including
	 * unlisted mobile subtypes.
	 */
	public static Map<String, String> getCurrentBssidOrMobileNetwork () {
		NetworkInfo network = getCurrentNetworkInfo();
		int networkType;
		Map<String, String> resp = new HashMap<>();
		String networkName = "UNDEFINED";

		if(network != null) {
			networkType = network.getType();
			switch(networkType){
				case ConnectivityManager.TYPE_WIFI:
					networkName = NetworkServicesAccess.getCurrentGatewayMac();
					break;
				case ConnectivityManager.TYPE_MOBILE:
					switch (network.getSubtype()){
						case TelephonyManager.NETWORK_TYPE_EDGE:
						case TelephonyManager.NETWORK_TYPE_CDMA:
						case TelephonyManager.NETWORK_TYPE_GPRS:
						case TelephonyManager.NETWORK_TYPE_IDEN:
						case TelephonyManager.NETWORK_TYPE_1xRTT:
							networkName = "2G";
							break;

						case TelephonyManager.NETWORK_TYPE_EVDO_0:
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
						case TelephonyManager.NETWORK_TYPE_EVDO_B:
						case TelephonyManager.NETWORK_TYPE_EHRPD:
						case TelephonyManager.NETWORK_TYPE_HSDPA:
						case TelephonyManager.NETWORK_TYPE_HSPA:
						case TelephonyManager.NETWORK_TYPE_HSUPA:
						case TelephonyManager.NETWORK_TYPE_UMTS:
						case TelephonyManager.NETWORK_TYPE_HSPAP:
							networkName = "3G";
							break;

						case TelephonyManager.NETWORK_TYPE_LTE:
							networkName = "4G";
							break;
					}
					break;
			}
		}
		resp.put("NET_BSSID", networkName);
		return resp;
	}

	/**
	 * The result of connectToSsid is not checked; success depends only on ensureConnected seeing
	 * the SSID within 60 s, otherwise WifiNotFoundException propagates. The method never returns
	 * false.
	 */
	public static boolean waitToConnectToSsid(String ssid, String password) throws WifiNotFoundException {
		connectToSsid(ssid, password);
		ensureConnected(ssid);
		return true;
	}

	/**
	 * Rebinds the process to Wi-Fi, asks for a scan and re-enables every configured network whose
	 * SSID matches with quotes stripped and case ignored. Without fine location permission it
	 * returns right after the scan request, since the configured networks cannot be listed.
	 */
	public static void tryReconect(Context context, String ssid) {
		Log.w("NetworkServices", "Trying to reconnect...");
		setDefaultWifiNetwork(context);
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if(wifi!= null) {
			new WifiManagerNew(context).startScan();

			if (ActivityCompat.checkSelfPermission(context,
					Manifest.permission.ACCESS_FINE_LOCATION) !=
							PackageManager.PERMISSION_GRANTED) {
				return;
			}

			List<WifiConfiguration> lst = wifi.getConfiguredNetworks();

			for (WifiConfiguration wfc : lst) {
				if (ssid.replace("\"", "").equalsIgnoreCase(wfc.SSID.replace("\"", ""))) {
					Log.w("NetworkServices", "Reconnecting...");
					// Disconnect, enable and reconnect are separated by 2 s pauses so the
					// supplicant can switch before the process is bound again; interruptions only
					// cut a pause short. Each match costs at least 4 s.
					wifi.disconnect();
					wifi.enableNetwork(wfc.networkId, true);
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
					wifi.reconnect();
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
					}
					setDefaultWifiNetwork(context);
				} else {
					Log.w("NetworkServices", "Not Reconnecting: " + wfc.SSID);
				}
			}
		}
		else {
			Log.w("NetworkServices", "Trying to reconnect... FAIL");
		}
	}

	/**
	 * Polls the router about every 500 ms plus probe time, and after 16 consecutive failures calls
	 * tryReconect and restarts the count. TooManyFailsException is thrown once maxWaitTimeMillis
	 * have passed since the start, measured after each sleep, so a long tryReconect can push the
	 * exit past the limit.
	 */
	public static void waitGatewayAlive(Context context, String ssid, int maxWaitTimeMillis) throws TooManyFailsException {
		int maxcounter = 15;
		long start = System.currentTimeMillis();
		int counter = 0;

		while (!isGatewayAlive()) {
			++counter;
			Log.d("NetworkServices", "Machine not Alive " + counter);

			if (counter > maxcounter) {
				tryReconect(context, ssid);
				counter = 0;
			}

			SystemClock.sleep(500);

			if (System.currentTimeMillis() > start + maxWaitTimeMillis) { throw new TooManyFailsException(); }
		}
		Log.i("NetworkServices", "Machine is Alive!");
	}

	public static void ensureConnected(String ssid) throws WifiNotFoundException {
		ensureConnected(ssid, 60000);
	}

	/**
	 * Sleeps 2 s before every check, so even an already-connected SSID takes at least 2 s. The
	 * timeout is tested at the top of the loop, so the last check can end up to about 2 s after
	 * it. SSIDs are compared case-sensitively with quotes removed, and the exception carries
	 * getConnectedTo() so callers see what the device is on instead.
	 */
	public static void ensureConnected(String ssid, long timeOutMillis) throws WifiNotFoundException {
		long start = System.currentTimeMillis();
		boolean connected = false;

		while (!connected) {
			if (System.currentTimeMillis() > start + timeOutMillis) {
				Log.w("NetworkSAC", "Not connected after timeout");
				throw new WifiNotFoundException(getConnectedTo());
			}

			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
			}
			Log.d("EnsureConnected", "Not connected. Retrying...");
			WifiManager wifiManager = getCurrentWifiInformation();
			if (wifiManager == null) continue;
			String currSsid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
			connected = ssid.equals(currSsid);
		}
	}

	/**
	 * Does nothing when Wi-Fi is already connected, whatever the SSID. Otherwise it starts a
	 * connection and retries 8 s waits until the SSID appears or 90 s have passed; the overall
	 * deadline is tested only between waits, so the total can reach about 98 s before
	 * WifiNotFoundException with NONE.
	 */
	public static void ensureConnected(Context context, String ssid, String password) throws WifiNotFoundException {
		WifiManager wifiMgr = NetworkServicesAccess.getCurrentWifiInformation();
		if (wifiMgr == null) {
			Log.d(LOG_TAG, "Not connected !! Connecting...");
			NetworkServicesAccess.connectToSsid(ssid, password);
			final int timeoutMs = 8000;
			final long globalTimeoutMs = 90000;
			long globalEnd = System.currentTimeMillis() + globalTimeoutMs;

			while (true) {
				if (System.currentTimeMillis() > globalEnd) {
					throw new WifiNotFoundException(WifiConnectedTo.NONE);
				}

				try {
					NetworkServicesAccess.ensureConnected(ssid, timeoutMs);
					break;
				} catch (WifiNotFoundException e) {
					Log.d(LOG_TAG, "Not connected, waiting moar");
				}
			}
		}
	}

	public static String waitUntilConnectedAnywhere() throws WifiNotFoundException {
		return waitUntilConnectedAnywhere(70000);
	}

	/**
	 * Loops with no time limit, probing the router IP for 200 ms and then sleeping 1 s, so it
	 * returns only when the router answers.
	 */
	public static void waitUntilRouterAvailable() {
		Log.d("WaitConnect", "waitUntilRouterAvailable");
		while (!isMachineAlive(RouterAccess.getInstance().getRouterIp(), 200)) {
			Log.d("RouterAlive", "Not Alive");
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Log.d("RouterAlive", "Alive!");
	}

	/**
	 * Returns the connected SSID without its surrounding quotes as soon as a valid one is seen,
	 * checking once at once and then every second until the timeout; a scan is requested only in
	 * the first check. Throws WifiNotFoundException with NONE after timeOutMillis.
	 */
	public static String waitUntilConnectedAnywhere(long timeOutMillis) throws WifiNotFoundException {
		Log.d("WaitConnect", "waitUntilConnectedAnywhere");
		WifiManager wifiManager = getCurrentWifiInformation();
		WifiManagerNew newScanMgr = new WifiManagerNew(MyWifiApplication.getAppContext());

		if (wifiManager != null) {
			String ssid = wifiManager.getConnectionInfo().getSSID();
			newScanMgr.startScan();
			Log.d("WaitConnect", "Connected: " + ssid);
			// substring(1, length - 1) removes the quotes that WifiInfo puts around UTF-8 SSIDs,
			// e.g. "\"Home\"" becomes "Home".
			if(isValidSsid(ssid)) return ssid.substring(1, ssid.length() - 1);
			else {
				Log.d("WaitConnect", "Connected to Invalid SSID");
				newScanMgr.startScan();
			}
		}

		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() <= start + timeOutMillis) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			wifiManager = getCurrentWifiInformation();
			String ssid;
			if(wifiManager == null) { Log.d("WaitConnect", "Not connected"); continue; }
			ssid = wifiManager.getConnectionInfo().getSSID();

			if( isValidSsid(ssid)) {
				Log.d("WaitConnect", "Connected: " + ssid);
				return ssid.substring(1, ssid.length() - 1);
			}
			else { Log.d("WaitConnect", "Connected to Invalid SSID"); }
		}
		Log.w("WaitConnect", "Not connected after timeout");
		throw new WifiNotFoundException(WifiConnectedTo.NONE);
	}

	/**
	 * Any SSID containing "0x" is treated as not usable, so waiting methods keep polling instead
	 * of returning it.
	 */
	private static boolean isValidSsid(String ssid) {
		return !ssid.contains("0x");
	}

	/**
	 * Compares the requested SSID, case-sensitively, with the current one after its first and last
	 * characters are stripped; null input or no Wi-Fi gives false.
	 */
	public static boolean isConnectedToSsid(String ssid) {
		Log.d("Connected", "Checking ssid " + ssid);

		if (ssid == null) {
			FirebaseCrashlytics.getInstance().log("6NetworkServiceAccessSSID is null and should not be null");
			return false;
		}

		WifiManager wifiManager = getCurrentWifiInformation();
		if (wifiManager == null) { Log.d("Connected", "Not connected to any wifi"); return false; }
		String currentSsid = wifiManager.getConnectionInfo().getSSID();

		String newSsid = currentSsid.substring(1, currentSsid.length() - 1);
		boolean ret = ssid.equals(newSsid);
		Log.d("Connected", "current ssid is " + newSsid);
		Log.d("Connected", ssid + " " + Boolean.toString(ret));
		return ret;
	}

	/**
	 * When the current profile has no router, this only sleeps 5 s and reports success without
	 * touching Wi-Fi. Otherwise it adds a new WPA-PSK configuration, or updates the given network
	 * id, then connects the first configured network whose quoted SSID matches and polls every 500
	 * ms for up to 30 s. Returns false without fine location permission or when no configuration
	 * matches.
	 */
	public static boolean connectToSsid(String ssid, String password, Integer wifiId) {
		Log.d("Network", "Connecting to ssid " + ssid);

		if (MyWifiApplication.getCurrentProfile() != null && RouterManufacturer.NO_ROUTER.equals(MyWifiApplication.getCurrentProfile().getRouterManufacturer())) {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}
			return true;
		}

		WifiConfiguration conf = new WifiConfiguration();
		// WifiConfiguration expects SSID and passphrase wrapped in double quotes, e.g. Home
		// becomes "\"Home\"".
		conf.SSID = "\"" + ssid + "\"";
		conf.preSharedKey = "\"" + password + "\"";

		if (wifiId != null) conf.networkId = wifiId;

		List<WifiConfiguration> lst = new ArrayList<>();
		WifiManager wifi = (WifiManager) MyWifiApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		if (wifi != null) {
			if (wifiId == null) {
				int newId = wifi.addNetwork(conf);
				Log.d(LOG_TAG, "Added new configured network with id: " + newId);
			} else wifi.updateNetwork(conf);

			if (ActivityCompat.checkSelfPermission(MyWifiApplication.getAppContext(),
					Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}

			lst = wifi.getConfiguredNetworks();
		}

		for (WifiConfiguration wfc : lst) {
			if (wfc.SSID != null && wfc.SSID.equals("\"" + ssid + "\"")) {
				wifi.disconnect();
				wifi.enableNetwork(wfc.networkId, true);

				wifi.reconnect();

				String currSsid = wfc.SSID.substring(1, wfc.SSID.length() - 1);
				boolean connected = isConnectedToSsid(currSsid);

				long start = System.currentTimeMillis();
				long end = System.currentTimeMillis();

				while (!connected && (end - start < 30000)) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
					connected = isConnectedToSsid(currSsid);
					end = System.currentTimeMillis();
				}

				return connected;
			}
		}

		Log.d(LOG_TAG, "Wifi " + ssid + " not found");
		return false;
	}

	/**
	 * Registers a WPA2 network suggestion so the system can join it on its own; an already-present
	 * suggestion counts as success. True means the suggestion was accepted, not that the device is
	 * connected, so callers such as ensureConnected must still poll. Below Android Q it returns
	 * false.
	 */
	private static boolean connectToSsidQ(String ssid, String password) {

		Context context = MyWifiApplication.getAppContext().getApplicationContext();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			final WifiNetworkSuggestion suggestion =
				new WifiNetworkSuggestion.Builder()
					.setSsid(ssid)
					.setWpa2Passphrase(password)
					.build();

			final List<WifiNetworkSuggestion> list = new ArrayList<WifiNetworkSuggestion>();
			list.add(suggestion);

			final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			final int status = wifiManager.addNetworkSuggestions(list);

			if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS || status == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
				Log.d(LOG_TAG, "Android Q add suggestion success");

				final IntentFilter intentFilter = new IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION);
				final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						if (!intent.getAction().equals(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)) {
							return;
						}
					}
				};

				// Only one receiver is kept registered: the previous one is unregistered and
				// replaced, so repeated calls do not stack receivers on the application context.
				if (suggestionReceiver != null) {
					context.unregisterReceiver(suggestionReceiver);
				}
				suggestionReceiver = broadcastReceiver;
				context.registerReceiver(broadcastReceiver, intentFilter);

				return true;
			}
		}
		Log.d(LOG_TAG, "Android Q add suggestion failure");
		return false;
	}

	/**
	 * Removes the suggestion built from the same SSID and passphrase; the status for a suggestion
	 * that was not present also counts as success, so removing twice still returns true. Below
	 * Android Q it returns false.
	 */
	public static boolean removeNetworkSuggestion(String ssid, String password) {
		Context context = MyWifiApplication.getAppContext().getApplicationContext();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			WifiNetworkSuggestion suggestion = new WifiNetworkSuggestion.Builder()
				.setSsid(ssid)
				.setWpa2Passphrase(password)
				.build();

			List<WifiNetworkSuggestion> list = new ArrayList<WifiNetworkSuggestion>();
			list.add(suggestion);

			final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			int status = wifiManager.removeNetworkSuggestions(list);

			if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS || status == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_REMOVE_INVALID) {
				Log.d(LOG_TAG, "Android Q remove suggestion success");
				return true;
			}
		}
		Log.d(LOG_TAG, "Android Q remove suggestion failure");
		return false;
	}

	/**
	 * Chooses the configuration-based path before Android Q and the suggestion-based path from Q
	 * on, so true has different meanings: connected within 30 s versus suggestion accepted.
	 */
	public static boolean connectToSsid(String ssid, String password) {
		boolean ret;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			ret = connectToSsid(ssid, password, null);
		} else {
			ret = connectToSsidQ(ssid, password);
		}
		return ret;
	}

	public static boolean isWifiEnabled() {
		WifiManager wifi = (WifiManager) MyWifiApplication.getAppContext().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		return wifi != null && wifi.isWifiEnabled();
	}

	/**
	 * The int from WifiInfo or DhcpInfo holds the first octet in its lowest byte, so shifting
	 * right by 0, 8, 16 and 24 gives the octets in order; e.g. 0x0101A8C0 becomes 192.168.1.1.
	 */
	public static String intToIp(int ipAddress) {
		return (ipAddress & 255) + "." + (ipAddress >> 8 & 255) + "."+ (ipAddress >> 16 & 255) + "." + (ipAddress >> 24 & 255);
	}

	/**
	 * Finds the configured network whose id equals the current connection's id; null without fine
	 * location permission or when no configured entry matches.
	 */
	public static WifiConfiguration getCurrentWifiConfiguration(WifiManager wifiMgr) {
		final int connectedId = wifiMgr.getConnectionInfo().getNetworkId();

		if (ActivityCompat.checkSelfPermission(MyWifiApplication.getAppContext().getApplicationContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}

		final List<WifiConfiguration> configuredWifis = wifiMgr.getConfiguredNetworks();
		for (WifiConfiguration conf : configuredWifis) {
			if (connectedId == conf.networkId) {
				return conf;
			}
		}
		return null;
	}

	/**
	 * Only adds a new WPA-PSK configuration, without enabling it or reconnecting; success means
	 * addNetwork returned an id other than -1. The no-router profile shortcut matches
	 * connectToSsid.
	 */
	public static boolean changeCurrentSSID(String ssid, String password) {
		Log.d("Network", "Connecting to ssid " + ssid);

		if (MyWifiApplication.getCurrentProfile() != null && RouterManufacturer.NO_ROUTER.equals(MyWifiApplication.getCurrentProfile().getRouterManufacturer())) {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}
			return true;
		}

		WifiConfiguration conf = new WifiConfiguration();
		conf.SSID = "\"" + ssid + "\"";
		conf.preSharedKey = "\"" + password + "\"";

		int newWifiConfId = -1;
		WifiManager wifi = (WifiManager) MyWifiApplication.getAppContext().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {
			newWifiConfId = wifi.addNetwork(conf);
			Log.d(LOG_TAG, "Added new configured network with id: " + newWifiConfId);
		}
		return newWifiConfId != -1;
	}

	/**
	 * Wifi.changePasswordAndConnect returns -1 on failure and a network id otherwise; only that
	 * sentinel decides the result.
	 */
	public static boolean changeCurrentPassword(final WifiManager wifiMgr, WifiConfiguration wifiConfDetails, final String password) {
		boolean ret = false;
		Log.d("Network", "Change wifiConfig: " + wifiConfDetails);

		int newUniqueWifiConfId = Wifi.changePasswordAndConnect(wifiMgr, wifiConfDetails, password);

		if (newUniqueWifiConfId == -1) {
			Log.e("Network", "Change password FAIL");
		} else {
			Log.i("Network", "Change password SUCCESS");
			ret = true;
		}
		return ret;
	}

	public static void waitNetworkVisible(WifiManager wifiMgr, String ssid) throws WifiNotFoundException {
		waitNetworkVisible(wifiMgr, ssid, 70000);
	}

	/**
	 * Requests a scan, waits 500 ms, then checks visibility every 500 ms, requesting another scan
	 * after each failed check. WifiNotFoundException with getConnectedTo() is thrown once
	 * timeOutMillis have passed.
	 */
	public static void waitNetworkVisible(WifiManager wifiMgr, String ssid, long timeOutMillis) throws WifiNotFoundException {
		long startMillis = System.currentTimeMillis();
		WifiManagerNew newScanMgr = new WifiManagerNew(MyWifiApplication.getAppContext());
		newScanMgr.startScan();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		while (!isSsidVisible(wifiMgr, ssid)) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

			if (System.currentTimeMillis() > startMillis + timeOutMillis) {
				Log.w("NetworkSAC", "SSID " + ssid + " not found after timeout");
				throw new WifiNotFoundException(getConnectedTo());
			}
			newScanMgr.startScan();
		}
	}

	/**
	 * Succeeds only when the gateway probe fails and Wi-Fi also reports disconnected; a router
	 * that drops but leaves Wi-Fi up keeps it waiting. Gives up with false after about 40 s.
	 */
	public static boolean waitConnectionLost() {
		Log.d(LOG_TAG, "Wait connection lost");

		long startTime = System.currentTimeMillis();

		while (true) {
			if (!isGatewayAlive() && !isWifiConnected(MyWifiApplication.getAppContext())) {
				Log.d(LOG_TAG, "Connection lost");
				return true;
			}

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}

			if (System.currentTimeMillis() > startTime + 40000) {
				Log.w(LOG_TAG, "Connection not lost after timeout");
				return false;
			}
		}
	}

	/**
	 * Requests a scan through WifiManagerNew, then compares the SSID exactly and case-sensitively
	 * against wifiMgr's current scan results, which hold SSIDs without quotes.
	 */
	public static boolean isSsidVisible(WifiManager wifiMgr, String ssid) {
		Log.d("VISIBLE-COMP", ssid);
		WifiManagerNew newScanMgr = new WifiManagerNew(MyWifiApplication.getAppContext());
		newScanMgr.startScan();
		for (ScanResult scanResult : wifiMgr.getScanResults()) {
			Log.d("VISIBLE", scanResult.SSID);
			if (ssid.equals(scanResult.SSID)) return true;
		}
		return false;
	}

	/**
	 * Same lookup as isSsidVisible but returns the first matching ScanResult, or null when none
	 * matches.
	 */
	public static ScanResult getScanResult(WifiManager wifiMgr, String ssid) {
		WifiManagerNew newScanMgr = new WifiManagerNew(MyWifiApplication.getAppContext());
		newScanMgr.startScan();
		for (ScanResult scanResult : wifiMgr.getScanResults()) {
			Log.d("VISIBLE", scanResult.SSID);
			if (ssid.equals(scanResult.SSID)) return scanResult;
		}
		return null;
	}

	/**
	 * Accepts a bare address or a URL; a string containing "http" is reduced to its host for the
	 * reachability test. If isReachable fails, an HTTP GET to the original string decides; if
	 * resolving or parsing throws, a shell ping decides instead.
	 */
	public static boolean isMachineAlive(String ip, int timeoutMs) {
		boolean ret;
		try {
			InetAddress address = null;
			if (ip.contains("http")) address = InetAddress.getByName(new URL(ip).getHost());
			else address = InetAddress.getByName(ip);

			ret = address.isReachable(timeoutMs);

			if (!ret) ret = isMachineAliveByHttp(ip, timeoutMs);
		} catch (Exception e) {
			Log.d("Alive", ip + " InetAddress -> Machine Not Alive");
			ret = isMachineAliveOld(ip, timeoutMs);
		}
		return ret;
	}

	private static boolean isMachineAliveByHttp(String url, int timeoutMs) {
		boolean ret;
		try {
			HashMap<String, String> headers = new HashMap<>();
			HttpClientImpl client = new HttpClientImpl();
			// The timeout is converted to whole seconds with a minimum of 1, e.g. 200 ms gives 1
			// and 2500 ms gives 2.
			client.sendGet(url, headers, timeoutMs < 1000 ? 1 : (timeoutMs / 1000));
			Log.i("Alive", url + " httpClient -> Machine Alive");
			// Any completed request counts as alive; the response itself is not inspected, and
			// only an exception means not alive.
			ret = true;
		} catch (Exception e) {
			Log.w("Alive", url + " httpClient -> Machine Not Alive");
			ret = false;
		}
		return ret;
	}

	/**
	 * Sends 5 pings 0.2 s apart, waiting up to 1 s for each reply. Exit status 0, which ping gives
	 * when replies arrive, means alive. The process is destroyed and its streams closed in finally
	 * on every path.
	 */
	public static boolean isMachineAliveOld(String myIp, int timeoutMs) {
		Runtime runtime = Runtime.getRuntime();
		Process proc = null;
		try {
			String cmd = String.format("/system/bin/ping -c 5 -i 0.2 -W 1 %s", myIp);

			Log.d("PingCommand", cmd);
			proc = runtime.exec(cmd);

			Scanner sps = new Scanner(proc.getInputStream());
			Scanner scanError = new Scanner(proc.getErrorStream());
			int exitVal = proc.waitFor();
			try {
				// The output is read only after waitFor, only for logging; read errors are ignored
				// so they cannot change the result.
				while (sps.hasNextLine()) {
					Log.d("PingOutput", sps.nextLine());
				}

				while (scanError.hasNextLine()) {
					Log.e("PingError", scanError.nextLine());
				}

			} catch (Exception ex) {
			}
			if (exitVal == 0) { Log.d("Alive", myIp + " ping -> alive"); return true; } else {
				Log.d("Alive", myIp + " ping -> NOT alive");
				return false;
			}

		} catch (InterruptedException e) {
			return false;
		} catch (IOException e) {
			Log.e("IsMachineAlive", "Exception", e);
			return false;
		} finally {
			try {
				if (proc != null) {
					proc.destroy();
					proc.getErrorStream().close();
					proc.getInputStream().close();
					proc.getOutputStream().close();
				}
			} catch (Exception e) {
				Log.e("NetworkServicesAccess", "Error destroy", e);
			}
		}
	}

	/**
	 * Reads the hardware address of the interface named wlan0 and formats each byte as two
	 * upper-case hex digits joined by colons, e.g. bytes 0xAC, 0x12, ... give "AC:12:...". Returns
	 * "" when there is no wlan0 or it has no hardware address.
	 */
	private static String getMacAddr() throws SocketException {
		String defMac = "";
		List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
		for (NetworkInterface nif : all) {
			if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

			byte[] macBytes = nif.getHardwareAddress();
			if (macBytes == null) {
				return "";
			}

			StringBuilder mac = new StringBuilder();
			for (byte b : macBytes) {
				// Formatting a negative byte with %X prints it unsigned, so 0xAC yields "AC"
				// rather than a sign-extended value.
				mac.append(String.format("%02X:", b));
			}

			if (mac.length() > 0) {
				// Drops the trailing colon left by the loop.
				mac.deleteCharAt(mac.length() - 1);
			}
			return mac.toString();
		}

		return defMac;
	}

	/**
	 * From API 30 (R) the MAC comes from WifiInfo; earlier versions read it from sysfs through a
	 * shell command. Any exception falls back to the wlan0 NetworkInterface. Every path passes
	 * through MapDevice.trimMac, even when the MAC is still "".
	 */
	public static String getThisDeviceMac() {
		String mac = "";
		Runtime runtime = Runtime.getRuntime();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				WifiManager wifiManager = (WifiManager) MyWifiApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
				mac = wifiManager.getConnectionInfo().getMacAddress();
				Log.d("isThisDevice", "Android 11: " + mac);
			} else {
				Process proc = runtime.exec("cat /sys/class/net/wlan0/address");
				Scanner scanner = new Scanner(proc.getInputStream());
				try {
					mac = scanner.nextLine().toUpperCase();
				} finally {
					scanner.close();
					proc.getErrorStream().close();
					proc.getOutputStream().close();
					proc.destroy();
				}
			}
		} catch (Exception e) {
			Log.d("IsThisDevice", "Unable to get mac. Maybe Android 7");
			try {
				mac = getMacAddr();
			} catch (Exception e1) {
				Log.e("IsThisDeviceV2", "Unable to get mac again. Giving up", e1);
			}
		}
		return MapDevice.trimMac(mac);
	}

	/**
	 * From API 30 (R) the device is recognised by comparing the given IP with this device's Wi-Fi
	 * IP, and the mac argument is not used; earlier versions compare the given MAC with
	 * getThisDeviceMac. Not being on Wi-Fi on R and later gives false.
	 */
	public static boolean isThisDevice(String mac, String ip) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			WifiManager wifiManager = getCurrentWifiInformation();
			if (wifiManager == null) { return false; }
			String thisIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
			return TextUtils.equals(ip, thisIp);
		} else {
			String thisMac = getThisDeviceMac();
			return TextUtils.equals(mac, thisMac);
		}
	}

	/**
	 * Same checks as waitUntilConnectedAnywhere but with no timeout and no exception: it polls
	 * every second until a valid SSID is connected.
	 */
	public static String waitUtilConnectedAnywhere() {
		Log.d("WaitConnect", "waitUntilConnectedAnywhere");
		WifiManager wifiManager = getCurrentWifiInformation();
		WifiManagerNew newScanMgr = new WifiManagerNew(MyWifiApplication.getAppContext());

		if (wifiManager != null) {
			String ssid = wifiManager.getConnectionInfo().getSSID();
			newScanMgr.startScan();
			Log.d("WaitConnect", "Connected: " + ssid);
			if (isValidSsid(ssid)) { return ssid.substring(1, ssid.length() - 1); } else {
				Log.d("WaitConnect", "Connected to Invalid SSID");
				newScanMgr.startScan();
			}
		}

		while (true) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			wifiManager = getCurrentWifiInformation();
			String ssid;
			if (wifiManager == null) { Log.d("WaitConnect", "Not connected"); continue; }
			ssid = wifiManager.getConnectionInfo().getSSID();

			if (isValidSsid(ssid)) {
				Log.d("WaitConnect", "Connected: " + ssid);
				return ssid.substring(1, ssid.length() - 1);
			} else { Log.d("WaitConnect", "Connected to Invalid SSID"); }
		}
	}

	/**
	 * True only when the guessed manufacturer equals the single AMPLI_MITRASTAR constant; a failed
	 * guess maps to NO_ROUTER and so gives false.
	 */
	public static boolean checkIsAmpliByHttp (String ip) {
		RouterManufacturer manufacturer = getManufacturerForIp(ip);

		return RouterManufacturer.AMPLI_MITRASTAR.equals(manufacturer);
	}

	/**
	 * Any exception while creating the web access or guessing is turned into NO_ROUTER, so the
	 * caller always gets a value.
	 */
	private static RouterManufacturer getManufacturerForIp(String ip) {
		UnknownRouterWebAccess unknownRouter;

		getCurrentWifiNetworkInfo();
		RouterManufacturer manufacturer;
		try {
			unknownRouter = new UnknownRouterWebAccess(ip, "", MyWifiApplication.routerIntegration);
			manufacturer = unknownRouter.guessManufacturer();
		} catch (Exception e) {
			manufacturer = RouterManufacturer.NO_ROUTER;
		}
		return manufacturer;
	}

	/**
	 * False when there is no TelephonyManager or the SIM is not ready. With a ready SIM, CHILE,
	 * SPAIN and ARGENTINA require the operator code (MCC plus MNC) to equal one of their listed
	 * values, while every other flavor returns true.
	 */
	public static boolean isMovistarPhone() {
		boolean res = false;
		TelephonyManager tm = (TelephonyManager) MyWifiApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {return res; }

		String networkOperator = tm.getNetworkOperator();
		boolean simReady = TelephonyManager.SIM_STATE_READY == tm.getSimState();

		if (simReady) {
			switch (Flavor.currentFlavor()) {
				case CHILE:
					res = "73002".equals(networkOperator) || "73007".equals(networkOperator);
					break;
				case SPAIN:
					res = "21407".equals(networkOperator);
					break;
				case ARGENTINA:
					res = "722070".equals(networkOperator);
					break;
				default:
					res = true;
					break;
			}
		}
		return res;
	}

	/**
	 * Opens and closes a TCP connection to port 80 with a 5 s timeout; no HTTP request is sent, so
	 * any listener on that port counts.
	 */
	public static boolean isReachableByHttp(String host) {
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(host, 80), 5000);
			socket.close();
			return true;
		} catch (IOException e) { return false; }
	}

	public static boolean checkInternetStatus() {

		// First probes the configured host for up to 2000 ms; only if that fails is the diagnostic
		// URL fetched, and a non-empty body counts as online.
		boolean reachableByTcp  = isMachineAlive(System.getProperty("miwifi.internet.host", "8.8.8.8"), 2000);
		if (reachableByTcp) return true;
		else {
			try {
				HashMap<String, String> headers = new HashMap<>();
				HttpClientImpl client = new HttpClientImpl();
				Response response = client.sendGet(DIAGNOSTIC_INTERNET_DOWNLOAD_URL, headers);
				return response.body() != null && !response.body().isEmpty();
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	/**
	 * Writes one status, "ON", "OFF" or "UNDEFINED", to the current profile's preferences and to
	 * analytics, and sets a matching Crashlytics key, so all three stay in step. Only ARGENTINA
	 * and CHILE flavors with working internet fetch the status page; a body containing "router_id"
	 * means ON. A failed request also stores OFF but sets a different Crashlytics value.
	 */
	public static void checkSecurityStatus () {
		if ((Flavor.isArgentina() || Flavor.isChile()) && checkInternetStatus()) {
			try {
				HashMap<String, String> headers = new HashMap<>();
				HttpClientImpl client = new HttpClientImpl();
				String urlSecurityStatus = System.getProperty("miwifi.security.url", "http://shgw.router:8080/ids.js");
				Response response = client.sendGet(urlSecurityStatus, headers);
				if (response.body() != null && response.body().contains("router_id")) {
					PreferencesStorage.persistSecurityStatusForCurrentProfile("ON");
					AnalyticsManager.setProperty("SECURITY","ON");
					FirebaseCrashlytics.getInstance().setCustomKey("SECURITY","securityOn");
					Log.d("NetworkServices", "Security status: ON");
				} else{
					PreferencesStorage.persistSecurityStatusForCurrentProfile("OFF");
					AnalyticsManager.setProperty("SECURITY","OFF");
					FirebaseCrashlytics.getInstance().setCustomKey("SECURITY","securityOff");
					Log.d("NetworkServices", "Security status: OFF");
				}
			} catch (Exception e) {
				e.printStackTrace();
				PreferencesStorage.persistSecurityStatusForCurrentProfile("OFF");
				AnalyticsManager.setProperty("SECURITY","OFF");
				FirebaseCrashlytics.getInstance().setCustomKey("SECURITY","securityError");
			}
		} else {
			PreferencesStorage.persistSecurityStatusForCurrentProfile("UNDEFINED");
			AnalyticsManager.setProperty("SECURITY","UNDEFINED");
			FirebaseCrashlytics.getInstance().setCustomKey("SECURITY","securityUndefined");
		}
	}

	/**
	 * Returns "" when not on Wi-Fi, otherwise the current SSID with its first and last characters
	 * removed.
	 */
	public static String getRealConnectedSsid() {
		String realSsid = "";
		if (getCurrentWifiInformation() != null) {
			String currentSsid = getCurrentWifiInformation().getConnectionInfo().getSSID();
			realSsid = currentSsid.substring(1, currentSsid.length() - 1);
		}
		return realSsid;
	}

	public static String getCurrentWifiIpAddress() {
		NetworkInfo currentWifiConnection = NetworkServicesAccess.getCurrentWifiNetworkInfo();
		WifiManager wifiManager = (WifiManager) MyWifiApplication.getAppContext().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		String ipAddress = "";
		if(wifiManager != null) {
			int ipAddressInt = wifiManager.getConnectionInfo().getIpAddress();
			byte[] ipBytes = ByteBuffer.allocate(Integer.BYTES).order(ByteOrder.LITTLE_ENDIAN).putInt(ipAddressInt).array();
			try {
				ipAddress = InetAddress.getByAddress(ipBytes).getHostAddress();
			} catch (UnknownHostException ex) {
			}
		}
		return  ipAddress;
	}

	/**
	 * CHILE never reports an ampli. In the normal mode the device name or the IP range must match
	 * before the slower HTTP probe runs, which && skips otherwise. In the mode without HGU the
	 * HTTP probe alone decides. Requires a current profile.
	 */
	public static boolean guessIsAmpli(String ip, String deviceName) {
		if (Flavor.isChile()) {
			return false;
		}
		boolean guessByIp;
		boolean amplyByHttp;

		if (!MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
			boolean guessIsAmpliByName = (deviceName != null) && guessIsAmpliByName(deviceName);
			guessByIp = guessIsAmpliByName || guessIsAmpliByIp(ip);
			amplyByHttp = guessByIp && guessIsAmplyByHttp(ip);
		} else {
			guessByIp = true;
			amplyByHttp = guessIsAmplyByHttp(ip);
		}
		return guessByIp && amplyByHttp;
	}

	/**
	 * Builds a web access for the IP and asks whether the guessed base port is a base port; any
	 * exception counts as false.
	 */
	private static boolean guessIsAmplyByHttp(String ip) {
		boolean ret;
		try {
			getCurrentWifiNetworkInfo();
			Log.d("NetworkService", "GuessIsAmplyByHttp");
			UnknownRouterWebAccess unknownRouter = new UnknownRouterWebAccess(ip, "", MyWifiApplication.routerIntegration);
			ret = unknownRouter.guessManufacturerBasePort().isBasePort();
		} catch (Exception e) {
			Log.e("NetworkService", "Error", e);
			ret = false;
		}
		return ret;
	}

	public static boolean guessIsAmpliByIp(String ip) {
		String[] split = ip.split("\\.");
		if (split.length != 4) {
			return false;
		}

		int lastNumber = Integer.valueOf(split[3]);

		return (lastNumber >= getMinAmpliHost() && lastNumber <= getMaxAmpliHost());
	}

	/**
	 * Matches three fixed prefixes case-sensitively at the start of the device name.
	 */
	public static boolean guessIsAmpliByName(String ampliName) {
		return ampliName.startsWith("VB Mitrastar") ||
				ampliName.startsWith("BP2 Mitrastar") ||
				ampliName.startsWith("BP2 Askey");
	}

	/**
	 * In the mode without HGU only the IP range decides. Otherwise a known MAC prefix or the IP
	 * range is enough, and deviceMac must then be non-null since it is upper-cased before the
	 * prefix check.
	 */
	public static boolean guessIsDesco(String deviceMac, String ip) {

		if (MyWifiApplication.getCurrentProfile() != null && MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
			return guessIsDescoByIp(ip);
		}

		return guessIsDescoByMac(deviceMac.toUpperCase()) || guessIsDescoByIp(ip);
	}

	public static boolean guessIsDescoByMac(String deviceMac) {
		for (String macFilter : expectedDecoMacs) {
			if (deviceMac.startsWith(macFilter)) return true;
		}
		return false;
	}

	public static boolean guessIsDescoByIp(String ip) {
		// String.valueOf turns a null ip into "null", which splits into one part and so returns
		// false instead of throwing.
		String[] split = String.valueOf(ip).split("\\.");
		if (split.length != 4) {
			return false;
		}

		int lastNumber = Integer.valueOf(split[3]);

		return lastNumber >= getMinDescoHost() && lastNumber <= getMaxDescoHost();
	}

	/**
	 * Reads the second hex digit of the first octet; 2, 6, A and E are the values with the locally
	 * administered bit set and the multicast bit clear, e.g. "DA:..." gives true. Only upper-case
	 * A and E match, and the MAC must have at least two characters.
	 */
	public static boolean guessRandomMac(String mac) {
		String character = String.valueOf(mac.charAt(1));
		return (character.equals("2") || character.equals("6") || character.equals("A") || character.equals("E")) ? true: false;
	}

	/**
	 * Probes hosts .1 to .254 of the current /24 in parallel on pingExecutor and, for each host
	 * that answers within 200 ms, keeps its IP when the guessed manufacturer is a base port. Waits
	 * for all tasks before returning, so the call lasts as long as the slowest probe. The list's
	 * order follows completion, not address.
	 */
	public static List<String> discoverBasePorts(){
		final List<String> result = Collections.synchronizedList(new ArrayList<String>());

		String currentWifiIpAddress = getCurrentWifiIpAddress();
		String network = currentWifiIpAddress.substring(0, currentWifiIpAddress.lastIndexOf(".") + 1);

		List<Future> futureList = new ArrayList<>(254);
		for (int i = 1; i <= 254; i++) {
			final String targetIpAddress = network + i;
			Future submit = MyWifiApplication.pingExecutor.submit(new Thread(){
				@Override
				public void run() {
					boolean machineAlive = NetworkServicesAccess.isMachineAlive(targetIpAddress, 200);
					if(machineAlive) {
						try {
							UnknownRouterWebAccess unknownRouter = new UnknownRouterWebAccess(targetIpAddress, "",
									MyWifiApplication.routerIntegration);
							RouterManufacturer routerManufacturer = unknownRouter.guessManufacturer();
							if (routerManufacturer.isBasePort()) {
								result.add(targetIpAddress);
							}
						} catch (Exception e) {
							Log.w("BasePortDiscover", "Warning", e);
						}
					}
				}
			});
			futureList.add(submit);
		}

		for (Future future : futureList) {
			try {
				future.get();
			} catch (Exception e) {
				Log.e("Ping", "Exception", e);
			}
		}

		return result;
	}
	/**
	 * Maps MAC to IP for the hosts on the current /24 that answer, starting with this device's own
	 * entry. Because keys are MACs, a MAC seen at two IPs keeps whichever was put last. All 254
	 * addresses are queued and awaited before returning.
	 */
	public static Map<String, String> discoverOnlineDevices() {
		final Map<String, String> result = Collections.synchronizedMap(new HashMap<String, String>());

		String currentWifiIpAddress = getCurrentWifiIpAddress();
		result.put(getThisDeviceMac(), currentWifiIpAddress);

		String network = currentWifiIpAddress.substring(0, currentWifiIpAddress.lastIndexOf(".") + 1);

		List<Future> futureList = new ArrayList<>(254);
		// Hosts 90 to 95 and host 200 are queued before the rest, so they are probed first when
		// the executor is busy.
		for (int i = 90; i <= 95; i++) {
			addIpToCheck(result, network, futureList, i);
		}
		addIpToCheck(result, network, futureList, 200);
		for (int i = 1; i <= 89; i++) {
			addIpToCheck(result, network, futureList, i);
		}
		for (int i = 96; i <= 199; i++) {
			addIpToCheck(result, network, futureList, i);
		}
		for (int i = 201; i <= 254; i++) {
			addIpToCheck(result, network, futureList, i);
		}
		for (Future future : futureList) {
			try {
				future.get();
			} catch (Exception e) {
				Log.e("Ping", "Exception", e);
			}
		}

		return result;
	}

	/**
	 * A host that answers is added only when getMacFromArpCache returns a non-empty MAC, which
	 * also records it in ipMacCache; exceptions are logged so one host cannot stop the sweep.
	 */
	private static void addIpToCheck(final Map<String, String> result, String network, List<Future> futureList, int i) {
		final String targetIpAddress = network + i;
		Future submit = MyWifiApplication.pingExecutor.submit(new Thread() {
			@Override
			public void run() {
				boolean machineAlive = NetworkServicesAccess.isMachineAlive(targetIpAddress, 200);
				if (machineAlive) {
					try {
						String macFromCache = getMacFromArpCache(targetIpAddress);
						if (!TextUtils.isEmpty(macFromCache)) {
							result.put(macFromCache, targetIpAddress);
						}
					} catch (Exception e) {
						Log.w("BasePortDiscover", "Warning", e);
					}
				}
			}
		});
		futureList.add(submit);
	}

	/**
	 * Requires a current profile; true as soon as one base port is online and its manufacturer is
	 * a version-2 base port.
	 */
	public static boolean isAnyBasePort2Online() {
		Profile profile = MyWifiApplication.getCurrentProfile();
		for (BasePort basePort : profile.getBasePortList()) {
			if(basePort.isOnline() && basePort.getRouterManufacturer().isBasePortV2()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Base ports are checked first by BSSID, then the profile's networks by SSID, so a base port
	 * that shares an HGU SSID is reported as a base port. NONE is returned when there is no
	 * profile, when reading the SSID throws, or when nothing matches.
	 */
	public static WifiConnectedTo getConnectedTo() {
		String currentWifiSsid;
		Profile currentProfile;
		try {
			currentWifiSsid = NetworkServicesAccess.getRealConnectedSsid();
			currentProfile = MyWifiApplication.getCurrentProfile();
			if (currentProfile == null) { return WifiConnectedTo.NONE; }
		} catch (Exception e) {
			Log.d("ConnectedTo", "Exception", e);
			return WifiConnectedTo.NONE;
		}

		WifiManager currentWifiInformation = NetworkServicesAccess.getCurrentWifiInformation();
		String currentBssid = "";
		// The current BSSID is upper-cased before comparing, so stored base-port BSSIDs only match
		// if they are upper-case too.
		if (currentWifiInformation != null && currentWifiInformation.getConnectionInfo().getBSSID() != null) { currentBssid = currentWifiInformation.getConnectionInfo().getBSSID().toUpperCase(); }

		// Check if it is a base port
		for (BasePort basePort : MyWifiApplication.getCurrentProfile().getBasePortList()) {
			// Errors for one base port are logged and reported, and the loop goes on to the next
			// base port.
			try {
				if (currentBssid.equals(basePort.getNormalWifi().getBssid())) {
					if (basePort.getRouterManufacturer().isBasePortV2()) return WifiConnectedTo.BASEPORT_V2_WIFI;
					else return WifiConnectedTo.OLD_BASEPORT_WIFI;
				} else if (currentBssid.equals(basePort.getWifiPlus().getBssid())) {
					if (basePort.getRouterManufacturer().isBasePortV2()) return WifiConnectedTo.BASEPORT_V2_WIFIPLUS;
					else return WifiConnectedTo.OLD_BASEPORT_WIFIPLUS;
				}
			} catch (Exception e) {
				Log.e("Channel", "Error", e);
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		if (currentProfile.getNormalWifi() != null && currentWifiSsid.equals(currentProfile.getNormalWifi().getWifiSsid()))
			return WifiConnectedTo.HGU_WIFI;
		else if (currentProfile.getWifi5G() != null && currentWifiSsid.equals(currentProfile.getWifi5G().getWifiSsid()))
			return WifiConnectedTo.HGU_WIFI_PLUS;
		else return WifiConnectedTo.NONE;
	}

	/**
	 * Up to API 28 the MAC comes from the ARP entry of the gateway IP; later versions use the
	 * profile's stored BSSID, or the current connection's BSSID when there is none. The result is
	 * upper-cased, and "UNDEFINED" stands for no answer.
	 */
	public static String getCurrentGatewayMac() {
		String gatewayMac = null;
		int sdk = Build.VERSION.SDK_INT;
		if (sdk <= 28) {
			gatewayMac = getMacFromArpCache(getCurrentGatewayIp());
		} else if (MyWifiApplication.getCurrentProfile() != null && MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid() != null) {
			gatewayMac = MyWifiApplication.getCurrentProfile().getNormalWifi().getBssid();
			Log.d("Android_Q", "Profile not null, mac is \n" + gatewayMac);
		}
		else {
			WifiManager currentWifiInformation = NetworkServicesAccess.getCurrentWifiInformation();
			WifiInfo connectionInfo = null;
			if (currentWifiInformation != null) { connectionInfo = currentWifiInformation.getConnectionInfo(); }
			if (connectionInfo != null) { gatewayMac = connectionInfo.getBSSID(); }
			else { gatewayMac = "UNDEFINED"; }
			Log.d("Android_Q", "Profile IS null, mac is \n" + gatewayMac.toUpperCase());
		}
		if (gatewayMac != null) { return gatewayMac.toUpperCase(); } else { return "UNDEFINED"; }
	}

	/**
	 * Uses the DHCP gateway while on Wi-Fi and getDhcpServerAddress otherwise. A null result is
	 * retried up to 10 times with 2 s sleeps, about 20 s, then the first IP in ipMacCache is used;
	 * while that cache is empty the loop keeps trying without sleeping.
	 */
	public static String getCurrentGatewayIp() {
		String ret = null;
		int counter = 0;

		while (ret == null) {
			if (getCurrentWifiInformation() != null) {
				ret = intToIp(getCurrentWifiInformation().getDhcpInfo().gateway);
			} else ret = getDhcpServerAddress();

			Log.d(LOG_TAG, "IP is " + ret);

			if (ret == null) {
				try {
					if (counter < 10) {
						Thread.sleep(2000);
						++counter;
						Log.d(LOG_TAG, "Null IP, sleep for 2 seconds");
					} else {
						// Fall back to the first cached IP
						Iterator it = ipMacCache.entrySet().iterator();
						if (it.hasNext()) {
							Map.Entry pairs = (Map.Entry) it.next();
							ret = (String) pairs.getKey();
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		FirebaseCrashlytics.getInstance().log("Gateway IP=" + ret);
		return ret;
	}

	/**
	 * Fire-and-forget: queues 12 pings to the router on pingExecutor and returns at once. The
	 * output is never read; the streams are closed and the process destroyed once ping exits.
	 */
	public static void backgroundPingGateway() {
		MyWifiApplication.pingExecutor.submit(new Runnable() {
			@Override public void run() {
			try {
				String cmd = String.format("/system/bin/ping -c 12 %s", RouterAccess.getInstance().getRouterIp());

				Log.d(LOG_TAG, cmd);

				Process proc = Runtime.getRuntime().exec(cmd);
				try {
					proc.waitFor();
				} finally {
					proc.getInputStream().close();
					proc.getErrorStream().close();
					proc.getOutputStream().close();
					proc.destroy();
				}
				Log.d(LOG_TAG, "Gateway ping end");
			} catch (Exception e) {
				Log.e(LOG_TAG, "Gateway ping fail", e);
			}
			}});
	}

	/**
	 * Passes the router URL, not the bare IP, so isMachineAlive extracts the host and can fall
	 * back to an HTTP GET on that URL.
	 */
	public static boolean isGatewayAlive() {
		return isMachineAlive(RouterAccess.getInstance().getRouterUrl(), 200);
	}

	/**
	 * Returns 0 when not on Wi-Fi or on any error; otherwise the current frequency is converted to
	 * a channel number by Utils.getChannelFromFrequency.
	 */
	public static int getChannelFromAndroidApi() {
		try {
			WifiManager currentWifiInformation = NetworkServicesAccess.getCurrentWifiInformation();
			WifiInfo connectionInfo = null;
			if (currentWifiInformation != null) connectionInfo = currentWifiInformation.getConnectionInfo();
			if (connectionInfo == null) return 0;
			else return Utils.getChannelFromFrequency(currentWifiInformation.getConnectionInfo().getFrequency());
		} catch (Exception e) {
			Log.e(LOG_TAG, "channelFromApi", e);
			return 0;
		}
	}

	public static boolean forceRescan() {
		return false;
	}

	/**
	 * Result of getConnectedTo: which of the profile's networks the device is on, split by HGU or
	 * base port, base-port generation and band. isAtHome is true for every value except NONE.
	 */
	public enum WifiConnectedTo {
		HGU_WIFI(true),
		HGU_WIFI_PLUS(true),
		OLD_BASEPORT_WIFI(true),
		OLD_BASEPORT_WIFIPLUS(true),
		BASEPORT_V2_WIFI(true),
		BASEPORT_V2_WIFIPLUS(true),
		NONE(false);

		private boolean atHome;

		WifiConnectedTo(boolean atHome) {
			this.atHome = atHome;
		}

		public boolean isAtHome() {
			return this.atHome;
		}
	}
}
