/*
 * Extracts router status, WiFi settings and connected-device lists from HTML pages of an Askey HFC
 * router's web interface, and each static method takes the whole page text as a String. Most
 * methods walk the page line by line with a Scanner. They find a label line, then a marker line
 * such as one containing "left", and read the value from the line after that marker, so they
 * depend on the exact line layout of the markup. Other methods query the Jsoup-parsed document
 * with CSS class selectors, and ordinalIndexOf is the shared helper for the substring slicing.
 * Methods share no state. A missing value usually ends in a RuntimeException, while
 * mapInternetStatus returns false and the set and list methods return empty collections.
 */
package com.lordalin.es.miwifi.router.implementation.routers.askey.hfc;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AskeyHfcWebParser {

    /**
     * Finds the first line mentioning "Firmware Version", then the next line containing "left",
     * and returns the line right after that marker with its tags stripped by Jsoup, so the value
     * must sit on its own line. If the marker is the last line, sc.nextLine() throws
     * NoSuchElementException rather than the RuntimeException below.
     */
    public static String mapFirmwareVersion(String response) {

        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("Firmware Version")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("left")) {
                        return Jsoup.parse(sc.nextLine()).text().trim();

                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Firmware version");
    }

    /**
     * Uses the same three-step line search as mapFirmwareVersion, anchored on "Model Name".
     */
    public static String mapModelName(String response) {

        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("Model Name")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("left")) {
                        return Jsoup.parse(sc.nextLine()).text().trim();
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Model name");
    }

    /**
     * Runs a nested search for a "WiFi" line, then an "SSID" line after it, then a "left" marker,
     * and returns the following line as plain text. Each inner loop consumes the shared scanner,
     * so a failed later step drains the input and falls through to the exception.
     */
    public static String mapWifiSsid(String response) {
        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("WiFi")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("SSID")) {
                        while (sc.hasNextLine()) {
                            line = sc.nextLine();
                            if (line.contains("left")) {
                                return Jsoup.parse(sc.nextLine()).text().trim();
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi SSID");
    }

    /**
     * Takes the first line declaring "var wpaPassword" and returns the text between its third and
     * fourth double quotes. With fewer than four quotes, ordinalIndexOf yields -1 for the end
     * index and substring throws StringIndexOutOfBoundsException.
     */
    public static String mapWifiPassword(String response) {

        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("var wpaPassword")) {

                return line.substring(ordinalIndexOf(line, "\"", 3) + 1, ordinalIndexOf(line, "\"", 4));

            }

        }
        throw new RuntimeException("Unable to parse Wifi Password");
    }

    /**
     * Reads the first "var wpaPassword" line of whatever page it is given and slices it between
     * the third and fourth double quotes, exactly as mapWifiPassword does.
     */
    public static String mapGuestWifiPassword(String response) {

        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("var wpaPassword")) {
                return line.substring(ordinalIndexOf(line, "\"", 3) + 1, ordinalIndexOf(line, "\"", 4));
            }

        }
        throw new RuntimeException("Unable to parse WifiGuest Password");
    }

    /**
     * Removes all whitespace from the first line containing "AskWifiGuestSsid", then returns the
     * text from 8 characters past the fourth double quote up to 3 characters before the line end.
     * For example, with the fourth quote at index 20 in a 40-character stripped line, the result
     * spans indices 28 to 36.
     */
    public static String mapGuestWifiSsid(String response) {

        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("AskWifiGuestSsid")) {
                line = line.replaceAll("\\s", "");
                return line.substring(ordinalIndexOf(line, "\"", 4) + 8, line.length() - 3);
            }
        }
        throw new RuntimeException("Unable to parse WifiGuest SSID");
    }

    /**
     * Returns the index of the n-th occurrence of substr, counting from 1, or -1 when there are
     * fewer than n. Each search restarts one character past the previous hit, so overlapping
     * matches count: ordinalIndexOf("aaa", "aa", 2) returns 1. For n of 1 or less it returns the
     * first occurrence.
     */
    public static int ordinalIndexOf(String str, String substr, int n) {
        int pos = str.indexOf(substr);
        while (--n > 0 && pos != -1) {
            pos = str.indexOf(substr, pos + 1);
        }
        return pos;
    }

    /**
     * Anchored on "wifiOnOff" and then "Channel", but unlike the other label lookups the value
     * follows a "right" marker rather than a "left" one.
     */
    public static String mapWifiChannel(String response) {
        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("wifiOnOff")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("Channel")) {
                        while (sc.hasNextLine()) {
                            line = sc.nextLine();
                            if (line.contains("right")) {
                                return Jsoup.parse(sc.nextLine()).text().trim();
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi Channel");
    }

    /**
     * Follows "Internet", then "IP Address", then "left", and reports online unless the raw next
     * line contains 0.0.0.0. A page without these markers also yields false instead of throwing.
     */
    public static boolean mapInternetStatus(String response) {
        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("Internet")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("IP Address")) {
                        while (sc.hasNextLine()) {
                            line = sc.nextLine();
                            if (line.contains("left")) {
                                return !sc.nextLine().contains("0.0.0.0");
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when no element carries all four classes overviewLink, phoneOff, row and
     * fontArial, so an empty or unrelated page also reports true.
     */
    public static boolean mapTelephoneStatus(String response) {

        Elements elements = Jsoup.parse(response).select(".overviewLink.phoneOff.row.fontArial");

      return elements.isEmpty();
    }

    /**
     * Marks port i as in use when the i-th img on the first "LAN Port" line has a src of exactly
     * "online.png". More than four images on that line would index past the four-slot array and
     * throw ArrayIndexOutOfBoundsException.
     */
    public static boolean[] mapLanPortInUse(String response) {
        String line;
        Scanner sc = new Scanner(response);
        boolean status[] = {false, false, false, false};
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("LAN Port")) {
                int i = 0;
                // Jsoup parses only this one line, so all port icons must appear on it.
                for (Element element : Jsoup.parse(line).getElementsByTag("img")) {

                    if (element.attr("src").equals("online.png"))
                        status[i] = true;
                    i++;
                }
                // Ports 3 and 4 are always reported as free
                status[2] = false;
                status[3] = false;

                return status;
            }
        }
        throw new RuntimeException("Unable to parse Lan Ports status");
    }

    /**
     * After an "SSID" line, it skips the two lines that follow the first "MAC Address" line and
     * returns the text of the third, which ties the method to that exact spacing of the markup.
     */
    public static String mapWifiBssid(String response) {
        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("SSID")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("MAC Address")) {
                        sc.nextLine();
                        sc.nextLine();
                        return Jsoup.parse(sc.nextLine()).text().trim();
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi BSSID");
    }

    /**
     * After "WiFi Guest Network", the first line carrying either button class decides the result,
     * with "button button-on" tested first. If neither appears, the inner loop drains the scanner
     * and the exception is thrown.
     */
    public static boolean mapGuestWifiEnabled(String content) {
        String line;
        Scanner sc = new Scanner(content);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("WiFi Guest Network")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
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
     * Follows "WiFi", then "Status", then "left", and returns whether the next line contains "On",
     * using a case-sensitive substring test on the raw line.
     */
    public static boolean mapWifiOnStatus(String response) {
        String line;
        Scanner sc = new Scanner(response);
        while (sc.hasNextLine()) {
            line = sc.nextLine();
            if (line.contains("WiFi")) {
                while (sc.hasNextLine()) {
                    line = sc.nextLine();
                    if (line.contains("Status")) {
                        while (sc.hasNextLine()) {
                            line = sc.nextLine();
                            if (line.contains("left")) {
                                if (sc.nextLine().contains("On")) {
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new RuntimeException("Unable to parse Wifi Status");
    }


    /**
     * Scans the Jsoup re-serialised HTML of each element with classes table and access-control,
     * not the raw response lines. From each hidInputBorder ruleName input line it keeps the text
     * between the third and fourth double quotes, and the HashSet collapses duplicates.
     */
    public static Set<String> mapMacFilteredDevices(String response) {

        String line;
        Set<String> macs = new HashSet<>();
        Elements elements = Jsoup.parse(response).select(".table.access-control");

        for (Element element : elements) {
            Scanner sc = new Scanner(element.toString());
            while (sc.hasNextLine()) {
                line = sc.nextLine();
                if (line.contains("class=\"hidInputBorder\" name=\"ruleName")) {

                    macs.add(line.substring(ordinalIndexOf(line, "\"", 3) + 1, ordinalIndexOf(line, "\"", 4)));
                }
            }

        }
        return macs;
    }

    /**
     * Builds one online WIFI MapDevice per element with the classes rowMACAddress, reception,
     * fontArial and overviewLink. The MAC runs from two characters before the first colon to two
     * characters after the fifth colon, which covers 17 characters for aa:bb:cc:dd:ee:ff, and is
     * then upper-cased. The first colon in the serialised HTML must therefore belong to the MAC.
     */
    public static List<MapDevice> mapWifiDhcpClientList(String response) {

        List<MapDevice> devices = new ArrayList<>();
        Elements elements = Jsoup.parse(response).select(".rowMACAddress.reception.fontArial.overviewLink");
        for (Element element : elements) {

            MapDevice mapDevice = MapDeviceBuilder
                    .newBuilder().createMapDevice();

            mapDevice.setOnline(true);
            mapDevice.setConnectionType(ConnectionType.WIFI);
            mapDevice.setMac(element.toString().substring(ordinalIndexOf(element.toString(), ":", 1) - 2, ordinalIndexOf(element.toString(), ":", 5) + 3).toUpperCase());
            // The hostname is the text between the first '>', which closes the opening tag, and
            // the second '<'. When that text is blank, the literal "Desconocido" is stored
            // instead.
            if (element.toString().substring(ordinalIndexOf(element.toString(), ">", 1) + 1, ordinalIndexOf(element.toString(), "<", 2)).trim().isEmpty()) {
                mapDevice.setHostname("Desconocido");
            } else
                mapDevice.setHostname(element.toString().substring(ordinalIndexOf(element.toString(), ">", 1) + 1, ordinalIndexOf(element.toString(), "<", 2)));

            devices.add(mapDevice);


        }

        return devices;
    }

    /**
     * Applies the same MAC and hostname slicing as mapWifiDhcpClientList to elements with classes
     * rowMACAddress, laptop and fontArial, tagged ETHERNET. Here a non-blank hostname is trimmed
     * before it is stored.
     */
    public static List<MapDevice> mapEthernetDhcpClientList(String response) {

        List<MapDevice> devices = new ArrayList<>();
        Elements elements = Jsoup.parse(response).select(".rowMACAddress.laptop.fontArial");
        for (Element element : elements) {

            MapDevice mapDevice = MapDeviceBuilder
                    .newBuilder()
                    .createMapDevice();

            mapDevice.setOnline(true);
            mapDevice.setConnectionType(ConnectionType.ETHERNET);
            mapDevice.setMac(element.toString().substring(ordinalIndexOf(element.toString(), ":", 1) - 2, ordinalIndexOf(element.toString(), ":", 5) + 3).toUpperCase());
            if (element.toString().substring(ordinalIndexOf(element.toString(), ">", 1) + 1, ordinalIndexOf(element.toString(), "<", 2)).trim().isEmpty()) {
                mapDevice.setHostname("Desconocido");
            } else
                mapDevice.setHostname(element.toString().substring(ordinalIndexOf(element.toString(), ">", 1) + 1, ordinalIndexOf(element.toString(), "<", 2)).trim());

            devices.add(mapDevice);


        }
        return devices;

    }
}
