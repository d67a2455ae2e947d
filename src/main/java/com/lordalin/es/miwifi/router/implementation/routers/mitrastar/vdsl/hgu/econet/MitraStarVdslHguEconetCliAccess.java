/*
 * Builds the device list for this MitraStar model and reboots it over SSH, relying on a
 * MitraStarVdslHguEconetWebAccess helper for web-side data. Device listing merges DHCP leases, the
 * 2.4 GHz and 5 GHz station lists and ARP entries into one device per lease. The second 5 GHz
 * BSSID held by this object is copied into a static field of the web-access class when the helper
 * is created, so every helper instance reads the same value.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.econet;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MitraStarVdslHguEconetCliAccess extends AbstractRouterCliAccess<MitraStarVdslHguEconetWebAccess> {

    public MitraStarVdslHguEconetCliAccess(String routerIp, String routerPass, String second5gBssid, RouterIntegration uxIntegration) {
        super(routerIp, routerPass, second5gBssid, uxIntegration);
    }

    /**
     * Copies this object's second5gBssid into the helper class's static field; because that field
     * is static, the most recent write wins for all helper instances.
     */
    @Override
    protected MitraStarVdslHguEconetWebAccess createWebAccess(String routerIp, String routerPass, RouterIntegration uxIntegration) {
        MitraStarVdslHguEconetWebAccess access = new MitraStarVdslHguEconetWebAccess(routerIp, routerPass, uxIntegration);
        MitraStarVdslHguEconetWebAccess.second5gBssid = second5gBssid;
        return access;
    }

    @Override
    protected boolean saveCommand() {
        return true;
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        return webAccess.getFirmwareVersion();
    }

    /**
     * Only leases whose IP starts with the network prefix become devices, so a host seen only in
     * ARP or a station list is not returned. Devices are keyed by MAC, so when two leases share a
     * MAC the later lease replaces the earlier one.
     */
    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {


        Map<String, MapDevice> deviceMap = new HashMap<>();
        try {
            String networkPrefix = webAccess.uxIntegration.getNetworkStringPrefix();
            List<DHCPEntry> dhcpLeases = this.getDhcpLeases();
            List<WirelessStation> wirelessStations = this.getAuthenticatedWirelessStations();
            List<WirelessStation> wirelessStations5G = this.getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpEntries = this.getArpDevices();

            // DHCP Leases initial population of the map
            for (DHCPEntry dhcpEntry : dhcpLeases) {
                Log.d("DHCP", dhcpEntry.toString());
                MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(networkPrefix)) {
                    mapDevice.setIp(dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                    mapDevice.setMac(dhcpEntry.getMac());
                    mapDevice.setHostname(dhcpEntry.getHostname());
                    // Each device starts offline; setConnectionType switches it online only if its
                    // MAC appears in a station or ARP list.
                    mapDevice.setOnline(false);
                    setConnectionType(mapDevice, wirelessStations, wirelessStations5G, arpEntries);
                    deviceMap.put(mapDevice.getMac(), mapDevice);
                }
            }

        } catch (LoginExpiredException e) {
            throw e;
        } catch (Exception e) {
            Log.e("FakeVDSL-CLI", "Refreshing devices", e);
            throw new RuntimeException(e);
        }


        return new ArrayList<>(deviceMap.values());
    }

    /**
     * Checks lists in a fixed priority and stops at the first match: 5 GHz stations give
     * WIFI_PLUS, then 2.4 GHz stations give WIFI, then ARP gives ETHERNET. RSSI is copied only for
     * wireless matches. A MAC present in both the 5 GHz list and ARP is reported as WIFI_PLUS.
     * With no match the online state is left unchanged and the type becomes UNKNOWN.
     */
    public void setConnectionType(MapDevice mapDevice, List<WirelessStation> wirelessStations, List<WirelessStation> wirelessStations5G, List<ArpEntry> arpEntries) {

        String macAddress = mapDevice.getMac();
        for (WirelessStation wirelessStation : wirelessStations5G) {
            if (macAddress.equals(wirelessStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI_PLUS);
                mapDevice.setRssi(wirelessStation.getRssi());
                return;
            }
        }

        for (WirelessStation wirelessStation : wirelessStations) {
            if (macAddress.equals(wirelessStation.getMac())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.WIFI);
                mapDevice.setRssi(wirelessStation.getRssi());
                return;
            }
        }

        for (ArpEntry arpEntry : arpEntries) {
            if (macAddress.equals(arpEntry.getHwAddress())) {
                mapDevice.setOnline(true);
                mapDevice.setConnectionType(ConnectionType.ETHERNET);
                return;
            }
        }

        mapDevice.setConnectionType(ConnectionType.UNKNOWN);
    }

    /**
     * Both reply branches set the flag, so the loop ends after the first reply; a reply lacking
     * "rebooting" is only logged as a warning. Any exception is reported as an expired login.
     */
    @Override
    @Ssh
    public void restartRouter() throws LoginExpiredException {
        boolean reseteado = false;

        while (!reseteado) {


            try {
                String output = runSshCommandHGU("set reboot on", false);
                if (output.contains("rebooting")) {
                    reseteado = true;
                } else {
                    Log.w(LOG_TAG, "restartRouter: reply without \"rebooting\"");
                    reseteado = true;
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "restartRouter", e);

                throw new LoginExpiredException(e);
            }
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

    /**
     * This model supplies no such MAC, so callers get null.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getModel() {
        return "Mitrastar HGU GPT-2741GNAC";
    }
}
