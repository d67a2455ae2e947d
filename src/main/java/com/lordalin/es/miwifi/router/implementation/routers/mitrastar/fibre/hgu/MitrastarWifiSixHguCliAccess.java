/*
 * Command-line access for one Mitrastar fibre model that uses the Econet web access for its web
 * requests. createWebAccess builds that access object and copies second5gBssid into its static
 * field. getNetworkDevicesFromMap gathers DHCP leases, both wireless station lists and ARP entries
 * through base-class calls, then lets setConnectionType classify each lease. Most status queries
 * defer to the base class, while the firmware version is read from a web status page.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.MitraStarVdslWebParser;
import com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet.MitraStarVdslHguEconetWebAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MitrastarWifiSixHguCliAccess extends AbstractRouterCliAccess<MitraStarVdslHguEconetWebAccess> {

    /**
     * Kept separately to build the firmware status page URL.
     */
    private final String routerIpAddress;

    public MitrastarWifiSixHguCliAccess(String ipAddress, String loginPassword, String second5gBssid, RouterIntegration routerIntegration) {
        super(ipAddress, loginPassword, second5gBssid, routerIntegration);
        this.routerIpAddress = ipAddress;
    }

    @Override
    protected MitraStarVdslHguEconetWebAccess createWebAccess(String routerAddress, String password, RouterIntegration uxIntegration) {
        MitraStarVdslHguEconetWebAccess hgu = new MitraStarVdslHguEconetWebAccess(routerAddress,password,uxIntegration);
        // The field is static, so every Econet web access instance shares it and the latest
        // instance overwrites it.
        MitraStarVdslHguEconetWebAccess.second5gBssid = second5gBssid;
        return hgu;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        Map<String, MapDevice> devicesFound = new HashMap<>();

        // All four lists are fetched before the loop, so one failing fetch aborts the whole
        // refresh.
        try {
            String wlanPrefix = webAccess.uxIntegration.getNetworkStringPrefix();
            List<DHCPEntry> dchpLeases = getDhcpLeases();
            List<WirelessStation> wirelessAuthenticatedStations = getAuthenticatedWirelessStations();
            List<WirelessStation> wirelessAuthenticatedStations5G = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpDevices = getArpDevices();

            for (DHCPEntry dhcpEntry : dchpLeases) {
                Log.d("DHCP", dhcpEntry.toString());

                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                // Leases with no IP, or with an IP outside the prefix from uxIntegration, are
                // skipped.
                if (dhcpEntry.getIp() == null || !dhcpEntry.getIp().startsWith(wlanPrefix)) {
                    continue;
                }
                device.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                device.setMac(dhcpEntry.getMac());
                device.setHostname(dhcpEntry.getHostname());
                // Starts offline; setConnectionType marks the device online only when it finds a
                // match.
                device.setOnline(false);

                setConnectionType(device, wirelessAuthenticatedStations, wirelessAuthenticatedStations5G, arpDevices);
                // Devices are keyed by MAC, so when one MAC has several leases the last lease is
                // kept.
                devicesFound.put(device.getMac(), device);
            }

        } catch (LoginExpiredException e) {
            // Rethrown unchanged so callers can catch it by its own type instead of inside a
            // RuntimeException.
            throw e;
        } catch (Exception e) {
            // Any other failure reaches the caller wrapped in a RuntimeException.
            Log.e("Error", "Refreshing devices", e);
            throw new RuntimeException(e);
        }

        return new ArrayList<>(devicesFound.values());
    }

    @Override
    public boolean isVoiceProvisioned() throws LoginExpiredException {
        return super.isVoiceProvisioned();
    }

    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return super.isTVProvisioned();
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getFirmwareVersion() {
        try {
            // Any failure, whether in the request or in parsing, is logged and turns into a null
            // version.
            String htmlResponse = webAccess.sendGet("http://" + routerIpAddress + "/cgi-bin/statusview.cgi").body();
            return MitraStarVdslWebParser.mapFirmwareVersion(htmlResponse);
        } catch (Exception e) {
            Log.e("MitraStarWifiSixRouter", "Error", e);
            return null;
        }
    }

    @Override
    protected boolean saveCommand() {
        // Reports success without sending anything to the router.
        return true;
    }

    @Override
    public FiberStatus isFiberOn() throws LoginExpiredException {
        return super.isFiberOn();
    }

    @Override
    public boolean isTelephoneOn() throws LoginExpiredException {
        return super.isTelephoneOn();
    }

    @Override
    public String getCliUser() {
        return "Support";
    }

    @Override
    public String getModel() {
        return "Mitrastar GPT-2841GX4X5-SV";
    }

    /**
     * Checks the 5G stations first, then the other wireless stations, then ARP entries, and the
     * first MAC match wins. RSSI is set only for wireless matches. With no match, the type is
     * UNKNOWN and the device stays offline. MACs are compared with exact, case-sensitive equals.
     */
    public void setConnectionType(MapDevice device, List<WirelessStation> authenticatedUsers, List<WirelessStation> authenticated5GUsers, List<ArpEntry> arpDevices) {

        String deviceMac = device.getMac();

        for (WirelessStation station : authenticated5GUsers) {
            if (deviceMac.equals(station.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI_PLUS);
                device.setRssi(station.getRssi());
                return;
            }
        }

        for (WirelessStation station : authenticatedUsers) {
            if (deviceMac.equals(station.getMac())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.WIFI);
                device.setRssi(station.getRssi());
                return;
            }
        }

        for (ArpEntry entry : arpDevices) {
            if (deviceMac.equals(entry.getHwAddress())) {
                device.setOnline(true);
                device.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }

        device.setConnectionType(ConnectionType.UNKNOWN);
    }
}
