/*
 * Holds one device seen on the router's network: its MAC, IP, names, wireless details, type enums,
 * status flags and a router handle. A device can be created with the long constructor or
 * MapDeviceBuilder, read from JSON with fromJson, or rebuilt from an Android Parcel through
 * CREATOR. It can be written back out with toJson or writeToParcel. Every path that assigns mac
 * runs it through trimMac, so equals and hashCode compare upper-cased MACs with separators
 * removed. The router reference is carried by neither the Parcel nor the JSON form, so after
 * either round trip it is null until setRouter is called.
 */
package com.lordalin.es.miwifi.router.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lordalin.es.miwifi.router.implementation.RouterWebAccess;
import com.lordalin.es.miwifi.router.models.types.ConnectionType;
import com.lordalin.es.miwifi.router.models.types.DeviceType;
import com.lordalin.es.miwifi.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class MapDevice implements Parcelable {


    /**
     * Android calls createFromParcel to rebuild a device through the protected Parcel constructor.
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<MapDevice> CREATOR = new Parcelable.Creator<MapDevice>() {
        @Override
        public MapDevice createFromParcel(Parcel parcel) {
            return new MapDevice(parcel);
        }

        @Override
        public MapDevice[] newArray(int i) {
            return new MapDevice[i];
        }
    };
    private String mac;
    private String hostname;
    private String assignedName;
    private String ip;
    private String expirationTime;
    private String photo;
    private boolean associated;
    private boolean authorized;
    private String ssid;
    private String ifc;
    private DeviceType deviceType;
    private ConnectionType connectionType;
    private boolean isNew = false;
    private boolean isBlocked = false;
    private boolean isOnline = false;
    private long lastSeenTimeStamp;
    /**
     * Starts at -1 and changes only through setBasePortId or a Parcel read, because neither the
     * long constructor nor fromJson sets it.
     */
    private int basePortId = -1;
    private boolean isBasePort;
    private boolean isThisDevice = false;
    /**
     * Marked transient and left out of writeToParcel and toJson, though toString still prints it.
     */
    private transient RouterWebAccess router;
    private int rssi;
    private String roomName;

    /**
     * Leaves every object field null, including mac and ip, so equals and hashCode cannot be used
     * until at least one of them is set.
     */
    public MapDevice() {
    }

    /**
     * Reads must follow writeToParcel's exact order: ten strings, a long, an int, a seven-element
     * boolean array, an int and a string. Moving any read shifts every value after it.
     */
    protected MapDevice(Parcel in) {

        this.mac = trimMac(in.readString());
        hostname = in.readString();
        assignedName = in.readString();
        ip = in.readString();
        expirationTime = in.readString();
        ssid = in.readString();
        ifc = in.readString();
        // valueOf throws IllegalArgumentException for an unknown name; writeToParcel stores
        // name(), so a parcel it wrote always round-trips.
        deviceType = DeviceType.valueOf(in.readString());
        connectionType = ConnectionType.valueOf(in.readString());
        photo = in.readString();
        lastSeenTimeStamp = in.readLong();
        basePortId = in.readInt();
        // Parcel.readBooleanArray needs this length to match the written array, which is seven,
        // one slot per flag.
        boolean[] boolArray = new boolean[7];
        in.readBooleanArray(boolArray); //associated, authorized, isNew, isBlocked, isOnline, isBasePort, isThisDevice
        associated = boolArray[0];
        authorized = boolArray[1];
        isNew = boolArray[2];
        isBlocked = boolArray[3];
        isOnline = boolArray[4];
        isBasePort = boolArray[5];
        isThisDevice = boolArray[6];
        rssi = in.readInt();
        roomName = in.readString();

    }

	/**
	 * Assigns parameters positionally, with lastRefreshTime filling lastSeenTimeStamp. basePortId
	 * is not a parameter and keeps -1. MapDeviceBuilder.createMapDevice depends on this parameter
	 * order.
	 */
	@SuppressWarnings("java:S107")
    public MapDevice(String mac, String hostname, String assignedName, String ip, String expirationTime, boolean associated,
                     boolean authorized, String ssid, String ifc, DeviceType deviceType, ConnectionType connectionType, boolean isNew, boolean isBlocked,
                     String photo, long lastRefreshTime, boolean isOnline, boolean isBasePort, boolean isThisDevice, int rssi, String roomName) {
        this.mac = trimMac(mac);
        this.hostname = hostname;
        this.assignedName = assignedName;
        this.ip = ip;
        this.expirationTime = expirationTime;
        this.associated = associated;
        this.authorized = authorized;
        this.ssid = ssid;
        this.ifc = ifc;
        this.deviceType = deviceType;
        this.connectionType = connectionType;
        this.isBlocked = isBlocked;
        this.isNew = isNew;
        this.photo = photo;
        this.lastSeenTimeStamp = lastRefreshTime;
        this.isOnline = isOnline;
        this.isBasePort = isBasePort;
        this.isThisDevice = isThisDevice;
        this.rssi = rssi;
        this.roomName = roomName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        // Normalises like the constructors, so "aa-bb:cc" is stored as "AABB:CC" and matches
        // devices built from other sources.
        this.mac = trimMac(mac);
    }

    public String getPhoto() {
        return photo;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getAssignedName() {
        return assignedName;
    }

    public void setAssignedName(String assignedName) {
        // Null and one-character names are replaced, so "A" is stored as "NoName" while "AB" is
        // kept.
        if (assignedName != null && assignedName.length() > 1) {
            this.assignedName = assignedName;
        } else {
            this.assignedName = "NoName";
        }
        // Logs the argument rather than the stored value, so the log shows null or "A" even when
        // "NoName" was stored.
        Log.d("MapDeviceAssign", "AssignName: " + assignedName);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

	@SuppressWarnings("unused")
    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public boolean isNew() {
        return isNew;
    }

	@SuppressWarnings("unused")
    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setIsNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

	@SuppressWarnings("unused")
    public void setPhoto(String photo) {
        this.photo = photo;
    }

	@SuppressWarnings("unused")
    public void setNew(boolean aNew) {
        // Same effect as setIsNew.
        isNew = aNew;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public long getLastSeenTimeStamp() {
        return lastSeenTimeStamp;
    }

    public void setLastSeenTimeStamp(long lastSeenTimeStamp) {
        this.lastSeenTimeStamp = lastSeenTimeStamp;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public int getBasePortId() {
        return basePortId;
    }

    public void setBasePortId(int basePortId) {
        this.basePortId = basePortId;
    }

    public boolean isBasePort() {
        return isBasePort;
    }

    public void setBasePort(boolean basePort) {
        isBasePort = basePort;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isThisDevice() {
        return isThisDevice;
    }

    public void setIsThisDevice(boolean isThisDevice) {
        this.isThisDevice = isThisDevice;
    }

    public String getRoomName() {
        return roomName;
    }

	@SuppressWarnings("unused")
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Devices are equal when their normalised MACs are equal. Above API level P, a null or NO_MAC MAC falls
     * back to comparing IPs. On older versions, mac must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MapDevice mapDevice = (MapDevice) o;
        // On Android 10 and above, a device whose mac is null or Constants.NO_MAC matches any
        // device with the same IP, whatever that device's MAC is. In this case ip must be
        // non-null.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P && (mac == null || mac.equals(Constants.NO_MAC))) {
            Log.d("Android_Q", "MAC was null. Check IP equals");
            return ip.equals(mapDevice.getIp());
        }
        return mac.equals(mapDevice.mac);
    }

    @Override
    public int hashCode() {
        // Uses only mac, so mac must be non-null; devices with the same normalised MAC hash alike.
        return mac.hashCode();
    }

    @Override
    public String toString() {
        return "MapDevice{" +
                "mac='" + mac + '\'' +
                ", hostname='" + hostname + '\'' +
                ", assignedName='" + assignedName + '\'' +
                ", ip='" + ip + '\'' +
                ", expirationTime='" + expirationTime + '\'' +
                ", photo='" + photo + '\'' +
                ", associated=" + associated +
                ", authorized=" + authorized +
                ", ssid='" + ssid + '\'' +
                ", ifc='" + ifc + '\'' +
                ", deviceType=" + deviceType +
                ", connectionType=" + connectionType +
                ", isNew=" + isNew +
                ", isBlocked=" + isBlocked +
                ", isOnline=" + isOnline +
                ", lastSeenTimeStamp=" + lastSeenTimeStamp +
                ", basePortId=" + basePortId +
                ", router=" + router +
                ", isBasePort=" + isBasePort +
                ", roomName=" + roomName +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor's read order. deviceType and
     * connectionType must be non-null because name() is called on both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(hostname);
        dest.writeString(assignedName);
        dest.writeString(ip);
        dest.writeString(expirationTime);
        dest.writeString(ssid);
        dest.writeString(ifc);
        dest.writeString(deviceType.name());
        dest.writeString(connectionType.name());
        dest.writeString(photo);
        dest.writeLong(lastSeenTimeStamp);
        dest.writeInt(basePortId);
        // The index order here (associated at 0 through isThisDevice at 6) is the order the Parcel
        // constructor unpacks.
        dest.writeBooleanArray(new boolean[]{associated, authorized, isNew, isBlocked, isOnline, isBasePort, isThisDevice});
        dest.writeInt(rssi);
        dest.writeString(roomName);

    }

    /**
     * Removes every character other than ASCII letters, digits, colons and underscores (the NO_MAC marker), then upper-cases the
     * result. For example, "aa-bb:cc dd" becomes "AABB:CCDD". Null passes through unchanged.
     */
    public static String trimMac(String mac) {
        return mac != null ? mac.replaceAll("[^A-Za-z0-9:_]", "").toUpperCase() : mac;
    }

    public RouterWebAccess getRouter() {
        return router;
    }

    public void setRouter(RouterWebAccess router) {
        this.router = router;
    }

    /**
     * Keys read with getString, getBoolean or getLong are required, and a missing one throws. Keys
     * read with optString default to "", and isBasePort defaults to false. Any failure, including
     * an unknown enum name, comes out as an unchecked RuntimeException wrapping the cause.
     */
    public static MapDevice fromJson(String json){

        try {
            JSONObject jsonObj = new JSONObject(json);

            String _mac = trimMac(jsonObj.getString("mac"));
            String _hostname = jsonObj.optString("hostname");
            String _assignedName = jsonObj.optString("assignedName");
            String _ip = jsonObj.optString("ip","");
            String _expirationTime = jsonObj.optString("expirationTime");
            String _photo = jsonObj.optString("photo");
            boolean _associated = jsonObj.getBoolean("associated");
            boolean _authorized = jsonObj.getBoolean("authorized");
            String _ssid = jsonObj.optString("ssid");
            String _ifc = jsonObj.optString("ifc");
            String _deviceType = jsonObj.getString("deviceType");
            String _connectionType = jsonObj.getString("connectionType");
            boolean _isNew = jsonObj.getBoolean("isNew");
            boolean _isBlocked = jsonObj.getBoolean("isBlocked");
            boolean _isOnline = jsonObj.getBoolean("isOnline");
            boolean _isBasePort = jsonObj.optBoolean("isBasePort");
            long _lastSeenTimeStamp = jsonObj.getLong("lastSeenTimeStamp");
            // Required, so JSON without roomName fails even though the builder would default it to
            // "".
            String _roomName = jsonObj.getString("roomName");

            MapDevice device = MapDeviceBuilder.newBuilder()
                    .setMac(_mac)
                    .setHostname(_hostname)
                    .setAssignedName(_assignedName)
                    .setIp(_ip)
                    .setExpirationTime(_expirationTime)
                    .setPhoto(_photo)
                    .setAssociated(_associated)
                    .setAuthorized(_authorized)
                    .setSsid(_ssid)
                    .setIfc(_ifc)
                    .setDeviceType(DeviceType.valueOf(_deviceType))
                    .setConnectionType(ConnectionType.valueOf(_connectionType))
                    .setIsNew(_isNew)
                    .setIsBlocked(_isBlocked)
                    .setLastSeenTs(_lastSeenTimeStamp)
                    .setIsOnline(_isOnline)
                    .setRoomName(_roomName)
                    .createMapDevice();
            // The builder chain above leaves isBasePort false, so the JSON value is applied here.
            // rssi, isThisDevice and basePortId end up as 0, false and -1.
            device.setBasePort(_isBasePort);
            return device;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes the keys fromJson reads; basePortId, rssi, isThisDevice and router are not written,
     * so a round trip resets them. deviceType and connectionType must be non-null.
     */
    public String toJson(){
        try {
            return new JSONObject()
                    .put("mac",mac)
                    .put("hostname",hostname)
                    .put("assignedName",assignedName)
                    .put("ip",ip)
                    .put("expirationTime",expirationTime)
                    .put("photo",photo)
                    .put("associated",associated)
                    .put("authorized",authorized)
                    .put("ssid",ssid)
                    .put("ifc",ifc)
                    .put("deviceType",deviceType.name())
                    .put("connectionType",connectionType.name())
                    .put("isNew",isNew)
                    .put("isBlocked",isBlocked)
                    .put("isOnline",isOnline)
                    .put("isBasePort",isBasePort)
                    .put("lastSeenTimeStamp",lastSeenTimeStamp)
                    .put("roomName",roomName)
                    .toString();
        } catch (JSONException e) {
            // Rethrown unchecked so callers need not declare JSONException; the cause is kept.
            throw new RuntimeException(e);
        }
    }
}
