package com.lordalin.es.miwifi.router.models;

/**
 * One row of the router's ARP table. The web pages fill only the IP and MAC; the SSH "arp show"
 * output also fills the other columns, in the order they are printed.
 */
public class ArpEntry {

    private String ipAddress;
    private String hwType;
    private String flags;
    private String hwAddress;
    private String mask;
    private String device;
    private String ethernetInterface;
    private String vlanId;

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setHwType(String hwType) {
        this.hwType = hwType;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getHwAddress() {
        return hwAddress;
    }

    public void setHwAddress(String hwAddress) {
        this.hwAddress = hwAddress;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEthernetInterface(String ethernetInterface) {
        this.ethernetInterface = ethernetInterface;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    @Override
    public String toString() {
        return "ArpEntry{" +
                "ipAddress='" + ipAddress + '\'' +
                ", hwType='" + hwType + '\'' +
                ", flags='" + flags + '\'' +
                ", hwAddress='" + hwAddress + '\'' +
                ", mask='" + mask + '\'' +
                ", device='" + device + '\'' +
                ", ethernetInterface='" + ethernetInterface + '\'' +
                ", vlanId='" + vlanId + '\'' +
                '}';
    }
}
