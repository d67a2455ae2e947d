/*
 * Static parsers that turn the text output of a router command-line session into model objects,
 * flags, numbers or strings. Every method wraps the response in a Scanner and walks it line by
 * line. Most methods skip prompt echoes (lines starting with ">"), "exit", blank lines and "Bye
 * bye". Several of them use section header lines such as "wifi station_info", "dhcp_table" or
 * "arp_table" to decide how the lines that follow are split. Some methods read the network prefix,
 * SSIDs or BSSID from RouterIntegration, and isFiberOn writes the last fiber reading back to it;
 * nothing is kept between calls.
 */
package com.lordalin.es.miwifi.router.implementation.parsers;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lordalin.es.miwifi.Flavor;
import com.lordalin.es.miwifi.RouterIntegration;
import com.lordalin.es.miwifi.router.models.ArpEntry;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.DHCPEntry;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.WirelessStation;
import com.lordalin.es.miwifi.router.models.types.FiberStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public class CliParser {

    /** Wi-Fi station name for non-plus devices */
    public static final String NORMAL_WIFI_IFC = "NORMAL_WIFI";

    /** Wi-Fi station name for plus devices */
    public static final String WIFI_PLUS_IFC = "WIFI_PLUS";

    public CliParser() {
    }

    /**
     * Extracts wireless connected devices
     */
    public static List<WirelessStation> mapWirelessConnectedDevices(final String response, final RouterIntegration uxIntegration) {
        // Each device line is split on whitespace, with the IP in column 0 and the MAC in column
        // 1. The interface label comes from the most recent section header.
        final List<WirelessStation> devices = new ArrayList<WirelessStation>();
        final Scanner scanner = new Scanner(response);
        String line = "";

        // This is section state carried across lines, so a device line that comes before any
        // header is labelled NORMAL_WIFI.
        boolean isPlus = false;
        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            // No hagas caso a estas lineas, no producen dispositivos
            if (line.startsWith(">") || line.equals("exit") || "".equals(line) || line.equals(" ")
                || line.startsWith("Bye bye") || line.startsWith("arp_table")|| line.contains("show map_info")
                || line.contains("eth1_device ") ) {
                // Besides prompt and session lines, this also drops the arp_table, map_info and
                // eth1_device header lines so they never become stations.
                continue;       // pasa de esto
            }

            // Control de plus
            if(line.contains("wifi_plus station_info")) {
                // Header lines only switch the section flag; they produce no device.
                isPlus = true;
                continue;
            }
            else if (line.contains("wifi station_info")) {
                isPlus = false;
                continue;
            }

            // split on any run of whitespace
            final String[] columns = line.split("\\s+");


            // Skip the entry of the router's own network
            if(columns[0].equals( uxIntegration.getNetworkStringPrefix() + "1")) {
                continue;
            }

            // This parser has no SSID to offer, so the SSID is left empty.
            final WirelessStation mappedDevice = new WirelessStation(columns[1], true, true, "",
                    (isPlus) ? WIFI_PLUS_IFC : NORMAL_WIFI_IFC, columns[0]);
            devices.add(mappedDevice);

        }

        return devices;
    }

    /**
     * Extracts connected devices from device CLI (Wi-Fi and wi-fi plus devices)
     */
    public static List<WirelessStation> mapConnectedDevicesHGU(final String response, final RouterIntegration uxIntegration) {
        // Rows are tab-separated. After "wifi station_info" they are read as normal Wi-Fi until
        // the "wifi_plus station_info" header, and then as Wi-Fi plus until the exact line
        // "eth1_device information". The IP is in column 0, the MAC in column 1, an optional SSID
        // in column 2 and the RSSI in column 4.
        final List<WirelessStation> devices = new ArrayList<WirelessStation>();
        final String networkPrefix = uxIntegration.getNetworkStringPrefix();
        final Scanner scanner = new Scanner(response);
        String line = "";

        // Un poco más complicado, hay que traer los Wi-Fi en un formato y los Wi-fi plus en otro

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            // No hagas caso a estas lineas, no producen dispositivos
            if (line.startsWith(">") || line.equals("exit") || "".equals(line)
                || line.startsWith("Bye bye") || line.contains("show map_info") ) {
                continue;
            }

            // Procedimiento para extraer los Wi-Fi
            if(line.contains("wifi station_info"))
            {
                // read until the 'wifi_plus' section starts
                while (scanner.hasNextLine() && !(line = scanner.nextLine()).contains("wifi_plus station_info"))
                {
                    // The inner loop consumes lines itself, so the outer loop never sees them.
                    // When the loop stops on the plus header, that header is still in `line`,
                    // which is why the test below is a separate if and the plus rows are parsed in
                    // the same outer pass.
                    final String[] columns = line.split("\t");

                    // A line with no tab carries no station.
                    if (columns.length == 1) {
                        continue;
                    }

                    final WirelessStation mappedDevice;

                    // A row with only an IP and a MAC falls back to the SSID configured for normal
                    // Wi-Fi.
                    if(columns.length == 2)
                    {
                        // no SSID column: use the normal Wi-Fi SSID
                        mappedDevice = new WirelessStation(columns[1].toUpperCase(), true, true,
                                uxIntegration.getNormalWifiSsid(), NORMAL_WIFI_IFC, columns[0]);
                    }
                    else
                    {
                        mappedDevice = new WirelessStation(columns[1].toUpperCase(), true, true,
                                columns[2], NORMAL_WIFI_IFC, columns[0]);
                    }

                    try {
                        String rssi = columns[4];
                        if (rssi != null) {
                            mappedDevice.setRssi(Integer.valueOf(rssi));
                        } else {
                            mappedDevice.setRssi(0);
                        }
                    } catch (Exception e) {
                        mappedDevice.setRssi(0);
                    }

                    devices.add(mappedDevice);
                }
            }

            if (line.contains("wifi_plus station_info")) {
                // read until the 'eth1_device information' section starts
                while (scanner.hasNextLine() && !(line = scanner.nextLine()).equals("eth1_device information"))
                {
                    final String[] columns = line.split("\t");

                    // The router's own address (prefix + "1") is dropped before the column count
                    // is checked; column 0 exists even for a line without a tab.
                    if(columns[0].equals(networkPrefix + "1")){
                        continue;
                    }

                    if (columns.length == 1) {
                        continue;
                    }

                    final WirelessStation mappedDevice;

                    if(columns.length == 2) {
                        // no SSID column: use the Wi-Fi plus SSID
                        mappedDevice = new WirelessStation(columns[1].toUpperCase(), true, true,
                        uxIntegration.getWifiPlusSsid(), WIFI_PLUS_IFC, columns[0]);
                    }
                    else {
                        mappedDevice = new WirelessStation(columns[1].toUpperCase(), true, true,
                        columns[2], WIFI_PLUS_IFC, columns[0]);
                    }

                    try {
                        String rssi = columns[4];
                        if (rssi != null) {
                            mappedDevice.setRssi(Integer.valueOf(rssi));
                        } else {
                            mappedDevice.setRssi(0);
                        }
                    } catch (Exception e) {
                        mappedDevice.setRssi(0);
                    }

                    devices.add(mappedDevice);
                }
            }
        }

        return devices;
    }

    /**
     * Extracts ARP connected devices
     */
    public static List<ArpEntry> mapConnectedArpDevices(final String response) {
        // Only the lines between the first "arp_table" header and the next line containing "wifi
        // station_info" (or the end of the response) are parsed.
        final List<ArpEntry> arpEntries = new ArrayList<ArpEntry>();
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            // No hagas caso a estas lineas, no producen dispositivos
            if (line.startsWith(">") || line.equals("exit") || "".equals(line)
                    || line.startsWith("Bye bye") || line.contains("show map_info")
                    || line.contains("dhcp_table")) {
                continue;
            }

            if(line.contains("arp_table")) {
                while (scanner.hasNextLine() && !(line = scanner.nextLine()).contains("wifi station_info"))
                {
                    // Entries have an IP and a MAC column, separated by a tab. A line without a
                    // tab carries no entry.
                    final String[] columns = line.split("\t");
                    if (columns.length == 1) {
                        continue;
                    }
                    final ArpEntry mappedDevice = new ArpEntry();
                    mappedDevice.setIpAddress(columns[0]);
                    // The MAC is upper-cased before it goes through MapDevice.trimMac.
                    mappedDevice.setHwAddress(MapDevice.trimMac(columns[1].toUpperCase()));
                    arpEntries.add(mappedDevice);
                    Log.d("ARP", mappedDevice.toString());

                }

                // only the first ARP table is read
                break;
            }
        }


        return arpEntries;
    }

    /**
     * Extracts DHCP connected devices from device CLI
     */
    public static List<DHCPEntry> mapConnectedDHCPDevices(final String response, final RouterIntegration uxIntegration) {
        // The first 15 characters of the Wi-Fi plus BSSID identify the access point in the DHCP
        // table. For example, "AA:BB:CC:DD:EE:FF" gives "AA:BB:CC:DD:EE:", so every MAC that
        // differs only in the last octet is skipped. A BSSID of 15 characters or fewer gives "",
        // which never equals a 15-character substring, so nothing is skipped.
        final String wifiPlusBssid = uxIntegration.getWifiPlusBssid();
        final String wifiPlusBssidPrefix = wifiPlusBssid.length() > 15 ? wifiPlusBssid.substring(0, 15) : "";

        final List<DHCPEntry> devices = new ArrayList<DHCPEntry>();
        // This set keeps the first entry for each MAC, taken from getMac(), and later duplicates
        // are dropped.
        final Set<String> uniqueMacs = new HashSet<String>();
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            // No hagas caso a estas lineas, no producen dispositivos
            if (line.startsWith(">") || line.equals("exit") || "".equals(line)
                    || line.startsWith("Bye bye") || line.contains("show map_info")) {
                continue;
            }

           if(line.contains("dhcp_table")) {
                // read until the ARP table starts
                while (scanner.hasNextLine() && !(line = scanner.nextLine()).contains("arp_table"))
                {
                    // The IP is in column 0, the MAC in column 1, column 3 goes to the entry as
                    // is, and column 6 holds a name when it is present.
                    final String[] columns = line.split("\t");

                    // A MAC column is accepted only if it is longer than 16 characters and
                    // contains ':' (for example the 17 characters of "AA:BB:CC:DD:EE:FF"). Any
                    // other row is skipped, and when it has a second column that value is stored
                    // under the Crashlytics key "Wrong_MAC", which each later bad row overwrites.
                    if(columns.length > 1 && columns[1] != null && columns[1].length() > 16 && columns[1].contains(":")) {
                        // skip the Wi-Fi plus access point itself
                        if (columns[1].substring(0, 15).toUpperCase().equals(wifiPlusBssidPrefix)) {
                            continue;
                        }
                    }
                    else{
                        if (columns.length > 1) {
                            FirebaseCrashlytics.getInstance().setCustomKey("Wrong_MAC", columns[1]);
                        }
                        continue;
                    }

                    // A first column without a dot is not taken as an IPv4 address, so the row is
                    // skipped and recorded under "Wrong_IP".
                    if(!columns[0].contains(".")){
                        FirebaseCrashlytics.getInstance().setCustomKey("Wrong_IP", columns[0]);
                        continue;
                    }

                    final DHCPEntry mappedDevice;
                    // Rows without a seventh column have no name, so the upper-cased MAC doubles
                    // as the display name.
                    if(columns.length < 7)
                        mappedDevice = new DHCPEntry(columns[1].toUpperCase(), columns[1].toUpperCase(), columns[0], columns[3]);
                    else  {
                        //remove all the nonprintable char
                        columns[6] = columns[6].replaceAll("\\p{C}", "");
                        mappedDevice = new DHCPEntry(columns[6], columns[1].toUpperCase(), columns[0], columns[3]);
                    }

                    Log.d("DHCP", mappedDevice.toString());

                    if(!uniqueMacs.contains(mappedDevice.getMac())) {
                        devices.add(mappedDevice);
                        uniqueMacs.add(mappedDevice.getMac());
                    }
                }

                // only the first DHCP table is read
                break;
            }
        }

        return devices;
    }

    /**
     * This collects the ssid, password, bssid and status of the radio whose lines start with
     * wPrefix; for example, with wPrefix "wifi" the line "wifi ssid Home" gives the SSID "Home".
     * If a key appears more than once, the later line overwrites the earlier one. Because the
     * match includes the following space, "wifi_plus ssid" lines are not taken for "wifi".
     */
    public static BaseWifiEnabled mapWifiConfiguration(final String response, final String wPrefix) {
        final BaseWifiEnabled mappedWifi = new BaseWifiEnabled();
        final Scanner scanner = new Scanner(response);

        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.startsWith(">") || line.equals("exit") || "".equals(line)
                    || line.startsWith("Bye bye")) {
                continue;
            }

            if (line.startsWith(wPrefix + " ssid")) {
                // String.replace removes every occurrence of the key, not only the leading one.
                mappedWifi.setWifiSsid(line.replace(wPrefix + " ssid", "").trim());
            }

            if (line.startsWith(wPrefix + " password")) {
                mappedWifi.setWifiPassword(line.replace(wPrefix + " password", "").trim());
            }

            if (line.startsWith(wPrefix + " bssid")) {
                mappedWifi.setBssid(MapDevice.trimMac(line.replace(wPrefix + " bssid", "").trim()));
            }

            if (line.startsWith(wPrefix + " status")) {
                // The radio counts as enabled when "on" appears anywhere in the line, so "wifi
                // status on" gives true and "wifi status off" gives false. Without any status line
                // the flag stays false.
                mappedWifi.setEnabled(line.contains("on"));
            }

            if (line.startsWith(wPrefix + "0_status")) {
                // status may also be reported as <prefix>0_status
                mappedWifi.setEnabled(line.contains("on"));
            }

        }

        return mappedWifi;
    }


    /**
     * Extracts blocked macs
     */
    public static Set<String> mapBlockedMacs(final String response) {
        // Every line that is not a prompt, a header or an " entry" line is taken as one MAC.
        // Because the result is a set, a MAC listed twice appears once.
        Set<String> blockedMacSet = new HashSet<String>();
        final Scanner scanner = new Scanner(response);

        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.startsWith(">") || line.equals("exit") || "".equals(line)
                    || line.startsWith("Bye bye") || line.startsWith("mac_blacklist")
                    || line.startsWith("blocked_mac_list") || line.equals("show blacklist")
                    || line.contains(" entry")) {
                continue;
            }

            // Todo lo que haya, menos las relacionadas con mac_blacklist/entry
            blockedMacSet.add(MapDevice.trimMac(line));
        }

        return blockedMacSet;
    }

    /**
     * This writes into the caller's BaseWifi instead of returning a value, so any field without a
     * matching wifi1 line keeps its previous value.
     */
    public static void mapWifiGuest(final String response, final BaseWifi mappedRouter) {
        final Scanner scanner = new Scanner(response);

        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.startsWith(">") || line.equals("exit") || "".equals(line)
                    || line.startsWith("Bye bye")) {
                continue;
            }

            // guest network settings are the wifi1 lines
            if (line.startsWith("wifi1")) {
                if (line.startsWith("wifi1 ssid")) {
                    mappedRouter.setWifiGuestSsid(line.replace("wifi1 ssid", "").trim());
                }

                if (line.startsWith("wifi1 password")) {
                    mappedRouter.setWifiGuestPassword(line.replace("wifi1 password", "").trim());
                }

                if (line.startsWith("wifi1 status")) {
                    mappedRouter.setWifiGuestOn(line.contains("on"));
                }
            }
        }
    }

    /**
     * Gets current channel number
     */
    public static int mapChannelNumber(final String response) {
        // The method returns at the first matching line. Text that is not a number makes
        // Integer.valueOf throw NumberFormatException, and a response with no channel line throws
        // RuntimeException instead of returning a default. For example, "wifi channel 6" gives 6.
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            // the first wifi or wifi_plus channel line wins
            if(line.startsWith("wifi channel")) {
                return Integer.valueOf(line.replace("wifi channel ", "").trim());
            }
            else if(line.startsWith("wifi_plus channel")) {
                return Integer.valueOf(line.replace("wifi_plus channel ", "").trim());
            }
        }

        throw new RuntimeException("Channel not found");
    }

    /**
     * Checks whether the telephone is registered
     */
    public static boolean isTelephoneOn(final String response) {
        // The first "SIP client register" line decides the result. If there is no such line, the
        // result is false.
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.startsWith("SIP client register")) {
                return line.contains("up");
            }
        }

        return false;
    }

    /**
     * Checks whether is Fiber on
     */
    public static FiberStatus isFiberOn(final String response, final RouterIntegration uxIntegration) {
        // Each line is split on single whitespace characters. A reading is used only when it
        // yields exactly four tokens, with the value in token 2; for example, "received_optical
        // power -18.52 dBm" gives "-18.52". The first received_optical line that is "-inf" or has
        // four tokens ends the search.
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();
            final String[] splitLine = line.split("\\s");

            if (line.startsWith("received_optical")) {
                if (line.contains("-inf")) {
                    // "-inf" is checked before any parsing, because Double.parseDouble would turn
                    // that text into negative infinity.
                    return FiberStatus.DISCONNECTED;
                }

                if (splitLine.length == 4) {
                    double dBd = 0.0;

                    String dBmStr = splitLine[2].trim();

                    // keep at most 5 characters of the value
                    if(dBmStr.length() >= 5) {
                        dBmStr = dBmStr.substring(0,5);
                        dBd = Double.parseDouble(dBmStr);
                    }
                    else {
                        dBd = Double.valueOf(dBmStr.trim());
                    }

                    // The parsed value is stored on the integration before it is classified, so it
                    // is updated whatever status comes back.
                    uxIntegration.setLastReadedFiberPow(dBd);

                    Log.d("Int dBm", "" + dBd);

                    // For these two flavors the fiber is GREAT only strictly between -28 and -8;
                    // anything else, including -5 or -30, is PROBLEM, and no value counts as
                    // DISCONNECTED here.
                    if (Flavor.isColombia() || Flavor.isBrasil()) {
                        if (dBd < -8 && dBd > -28)
                            return FiberStatus.GREAT;
                        return FiberStatus.PROBLEM;
                    }

                    // For other flavors, -40 gives DISCONNECTED, -0.5 and -30 give PROBLEM, and
                    // -18.5 gives GREAT.
                    if (dBd < -39) return FiberStatus.DISCONNECTED;
                    else if (dBd > -1 || dBd < -28) return FiberStatus.PROBLEM;
                    return FiberStatus.GREAT;
                }

            }
        }

        // When no received_optical line has four tokens or "-inf", the fiber is reported as GREAT.
        return FiberStatus.GREAT;
    }

    /**
     * Gets humanized Fiber power
     */
    public static String getReadableFiberPower(final String response) {
        // Unlike isFiberOn, this keeps scanning, so the last four-token received_optical line
        // wins. The default "-inf" is the same text that isFiberOn treats as disconnected.
        final Scanner scanner = new Scanner(response);
        String line = "";
        String power = "-inf";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            final String[] splitLine = line.split("\\s");

            if (line.startsWith("received_optical")) {
                if(splitLine.length == 4) power = splitLine[2].trim();
            }
        }

        return power;
    }

    /**
     * Gets transmitted Fiber power
     */
    public static String getReadableTransmittedFiberPower(final String response) {
        // This works the same way as getReadableFiberPower, but reads transmitted_optical lines.
        final Scanner scanner = new Scanner(response);
        String line = "";
        String power = "-inf";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            final String[] splitLine = line.split("\\s");

            if (line.startsWith("transmitted_optical")) {
                if(splitLine.length == 4) power = splitLine[2].trim();
            }
        }

        return power;
    }

    /**
     * Checks which of the four ethernet cables are connected
     */
    public static boolean[] isCableOn(final String response, final RouterIntegration uxIntegration) {
        // Ports 1 to 4 map to indexes 0 to 3. A port counts as connected when the line right after
        // its "ethN_device information" header contains the network prefix; a missing header
        // leaves its entry false.
        boolean[] cablesConnected = new boolean[4];
        final String networkPrefix = uxIntegration.getNetworkStringPrefix();
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.contains("eth1_device information")) {
                // The line read here replaces `line`, so the header tests that follow look at this
                // line and not at the header.
                line = scanner.nextLine();
                if (line.contains(networkPrefix)) {
                    cablesConnected[0] = true;
                } else {
                    cablesConnected[0] = false;
                }
            }

            if (line.contains("eth2_device information")) {
                line = scanner.nextLine();
                if (line.contains(networkPrefix)) {
                    cablesConnected[1] = true;
                } else {
                    cablesConnected[1] = false;
                }
            }

            if (line.contains("eth3_device information")) {
                line = scanner.nextLine();
                if (line.contains(networkPrefix)) {
                    cablesConnected[2] = true;
                } else {
                    cablesConnected[2] = false;
                }
            }

            // Only this last header checks hasNextLine before reading on.
            if (line.contains("eth4_device information") && scanner.hasNextLine()) {
                line = scanner.nextLine();
                if (line.contains(networkPrefix)) {
                    cablesConnected[3] = true;
                } else {
                    cablesConnected[3] = false;
                }
            }
        }

        return cablesConnected;
    }

    /**
     * Check whether is the voice already provisioned
     */
    public static boolean isVoiceProvisioned(final String response) {
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.contains("IPVoz")) {
                return !line.contains("6.6.6.6");
            } else if (line.contains("voip status")) {
                return line.contains("up");
            }
        }

        return false;
    }

    public static boolean isTvProvisioned(final String response) {
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.contains("IPVideo")) {
                return !line.contains("7.7.7.7");
            } else if (line.contains("iptv_service status")) {
                return line.contains("up");
            }
        }

        return false;
    }

    /**
     * Get phone number
     */
    public static String getPhoneNumber(final String response) {
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.contains("registered phone number")) {
                // Values shorter than nine characters are ignored and the search goes on, so only
                // a later, longer line can replace "UNDEFINED".
                String phoneNumber = line.replace("registered phone number", "").trim();

                if(phoneNumber.length() >= 9) {
                    return phoneNumber;
                }
            }
        }

        return "UNDEFINED";
    }

    /**
     * Get public IP address
     */
    public static String getPublicIpAddress(final String response) {
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.contains("public_IP")) {
                String ip = line.replace("public_IP", "").trim();

                if(ip.length() > 7) {

                    // IP addresses must have 3 points
                    if(ip.length() - ip.replaceAll("\\.", "").length() == 3) {
                        return ip;
                    }
                }
            }
        }

        return "UNDEFINED";
    }

    /**
     * This reads a JSON-style line such as "firmware": "1.2.3", by removing the key, every double
     * quote and every comma, which gives 1.2.3. Because of that, commas inside the value are
     * removed too.
     */
    public static String mapFirmwareVersion(final String response) {
        final Scanner scanner = new Scanner(response);
        String line = "";

        while (scanner.hasNextLine()) {
            line = scanner.nextLine();

            if (line.contains("\"firmware\": \"")) {
                return line.replace("\"firmware\": \"", "")
                        .replace("\"", "").replace(",", "").trim();
            }
        }


        return "NOT FOUND";
    }

    /**
     * Wifi extension with enable boolean.
     *
     * <p>
     * Used by cli parser only
     */
    public static class BaseWifiEnabled extends BaseWifi {
        /**
         * The default false stands for a radio whose output has no status line.
         */
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
