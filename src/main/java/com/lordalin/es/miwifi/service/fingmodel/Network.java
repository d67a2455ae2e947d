/*
 * Gson target for the "network" object inside a scan result: address, address type, DNS address,
 * two prefix lengths, name, BSSID list and time zone. Values are kept exactly as the JSON gives
 * them, with no parsing or validation. Getters and setters only read and replace fields, and
 * toString lists them all for logging.
 */
package com.lordalin.es.miwifi.service.fingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Network {

    /**
     * Address strings are stored unparsed, and their format depends on the JSON producer.
     */
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("dns_address")
    @Expose
    private String dnsAddress;
    /**
     * Both prefix lengths are boxed Integers, so a missing key yields null, not 0. Unboxing
     * without a check would throw.
     */
    @SerializedName("mask_prefix_length")
    @Expose
    private Integer maskPrefixLength;
    @SerializedName("original_prefix_length")
    @Expose
    private Integer originalPrefixLength;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Null when the key is absent. The list order follows the JSON array.
     */
    @SerializedName("bssid_list")
    @Expose
    private List<String> bssidList = null;
    /**
     * The time zone is kept as a raw string and never turned into a java.util.TimeZone here.
     */
    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getDnsAddress() {
        return dnsAddress;
    }

    public void setDnsAddress(String dnsAddress) {
        this.dnsAddress = dnsAddress;
    }

    public Integer getMaskPrefixLength() {
        return maskPrefixLength;
    }

    public void setMaskPrefixLength(Integer maskPrefixLength) {
        this.maskPrefixLength = maskPrefixLength;
    }

    public Integer getOriginalPrefixLength() {
        return originalPrefixLength;
    }

    public void setOriginalPrefixLength(Integer originalPrefixLength) {
        this.originalPrefixLength = originalPrefixLength;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The stored list is returned directly, so callers share it.
     */
    public List<String> getBssidList() {
        return bssidList;
    }

    public void setBssidList(List<String> bssidList) {
        this.bssidList = bssidList;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        // Integer fields and the list print unquoted, and string fields print in quotes.
        return "Network{" +
                "address='" + address + '\'' +
                ", addressType='" + addressType + '\'' +
                ", dnsAddress='" + dnsAddress + '\'' +
                ", maskPrefixLength=" + maskPrefixLength +
                ", originalPrefixLength=" + originalPrefixLength +
                ", name='" + name + '\'' +
                ", bssidList=" + bssidList +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }
}
