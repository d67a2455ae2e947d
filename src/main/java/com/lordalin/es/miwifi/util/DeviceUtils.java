/*
 * Helpers for the connected-device list: deciding whether a device must be kept out of MAC
 * blocking, reading the Android secure ID, and mapping device-type labels to DeviceType. The
 * blocking check prefers the entry held by the Devices singleton for the same MAC, then consults
 * NetworkServicesAccess and the current profile's base ports.
 */
package com.lordalin.es.miwifi.util;

import android.provider.Settings;
import android.util.Log;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

public class DeviceUtils {
    public static boolean isThisDeviceNotBlockable(MapDevice mapDevice) {
        Log.d("miau", mapDevice.getIp());
        MapDevice device;
        try {
            device = Devices.getInstance().getDeviceByMac(mapDevice.getMac());
        } catch (Exception e) {
            device = mapDevice;
        }
        // The device running the app, any device for which guessIsDesco is true, and base ports
        // themselves are always reported as not blockable.
        if (NetworkServicesAccess.isThisDevice(device.getMac(), device.getIp()) ||
                NetworkServicesAccess.guessIsDesco(device.getMac(), device.getIp()) ||
                device.isBasePort()) {
            return true;
        }
        // Port checks apply only when isModeWithoutHgu is true: a device with no base port
        // (INVALID), a base port that is not Ethernet-connected, or a router that cannot block
        // MACs each make the device not blockable; in every other mode the method returns false.
        if (MyWifiApplication.getCurrentProfile().isModeWithoutHgu()) {
            if (device.getBasePortId() == Constants.INVALID){
                return true;
            }
            // The base port id is used as an index into the base port list, so once INVALID is
            // ruled out it must be a valid index.
            if (!MyWifiApplication.getCurrentProfile().getBasePortList().get(device.getBasePortId()).isEthernetConnected()) {
                return true;
            }
            return !device.getRouter().canBlockMac();
        }
        return false;
    }

    public static String getUuid() {
        return Settings.Secure.getString(MyWifiApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static DeviceType matchFingDeviceType(String type) {
        // The label is uppercased and has spaces and underscores removed before matching, so "Game
        // Console" and "game_console" both become GAMECONSOLE; unknown labels fall through to
        // OTHER, and a null type throws.
        switch (type.toUpperCase().replace(" ", "").replace("_", "")) {
            case "PHONE":
                return DeviceType.PHONE;
            case "MOBILE":
                return DeviceType.SMARTPHONE;
            case "STB":
                return DeviceType.DECODER;
            case "LAPTOP":
                return DeviceType.LAPTOP;
            case "COMPUTER":
            case "DESKTOP":
                return DeviceType.DESKTOP;
            case "GAMECONSOLE":
                return DeviceType.CONSOLE;
            case "MEDIAPLAYER":
            case "STREAMINGDONGLE":
            case "TELEVISION":
                return DeviceType.SMART_TV;
            case "TABLET":
                return DeviceType.TABLET;
            case "PRINTER":
                return DeviceType.PRINTER;
            case "LOUDSPEAKER":
            case "SOUNDSYSTEM":
            case "DISCPLAYER":
                return DeviceType.SPEAKER;
            case "WATCH":
                return DeviceType.SMARTWATCH;
            case "NASSTORAGE":
                return DeviceType.NAS;
            case "LIGHT":
                return DeviceType.LIGHTS;
            case "SMARTPLUG":
            case "VOICECONTROL":
            case "SMARTCONTROLLER":
                return DeviceType.OTHER;
            case "ROUTER":
            case "WIFI":
                return DeviceType.OTHER;
            case "SURVEILLANCECAMERA":
                return DeviceType.SECURITY_CAMERA;

            default:
                return DeviceType.OTHER;
        }
    }
}
