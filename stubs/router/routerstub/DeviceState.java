/*
 * Stand-in for the state kept by the home fibre router of the default (Spain) flavour, a MitraStar
 * HGU, and by a MitraStar Wi-Fi repeater on the same LAN: Wi-Fi networks, connected devices,
 * blocked MACs, firmware, fibre power, service status, the admin password with its lockout, and
 * reboots. WebPages and CliShell render and change it.
 */
package routerstub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceState {

    public static class Wifi {
        public String ssid, password, bssid;
        public boolean on;
        public int channel;
        public String channelMode = "auto";

        Wifi(String ssid, String password, String bssid, boolean on, int channel) {
            this.ssid = ssid;
            this.password = password;
            this.bssid = bssid;
            this.on = on;
            this.channel = channel;
        }
    }

    /** link: "wifi" (2.4 GHz), "wifi_plus" (5 GHz), "eth1".."eth4", or "repeater" (behind the repeater) */
    public static class Device {
        public final String name, mac, ip, link;
        public final int rssi;
        public boolean online;

        Device(String name, String mac, String ip, String link, int rssi, boolean online) {
            this.name = name;
            this.mac = mac;
            this.ip = ip;
            this.link = link;
            this.rssi = rssi;
            this.online = online;
        }
    }

    public final boolean repeater;
    public final String prefix;
    /** Router: CLI firmware. Repeater: CLI repeater (answers port 16667). */
    public volatile boolean cli;
    /** "wifi", "wifi1" (2.4 GHz guest), "wifi_plus", "wifi_plus1" (5 GHz guest) */
    public final Map<String, Wifi> wifi = new LinkedHashMap<>();
    public final List<Device> devices = new ArrayList<>();
    public final Set<String> blocked = new LinkedHashSet<>();
    public boolean macBlacklist = true;
    public String firmware;
    public String secondBssid;
    public double rxPower = -18.5, txPower = 2.3;
    public boolean internet = true, phone = true, tvProvisioned = true, ethernetBackhaul = true;
    /** null: no voice line provisioned */
    public String phoneNumber = "912345678";
    public String publicIp = "81.40.12.34";
    public String password;
    public String user = "1234";
    public int maxFails = 3, lockSeconds = 60;
    public int reboots;

    private int fails;
    private long lockedUntil;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> sessions = new LinkedHashSet<>();
    private final Map<String, String> keys = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 500;
        }
    };

    private DeviceState(boolean repeater, String prefix, String password) {
        this.repeater = repeater;
        this.prefix = prefix;
        this.password = password;
    }

    /** A router on network prefix (e.g. "127.0.0."), with its LAN as the app expects it. */
    public static DeviceState router(String prefix, String password) {
        DeviceState s = new DeviceState(false, prefix, password);
        s.wifi.put("wifi", new Wifi("MOVISTAR_1A2B", "ClaveWifi24", "F8:8E:85:1A:2B:3C", true, 6));
        s.wifi.put("wifi1", new Wifi("MOVISTAR_1A2B_INV", "ClaveInvitados", "F8:8E:85:1A:2B:3D", false, 6));
        s.wifi.put("wifi_plus", new Wifi("MOVISTAR_PLUS_1A2B", "ClaveWifi5", "F8:8E:85:1A:2B:3E", true, 36));
        s.wifi.put("wifi_plus1", new Wifi("MOVISTAR_PLUS_1A2B_INV", "ClaveInv5", "F8:8E:85:1A:2B:3F", false, 36));
        s.secondBssid = "F8:8E:85:1A:2B:40";
        s.firmware = "ES_g1.0_STUB0b1";
        s.devices.add(new Device("portatil", "3C:22:FB:10:20:30", prefix + "33", "wifi", -52, true));
        s.devices.add(new Device("movil", "A4:50:46:11:22:33", prefix + "34", "wifi_plus", -61, true));
        s.devices.add(new Device("deco-tv", "F8:F5:32:44:55:66", prefix + "200", "eth1", 0, true));
        s.devices.add(new Device("repetidor", "CC:D4:A1:77:88:90", prefix + "90", "eth2", 0, true));
        s.devices.add(new Device("tablet", "5C:F9:38:AA:BB:CC", prefix + "35", "repeater", 0, true));
        s.devices.add(new Device("impresora", "00:1B:A9:01:02:03", prefix + "40", "wifi", -70, false));
        return s;
    }

    /** A repeater cabled to the router, with the tablet on its 2.4 GHz network. */
    public static DeviceState repeater(String prefix, String password) {
        DeviceState s = new DeviceState(true, prefix, password);
        s.wifi.put("wifi", new Wifi("MOVISTAR_1A2B", "ClaveWifi24", "CC:D4:A1:77:88:92", true, 1));
        s.wifi.put("wifi_plus", new Wifi("MOVISTAR_PLUS_1A2B", "ClaveWifi5", "CC:D4:A1:77:88:91", true, 44));
        s.firmware = "BP_1.0_STUB0c2";
        s.devices.add(new Device("tablet", "5C:F9:38:AA:BB:CC", prefix + "35", "wifi", -48, true));
        return s;
    }

    public synchronized boolean locked() {
        return System.currentTimeMillis() < lockedUntil;
    }

    /** null when the password is right; "locked" during a lockout; "wrong" otherwise. maxFails wrong ones in a row lock. */
    public synchronized String checkPassword(String given) {
        if (locked()) {
            return "locked";
        }
        if (password.equals(given)) {
            fails = 0;
            return null;
        }
        if (++fails >= maxFails) {
            fails = 0;
            lockedUntil = System.currentTimeMillis() + lockSeconds * 1000L;
        }
        return "wrong";
    }

    public synchronized String newSession() {
        String id = Long.toHexString(random.nextLong());
        sessions.add(id);
        return id;
    }

    public synchronized boolean hasSession(String id) {
        return id != null && sessions.contains(id);
    }

    public synchronized void dropSession(String id) {
        sessions.remove(id);
    }

    /** A one-time form key; context names the network a form changes. */
    public synchronized String issueKey(String context) {
        String key = String.valueOf(100000 + random.nextInt(900000));
        keys.put(key, context);
        return key;
    }

    /** The key's context, or null for an unknown or used key. */
    public synchronized String useKey(String key) {
        return key == null ? null : keys.remove(key.trim());
    }

    public synchronized void reboot() {
        reboots++;
        sessions.clear();
        keys.clear();
    }

    public synchronized boolean connected(Device d) {
        return d.online && !blocked.contains(d.mac);
    }

    public synchronized List<Device> connected(String link) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices) {
            if (connected(d) && (link == null || link.equals(d.link))) {
                list.add(d);
            }
        }
        return list;
    }

    public synchronized Device byMac(String mac) {
        for (Device d : devices) {
            if (d.mac.equalsIgnoreCase(mac)) {
                return d;
            }
        }
        return null;
    }
}
