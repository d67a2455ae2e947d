/*
 * Gson model of the provider section. Each field is filled from the JSON key in its
 * SerializedName, and @Expose keeps it readable by a Gson that excludes unannotated fields.
 */
package com.lordalin.es.miwifi.service.fingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The internet provider part of a scan result. */
public class Isp {

    @SerializedName("isp_name")
    @Expose
    private String ispName;

    @SerializedName("net_speed")
    @Expose
    private String netSpeed;

    @SerializedName("address")
    @Expose
    private String address;

    public String getIspName() {
        return ispName;
    }

    public String getNetSpeed() {
        return netSpeed;
    }

    public String getAddress() {
        return address;
    }
}
