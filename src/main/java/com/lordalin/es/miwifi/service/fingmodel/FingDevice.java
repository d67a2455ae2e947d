/*
 * Gson maps one device entry of a Fing scan's JSON onto this plain holder: each @SerializedName
 * ties a snake_case JSON key to a field, and @Expose keeps the field in play when Gson is built to
 * skip unannotated fields. Any key absent from the JSON leaves its field null, since every field
 * is an object type. FingScanTask reads the IP list, MAC address, best type, best name and vendor
 * to build its own device model. The getters and setters only read or replace fields, and toString
 * exists for logging.
 */
package com.lordalin.es.miwifi.service.fingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FingDevice {

    /**
     * The best_* strings are taken as given by the JSON and may each be null or empty, so readers
     * check before use.
     */
    @SerializedName("best_type")
    @Expose
    private String bestType;
    @SerializedName("best_category")
    @Expose
    private String bestCategory;
    @SerializedName("best_name")
    @Expose
    private String bestName;
    @SerializedName("best_make")
    @Expose
    private String bestMake;
    @SerializedName("best_model")
    @Expose
    private String bestModel;
    @SerializedName("mac_address")
    @Expose
    private String macAddress;
    @SerializedName("vendor")
    @Expose
    private String vendor;
    @SerializedName("ip_addresses")
    @Expose
    private List<String> ipAddresses = null;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * The timestamp is kept as the raw JSON string and is never parsed here.
     */
    @SerializedName("first_seen_timestamp")
    @Expose
    private String firstSeenTimestamp;
    /**
     * A boxed Boolean, so an absent key gives null, which is not the same as false.
     */
    @SerializedName("this_device")
    @Expose
    private Boolean thisDevice;
    /**
     * Each nested object is null when its key is absent.
     */
    @SerializedName("netbios")
    @Expose
    private Netbios netbios;
    @SerializedName("bonjour")
    @Expose
    private Bonjour bonjour;
    @SerializedName("upnp")
    @Expose
    private Upnp upnp;
    @SerializedName("best_os")
    @Expose
    private String bestOs;

    public String getBestType() {
        return bestType;
    }

    public void setBestType(String bestType) {
        this.bestType = bestType;
    }

    public String getBestCategory() {
        return bestCategory;
    }

    public void setBestCategory(String bestCategory) {
        this.bestCategory = bestCategory;
    }

    public String getBestName() {
        return bestName;
    }

    public void setBestName(String bestName) {
        this.bestName = bestName;
    }

    public String getBestMake() {
        return bestMake;
    }

    public void setBestMake(String bestMake) {
        this.bestMake = bestMake;
    }

    public String getBestModel() {
        return bestModel;
    }

    public void setBestModel(String bestModel) {
        this.bestModel = bestModel;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * The stored list itself is returned, not a copy, so changes by a caller show up in this
     * object.
     */
    public List<String> getIpAddresses() {
        return ipAddresses;
    }

    public void setIpAddresses(List<String> ipAddresses) {
        this.ipAddresses = ipAddresses;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFirstSeenTimestamp() {
        return firstSeenTimestamp;
    }

    public void setFirstSeenTimestamp(String firstSeenTimestamp) {
        this.firstSeenTimestamp = firstSeenTimestamp;
    }

    public Boolean getThisDevice() {
        return thisDevice;
    }

    public void setThisDevice(Boolean thisDevice) {
        this.thisDevice = thisDevice;
    }

    public Netbios getNetbios() {
        return netbios;
    }

    public void setNetbios(Netbios netbios) {
        this.netbios = netbios;
    }

    public Bonjour getBonjour() {
        return bonjour;
    }

    public void setBonjour(Bonjour bonjour) {
        this.bonjour = bonjour;
    }

    public Upnp getUpnp() {
        return upnp;
    }

    public void setUpnp(Upnp upnp) {
        this.upnp = upnp;
    }

    public String getBestOs() {
        return bestOs;
    }

    public void setBestOs(String bestOs) {
        this.bestOs = bestOs;
    }

    @Override
    public String toString() {
        // String fields are printed in quotes. Lists, nested objects and the Boolean use their own
        // toString or print "null". bestOs is printed without quotes.
        return "FingDevice{" +
                "bestType='" + bestType + '\'' +
                ", bestCategory='" + bestCategory + '\'' +
                ", bestName='" + bestName + '\'' +
                ", bestMake='" + bestMake + '\'' +
                ", bestModel='" + bestModel + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", vendor='" + vendor + '\'' +
                ", ipAddresses=" + ipAddresses +
                ", state='" + state + '\'' +
                ", firstSeenTimestamp='" + firstSeenTimestamp + '\'' +
                ", thisDevice=" + thisDevice +
                ", netbios=" + netbios +
                ", bonjour=" + bonjour +
                ", upnp=" + upnp +
                ", bestOs=" + bestOs +
                '}';
    }
}
