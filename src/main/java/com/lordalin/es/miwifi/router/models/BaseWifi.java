/*
 * Holds one Wi-Fi network's settings, including guest network values. It converts to and from
 * org.json objects so the settings can be stored or passed around.
 */
package com.lordalin.es.miwifi.router.models;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWifi {

    private String bssid;
    private String wifiSsid;
    private String wifiPassword;

    /**
     * Not written by toJson or read by fromJson, so it is lost after a JSON round trip.
     */
    private String bandSteeringBssid;

    private boolean wifiGuestOn;
    private String wifiGuestSsid;
    private String wifiGuestPassword;


    public BaseWifi() {
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public boolean isWifiGuestOn() {
        return wifiGuestOn;
    }

    public void setWifiGuestOn(boolean wifiGuestOn) {
        this.wifiGuestOn = wifiGuestOn;
    }

    public String getWifiGuestSsid() {
        return wifiGuestSsid;
    }

    public void setWifiGuestSsid(String wifiGuestSsid) {
        this.wifiGuestSsid = wifiGuestSsid;
    }

    public String getWifiGuestPassword() {
        return wifiGuestPassword;
    }

    public void setWifiGuestPassword(String wifiGuestPassword) {
        this.wifiGuestPassword = wifiGuestPassword;
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Stores the BSSID in upper case so comparisons do not depend on case. A null argument throws
     * NullPointerException.
     */
    public void setBssid(String bssid) {
        this.bssid = bssid.toUpperCase();
    }

    public String getBandSteeringBssid() {
        return bandSteeringBssid;
    }

    public void setBandSteeringBssid(String bandSteeringBssid) {
        this.bandSteeringBssid = bandSteeringBssid;
    }

    @Override
    public String toString() {
        return "BaseWifi{" +
                "bssid='" + bssid + '\'' +
                ", wifiSsid='" + wifiSsid + '\'' +
                ", wifiPassword='" + wifiPassword + '\'' +
                ", wifiGuestOn=" + wifiGuestOn +
                ", wifiGuestSsid='" + wifiGuestSsid + '\'' +
                ", wifiGuestPassword='" + wifiGuestPassword + '\'' +
                '}';
    }

    /**
     * Writes six keys. With org.json, putting a null value removes the key, so unset strings are
     * simply absent from the result.
     */
    public JSONObject toJson(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("bssid", bssid)
                    .put("wifiSsid", wifiSsid)
                    .put("wifiPassword", wifiPassword)
                    .put("wifiGuestOn", wifiGuestOn)
                    .put("wifiGuestSsid", wifiGuestSsid)
                    .put("wifiGuestPassword", wifiGuestPassword);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * bssid, wifiSsid, wifiPassword and wifiGuestOn are required. If one is missing, getString or
     * getBoolean throws, the remaining fields are skipped, and the partly filled object is still
     * returned. The guest SSID and password are optional, and optString turns a missing one into
     * an empty string.
     */
    public static BaseWifi fromJson(JSONObject json){

        BaseWifi baseWifi = new BaseWifi();
        try {
            baseWifi.setBssid(json.getString("bssid"));
            baseWifi.setWifiSsid(json.getString("wifiSsid"));
            baseWifi.setWifiPassword(json.getString("wifiPassword"));
            baseWifi.setWifiGuestOn(json.getBoolean("wifiGuestOn"));
            baseWifi.setWifiGuestSsid(json.optString("wifiGuestSsid"));
            baseWifi.setWifiGuestPassword(json.optString("wifiGuestPassword"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return baseWifi;
    }
}
