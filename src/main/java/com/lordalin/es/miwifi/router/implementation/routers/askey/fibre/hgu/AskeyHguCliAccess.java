/*
 * Builds the device list and status answers for an Askey HGU router by combining data from the
 * base CLI class with an AskeyHguWebAccess helper. getNetworkDevicesFromMap joins DHCP leases, 2.4
 * GHz and 5 GHz station lists and ARP entries. It drops leases tied to the helper's wifiPlusMac
 * and lets the helper set each remaining device's connection type. Status, firmware and model
 * calls choose between the base class and the helper according to the build flavor.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AskeyHguCliAccess extends AbstractRouterCliAccess<AskeyHguWebAccess> {

	/**
	 * Kept so getFirmwareVersion can build a direct URL to port 16667 on the router, apart from
	 * the base class's address handling.
	 */
	private final String routerIp;

	public AskeyHguCliAccess(String routerIp, String password, String second5gBssid,
			RouterIntegration uxIntegration) {
		super(routerIp, password, second5gBssid, uxIntegration);
		this.routerIp = routerIp;
	}

	@Override
	protected AskeyHguWebAccess createWebAccess(String routerAddress, String password, RouterIntegration uxIntegration) {
		AskeyHguWebAccess webAccess = new AskeyHguWebAccess(routerAddress, password, uxIntegration);
		// second5gBssid is static on AskeyHguWebAccess, so this value is shared by every helper
		// instance, and the last one created wins.
		AskeyHguWebAccess.second5gBssid = second5gBssid;
		return webAccess;
	}

	@Override
	public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
		// Keyed by MAC, so a later lease with the same MAC replaces an earlier one.
		Map<String, MapDevice> map = new HashMap<>();

		try {
			// All four lists are fetched before the loop; any failure here or in the loop ends in
			// the catch and surfaces as LoginExpiredException.
			final String networkStringPrefix = webAccess.uxIntegration.getNetworkStringPrefix();

			List<DHCPEntry> dhcpLeases = getDhcpLeases();
			List<WirelessStation> wifiStations24 = getAuthenticatedWirelessStations();
			List<WirelessStation> wifiStations5 = getAuthenticatedWirelessStations5G();
			List<ArpEntry> arpDevices = getArpDevices();

			Log.d("MAUI", "WIFIPLUS MAC: " + webAccess.wifiPlusMac);
			// Drops the first two characters (the first hex pair of a colon MAC), leaving
			// ":bb:cc:dd:ee:ff". A null or very short wifiPlusMac throws and becomes
			// LoginExpiredException.
			String mauiSuffix = webAccess.wifiPlusMac.substring(2);

			for (DHCPEntry dhcpEntry : dhcpLeases) {
				MapDevice mapDevice;
				Log.d("DHCP", dhcpEntry.toString());

				String entrySuffix = dhcpEntry.getMac().substring(2);
				/*
				 * La wifiPlusMac nos la dice el HTTP del router.
				 * Filtramos del DHCP la MAC que sale de restar 1 al wifiPlusMac
				 * y las que comparten sufijo con el wifiPlusMac
				 */
				boolean isActuallyMaui = new BigInteger(webAccess.wifiPlusMac.replace(":", ""), 16).subtract(BigInteger.ONE).equals(new BigInteger(dhcpEntry.getMac().replace(":", ""), 16));

				// Example: with wifiPlusMac 00:11:22:33:44:56, lease 00:11:22:33:44:55 equals it
				// minus one and is skipped. Lease 02:11:22:33:44:56 shares the suffix and is
				// skipped too. Skipped leases are only logged.
				if ((isActuallyMaui) || (mauiSuffix.equals(entrySuffix))) {
					Log.d("MAUI", "MAUI detected : " + dhcpEntry.toString());
				} else {
					mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();

					// Leases with no IP, or outside the network prefix, never reach the map. Kept
					// devices start offline before setConnectionType gets the station and ARP
					// lists.
					if ((dhcpEntry.getIp() != null) && (dhcpEntry.getIp().startsWith(networkStringPrefix))) {
						mapDevice.setIp((dhcpEntry.getIp() == null) ? "" : dhcpEntry.getIp());
						mapDevice.setMac(dhcpEntry.getMac());
						mapDevice.setHostname(dhcpEntry.getHostname());
						mapDevice.setOnline(false);

						webAccess.setConnectionType(mapDevice, wifiStations24, wifiStations5, arpDevices);

						map.put(mapDevice.getMac(), mapDevice);
					}
				}
			}

		} catch (Exception e) {
			Log.e(LOG_TAG, "Refreshing devices", e);
			throw new LoginExpiredException(e);
		}
		return new ArrayList<>(map.values());
	}

	@Override
	public FiberStatus isFiberOn() throws LoginExpiredException {

		// These flavors read fiber status through the base CLI class; every other flavor asks the
		// web helper.
		if(Flavor.isChile() || Flavor.isArgentina() || Flavor.isColombia()){
			return super.isFiberOn();
		}else{
			return webAccess.isFiberOn();
		}

	}

	@Override
	public String getFirmwareVersion() throws LoginExpiredException {
		// We need to make a web access in the case of ESPAÑA and Argentina to the cpe router
		if (Flavor.isSpain() || Flavor.isArgentina()){
			try {
				// Queries the getInfo endpoint on port 16667 and parses the body with
				// mapFirmwareVersion; any failure is rethrown as LoginExpiredException.
				Response response = webAccess.sendGet("http://" + routerIp + ":16667/cpe?action=getInfo");
				return mapFirmwareVersion(response.body());
			} catch (Exception e) {
				throw new LoginExpiredException(e);
			}
		} else if (Flavor.isChile() || Flavor.isArgentina()){
			return super.getFirmwareVersion();
		} else {
			return webAccess.getFirmwareVersion();
		}


	}

	@Override
	public boolean isVoiceProvisioned() throws LoginExpiredException {
		if (Flavor.isChile() || Flavor.isArgentina()){
			return super.isVoiceProvisioned();
		} else {
			return webAccess.isVoiceProvisioned();
		}

	}

	@Override
	public boolean isTVProvisioned() throws LoginExpiredException {
		if (Flavor.isChile() || Flavor.isArgentina() || Flavor.isColombia()){
			return super.isTVProvisioned();
		} else {
			return webAccess.isTVProvisioned();
		}
	}

	@Override
	public boolean isTelephoneOn() throws LoginExpiredException {
		if (Flavor.isChile() || Flavor.isArgentina()){
			return super.isTelephoneOn();
		} else {
			return webAccess.isTelephoneOn();
		}
	}


	@Override
	public String getModel(){
		if (Flavor.isChile() || Flavor.isArgentina()){
			// Falls back to a fixed model name when the base class reports none.
			return "HGU Askey " + ((super.getModel() == null) ? "RTF3505VW-D112" : super.getModel());
		} else {
			return webAccess.getModel();
		}
	}

	@Override
	protected boolean saveCommand() {
		return false;
	}

	@Override
	public String getBrasilWanMac() {

		// Only the Brasil flavor has a WAN MAC here; all others get null.
		if (Flavor.isBrasil()) {
			return webAccess.getBrasilWanMac();
		} else {
			return null;
		}
	}

	@Override
	public String getReadableFiberPower() {
		return super.getReadableFiberPower();
    }

    @Override
    public String getReadableTransmittedFiberPower() {
		return super.getReadableTransmittedFiberPower();
    }

}
