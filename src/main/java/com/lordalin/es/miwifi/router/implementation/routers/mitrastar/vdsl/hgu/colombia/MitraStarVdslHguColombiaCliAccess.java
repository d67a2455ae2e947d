/*
 * Command-line access to a MitraStar HGU router, pairing SSH commands with a
 * MitraStarVdslHguColombiaWebAccess that the base class gets from createWebAccess. The device list
 * joins DHCP leases, 2.4 and 5 GHz wireless stations and ARP entries, and leaves the connection
 * type to the web access. Firmware comes from an HTTP endpoint on port 16667, and a reboot is one
 * SSH command. Model and WAN MAC are fixed answers that send no request.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.hgu.colombia;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MitraStarVdslHguColombiaCliAccess extends AbstractRouterCliAccess<MitraStarVdslHguColombiaWebAccess> {

    private final String routerIp;

    public MitraStarVdslHguColombiaCliAccess(String routerUrl, String routerPassword, String second5gBssid,
                                             RouterIntegration uxIntegration) {
        super(routerUrl, routerPassword, second5gBssid, uxIntegration);
        this.routerIp = routerUrl;
    }

    @Override
    protected MitraStarVdslHguColombiaWebAccess createWebAccess(String routerUrl, String routerPassword, RouterIntegration uxIntegration) {
        MitraStarVdslHguColombiaWebAccess mitrastarVdslHguColombiaWebAccess = new MitraStarVdslHguColombiaWebAccess(routerUrl,
                routerPassword,
                uxIntegration);
        // Written through the class name, so the BSSID goes into a static field shared by every
        // MitraStarVdslHguColombiaWebAccess, not only the instance returned here.
        MitraStarVdslHguColombiaWebAccess.second5gBssid = second5gBssid;
        return mitrastarVdslHguColombiaWebAccess;
    }


    @Override
    public boolean isTVProvisioned() throws LoginExpiredException {
        return super.isTVProvisioned();
    }

    /**
     * Ends the base session first, then the web session.
     */
    @Override
    @Ssh
    public void logout() {
        super.logout();
        webAccess.logout();
    }

    @Override
    protected boolean saveCommand() {
        return true;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        String deviceIP;
        Map<String, MapDevice> devices = new HashMap<>();

        try {

            String networkString =
                    this.webAccess.uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpLease = getDhcpLeases();
            List<WirelessStation> wifiStations = getAuthenticatedWirelessStations();
            List<WirelessStation> wifiPlusStations = getAuthenticatedWirelessStations5G();

            List<ArpEntry> arpDevices = getArpDevices();

            for (DHCPEntry dhcpEntry : dhcpLease) {
                Log.d("DHCP", dhcpEntry.toString());
                MapDevice dev = MapDeviceBuilder.newBuilder().createMapDevice();
                if (dhcpEntry.getIp() != null && dhcpEntry.getIp().startsWith(networkString)) {
                    deviceIP = (dhcpEntry.getIp() == null ? "" : dhcpEntry.getIp());
                    dev.setIp(deviceIP);
                    dev.setMac(dhcpEntry.getMac());
                    dev.setHostname(dhcpEntry.getHostname());
                    // Each device starts offline, and setConnectionType then works from the
                    // station and ARP lists fetched above.
                    dev.setOnline(false);
                    this.webAccess.setConnectionType(dev, wifiStations, wifiPlusStations, arpDevices);
                    devices.put(dev.getMac(), dev);
                }
            }
        } catch (LoginExpiredException e) {
            throw e;
        } catch (Exception e) {
            Log.e("Error", "Refreshing devices", e);
            // Other failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
        return new ArrayList<>(devices.values());
    }

    /**
     * Returns null when the request or mapFirmwareVersion throws.
     */
    @Override
    public String getFirmwareVersion() {
        String firmwareVersion = null;
        try {
            String url = "http://" + routerIp + ":16667/cpe?action=getInfo";
            firmwareVersion = mapFirmwareVersion(this.webAccess.sendGet(url).body());
        } catch (Exception e) {
            Log.e("MitraStarRouter", "Error", e);
        }
        return firmwareVersion;
    }

    @Override
    @Ssh
    public void restartRouter() throws LoginExpiredException {
        // The command is sent once; output without "rebooting" is logged. Any exception stops the
        // loop as LoginExpiredException.
        boolean done = false;
        while (!done) {
            try {
                String res = runSshCommandHGU("set reboot on", false);
                if(res.contains("rebooting")) {
                    done = true;
                } else {
                    Log.w(LOG_TAG, "restartRouter: reply without \"rebooting\"");
                    done = true;
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, "restartRouter", e);
                throw new LoginExpiredException(e);
            }
        }
    }

    /**
     * Constant null; no page or command is used to read a WAN MAC here.
     */
    @Override
    public String getBrasilWanMac() {
        return null;
    }

    /**
     * Fixed name, with no request to the router.
     */
    @Override
    public String getModel() {
        return "HGU Mitrastar GPT-2741GNAC";
    }
}
