/*
 * Turns the HTML and script text of a cable router's web pages into values and device lists for
 * the app's router models. Every method is static and holds no state, so calls can come in any
 * order and each takes the whole page text. Most walk the page line by line with a Scanner, match
 * marker lines in sequence, and then strip the tags from a chosen line with Jsoup. This means
 * results depend on how the page breaks its lines. ordinalIndexOf supplies the fixed-position cuts
 * some methods make. The two statistics methods pass a script array literal to private helpers
 * that build MapDevice maps keyed by MAC.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Most single-value methods throw RuntimeException when their marker lines are absent.
 * mapInternetStatus, mapBlockedMacsList and the two DHCP list methods instead return false or an
 * empty collection.
 */
public class AskeyHfcNewWebParser {

    /**
     * Finds the first line containing "Firmware Version", then the next line containing "left",
     * and returns the tag-free text of the line after that.
     */
    public static String mapFirmwareVersion(String firmwareVersionPage) {
        Scanner scanner = new Scanner(firmwareVersionPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Firmware Version")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    // The inner loop reads a fresh line before testing, so a marker line that
                    // itself contains "left" is never the match.
                    if (line.contains("left")) {
                        // This nextLine is not guarded by hasNextLine, so a page ending right
                        // after the "left" line throws NoSuchElementException.
                        line = scanner.nextLine();
                        Document docLine = Jsoup.parse(line);
                        result = docLine.text().trim();
                        return result;
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Firmware version");
    }

    /**
     * Accepts both capitalisations of the label. With the sample rows shown, "</td>" is skipped,
     * the second td line matches "left", and the following line " F3234N " is parsed and trimmed
     * to "F3234N".
     */
    public static String mapModelName(String modelNamePage) {
        /*<tr>
        <td style="width:40%" class="left">
        Model name
        </td>
        <td style="width:50%" class="left">
         F3234N
         </td>
         */

        Scanner scanner = new Scanner(modelNamePage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Model Name") || line.contains("Model name")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("left")) {
                        line = scanner.nextLine();
                        Document docLine = Jsoup.parse(line);
                        result = docLine.text().trim();
                        return result;
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Model name");
    }

    /**
     * Requires three markers in order: a "WiFi" line, then an "SSID" line, then a "left" line. It
     * returns the text of the line after the "left" line, so the label line itself is never
     * parsed.
     */
    public static String mapWifiSsid(String wifiStatusPage) {
        /*<div class="divTableCell"><div class="left"><b class="fontArial">Basic Settings</b></div></div>
<div class="divTableRow width99">
<div class="divTableCell"><div class="left">SSID</div></div>
<div class="divTableCell"><div class="left"><b class="overviewLink fontArial">...</b></div></div>
 */
        Scanner scanner = new Scanner(wifiStatusPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("WiFi")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("SSID")) {
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine();
                            if (line.contains("left")) {
                                line = scanner.nextLine();
                                Document docLine = Jsoup.parse(line);
                                result = docLine.text().trim();
                                return result;
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi SSID");
    }

    /**
     * Skips the first "SSID" after "WiFi" and acts on the second, which is taken as the second
     * band's block. It then discards two lines and parses the third.
     */
    public static String mapWifiSsid5g(String wifiStatusPage) {
        Scanner scanner = new Scanner(wifiStatusPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("WiFi")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("SSID")) {
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine();
                            if (line.contains("SSID")) {
                                // Only one line is confirmed to remain. If fewer than three
                                // remain, nextLine throws NoSuchElementException rather than this
                                // method's RuntimeException.
                                if (scanner.hasNextLine()) {
                                    line = scanner.nextLine();
                                    line = scanner.nextLine();
                                    line = scanner.nextLine();
                                    Document docLine = Jsoup.parse(line);
                                    result = docLine.text().trim();
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi Plus SSID");
    }

    /**
     * Reads the value attribute of the element with id wpaValue, parsing only the single line that
     * carries that id.
     */
    public static String mapWifiPassword(String wifiGeneralPage) {
        Scanner scanner = new Scanner(wifiGeneralPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("id=\"wpaValue\"")) {
                Document docLine = Jsoup.parse(line);
                Element passwordElement = docLine.getElementById("wpaValue");
                result = passwordElement.attr("value");
                return result;
            }
        }
        throw new RuntimeException("Unable to parse Wifi Password");
    }

    /**
     * Same approach as mapWifiPassword, but for the element with id wpa5GValue.
     */
    public static String mapWifiPassword5g(String wifiGeneralPage) {
        Scanner scanner = new Scanner(wifiGeneralPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("id=\"wpa5GValue\"")) {
                Document docLine = Jsoup.parse(line);
                Element passwordElement = docLine.getElementById("wpa5GValue");
                result = passwordElement.attr("value");
                return result;
            }
        }
        throw new RuntimeException("Unable to parse Wifi 5G Password");
    }

    /**
     * Takes the text between the 9th and 10th double quotes of the marked line, which is the fifth
     * quoted attribute value. Quotes 1–2 hold the first value, 3–4 the second, and so on, so any
     * added quoted attribute before it shifts the result.
     */
    public static String mapGuestWifiPassword(String guestWifiSettingsPage) {
        Scanner scanner = new Scanner(guestWifiSettingsPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("id=\"wpaGuestVal\"")) {
                // If the line has fewer than ten quotes, endAt is -1 and substring throws
                // StringIndexOutOfBoundsException.
                int startFrom = ordinalIndexOf(line, "\"", 9);
                int endAt = ordinalIndexOf(line, "\"", 10);
                result = line.substring((startFrom + 1), endAt);
                return result;
            }
        }
        throw new RuntimeException("Unable to parse WifiGuest Password");
    }

    /**
     * Starts after the 7th quote, the opening of the fourth quoted value, and stops two characters
     * before the line end. For a line ending in value"> this drops the closing quote and bracket.
     */
    public static String mapGuestWifiSsid(String guestWifiSettingsPage) {
        Scanner scanner = new Scanner(guestWifiSettingsPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("name=\"AskWifiGuestSsid\"")) {
                int startFrom = ordinalIndexOf(line, "\"", 7);
                result = line.substring((startFrom + 1), line.length() - 2);
                return result;
            }
        }
        throw new RuntimeException("Unable to parse WifiGuest SSID");
    }

    /**
     * Returns the index of the n-th occurrence of substr, counting from 1, or -1 when there are
     * fewer. For str a"b"c with n = 2, pos is first 1, the loop runs once and finds 3, and 3 is
     * returned. An n of 1 or less returns the first occurrence. Searching from pos + 1 means
     * overlapping matches are counted.
     */
    public static int ordinalIndexOf(String str, String substr, int n) {
        int pos = str.indexOf(substr);
        // The pre-decrement makes the loop run n - 1 times. Checking pos != -1 stops early, since
        // searching from index 0 after a miss would restart at the beginning.
        while (--n > 0 && pos != -1) {
            pos = str.indexOf(substr, pos + 1);
        }
        return pos;
    }

    /**
     * After the first "Current Channel" line, finds the next line containing "right" and returns
     * the text of the line that follows it.
     */
    public static String mapWifiChannel(String deviceStatusPage) {
        /*
        <div class="divTableCell"><div class="left">Current Channel</div></div>
            <div class="divTableCell">
            <div class="right"><b class="overviewLink fontArial">6</b></div>
         */
        Scanner scanner = new Scanner(deviceStatusPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Current Channel")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("right")) {
                        line = scanner.nextLine();
                        Document docLine = Jsoup.parse(line);
                        result = docLine.text().trim();
                        return result;
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi Channel");
    }

    /**
     * Uses the second "Current Channel" occurrence, taken as the second band's section, and then
     * applies the same "right"-then-next-line rule as mapWifiChannel.
     */
    public static String mapWifiChannel5G(String deviceStatusPage) {
        /*
        <div class="divTableCell"><div class="left">Current Channel</div></div>
            <div class="divTableCell">
            <div class="right"><b class="overviewLink fontArial">6</b></div>
         */
        Scanner scanner = new Scanner(deviceStatusPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Current Channel")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("Current Channel")) {
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine();
                            if (line.contains("right")) {
                                line = scanner.nextLine();
                                Document docLine = Jsoup.parse(line);
                                result = docLine.text().trim();
                                return result;
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi Plus Channel");
    }

    /**
     * Walks "Internet", then "IP Address", then a "left" line, and reports connected unless the
     * next line contains 0.0.0.0. When any marker is missing it returns false rather than
     * throwing.
     */
    public static boolean mapInternetStatus(String statusPage) {
        Scanner scanner = new Scanner(statusPage);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("Internet")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("IP Address")) {
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine();
                            if (line.contains("left")) {
                                line = scanner.nextLine();
                                return !line.contains("0.0.0.0");
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports the phone line as up when no element carries all four classes overviewLink,
     * phoneOff, row and fontArial together. A page lacking the markup entirely therefore also
     * yields true.
     */
    public static boolean mapTelephoneStatus(String overviewPage) {
        final Document doc = Jsoup.parse(overviewPage);
        final Elements tables = doc.select(".overviewLink.phoneOff.row.fontArial");
        return tables.isEmpty();
    }

    /**
     * Uses the first line holding the port image markup. Each img on that line, in document order,
     * fills the next slot, and a src of exactly online.png marks that port in use. More than four
     * images would throw ArrayIndexOutOfBoundsException.
     */
    public static boolean[] mapLanPortInUse(String devicesListPage) {
        Scanner scanner = new Scanner(devicesListPage);
        boolean[] result = {false, false, false, false};
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("</span></div><div class='left'><img src=")) {
                final Document doc = Jsoup.parse(line);
                final Elements tables = doc.getElementsByTag("img");
                int counter = 0;
                for (Element table : tables) {
                    String srcImage = table.attr("src");
                    if (srcImage.equals("online.png")) {
                        result[counter] = true;
                    }
                    counter++;
                }
                // Ports three and four are always reported unused here, so only the first two
                // slots can come back true. mapLanPortInUseHFCPlus keeps all four.
                result[2] = false;
                result[3] = false;
                return result;
            }
        }
        throw new RuntimeException("Unable to parse Lan Ports status");
    }

    /**
     * Same image scan as mapLanPortInUse, without clearing the last two slots.
     */
    public static boolean[] mapLanPortInUseHFCPlus(String devicesListPage) {
        Scanner scanner = new Scanner(devicesListPage);
        boolean[] result = {false, false, false, false};
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("</span></div><div class='left'><img src=")) {
                final Document doc = Jsoup.parse(line);
                final Elements tables = doc.getElementsByTag("img");
                int counter = 0;
                for (Element table : tables) {
                    String srcImage = table.attr("src");
                    if (srcImage.equals("online.png")) {
                        result[counter] = true;
                    }
                    counter++;
                }
                return result;
            }
        }
        throw new RuntimeException("Unable to parse HFC+ Lan Ports status");
    }

    /**
     * After the first "SSID" line, finds the next "MAC Address" line, discards two lines, and
     * parses the third as the BSSID.
     */
    public static String mapWifiBssid(String deviceStatusPage) {
        /*
        <div class="divTableRow width99">
        <div class="divTableCell"><div class="left">SSID</div></div>
        <div class="divTableCell"><div class="left"><b class="overviewLink fontArial">...</b></div></div>
     </div>
      <div class="divTableRow width99">
      <div class="divTableCell"><div class="left">MAC Address</div></div>
      <div class="divTableCell"><div class="left"><b class="overviewLink fontArial">...</b></div></div>
       */
        Scanner scanner = new Scanner(deviceStatusPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("SSID")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("MAC Address")) {
                        line = scanner.nextLine();
                        line = scanner.nextLine();
                        line = scanner.nextLine();
                        Document docLine = Jsoup.parse(line);
                        result = docLine.text().trim();
                        return result;
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi BSSID");
    }

    /**
     * Like mapWifiBssid, but it waits for a second "SSID" line before looking for "MAC Address",
     * so it reads the second band's block.
     */
    public static String mapWifiBssid5g(String deviceStatusPage) {
        Scanner scanner = new Scanner(deviceStatusPage);
        String result = "";
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("SSID")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("SSID")) {
                        while (scanner.hasNextLine()) {
                            line = scanner.nextLine();
                            if (line.contains("MAC Address")) {
                                line = scanner.nextLine();
                                line = scanner.nextLine();
                                line = scanner.nextLine();
                                Document docLine = Jsoup.parse(line);
                                result = docLine.text().trim();
                                return result;
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi Plus BSSID");
    }

    /**
     * After a line naming the guest network under either heading, the first line containing button
     * button-on returns true and the first containing button button-off returns false, whichever
     * comes first. If a heading appears but neither button follows, the scanner runs out and the
     * method throws.
     */
    public static boolean mapGuestWifiEnabled(String guestWifiSettingsPage) {
        /*
        <div class="relative"><div class="absolute fontArial fontBold on"style="left:20px;">WiFi Guest Network</div></div></div>
        <div class="divTableRow width99 rowDown">
        <div class="divTableCell"><div class="left">SSID Broadcast</div></div><div class="divTableCell"><div class="right"><img id="wifiEnable1" class="cursorPointer wifiOnButton"src="css/theme/white/imgs/button-on.png"
        */
        Scanner scanner = new Scanner(guestWifiSettingsPage);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("WiFi Guest Network") || line.contains("2.4G Guest Network")) {
                while (scanner.hasNextLine()) {
                    line = scanner.nextLine();
                    if (line.contains("button button-on")) {
                        return true;
                    } else if (line.contains("button button-off")) {
                        return false;
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Guest Wifi Status");
    }

    /**
     * Collects every MAC after a "MAC:" tag on lines that declare the schedule table variable. The
     * set is uppercased, so repeated or differently cased entries collapse to one.
     */
    public static Set<String> mapBlockedMacsList(String parentalControlsPage) {
        Set<String> blockedMacList = new HashSet<>();
        Scanner scanner = new Scanner(parentalControlsPage);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var RgdisplayMACScheduleTable")) {
                while (line.contains("MAC:")) {
                    String word = "MAC:";
                    int ind = line.indexOf(word);
                    // The value begins one character past "MAC:", skipping a separator such as a
                    // quote. It ends at ind + 22, giving 17 characters, the length of
                    // AA:BB:CC:DD:EE:FF.
                    int startFrom = ind + word.length() + 1;
                    String macRaw = line.substring((startFrom), (ind + 22));
                    blockedMacList.add(macRaw.toUpperCase());
                    // Cutting the line at startFrom removes the current "MAC:" tag, so the next
                    // loop pass finds the following one. The loop ends once no tag remains.
                    line = line.substring(startFrom, line.length());
                }
            }
        }
        return blockedMacList;
    }

    /**
     * Each element with the reception row classes becomes an online WIFI device, cut from the
     * element's own HTML string by fixed offsets.
     */
    public static List<MapDevice> mapWifiDhcpClientList(String dhcpClientListPage) {
        List<MapDevice> devices = new ArrayList<>();
        Document doc = Jsoup.parse(dhcpClientListPage);
        Elements tables = doc.select(".rowMACAddress.reception.fontArial.overviewLink");
        for (Element table : tables) {
            MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
            mapDevice.setOnline(true);
            mapDevice.setConnectionType(ConnectionType.WIFI);
            // Takes the MAC from two characters before the first colon to three after the fifth.
            // For aa:bb:cc:dd:ee:ff, the colons at 2 and 14 give the range 0 to 17, the whole
            // address.
            String macRaw = table.toString().substring(AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ":", 1) - 2, AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ":", 5) + 3);
            mapDevice.setMac(macRaw.toUpperCase());
            String ipRaw = table.toString().substring(AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ".", 1) - 3, AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), "/", 1) - 1);
            mapDevice.setIp(ipRaw);
            // The hostname is the text between the opening tag's closing bracket and the next tag.
            // A blank value is replaced by the fixed name Desconocido, and a non-blank value is
            // kept untrimmed.
            String hostnameRaw = table.toString().substring(AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ">", 1) + 1, AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), "<", 2));
            if (hostnameRaw.trim().isEmpty()) {
                mapDevice.setHostname("Desconocido");
            } else {
                mapDevice.setHostname(hostnameRaw);
            }
            devices.add(mapDevice);
        }
        return devices;
    }

    /**
     * Finds the line declaring a_5gclients and strips the declaration prefix, every double quote
     * and "];". This leaves records separated by "],[" for map5gDevicesListFromCpeInfoBase. It
     * throws if the variable is absent.
     */
    public static Map<String, MapDevice> map5gWifiDeviceList(String statisticsPage) {
        //statistics.html
        // var a_5gclients = [["hostname","ip","mac",...],[...]];
        Scanner scanner = new Scanner(statisticsPage);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var a_5gclients")) {
                String parseToCsv = line.replace("var a_5gclients = [[", "").replace("\"", "").replace("];", "");
                return map5gDevicesListFromCpeInfoBase(parseToCsv);
            }
        }
        throw new RuntimeException("Devices not found");
    }

    /**
     * Same reduction as map5gWifiDeviceList, but for the a_2gclients array, passed to
     * mapDevicesListFromCpeInfoBase.
     */
    public static Map<String, MapDevice> mapWifiDeviceList(String statisticsPage) {
        Scanner scanner = new Scanner(statisticsPage);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line.contains("var a_2gclients")) {
                String parseToCsv = line.replace("var a_2gclients = [[", "").replace("\"", "").replace("];", "");
                return mapDevicesListFromCpeInfoBase(parseToCsv);
            }
        }
        throw new RuntimeException("Devices not found");
    }

    /**
     * Splits the reduced text into records on "],[" and the fields on commas. Only records with
     * exactly nine fields are kept, so a hostname containing a comma causes its record to be
     * logged and skipped. Field 0 is the hostname, 1 the IP and 2 the MAC.
     */
    private static Map<String, MapDevice> mapDevicesListFromCpeInfoBase(String clientsInfo) {
        Map<String, MapDevice> devices = new HashMap<>();
        for (String clientInfo : clientsInfo.split("],\\[")) {
            String[] clientsCsv = clientInfo.split(",");
            if (clientsCsv.length != 9) {
                Log.e("Device", "Skip: " + clientInfo);
            } else {
                Log.d("2.4GDEVICE", clientInfo);
                MapDevice mapDevice = MapDeviceBuilder
                        .newBuilder()
                        .setIp(clientsCsv[1])
                        .setHostname(clientsCsv[0])
                        .setMac(clientsCsv[2])
                        .setConnectionType(ConnectionType.WIFI)
                        .createMapDevice();
                // Keys the map by MAC, so a repeated MAC keeps only the last record. Setting
                // online after put still affects the stored device, because the map holds the same
                // object.
                devices.put(mapDevice.getMac(), mapDevice);
                mapDevice.setOnline(true);
            }
        }
        return devices;
    }

    /**
     * Same parsing as mapDevicesListFromCpeInfoBase, but the devices are typed WIFI_PLUS.
     */
    private static Map<String, MapDevice> map5gDevicesListFromCpeInfoBase(String clientsInfo) {
        Map<String, MapDevice> devices = new HashMap<>();
        for (String clientInfo : clientsInfo.split("],\\[")) {
            String[] clientsCsv = clientInfo.split(",");
            if (clientsCsv.length != 9) {
                Log.e("Device", "Skip: " + clientInfo);
            } else {
                Log.d("5GDEVICE", clientInfo);
                MapDevice mapDevice = MapDeviceBuilder
                        .newBuilder()
                        .setIp(clientsCsv[1])
                        .setHostname(clientsCsv[0])
                        .setMac(clientsCsv[2])
                        .setConnectionType(ConnectionType.WIFI_PLUS)
                        .createMapDevice();
                devices.put(mapDevice.getMac(), mapDevice);
                mapDevice.setOnline(true);
            }
        }
        return devices;
    }

    /**
     * Same offset cutting as mapWifiDhcpClientList, but over the laptop-class rows, which become
     * ETHERNET devices. Non-blank hostnames are trimmed here.
     */
    public static List<MapDevice> mapEthernetDhcpClientList(String dhcpClientListPage) {
        List<MapDevice> devices = new ArrayList<>();
        Document doc = Jsoup.parse(dhcpClientListPage);
        Elements tables = doc.select(".rowMACAddress.laptop.fontArial");
        for (Element table : tables) {
            MapDevice mapDevice = MapDeviceBuilder.newBuilder().createMapDevice();
            mapDevice.setOnline(true);
            mapDevice.setConnectionType(ConnectionType.ETHERNET);
            String macRaw = table.toString().substring(AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ":", 1) - 2, AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ":", 5) + 3);
            mapDevice.setMac(macRaw.toUpperCase());
            String ipRaw = table.toString().substring(AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ".", 1) - 3, AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), "/", 1) - 1);
            mapDevice.setIp(ipRaw);
            String hostnameRaw = table.toString().substring(AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), ">", 1) + 1, AskeyHfcNewWebParser.ordinalIndexOf(table.toString(), "<", 2));
            if (hostnameRaw.trim().isEmpty()) {
                mapDevice.setHostname("Desconocido");
            } else {
                mapDevice.setHostname(hostnameRaw.trim());
            }
            devices.add(mapDevice);
        }
        return devices;
    }
}
