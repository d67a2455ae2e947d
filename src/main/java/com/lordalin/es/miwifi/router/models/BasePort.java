/*
 * Mutable state for one router port entry. It holds the address, credentials, manufacturer, status
 * flags, a normal and a plus BaseWifi configuration, and two sets of device identifiers, all
 * reached through getters and setters.
 */
package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.RouterAccess;
import com.lordalin.es.miwifi.router.models.types.RouterManufacturer;

import java.util.HashSet;
import java.util.Set;

public class BasePort {

    /**
     * Package-private. The getters return these same set objects, so when a caller changes a
     * returned set, this port changes too. The setters replace the set itself rather than copying
     * it.
     */
    Set<String> ampliWifiDevices = new HashSet<String>();
    Set<String> ampliWifiPlusDevices = new HashSet<String>();
    private int id;
    /**
     * Transient, so it is left out of Java serialization and out of any serializer that honours
     * the transient modifier. A restored port has a null access until setAccess is called.
     */
    private transient RouterAccess access;

    private String ip;
    /**
     * Starts as an empty string rather than null, so it can be read before any setter call.
     */
    private String macSeenByRouter = "";
    private String password;
    private RouterManufacturer routerManufacturer;
    private boolean isOnline;
    private boolean ethernetConnected;
    /**
     * The enabled flags are stored apart from the BaseWifi objects, so a port can hold a
     * configuration while the flag is false.
     */
    private boolean normalWifiEnabled;
    private boolean wifiPlusEnabled;
    private BaseWifi normalWifi;
    private BaseWifi wifiPlus;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public RouterManufacturer getRouterManufacturer() {
        return routerManufacturer;
    }

    public void setRouterManufacturer(RouterManufacturer routerManufacturer) {
        this.routerManufacturer = routerManufacturer;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isEthernetConnected() {
        return ethernetConnected;
    }

    public void setEthernetConnected(boolean ethernetConnected) {
        this.ethernetConnected = ethernetConnected;
    }

    public BaseWifi getNormalWifi() {
        return normalWifi;
    }

    public void setNormalWifi(BaseWifi normalWifi) {
        this.normalWifi = normalWifi;
    }

    public BaseWifi getWifiPlus() {
        return wifiPlus;
    }

    public void setWifiPlus(BaseWifi wifiPlus) {
        this.wifiPlus = wifiPlus;
    }

    public RouterAccess getAccess() {
        return access;
    }

    public void setAccess(RouterAccess access) {
        this.access = access;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Set<String> getAmpliWifiDevices() {
        return ampliWifiDevices;
    }

    public void setAmpliWifiDevices(Set<String> ampliWifiDevices) {
        this.ampliWifiDevices = ampliWifiDevices;
    }

    public Set<String> getAmpliWifiPlusDevices() {
        return ampliWifiPlusDevices;
    }

    public void setAmpliWifiPlusDevices(Set<String> ampliWifiPlusDevices) {
        this.ampliWifiPlusDevices = ampliWifiPlusDevices;
    }

    public String getMacSeenByRouter() {
        return macSeenByRouter;
    }

    public void setMacSeenByRouter(String macSeenByRouter) {
        this.macSeenByRouter = macSeenByRouter;
    }

    public boolean isNormalWifiEnabled() {
        return normalWifiEnabled;
    }

    public void setNormalWifiEnabled(boolean normalWifiEnabled) {
        this.normalWifiEnabled = normalWifiEnabled;
    }

    public boolean isWifiPlusEnabled() {
        return wifiPlusEnabled;
    }

    public void setWifiPlusEnabled(boolean wifiPlusEnabled) {
        this.wifiPlusEnabled = wifiPlusEnabled;
    }

    /**
     * Includes the access object and password in the text. The two enabled flags are not part of
     * the output.
     */
    @Override
    public String toString() {
        return "BasePort{" +
                "id=" + id +
                ", ampliWifiDevices=" + ampliWifiDevices +
                ", ampliWifiPlusDevices=" + ampliWifiPlusDevices +
                ", access=" + access +
                ", ip='" + ip + '\'' +
                ", macSeenByRouter='" + macSeenByRouter + '\'' +
                ", password='" + password + '\'' +
                ", routerManufacturer=" + routerManufacturer +
                ", isOnline=" + isOnline +
                ", ethernetConnected=" + ethernetConnected +
                ", normalWifi=" + normalWifi +
                ", wifiPlus=" + wifiPlus +
                '}';
    }
}
