/*
 * Lists the devices on a MitraStar HGU and reports its model and firmware, using the CLI-access
 * base class while handing the web lookups to an HguMitrastarFakeVdsl object it creates.
 * getNetworkDevicesFromMap combines four sources into one device list keyed by MAC: DHCP leases,
 * 2.4 GHz authenticated stations, 5 GHz authenticated stations and ARP entries. The second 5 GHz
 * BSSID given to the constructor is copied into a static field of the web-access class when that
 * object is created, so every instance of that class shares it.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.fibre.hgu.brasil;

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

public class HguMitraStarFakeVdslCliAccess extends AbstractRouterCliAccess<HguMitrastarFakeVdsl> {

    public HguMitraStarFakeVdslCliAccess(String routerUrl, String cliPassword, String second5gBssid, RouterIntegration routerIntegration) {
        super(routerUrl, cliPassword, second5gBssid, routerIntegration);
    }

    @Override
    protected HguMitrastarFakeVdsl createWebAccess(String routerUrl, String loginPassword, RouterIntegration routerIntegration) {
        HguMitrastarFakeVdsl webAccess = new HguMitrastarFakeVdsl(routerUrl, loginPassword, routerIntegration);
        // The assignment is static, so whichever value was written last, here or in
        // HguMitrastarFakeVdsl.checkIsCliFw, is the one every HguMitrastarFakeVdsl instance sees.
        HguMitrastarFakeVdsl.second5gBssid = second5gBssid;
        return webAccess;
    }

    @Override
    protected boolean saveCommand() {
        // No save needed!
        return true;
    }

    @Override
    public String getModel() {
        return webAccess.getModel();
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        return webAccess.getFirmwareVersion();
    }


    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // Keyed by MAC, so a second lease with the same MAC replaces the earlier device instead of
        // adding a duplicate.
        Map<String, MapDevice> deviceMap = new HashMap<String, MapDevice>();

        try {
            String networkPrefix = webAccess.uxIntegration.getNetworkStringPrefix();

            // All four lists are fetched once, up front, and the same lists are passed to
            // setConnectionType for every lease.
            List<DHCPEntry> dhcpDevices = getDhcpLeases();

            List<WirelessStation> authenticatedStations = getAuthenticatedWirelessStations();
            List<WirelessStation> authenticatedStations5g= getAuthenticatedWirelessStations5G();
            List<ArpEntry> activeDevices = getArpDevices();

            for (DHCPEntry dhcpDevice : dhcpDevices) {
                Log.d("DHCP", dhcpDevice.toString());
                MapDevice currentDevice = MapDeviceBuilder.newBuilder().createMapDevice();

                if (dhcpDevice.getIp() != null && dhcpDevice.getIp().startsWith(networkPrefix)) {
                    currentDevice.setIp(dhcpDevice.getIp() == null ? "" : dhcpDevice.getIp());
                    currentDevice.setMac(dhcpDevice.getMac());
                    currentDevice.setHostname(dhcpDevice.getHostname());
                    // The device starts offline before setConnectionType receives the wireless and
                    // ARP lists for it.
                    currentDevice.setOnline(false);
                    webAccess.setConnectionType(currentDevice, authenticatedStations, authenticatedStations5g, activeDevices);
                    deviceMap.put(currentDevice.getMac(), currentDevice);
                }
            }


        } catch (LoginExpiredException e) {
            throw e;
        } catch (Exception e) {
            Log.e("FakeVDSL-CLI", "Refreshing devices", e);
            throw new RuntimeException(e);
        }
        return new ArrayList<MapDevice>(deviceMap.values());
    }

    @Override
    public String getBrasilWanMac() {
        return null;
    }

    @Override
    public String getCliUser() {
        // The same fixed user name that the Brasil web login puts inside its sessionKey.
        return "support";
    }
}
