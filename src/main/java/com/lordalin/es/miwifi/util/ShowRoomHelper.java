/*
 * Supplies a fixed set of demo router devices: a static initializer builds them once into a
 * class-wide list, and getDemoDevices turns that list into a fresh map keyed by MAC address on
 * each call. Each map holds the same device objects from that list, so changes made through one
 * returned map show up in later ones.
 */
package com.lordalin.es.miwifi.util;

import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.MapDeviceBuilder;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowRoomHelper {

    /**
     * getDemoDevices inserts devices in this list's order, so a later device with the same MAC
     * replaces an earlier one.
     */
    private static List<MapDevice> demoDevices = new ArrayList<>();

    static {

        demoDevices.add(newDevice("00", "Samsung Galaxy S6", ConnectionType.WIFI_PLUS, DeviceType.SMARTPHONE, false, true));
        demoDevices.add(newDevice("01", "Leagoo Alfa 5", ConnectionType.WIFI_PLUS, DeviceType.SMARTPHONE, true, false));
        demoDevices.add(newDevice("02", "Samsung Galaxy Tab", ConnectionType.WIFI, DeviceType.TABLET, false, true));
        demoDevices.add(newDevice("03", "iPad Pro Lucia", ConnectionType.WIFI, DeviceType.SMARTPHONE, false, true));
        demoDevices.add(newDevice("04", "Equipo domotica Huawei", ConnectionType.WIFI, DeviceType.WASHING_MACHINE, false, true));
        demoDevices.add(newDevice("05", "Iphone 5 Mama", ConnectionType.WIFI, DeviceType.SMARTPHONE, false, true));
        demoDevices.add(newDevice("07", "iPhone 6S Papa", ConnectionType.WIFI, DeviceType.SMARTPHONE, false, true));
        demoDevices.add(newDevice("08", "Apple TV Salón", ConnectionType.WIFI, DeviceType.APPLE_TV, false, true));
        demoDevices.add(newDevice("09", "Samsung Smart TV", ConnectionType.WIFI, DeviceType.SMART_TV, false, true));
        demoDevices.add(newDevice("10", "Sony Vaio", ConnectionType.WIFI, DeviceType.LAPTOP, false, true));
        // Built separately so its IP can be overwritten after creation; newDevice would otherwise
        // give it 192.168.0.95.
        MapDevice d = newDevice("17", "Descodificador Rebueno", ConnectionType.WIFI, DeviceType.DECODER, false, true);
        d.setIp("192.168.1.203");
        demoDevices.add(d);
        demoDevices.add(newDevice("14", "MCFly Tablet", ConnectionType.WIFI, DeviceType.TABLET, false, false));
        demoDevices.add(newDevice("15", "iPhone Veraniego", ConnectionType.WIFI, DeviceType.SMARTPHONE, false, false));
        demoDevices.add(newDevice("16", "Cámara frontal", ConnectionType.WIFI, DeviceType.ALARM, false, true));
        demoDevices.add(newDevice("11", "Portátil Toshiba M50", ConnectionType.ETHERNET, DeviceType.LAPTOP, false, true));
        demoDevices.add(newDevice("12", "PC Gamer Pablo", ConnectionType.ETHERNET, DeviceType.DESKTOP, false, true));
        demoDevices.add(newDevice("13", "PC Oficina", ConnectionType.ETHERNET, DeviceType.DESKTOP, false, false));
        // Endings "10", "11" and "12" repeat here, so in the map these three replace Sony Vaio,
        // the first Toshiba and the first PC Gamer Pablo; the 20 entries yield 17 map keys.
        demoDevices.add(newDevice("10", "Portátil Toshiba M50", ConnectionType.ETHERNET, DeviceType.LAPTOP, false, true));
        demoDevices.add(newDevice("11", "PC Gamer Pablo", ConnectionType.ETHERNET, DeviceType.DESKTOP, false, true));
        demoDevices.add(newDevice("12", "Ojetelock", ConnectionType.ETHERNET, DeviceType.DESKTOP, false, true));

    }

    /**
     * The ending must parse as a decimal integer, or Integer.valueOf throws; it sets both the last
     * MAC octet and the IP, e.g. "09" gives 00:00:00:00:00:09 and 192.168.0.87. Every device is
     * marked new, and its last-seen time is taken when the class loads.
     */
    private static MapDevice newDevice(String macEnding, String hostName, ConnectionType connectionType, DeviceType deviceType, boolean blocked, boolean online) {
        return MapDeviceBuilder.newBuilder().setMac("00:00:00:00:00:" + macEnding)
                .setDeviceType(deviceType).setHostname(hostName).setConnectionType(connectionType)
                .setIp("192.168.0." + (78 + Integer.valueOf(macEnding).intValue())).setLastSeenTs(System.currentTimeMillis())
                .setIsBlocked(blocked).setIsNew(true).setIsOnline(online).createMapDevice();
    }

    public static Map<String, MapDevice> getDemoDevices() {
        Map<String, MapDevice> map = new HashMap<>();
        for (MapDevice md : demoDevices) {
            map.put(md.getMac(), md);
        }
        return map;
    }

}
