/*
 * Lists network devices and reports firmware and model for Askey HGU Econet routers. It uses an
 * SSH client given to the base class together with an AskeyHguEconetArgentinaBrasilWebAccess
 * helper. getNetworkDevicesFromMap merges DHCP leases, 2.4 GHz and 5 GHz stations and ARP entries,
 * and skips leases tied to the helper's wifiPlusMac. Firmware comes from a web page on Brasil
 * builds and from port 16667 otherwise. The model is read from the output of the SSH command "show
 * device_model".
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.clients.SSH2ClientImpl;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
import com.lordalin.es.miwifi.router.implementation.anotations.Ssh;
import com.lordalin.es.miwifi.router.implementation.routers.base.AbstractRouterCliAccess;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class AskeyHguEconetArgentinaBrasilCliAccess extends AbstractRouterCliAccess<AskeyHguEconetArgentinaBrasilWebAccess> {

    private final String routerIp;

    public AskeyHguEconetArgentinaBrasilCliAccess(String routerIp, String password, String second5gBssid,
                                                  RouterIntegration uxIntegration) {
        // Hands the base class an SSH2 client for its SSH work, such as runSshCommandHGU in
        // getModel.
        super(routerIp, password, second5gBssid, uxIntegration, new SSH2ClientImpl());
        this.routerIp = routerIp;
    }

    @Override
    protected AskeyHguEconetArgentinaBrasilWebAccess createWebAccess(String routerAddress, String password, RouterIntegration uxIntegration) {
        AskeyHguEconetArgentinaBrasilWebAccess webAccess = new AskeyHguEconetArgentinaBrasilWebAccess(routerAddress, password, uxIntegration);
        // Static assignment: all helper instances share this BSSID, and whichever CliAccess was
        // created last sets it.
        AskeyHguEconetArgentinaBrasilWebAccess.second5gBssid = second5gBssid;
        return webAccess;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // A HashMap keyed by MAC, so duplicate leases collapse to the last one seen and the result
        // order is not the lease order.
        Map<String, MapDevice> map = new HashMap<>();

        try {
            // The prefix filter and all four lists are gathered first; any exception from them or
            // the loop is logged and rethrown as LoginExpiredException.
            final String networkStringPrefix = webAccess.uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpLeases = getDhcpLeases();
            List<WirelessStation> wifiStations24 = getAuthenticatedWirelessStations();
            List<WirelessStation> wifiStations5 = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpDevices = getArpDevices();

            Log.d("MAUI", "WIFIPLUS MAC: " + webAccess.wifiPlusMac);
            // Suffix is the MAC minus its first hex pair, e.g. "00:11:22:33:44:56" gives
            // ":11:22:33:44:56".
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

                // Example: with wifiPlusMac 00:11:22:33:44:56, the lease 00:11:22:33:44:55 (value
                // minus one) and any lease ending ":11:22:33:44:56" are logged and left out of the
                // result.
                if ((isActuallyMaui) || (mauiSuffix.equals(entrySuffix))) {
                    Log.d("MAUI", "MAUI detected : " + dhcpEntry.toString());
                } else {
                    mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();

                    // Only leases with an IP starting with the network prefix become devices. Each
                    // starts offline and gets its connection type from the station and ARP lists.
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
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            // Brasil reads about-power-box.asp under the router URL and parses it with the web
            // parser. Other flavors call getInfo on port 16667, and any failure becomes
            // LoginExpiredException.
            if(Flavor.isBrasil()) {
                Response response = webAccess.sendGet(getRouterUrl() + "about-power-box.asp");
                return AskeyHguEconetArgentinaBrasilWebParser.mapBrasilAskeyEconetFirmware(response.body());
            } else {
                Response response = webAccess.sendGet("http://" + routerIp + ":16667/cpe?action=getInfo");
                return mapFirmwareVersion(response.body());
            }

		} catch (Exception e) {
			throw new LoginExpiredException(e);
		}
    }

    @Override
    protected boolean saveCommand() {
        return false;
    }

    @Ssh
    @Override
    public String getModel() {
        String model = null;
        try {
            String response = runSshCommandHGU("show device_model", false);
            Scanner scanner = new Scanner(response);
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                // Skips the echoed command line and lines that are a single space.
                if (!line.contains("show device_model") && !line.equals(" ")) {
                    // Each matching line overwrites model, so the last match wins; a line with
                    // both strings counts as RTF8117VW, because it is checked first.
                    if (line.contains("8117VW")) {
                        model = "RTF8117VW";
                    } else if  (line.contains("8115VW")) {
                        model = "RTF8115VW";
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // When nothing matches, model stays null and the result is "HGU Askey null". When the
        // command fails, null is returned.
        return "HGU Askey " + model;
    }

    @Override
    public String getBrasilWanMac() {
        // No WAN MAC is offered for this router in any flavor.
        return null;
    }


}
