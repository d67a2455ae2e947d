/*
 * Gson target for a whole Fing network scan snapshot: how far the scan has got, whether it has
 * finished, the gateway's addresses, the Network and Isp sub-objects and the list of discovered
 * FingDevice nodes. Gson fills it through the same @SerializedName and @Expose mapping as the node
 * class. The accessors only read or replace fields, and toString nests the sub-objects' own
 * strings for logging.
 */
package com.lordalin.es.miwifi.service.fingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FingNetworkScanResult {

    /**
     * A primitive int, so a missing "progress" key leaves 0 instead of null.
     */
    @SerializedName("progress")
    @Expose
    private int progress;
    /**
     * A primitive boolean, so a missing "completed" key reads as false.
     */
    @SerializedName("completed")
    @Expose
    private boolean completed;
    @SerializedName("last_change_timestamp")
    @Expose
    private String lastChangeTimestamp;
    @SerializedName("gateway_ip_address")
    @Expose
    private String gatewayIpAddress;
    @SerializedName("gateway_mac_address")
    @Expose
    private String gatewayMacAddress;
    @SerializedName("network")
    @Expose
    private Network network;
    @SerializedName("isp")
    @Expose
    private Isp isp;
    /**
     * Null when "nodes" is absent. Otherwise each element is deserialized as a FingDevice.
     */
    @SerializedName("nodes")
    @Expose
    private List<FingDevice> nodes = null;


    public String getLastChangeTimestamp() {
        return lastChangeTimestamp;
    }

    public void setLastChangeTimestamp(String lastChangeTimestamp) {
        this.lastChangeTimestamp = lastChangeTimestamp;
    }

    public String getGatewayIpAddress() {
        return gatewayIpAddress;
    }

    public void setGatewayIpAddress(String gateWayIpAddress) {
        this.gatewayIpAddress = gateWayIpAddress;
    }

    public String getGatewayMacAddress() {
        return gatewayMacAddress;
    }

    public void setGatewayMacAddress(String gateWayMacAddress) {
        this.gatewayMacAddress = gateWayMacAddress;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Isp getIsp() {
        return isp;
    }

    public void setIsp(Isp isp) {
        this.isp = isp;
    }

    /**
     * The stored list is returned, not a copy.
     */
    public List<FingDevice> getNodes() {
        return nodes;
    }

    public void setNodes(List<FingDevice> nodes) {
        this.nodes = nodes;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // Nested network, isp and node entries print through their own toString, or as "null" when
        // absent.
        return "FingNetworkScanResult{" +
                "progress=" + progress +
                ", completed=" + completed +
                ", lastChangeTimestamp='" + lastChangeTimestamp + '\'' +
                ", gatewayIpAddress='" + gatewayIpAddress + '\'' +
                ", gatewayMacAddress='" + gatewayMacAddress + '\'' +
                ", network=" + network +
                ", isp=" + isp +
                ", nodes=" + nodes +
                '}';
    }
}
