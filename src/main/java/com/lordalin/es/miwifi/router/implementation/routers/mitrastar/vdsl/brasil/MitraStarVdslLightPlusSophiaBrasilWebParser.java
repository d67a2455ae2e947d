/*
 * Pulls values out of the router's HTML pages with static, stateless methods, mostly by scanning
 * the body line by line with Scanner for a marker and then stripping the JavaScript quoting or
 * letting Jsoup read a fragment's text. Each method takes one page body fetched by
 * MitraStarVdslLightPlusSophiaBrasilWebAccess. The SID, firmware and channel readers throw
 * RuntimeException when their marker is missing, while the wifi and station readers return
 * whatever they found, possibly empty.
 */
package com.lordalin.es.miwifi.router.implementation.routers.mitrastar.vdsl.brasil;

import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.WirelessStation;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MitraStarVdslLightPlusSophiaBrasilWebParser {
    public static String mapSidFromLogin(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            //Example: var sid = "f59428aee6f59c682fa901886f258fff";
            if (line.contains("var sid = ")) {
                // Example: the line   var sid = "abc123";   yields abc123; only the first matching
                // line counts.
                return line.replace("var sid = \"", "").replace("\";", "").trim();
            }
        }
        throw new RuntimeException("Sid not found");
    }

    //The guest wifi is always reported as disabled for this router
    public static BaseWifi mapWifiConfiguration(String html, RouterIntegration uxIntegration) {
        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setWifiGuestPassword("DISABLED");
        baseWifi.setWifiGuestSsid("DISABLED");
        baseWifi.setWifiGuestOn(false);
        // The gateway MAC is the fallback BSSID, replaced only if the page has the MAC label row.
        baseWifi.setBssid(uxIntegration.getCurrentGatewayMac());
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            // The last ssid line wins, but the null check makes the first key line win, so later
            // key declarations on the page cannot overwrite it.
            if (line.contains("var ssid = ")) {
                baseWifi.setWifiSsid(line.replace("var ssid = \"", "").replace("\";", "").trim());
            } else if (line.contains("var key = ")) {
                if (baseWifi.getWifiPassword() == null) {
                    baseWifi.setWifiPassword(line.replace("var key = \"", "").replace("\";", "").trim());
                }
            } else if (line.contains("<td><span id='MLG_GVTSettings_WL_Advanced_MacAddress'></span></td>")) {
                // The MAC sits on the line after its label cell, e.g. "<td>AA:BB:CC:DD:EE:FF</td>"
                // gives AA:BB:CC:DD:EE:FF; if the label is the last line, nextLine throws
                // NoSuchElementException.
                String configuredMac = scanner.nextLine();
                String mac = Jsoup.parse(configuredMac).text().trim();
                baseWifi.setBssid(mac);
            }
        }
        return baseWifi;
    }

    //The guest wifi is always reported as disabled for this router
    public static BaseWifi mapWifiPlusConfiguration(String html, RouterIntegration uxIntegration) {
        // Same parsing as mapWifiConfiguration, using the _5g variable names and the 5G MAC label.
        BaseWifi baseWifi = new BaseWifi();
        baseWifi.setWifiGuestPassword("DISABLED");
        baseWifi.setWifiGuestSsid("DISABLED");
        baseWifi.setWifiGuestOn(false);
        baseWifi.setBssid(uxIntegration.getCurrentGatewayMac());
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var ssid_5g = ")) {
                baseWifi.setWifiSsid(line.replace("var ssid_5g = \"", "").replace("\";", "").trim());
            } else if (line.contains("var key_5g = ")) {
                if (baseWifi.getWifiPassword() == null) {
                    baseWifi.setWifiPassword(line.replace("var key_5g = \"", "").replace("\";", "").trim());
                }
            } else if (line.contains("<td><span id='MLG_GVTSettings_5G_Advanced_MacAddress'></span></td>")) {
                String configuredMac = scanner.nextLine();
                String mac = Jsoup.parse(configuredMac).text().trim();
                baseWifi.setBssid(mac);
            }
        }
        return baseWifi;
    }

    public static List<DHCPEntry> mapDhcpList(String body) {
        // The body holds bare tr rows, and wrapping them in a table keeps the HTML parser from
        // dropping those tags; each row needs at least four cells, or get throws
        // IndexOutOfBoundsException and no list is returned.
        String htmlFormatted = "<table>" + body + "</table>";
        List<DHCPEntry> listResult = new ArrayList<>();
        Document doc = Jsoup.parse(htmlFormatted);
        Element table = doc.body();
        Elements rows = table.getElementsByTag("tr");
        for (Element row : rows) {
            Elements columns = row.getElementsByTag("td");
            DHCPEntry dhcpEntry = new DHCPEntry(columns.get(0).text(), columns.get(1).text(), columns.get(2).text(), columns.get(3).text());
            listResult.add(dhcpEntry);
        }
        return listResult;
    }

    public static List<WirelessStation> mapWirelessStations(String html) {
        List<WirelessStation> listReturn = new ArrayList<>();
        String mac = null;
        String name = null;
        String ip;
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.startsWith("Hostname:")) {
                name = line.replace("Hostname:", "").trim();
            } else if (line.startsWith("MAC:")) {
                mac = line.replace("MAC:", "").trim();
            } else if (line.startsWith("IP:")) {
                ip = line.replace("IP:", "").trim();
                listReturn.add(new WirelessStation(mac, true, true, "", "", ip));
            }
        }
        return listReturn;
    }

    public static String mapFirmware(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("span id='MLG_SW_Version")) {
                // text() returns all the text on the matching line, so the result is whatever text
                // that line carries.
                return Jsoup.parse(line).text();
            }
        }
        throw new RuntimeException("Firmware Not Found");
    }

    public static int mapWifiChannel(String html) {
        Scanner scanner = new Scanner(html);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            /*
               <tr>
                    <td><span id='MLG_STATUS_CHANNEL'></span></td>
                    <td>
                 1
-->
                    </td>
		          </tr>
             */
            if (line.contains("id='MLG_STATUS_CHANNEL'")) {
                //Dummy lines
                scanner.nextLine();
                // Per the sample, the line after the label holds only <td> and is skipped; the
                // next trimmed line must be the bare number, e.g. "1" gives channel 1, and
                // anything else makes Integer.valueOf throw NumberFormatException.
                String channel = scanner.nextLine().trim();
                return Integer.valueOf(channel);
            }
        }
        throw new RuntimeException("Wifi channel not found");
    }
}
