/*
 * Describes one wireless client, with its MAC normalised by MapDevice.trimMac so it can be
 * compared directly with MapDevice MACs. The MAC, association and authorisation flags, SSID and
 * ifc are fixed at construction, while ip and rssi can be filled in later.
 */
package com.lordalin.es.miwifi.router.models;

import android.text.TextUtils;

public class WirelessStation {

    private final String mac;
    private final boolean associated;
    private final boolean authorized;
    private final String ssid;
    private final String ifc;
    private String ip;
    /**
     * Boxed so it stays null until setRssi is called.
     */
    private Integer rssi;

    /**
     * Leaves ip and rssi null.
     */
    public WirelessStation(String mac, boolean associated, boolean authorized, String ssid, String ifc) {
        this.mac = MapDevice.trimMac(mac);
        this.associated = associated;
        this.authorized = authorized;
        this.ssid = ssid;
        this.ifc = ifc;
    }

    public WirelessStation(String mac, boolean associated, boolean authorized, String ssid, String ifc, String ip) {
        this(mac, associated, authorized, ssid, ifc);
        // Null and empty IPs both become "", so this constructor never leaves ip null, unlike the
        // five-argument one.
        this.ip = TextUtils.isEmpty(ip) ? "" : ip;
    }

    public String getMac() {
        return mac;
    }

    public boolean isAssociated() {
        return associated;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public String getSsid() {
        return ssid;
    }

    public String getIfc() {
        return ifc;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

	@SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        // rssi is not included in this text.
        final StringBuilder sb = new StringBuilder("WirelessStation{");
        sb.append("mac='").append(mac).append('\'');
        sb.append(", associated=").append(associated);
        sb.append(", authorized=").append(authorized);
        sb.append(", ssid='").append(ssid).append('\'');
        sb.append(", ifc='").append(ifc).append('\'');
        sb.append(", ip='").append(ip).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
