/*
 * Holds one saved network profile: the BSSID the phone is connected to, the main and 5G wifi data,
 * router access data (address, manufacturer, password, cookie, MAC, firmware) and a list of
 * repeater ports. Two profiles are equal when both wifi BSSIDs match. The same pair feeds
 * hashCode, which RouterDates appends to its storage keys. fromJson rebuilds a profile from a flat
 * JSON object, mapping older manufacturer names and reading up to nine indexed repeater entries;
 * the remaining state is filled in later through the setters.
 */
package com.lordalin.es.miwifi.preferences;

import com.lordalin.es.miwifi.router.models.BasePort;
import com.lordalin.es.miwifi.router.models.BaseWifi;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
    Devuelvo router & ampli en un mismo perfil
*/
public class Profile {

    private String connectedBssid; // BSSID al que estoy conectado
    private BaseWifi wifi;
    private BaseWifi wifi5G; // datos del BSSID 5G

    private String routerCookie; // cookie de login
    private String ip;
    private String routerModel;
    private RouterManufacturer routerManufacturer;
    private String routerPassword; /* clave de acceso al router */
    /**
     * Starts as an empty string rather than null, and fromJson also defaults it to empty, so
     * callers can compare it without a null check.
     */
    private String routerMac = "";
    private String firmwareVersion;
    private String ampliIp;
    private String phoneNumber;
    private String ampliPassword;
    private boolean isGuestPasswordGenerated = false;
    /**
     * Defaults to 1 and is not among the keys fromJson reads, so a restored profile is back at 1
     * until setChannel is called.
     */
    private int channel = 1;

    /**
     * Live list: getBasePortList hands out this same instance, and fromJson fills it by adding to
     * it.
     */
    private List<BasePort> basePortList = new ArrayList<>();

    private long lastUpdateEpochTime;

    /**
     * Either wifi object may be null, which equals and hashCode treat like a null BSSID; cookie,
     * MAC, firmware and repeaters are left to setters.
     */
    public Profile(String connectedBssid,BaseWifi wifi, BaseWifi wifi5G, String ip, RouterManufacturer routerManufacturer, String routerPassword, long lastUpdateEpochTime){
        this.wifi = wifi;
        this.connectedBssid=connectedBssid;
        this.wifi5G = wifi5G;
        this.ip = ip;
        this.routerManufacturer = routerManufacturer;
        this.lastUpdateEpochTime = lastUpdateEpochTime;
        this.routerPassword = routerPassword;
    }

    /**
     * Builds the main wifi from its parts, reusing connectedBssid as its BSSID, and leaves wifi5G
     * null, so getWifi5G returns null for profiles made this way.
     */
    public Profile(String connectedBssid, String ssid, String ip, String wifiPassword, RouterManufacturer routerManufacturer, String routerPassword, long lastUpdateEpochTime){
        BaseWifi wifi = new BaseWifi();
        this.wifi = wifi;
        this.connectedBssid=connectedBssid;
        wifi.setBssid(connectedBssid);
        wifi.setWifiSsid(ssid);
        wifi.setWifiPassword(wifiPassword);

        this.ip = ip;
        this.routerManufacturer = routerManufacturer;
        this.lastUpdateEpochTime = lastUpdateEpochTime;
        this.routerPassword = routerPassword;
    }

    public BaseWifi getNormalWifi(){
        return wifi;
    }

    public BaseWifi getWifi5G() {
        return wifi5G;
    }

    public void setRouterPassword(String routerPassword) {
        this.routerPassword = routerPassword;
    }

    public String getRouterPassword() {
        return routerPassword;
    }

    public String getIp() {
        return ip;
    }


    public RouterManufacturer getRouterManufacturer() {
        return routerManufacturer;
    }

    public long getLastUpdateEpochTime() {
        return lastUpdateEpochTime;
    }

    public void setLastUpdateEpochTime(long lastUpdateEpochTime) {
        this.lastUpdateEpochTime = lastUpdateEpochTime;
    }

    public void setWifi(BaseWifi wifi) {
        this.wifi = wifi;
    }

    public void setWifi5G(BaseWifi wifi5G) {
        this.wifi5G = wifi5G;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * True only for NO_ROUTER; calling equals on the constant makes a null manufacturer give false
     * instead of throwing.
     */
    public boolean onlyAMply(){
        return RouterManufacturer.NO_ROUTER.equals(routerManufacturer);
    }

    public String getConnectedBssid() {
        return connectedBssid;
    }

    public void setConnectedBssid(String connectedBssid) {
        this.connectedBssid = connectedBssid;
    }

    public void setGuestPasswordGenerated(boolean guestPasswordGenerated) {
        isGuestPasswordGenerated = guestPasswordGenerated;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isGuestPasswordGenerated() {
        return isGuestPasswordGenerated;
    }

    public List<BasePort> getBasePortList() {
        return basePortList;
    }

    /**
     * Association is inferred only from a non-null repeater password, not from ampliIp or the port
     * list.
     */
    public boolean isAmpliAssociated() {
        return ampliPassword != null;
    }

    public void setAmpliPassword(String ampliPassword) {
        this.ampliPassword = ampliPassword;
    }

    public String getAmpliPassword() {
        return ampliPassword;
    }

    public String getAmpliIp() {
        return ampliIp;
    }

    public void setAmpliIp(String ampliIp) {
        this.ampliIp = ampliIp;
    }

    public String getRouterMac() {
        return routerMac;
    }

    public void setRouterMac(String routerMac) {
        this.routerMac = routerMac;
    }

    public void changeManufacturer(RouterManufacturer newManufacturer){
        this.routerManufacturer = newManufacturer;
    }

    /**
     * Returns a new list on each call, keeping stored order; changing it leaves basePortList
     * alone, though the port objects themselves are shared.
     */
    public List<BasePort> getOnlineBasePortList(){
        List<BasePort> basePortOnlineList = new ArrayList<>();

        for(BasePort basePort : basePortList){
            if(basePort.isOnline()){
                basePortOnlineList.add(basePort);
            }
        }

        return basePortOnlineList;
    }

    /**
     * Stops at the first online port; an empty list gives false.
     */
    public boolean isAnyAmpliConnected(){
        boolean onlineAmpli = false;

        for(BasePort basePort : basePortList){
            if(basePort.isOnline()){
                onlineAmpli = true;
                break;
            }
        }

        return onlineAmpli;
    }

    public String getRouterModel() {
        return routerModel;
    }

    public void setRouterModel(String routerModel) {
        this.routerModel = routerModel;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRouterCookie() {
        return routerCookie;
    }

    public void setRouterCookie(String routerCookie) {
        this.routerCookie = routerCookie;
    }

    public boolean isModeWithoutHgu() {
        return onlyAMply();
    }

    /**
     * Maps older stored names to current enum names, for example "MITRASTAR" to
     * HGU_MITRASTAR.name() and "ASKEY" to HGU_ASKEY.name(); any other string is returned unchanged
     * for valueOf to resolve.
     */
    private static String getStringManufacturerMigrationCare(String routerManufacturer) {
        if ("MITRASTAR".equals(routerManufacturer)) {
            return RouterManufacturer.HGU_MITRASTAR.name();
        } else if ("ASKEY".equals(routerManufacturer)) {
            return RouterManufacturer.HGU_ASKEY.name();
        }
        return routerManufacturer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Profile profile = (Profile) o;

        // Only the two BSSIDs are compared, each null-safely, so two nulls match; passwords, IP,
        // manufacturer and repeaters are ignored.
        String routerBssid = wifi != null ? wifi.getBssid() : null;
        String wifi5gBssid = wifi5G != null ? wifi5G.getBssid() : null;
        String otherRouterBssid = profile.wifi != null ? profile.wifi.getBssid() : null;
        String otherWifi5gBssid = profile.wifi5G != null ? profile.wifi5G.getBssid() : null;

        if (routerBssid != null ? !routerBssid.equals(otherRouterBssid) : otherRouterBssid != null)
            return false;
        return wifi5gBssid != null ? wifi5gBssid.equals(otherWifi5gBssid) : otherWifi5gBssid == null;
    }

    @Override
    public int hashCode() {
        // Mirrors equals over the same two BSSIDs: no wifi objects hash to 31 * 0 + 0 = 0, and a
        // profile with only a main BSSID hashes to 31 times that BSSID's hash.
        int result = wifi != null && wifi.getBssid() != null ? wifi.getBssid().hashCode() : 0;
        result = 31 * result + (wifi5G != null && wifi5G.getBssid() != null ? wifi5G.getBssid().hashCode() : 0);
        return result;
    }

    /**
     * A missing required key, a wrong value type or an unknown manufacturer name throws inside the
     * try and comes out as a RuntimeException wrapping the original.
     */
    public static Profile fromJson(String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);

            String connectedBssid = jsonObj.getString("connectedBssid");
            String bssid = jsonObj.getString("bssid");
            String ssid = jsonObj.getString("ssid");
            String wifiPassword = jsonObj.getString("wifiPassword");
            boolean wifiGuestOn = jsonObj.getBoolean("wifiGuestOn");
            String wifiGuestSsid = jsonObj.getString("wifiGuestSsid");
            String wifiGuestPassword = jsonObj.getString("wifiGuestPassword");

            BaseWifi wifi = new BaseWifi();
            wifi.setBssid(bssid);
            wifi.setWifiSsid(ssid);
            wifi.setWifiPassword(wifiPassword);
            wifi.setWifiGuestOn(wifiGuestOn);
            wifi.setWifiGuestSsid(wifiGuestSsid);
            wifi.setWifiGuestPassword(wifiGuestPassword);

            String bssid5G = jsonObj.getString("bssid5G");
            String ssid5G = jsonObj.getString("ssid5G");
            String wifiPassword5G = jsonObj.getString("wifiPassword5G");
            boolean wifiGuestOn5G = jsonObj.getBoolean("wifiGuestOn5G");
            // The two 5G guest fields are the only optional wifi keys, defaulting to empty
            // strings.
            String wifiGuestSsid5G = jsonObj.optString("wifiGuestSsid5G", "");
            String wifiGuestPassword5G = jsonObj.optString("wifiGuestPassword5G", "");

            BaseWifi wifi5G = new BaseWifi();
            wifi5G.setBssid(bssid5G);
            wifi5G.setWifiSsid(ssid5G);
            wifi5G.setWifiPassword(wifiPassword5G);
            wifi5G.setWifiGuestOn(wifiGuestOn5G);
            wifi5G.setWifiGuestSsid(wifiGuestSsid5G);
            wifi5G.setWifiGuestPassword(wifiGuestPassword5G);

            String ip = jsonObj.getString("ip");
            RouterManufacturer routerManufacturer = RouterManufacturer.valueOf(getStringManufacturerMigrationCare(jsonObj.getString("routerManufacturer")));
            String routerPassword = jsonObj.getString("routerPassword");
            long lastUpdateEpochTime = jsonObj.getLong("lastUpdateEpochTime");

            // optString without a default gives an empty string for a missing key, whereas
            // routerCookie below stays null when absent.
            String firmwareVersion = jsonObj.optString("firmwareVersion");
            String routerMac = jsonObj.optString("routerMac", "");

            Profile profile = new Profile(connectedBssid, wifi, wifi5G, ip, routerManufacturer, routerPassword, lastUpdateEpochTime);
            profile.setFirmwareVersion(firmwareVersion);
            profile.setRouterMac(routerMac);
            profile.isGuestPasswordGenerated = jsonObj.optBoolean("isGuestPasswordGenerated", false);
            profile.routerCookie = jsonObj.optString("routerCookie", null);

            // Tratamos repetidores del 0 al 8
            for(int i = 0; i < 9; i++){
                // The first missing ampliIpN ends reading and returns the profile, so with
                // ampliIp0 and ampliIp2 present but ampliIp1 absent only port 0 loads; once an
                // ampliIp is present, all its other indexed keys are required.
                String ampliIp = jsonObj.optString("ampliIp" + i, null);
                if(ampliIp == null){
                    return profile;
                }

                BasePort basePort = new BasePort();
                basePort.setIp(ampliIp);
                basePort.setPassword(jsonObj.getString("ampliPassword" + i));
                basePort.setRouterManufacturer(RouterManufacturer.valueOf(jsonObj.getString("ampliManufacturer" + i)));
                basePort.setOnline(jsonObj.getBoolean("ampliOnline" + i));
                basePort.setEthernetConnected(jsonObj.getBoolean("ampliEthernetConnected" + i));

                // Each repeater's two wifi blocks are nested JSON objects parsed by
                // BaseWifi.fromJson, unlike the profile's own wifi fields, which are stored flat.
                basePort.setNormalWifi(BaseWifi.fromJson(jsonObj.getJSONObject("ampliNormalWifi" + i)));
                basePort.setWifiPlus(BaseWifi.fromJson(jsonObj.getJSONObject("ampliWifiPlus" + i)));
                String macSeenByRouterPerAmpli = jsonObj.getString("macSeenByRouter" + i);
                basePort.setMacSeenByRouter(macSeenByRouterPerAmpli);
                // The id is the JSON index, so the first port gets 0 and the ninth gets 8.
                basePort.setId(i);

                profile.getBasePortList().add(basePort);
            }

            // Reached only when all nine indices 0 to 8 were present.
            return profile;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
