/*
 * Gives SSH command-line access to an Econet Askey HGU router, with a web-access helper built by
 * createWebAccess for HTTP calls and shared state. Device listing merges DHCP leases with the 2.4
 * GHz and 5 GHz station lists and the ARP table. It drops the WiFi Plus unit and its bridge
 * address and keeps only leases inside the local network prefix. Firmware is read over HTTP on
 * port 16667, and Colombia builds have a fallback endpoint. Model naming depends on the flavor.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.fibre.hgu;

import android.util.Log;

import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.clients.Response;
import com.lordalin.es.miwifi.router.clients.SSH2ClientImpl;
import com.lordalin.es.miwifi.router.exceptions.LoginExpiredException;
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

public class AskeyHguEconetCliAccess extends AbstractRouterCliAccess<AskeyHguEconetWebAccess> {

    private final String routerIp;

    public AskeyHguEconetCliAccess(String routerIp, String password, String second5gBssid, RouterIntegration uxIntegration) {
        super(routerIp, password, second5gBssid, uxIntegration, new SSH2ClientImpl());
        this.routerIp = routerIp;
    }

    @Override
    protected AskeyHguEconetWebAccess createWebAccess(String routerAddress, String password, RouterIntegration uxIntegration) {
        AskeyHguEconetWebAccess askeyHguEconetWebAccess = new AskeyHguEconetWebAccess(routerAddress, password, uxIntegration);
        // This copies this object's second5gBssid into the static field on
        // AskeyHguEconetWebAccess, so every instance of that class sees the same value.
        AskeyHguEconetWebAccess.second5gBssid = second5gBssid;
        return askeyHguEconetWebAccess;
    }

    @Override
    public List<MapDevice> getNetworkDevicesFromMap() throws LoginExpiredException {
        // The map is keyed by MAC, so a later lease with the same MAC replaces an earlier one.
        Map<String, MapDevice> mapDeviceMap = new HashMap<>();

        try {
            String localNetwork = webAccess.uxIntegration.getNetworkStringPrefix();

            List<DHCPEntry> dhcpEntries = getDhcpLeases();
            List<WirelessStation> wStations = getAuthenticatedWirelessStations();
            List<WirelessStation> wStations5G = getAuthenticatedWirelessStations5G();
            List<ArpEntry> arpDevices = getArpDevices();
            Log.d("MAUI", "WIFIPLUS MAC: " + webAccess.wifiPlusMac);
            // Dropping the first two characters makes the check below ignore the start of the
            // first octet. For example, 02:11:22:33:44:55 and AA:11:22:33:44:55 both give
            // :11:22:33:44:55 and count as the same device.
            String wifiPlusMacShort = webAccess.wifiPlusMac.substring(2);

            BigInteger one = BigInteger.ONE;

            for (DHCPEntry line : dhcpEntries) {
                Log.d("DHCP", line.toString());
                String lineMacShort = line.getMac().substring(2);
                /* AQUI SE EXCLUYE EL BRIDGE!!!!!!!*/
                BigInteger wifiPlusMacDec = new BigInteger(webAccess.wifiPlusMac.replace(":", ""), 16);
                BigInteger lineMacDec = new BigInteger(line.getMac().replace(":", ""), 16);
                boolean isBridge = wifiPlusMacDec.subtract(one).equals(lineMacDec);
                if (!isBridge && !wifiPlusMacShort.equals(lineMacShort)) {
                    MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
                    // Leases with no IP, or with an IP outside the prefix from
                    // getNetworkStringPrefix, are left out of the result.
                    if (line.getIp() != null && line.getIp().startsWith(localNetwork)) {
                        mapDevice.setIp(line.getIp() == null ? "" : line.getIp());
                        mapDevice.setMac(line.getMac());
                        mapDevice.setHostname(line.getHostname());
                        // Each device starts offline before setConnectionType receives both
                        // station lists and the ARP table.
                        mapDevice.setOnline(false);

                        webAccess.setConnectionType(mapDevice, wStations, wStations5G, arpDevices);

                        mapDeviceMap.put(mapDevice.getMac(), mapDevice);
                    }
                } else {
                    Log.d("MAUI", "MAUI detected : " + line.toString());
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Refreshing devices", ex);
            // Any exception from the steps above, parse errors included, is rethrown as
            // LoginExpiredException, and no partial list is returned.
            throw new LoginExpiredException(ex);
        }
        return new ArrayList<>(mapDeviceMap.values());
    }

    @Override
    public String getFirmwareVersion() throws LoginExpiredException {
        try {
            Response response;
            // Colombia: try hgu2info.json first, fall back to cpe?action=getInfo
            if (Flavor.isColombia()) {
                response = webAccess.sendGet("http://" + routerIp + ":16667/hgu2info.json");
                // The fallback is chosen by looking for the not-found text in the body, not by
                // checking the status code.
                if (response.body().contains("Document Error: Not Found")) {
                    response = webAccess.sendGet("http://" + routerIp + ":16667/cpe?action=getInfo");
                }
            } else {
                response = webAccess.sendGet("http://" + routerIp + ":16667/cpe?action=getInfo");
            }
            // Whichever response was kept goes to mapFirmwareVersion, so both endpoints feed the
            // same parser.
            return mapFirmwareVersion(response.body());
        } catch (Exception ex) {
            throw new LoginExpiredException(ex);
        }
    }

    @Override
    public String getModel() {
        // Only a Chile build whose parent model reads 6115 gets the 6115 name, and every other
        // case, Chile included, gets the 8115 name.
        if (Flavor.isChile() && super.getModel().equals("6115"))
            return "HGU Askey RTF6115VW";
        else
            return "HGU Askey RTF8115VW";
    }


    @Override
    public String getReadableFiberPower() {
        return super.getReadableFiberPower();
    }

    @Override
    public String getReadableTransmittedFiberPower() {
        return super.getReadableTransmittedFiberPower();
    }

    @Override
    protected boolean saveCommand() {
        return false;
    }

    @Override
    public String getBrasilWanMac() {
        // This always returns null, because no Brazil WAN MAC is read for this router.
        return null;
    }
}
