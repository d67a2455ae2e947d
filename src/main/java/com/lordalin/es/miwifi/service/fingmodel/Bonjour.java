package com.lordalin.es.miwifi.service.fingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** What a device announces over Bonjour (DNS-SD). */
public class Bonjour {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
