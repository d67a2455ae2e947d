/*
 * Collects router, Wi-Fi and phone facts for a diagnosis and renders them as one slash-separated
 * summary line. One shared instance exists. initialize fills most fields from the current profile,
 * router access and device list. The public verdict fields such as reset, fiberPow and tvOk are
 * left for other code to assign before toString runs. toString combines the stored fields with
 * per-connection device counts read at print time, so those counts reflect the moment of printing,
 * not of initialize.
 */
package com.lordalin.es.miwifi.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lordalin.es.miwifi.MyWifiApplication;
import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.logic.Devices;
import com.lordalin.es.miwifi.opimization.Utils;
import com.lordalin.es.miwifi.preferences.Profile;
import com.lordalin.es.miwifi.router.models.MapDevice;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.service.NetworkServicesAccess;

import java.text.DecimalFormat;

/**
 * <pre>
 *     Singleton holding the results of the last diagnosis, used to build the summary text.
 *     Nullable Boolean values are reported as "No tiene" when no value is available.
 * </pre>
 */
public class LastDiagnosisResultHolder {

    private static LastDiagnosisResultHolder _this;
    /**
     * Pattern "#.00" always prints two decimals but no leading zero: -18.5 becomes "-18.50" and
     * 0.5 becomes ".50".
     */
    private static final DecimalFormat df = new DecimalFormat("#.00");

    public enum Type {
        VOIP,
        INTERNET,
        TV,
        CONECTIVIDAD,
        WIFI,
        CABLE,
        UNKNOWN
    }

    public String phone;
    public Type type;
    public boolean internetOk;
    public boolean fibraOk;
    /**
     * tvOk and voipOk are nullable so toString can print "No tiene" for a service with no result.
     * initialize sets voipOk to false but leaves tvOk untouched, which is null on a fresh
     * instance.
     */
    public Boolean tvOk;
    public double fiberPow;
    public boolean reset;
    public Boolean voipOk;
    public int channel;
    private int wifiChannel, wifiChannel5G;
    private boolean connectedToBasePort;

    private boolean hasAmpli;
    private boolean modified;
    /**
     * Each RSSI is set in initialize only when the phone is on the matching router band, and
     * initialize never clears it, so on a fresh instance the other one prints as NULL.
     */
    private Integer wifiPower, wifiPlusPower;
    private Boolean wifi24On, wifi5On;
    private String model, brand, firmware, deviceModel;
    private int nDevices;
    private boolean deviceCompat5G, descoOn;


    /**
     * Creates the single instance lazily on the first call; the constructor runs initialize, so
     * that call already reads the profile and router state.
     */
    public static LastDiagnosisResultHolder getInstance() {
        if (_this == null)
            _this = new LastDiagnosisResultHolder();
        return _this;
    }

    private LastDiagnosisResultHolder() {
        connectedToBasePort = false;
        initialize();
    }

    /**
     * Resets the verdicts and re-reads router and phone data, so it can be called again to refresh
     * the shared instance. It needs a current profile, since mProfile is dereferenced without a
     * null check.
     */
    public void initialize() {
        type = LastDiagnosisResultHolder.Type.UNKNOWN;
        fibraOk = false;
        internetOk = false;
        voipOk = false;
        phone = "";
        Profile mProfile = MyWifiApplication.getCurrentProfile();

        // Only the two known HGU manufacturers get a brand label; any other value leaves brand
        // empty, so the summary shows "EQUIPO BASE- " followed by the model.
        switch (mProfile.getRouterManufacturer()){
            case HGU_ASKEY:
                brand = "HGU Askey";
                break;
            case HGU_MITRASTAR:
                brand = "HGU Mitrastar";
                break;
            default:
                brand = "";
                break;
        }
        model = RouterAccess.getInstance().getModel();
        firmware = RouterAccess.getInstance().getFirmwareVersion();
        // A password whose length is not 20 counts as modified from factory. Any 20-character
        // password, whatever its content, prints "MOD RESPECTO FABRICA NO".
        modified = mProfile.getNormalWifi().getWifiPassword().length() != 20;
        // An extender is reported only if the profile lists at least one base port and one is
        // connected; an empty list short-circuits to false.
        hasAmpli = mProfile.getBasePortList().size() != 0 && mProfile.isAnyAmpliConnected();
        descoOn = isDescoOn();
        deviceCompat5G = NetworkServicesAccess.isSsidVisible(
                (WifiManager) MyWifiApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid());
        deviceModel = getDeviceName();
        nDevices = Devices.getInstance().getConnectedDevicesCount();
        // Uses the 5 GHz channel only while the phone is on the 5 GHz SSID. toString prints each
        // band's own channel under its 2.4 GHz and 5 GHz entries.
        wifiChannel = RouterAccess.getInstance().getWifiChannel();
        wifiChannel5G = RouterAccess.getInstance().getWifiChannel5G();
        channel = NetworkServicesAccess.isConnectedToSsid(MyWifiApplication.getCurrentProfile().getWifi5G().getWifiSsid()) ?
                wifiChannel5G : wifiChannel;


        // Decides whether the phone hangs off an extender and records the RSSI only for the router
        // band it is on; every other connection type leaves connectedToBasePort false.
        switch (NetworkServicesAccess.getConnectedTo()) {
            case BASEPORT_V2_WIFI:
            case BASEPORT_V2_WIFIPLUS:
            case OLD_BASEPORT_WIFI:
            case OLD_BASEPORT_WIFIPLUS:
                connectedToBasePort = true;
                break;
            case HGU_WIFI:
                wifiPower = Utils.getCurrentRssi();
                connectedToBasePort = false;
                break;
            case HGU_WIFI_PLUS:
                wifiPlusPower = Utils.getCurrentRssi();
                connectedToBasePort = false;
            default:
                connectedToBasePort = false;
        }
    }

    /**
     * Returns true at the first device with a non-empty IP and MAC that guessIsDesco accepts.
     * Devices missing either value are skipped, and an empty list yields false.
     */
    private boolean isDescoOn() {
        for (MapDevice device : Devices.getInstance().getAllDevices()) {
            if (device != null && device.getIp() != null && !device.getIp().isEmpty() &&
                    device.getMac() != null && !device.getMac().isEmpty()) {
                if (NetworkServicesAccess.guessIsDesco(device.getMac(), device.getIp()))
                    return true;
            }
        }
        return false;
    }

    /*
     * Builds the diagnosis summary line and logs it under the "SMS" tag.
     */

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // The segments follow a fixed order. The VLAN, ICMP, SIP and multicast parts are literal
        // NULL text, and the extender marker below is the only optional segment, always placed
        // last.
        sb
                .append("MYHOME")
                .append("/")
                .append(type.name())
                .append("/")
                .append(phone)
                .append("/")
                .append("EQUIPO BASE-")
                .append(brand)
                .append(" ")
                .append(model)
                .append("/")
                .append("FW ").append(firmware)
                .append("/")
                .append("MOD RESPECTO FABRICA ").append(modified ? "SI" : "NO")
                .append("/")
                .append("RESET ").append(reset ? "SI" : "NO")
                .append("/")
                .append("VB ").append(hasAmpli ? "SI" : "NO")
                .append("/")
                .append("FIBRA ").append(fibraOk ? "OK" : "KO").append(":").append(df.format(fiberPow)).append("dBm")
                .append("/")
                .append("INTERNET ").append(internetOk ? "OK" : "KO").append(":VLAN NULL,ICMP NULL")
                .append("/")
                .append("VOIP ").append(noTieneFromNullableBoolean(voipOk)).append(":VLAN NULL,SIP NULL")
                .append("/")
                .append("TV ").append(noTieneFromNullableBoolean(tvOk))
                .append(" ")
                .append("DESCO NULL,VLAN NULL,MULTICAST NULL")
                .append("/")
                .append("WIFI 2.4GHZ NULL").append(":CH ").append(wifiChannel).append(":potencia ").append(nullFromNullableNumber(wifiPower))
                .append(":DISPS ").append(Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI))
                .append("/")
                .append("WIFI 5GHZ NULL").append(":CH ").append(wifiChannel5G).append(":potencia ").append(nullFromNullableNumber(wifiPlusPower))
                .append(":DISPS ").append(Devices.getInstance().getConnectedDevicesCount(ConnectionType.WIFI_PLUS))
                .append("/")
                .append("ETHERNET OK")
                .append(":DISPS: ").append(Devices.getInstance().getConnectedDevicesCount(ConnectionType.ETHERNET))
                .append("/").append(deviceModel).append(" COMPAT 5GH ").append(deviceCompat5G ? "SI" : "NO");

        if (connectedToBasePort)
            sb.append("/CONECTADO A VB");

        String result = sb.toString();

        Log.d("SMS", result);
        return result;
    }

    /**
     * Maps null to "No tiene", true to "OK" and false to "KO", as used for the VOIP and TV
     * segments.
     */
    public String noTieneFromNullableBoolean(Boolean booleanValue) {
        if (booleanValue == null) return "No tiene";
        else return booleanValue ? "OK" : "KO";
    }

    public String nullFromNullableBoolean(Boolean booleanValue) {
        if (booleanValue == null) return "NULL";
        else return booleanValue ? "ON" : "OFF";
    }

    /**
     * Null becomes "NULL"; otherwise the number's own toString is used, so an Integer RSSI of -62
     * prints "-62".
     */
    public String nullFromNullableNumber(Number number) {
        if (number == null) return "NULL";
        else return number.toString();
    }

    /**
     * Avoids repeating the maker when the model already starts with it; the check is
     * case-sensitive. With manufacturer "maker", the model "maker phone 2" gives "Maker Phone 2"
     * and the model "x1" gives "Maker x1", since only the maker is capitalized in that case.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and keeps every other
     * character. Non-letters before that letter do not consume the capitalization, so "3d phone"
     * becomes "3D Phone". Null or empty input is returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }
}
