/*
 * Reads router settings and device lists out of page text by scanning it line by line for a marker
 * key and slicing the value out of that line, with no JSON or HTML parser. Every public method is
 * static and stands alone, taking the whole page as one string. Most stop at the first matching
 * line and throw a RuntimeException when none matches. mapGuestWifiEnabled returns false instead,
 * and the blocked-device methods scan every line and may return an empty list. mapDeviceList cuts
 * the device records out of the page and hands them to a private helper that builds MapDevice
 * objects keyed by MAC.
 */
package com.lordalin.es.miwifi.router.implementation.routers.hitron.hfc;

import android.util.Log;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class HitronHfcWebParser {
    
    /**
     * The MAC is taken from the first line containing wlsmacaddress by removing the quoted key
     * prefix and the trailing quote-comma, then passing the rest through trimMac and trim.
     */
    public static String mapWifiBssidFromSystemInfo(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("wlsmacaddress")) {
                return MapDevice.trimMac(line
                    .replace("\"wlsmacaddress\":\"", "")
                    .replace("\",", "")).trim();
            }
        }

        throw new RuntimeException("WifiBssidNotFound");
    }
    
    public static String mapWifiSsid(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"ssid\":")) {
                // The value is read two lines below the first "ssid": key line, so the page must
                // keep that fixed layout. If fewer lines remain, nextLine throws
                // NoSuchElementException.
                sc.nextLine();

                String ssidLine =sc.nextLine() ;
                // substring(1, last quote) drops the first character and everything from the last
                // quote on, so a line "Home", yields Home.
                return ssidLine.substring(1,ssidLine.lastIndexOf("\""));
            }
        }

        throw new RuntimeException("WifiSsidNotFound");
    }

    public static String mapGuestWifiSsid(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"ssid\":")) {
                // It matches the same first "ssid": line as mapWifiSsid, then skips eight lines
                // and reads the ninth, so the guest SSID depends entirely on that fixed offset.
                sc.nextLine();
                sc.nextLine();
                sc.nextLine();
                sc.nextLine();
                sc.nextLine();
                sc.nextLine();
                sc.nextLine();
                sc.nextLine();

                String ssidLine =sc.nextLine() ;
                return ssidLine.substring(1,ssidLine.lastIndexOf("\""));
            }
        }

        throw new RuntimeException("GuestWifiSsidNotFound");
    }

    public static String mapWifiPassword(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("wpaPhrase")) {
                // Cutting at the last quote and then removing the key prefix turns
                // "wpaPhrase":"abc", into abc. A matching line with no quote makes lastIndexOf
                // return -1, and substring then throws StringIndexOutOfBoundsException.
                return line.substring(0,line.lastIndexOf("\"")).replace("\"wpaPhrase\":\"","");
            }
        }

        throw new RuntimeException("WifiPassword not found");
    }

    public static String mapGuestWifiPassword(String html) {
        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("wpaPhrase")) {
                // This is the same match as mapWifiPassword, so it returns the first wpaPhrase
                // line of whatever text it receives.
                return line.substring(0,line.lastIndexOf("\"")).replace("\"wpaPhrase\":\"","");
            }
        }

        throw new RuntimeException("GuestWifiPassword not found");
    }

    public static boolean mapGuestWifiEnabled(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // Only these two exact SSIDServiceInfoData strings are recognised. The first returns
            // true, the second ends the scan early, and any other value or a missing line gives
            // false.
            if (line.contains("var SSIDServiceInfoData=\"1|0|0|0|0|0|0|1|\"")) {
                return true;
            }else if (line.contains("var SSIDServiceInfoData=\"1|0|0|0|0|0|0|0|\"")){
                break;
            }
        }
        return false;
    }

    public static Map<String, MapDevice> mapDeviceList(String html) {
        Scanner sc = new Scanner(html);



        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("var CpeInfoBase")) {
                // The prefix is removed only when it has these exact spaces around the equals
                // sign. With other spacing, the prefix stays inside the first record's IP field.
                return mapDevicesListFromCpeInfoBase(line.substring(0,line.lastIndexOf("\"")).replace("var CpeInfoBase = \"",""));
            }
        }


        throw new RuntimeException("Devices not found");
    }

    /**
     * Map device list from parameter
     *
     * @param cpeInfoBase
     *            form: (IPv4Addr, HostName, MAC, dhcpExpiredTime,
     *            connected_interface, Status, Mark2) multiple records deliminated
     *            by '|'
     * @return list of map device
     */
    private static Map<String, MapDevice> mapDevicesListFromCpeInfoBase(String cpeInfoBase) {
        // Devices are keyed by MAC after dots become colons, so a repeated MAC keeps only the last
        // record.
        Map<String, MapDevice> networkMap = new HashMap<>();

        String[] devices = cpeInfoBase.split("\\|");
        String[] aux;
        MapDevice mapDevice;
        for (String device : devices) {
            aux = device.split(",");
            // Any record without exactly seven comma fields is logged and skipped. An empty input
            // splits into one single-field record, so the result is an empty map.
            if (aux.length != 7) {
                Log.e("Device", "Skip: " + device);
                continue;
            }

            mapDevice = MapDeviceBuilder.newBuilder()
                .setIp(aux[0])
                .setHostname(aux[1])
                .setMac(aux[2].replace(".", ":"))
                .setConnectionType("wlan".equals(aux[4]) ? ConnectionType.WIFI : ConnectionType.ETHERNET)
                .createMapDevice();

            // Online is set only when the status is exactly active; otherwise it is left as the
            // builder created it.
            if ("active".equals(aux[5])) {
                mapDevice.setOnline(true);
            }

            networkMap.put(mapDevice.getMac(), mapDevice);
        }
        return networkMap;
    }
    
    public static String mapFirmwareFromSystemInfo(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("CmSoftwareVersion")) {
                return line.substring(0,line.lastIndexOf("\"")).replace("\"CmSoftwareVersion\":\"","");
            }
        }

        throw new RuntimeException("Firmware not found");
    }

    public static boolean mapVoiceProvisioned(String html) {

        // This always returns false and ignores the page text.
        return false;
    }

    public static boolean isMacFilterListEnabled(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("accessType")) {
                // Returns true only when the accessType value is exactly 2.
                return ("2".equals(line.substring(0,line.lastIndexOf("\"")).replace("\"accessType\":\"","")));
            }
        }

        throw new RuntimeException("Filter List Enabled not found");

    }

    public static List<String> mapBlockedDevices(String html) {
        List<String> list = new ArrayList<>();
        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            // Unlike most methods here, the scan does not stop at a match, so every pcBase line in
            // the page adds its records.
            if (line.contains("\"pcBase\":")) {
                String[] devices = line.substring(0,line.lastIndexOf("\"")).replace("\"pcBase\":\"","").split("\\|");
                for (String device:devices){
                    String[] aux = device.split(",");
                    if (aux.length == 3) {
                        // Each three-field record adds its third field and then its second, so the
                        // list alternates between them. For example, the record a,b,c adds c and
                        // then b.
                        list.add(aux[2]);
                        list.add(aux[1]);
                    }
                }
            }
        }

        return list;
    }

    public static List<String> mapBlockedDevicesMacs(String html) {
        List<String> list = new ArrayList<>();
        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"pcBase\":")) {
                String[] devices = line.substring(0, line.lastIndexOf("\"")).replace("\"pcBase\":\"", "").split("\\|");
                for (String device : devices) {
                    String[] aux = device.split(",");
                    if (aux.length == 3) {
                        // Only the third field is kept, with dots changed to colons and
                        // upper-cased, so aa.bb.cc becomes AA:BB:CC.
                        list.add(aux[2].replace(".", ":").toUpperCase());
                    }
                }
            }
        }
        return list;
    }

    public static int mapWifiChannel(String html) {

        Scanner sc = new Scanner(html);

        while (sc.hasNextLine()) {
            String line = sc.nextLine();
            if (line.contains("\"Channel\"")) {
                String channel = line.substring(0,line.lastIndexOf("\"")).replace("\"Channel\":\"","");
                // A value that is not a plain integer makes Integer.valueOf throw
                // NumberFormatException. The Integer is then unboxed to the int return.
                return Integer.valueOf(channel);
            }
        }

        throw new RuntimeException("Channel not found");
    }
}
