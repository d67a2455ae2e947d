/*
 * Builds the device list for the MitraStar DSL-2401HNA-T1CC from DHCP leases, two wireless station
 * lists (one of them 5G) and the ARP table, all fetched through inherited helpers. Each lease
 * inside the local network becomes a MapDevice, and the web access object classifies its
 * connection type from those lists. Router-specific work goes to a MitraStarVdslNewWebAccess made
 * in createWebAccess, which also hands it the second 5G BSSID.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl;

import android.util.Log;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MitraStarVdslNewCliAccess extends AbstractRouterCliAccess<MitraStarVdslNewWebAccess> {

    public MitraStarVdslNewCliAccess(String routerUrl, String loginPassword, String second5gBssid, RouterIntegration integration) {
        super(routerUrl, loginPassword, second5gBssid, integration);
    }

    @Override
    protected MitraStarVdslNewWebAccess createWebAccess(String routerUrl, String loginPassword, RouterIntegration integration) {
        MitraStarVdslNewWebAccess webAccess = new MitraStarVdslNewWebAccess(routerUrl, loginPassword, integration);
        // The BSSID is assigned through the class name, so every MitraStarVdslNewWebAccess shares
        // it rather than this instance alone.
        MitraStarVdslNewWebAccess.second5gBssid = second5gBssid;
        return webAccess;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        Map<String, MapDevice> networkDevices = new HashMap<>();

        try {
            String networkIp = webAccess.uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpLeases = getDhcpLeases();
            List<WirelessStation> authenticatedWirelessStations = getAuthenticatedWirelessStations();
            List<WirelessStation> authenticatedWirelessStations5G = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpDevices = getArpDevices();

            for(DHCPEntry leaseEntry : dhcpLeases) {
                Log.d("DHCP", leaseEntry.toString());
                MapDevice device = MapDeviceBuilder.newBuilder().createMapDevice();
                if(leaseEntry.getIp()!= null && leaseEntry.getIp().startsWith(networkIp)) {
                    device.setIp(leaseEntry.getIp() == null ? "" : leaseEntry.getIp());
                    device.setMac(leaseEntry.getMac());
                    device.setHostname(leaseEntry.getHostname());
                    // Devices start offline here. The station and ARP lists are then handed to
                    // setConnectionType to classify the device.
                    device.setOnline(false);
                    webAccess.setConnectionType(device, authenticatedWirelessStations, authenticatedWirelessStations5G, arpDevices);

                    // Devices are keyed by MAC, so a later lease with the same MAC replaces the
                    // earlier device.
                    networkDevices.put(device.getMac(), device);
                }
            }

        } catch (Exception e) {
            // LoginExpiredException is rethrown as it is. Any other failure is logged and wrapped
            // in an unchecked RuntimeException.
            if (e instanceof LoginExpiredException) {
                throw (LoginExpiredException) e;
            }
            Log.e("Error", "Refreshing devices", e);
            throw new RuntimeException(e);
        }

        return new ArrayList<>(networkDevices.values());
    }

    @Override
    public String getFirmwareVersion() {
        try {
            // Each call does its own login and logout. If any step throws, null is returned and
            // logout is not reached.
            webAccess.login();
            String firmwareVersion = webAccess.getFirmwareVersion();
            webAccess.logout();
            return firmwareVersion;
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return null;
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getModel() {
        return "VDSL Mitrastar DSL-2401HNA-T1CC";
    }

    @Override
    protected boolean saveCommand() {
        return true;
    }

}
