/*
 * A fluent builder for MapDevice: newBuilder gives a fresh instance, each setter stores one value
 * and returns the same builder, and createMapDevice passes all stored values to MapDevice's long
 * constructor. Fields not set keep their defaults: ip and roomName "", rssi 0, and every flag
 * false. There are no setters for rssi or isThisDevice, so devices built here always get 0 and
 * false for them. createMapDevice can be called more than once, each time making a new device from
 * the current values.
 */
package com.lordalin.es.miwifi.router.models;

import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;

public class MapDeviceBuilder {
    private String mac;
    private String hostname;
    private String assignedName;
    private String photo;
    private String ip = "";
    private String expirationTime;
    private boolean associated;
    private boolean authorized;
    private String ssid;
    private String ifc;
    private DeviceType deviceType;
    private ConnectionType connectionType;
    private boolean isNew = false;
    private boolean isBlocked = false;
    private long lasRefreshTs;
    private boolean isOnline = false;
    private boolean isBasePort = false;
    private boolean isThisDevice = false;
    private int rssi = 0;
    private String roomName = "";

    /**
     * Only newBuilder creates instances, so every chain starts from these defaults.
     */
    private MapDeviceBuilder() {
        // Private constructor; instances are created through newBuilder().
    }

    public static MapDeviceBuilder newBuilder() {
        return new MapDeviceBuilder();
    }

    /**
     * The MAC is stored as given; MapDevice's constructor normalises it.
     */
    public MapDeviceBuilder setMac(final String mac) {
        this.mac = mac;
        return this;
    }

    public MapDeviceBuilder setHostname(final String hostname) {
        this.hostname = hostname;
        return this;
    }

    public MapDeviceBuilder setAssignedName(final String assignedName) {
        this.assignedName = assignedName;
        return this;
    }

    public MapDeviceBuilder setIp(final String ip) {
        this.ip = ip;
        return this;
    }

    public MapDeviceBuilder setExpirationTime(final String expirationTime) {
        this.expirationTime = expirationTime;
        return this;
    }

    public MapDeviceBuilder setAssociated(final boolean associated) {
        this.associated = associated;
        return this;
    }

    public MapDeviceBuilder setAuthorized(final boolean authorized) {
        this.authorized = authorized;
        return this;
    }

    public MapDeviceBuilder setSsid(final String ssid) {
        this.ssid = ssid;
        return this;
    }

    public MapDeviceBuilder setIfc(final String ifc) {
        this.ifc = ifc;
        return this;
    }

    public MapDeviceBuilder setDeviceType(final DeviceType deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public MapDeviceBuilder setConnectionType(final ConnectionType connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    public MapDeviceBuilder setIsBlocked(final boolean blocked) {
        this.isBlocked = blocked;
        return this;
    }

    public MapDeviceBuilder setIsNew(final boolean aNew) {
        this.isNew = aNew;
        return this;
    }

    public MapDeviceBuilder setPhoto(final String photo) {
        this.photo = photo;
        return this;
    }

    /**
     * Stores the value that becomes the device's lastSeenTimeStamp.
     */
    public MapDeviceBuilder setLastSeenTs(final long lasRefreshTs) {
        this.lasRefreshTs = lasRefreshTs;
        return this;
    }

    public MapDeviceBuilder setIsOnline(final boolean isOnline) {
        this.isOnline = isOnline;
        return this;
    }

    public MapDeviceBuilder  setIsBasePort(final boolean isBasePort) {
        this.isBasePort = isBasePort;
        return this;
    }

    public MapDeviceBuilder setRoomName(final String roomName) {
        this.roomName = roomName;
        return this;
    }

    public MapDevice createMapDevice() {
        // Arguments must stay in the constructor's parameter order: the two timestamp-adjacent
        // booleans and the many String parameters would silently swap values if reordered.
        // basePortId is not passed, so built devices start with -1.
        return new MapDevice(mac, hostname, assignedName, ip, expirationTime, associated,
                authorized, ssid, ifc, deviceType, connectionType, isNew, isBlocked, photo, lasRefreshTs, isOnline, isBasePort, isThisDevice, rssi, roomName);
    }


}
