package com.renledex.android.fingkit;

/** How much a scan report holds: nothing, the network only, or the network and its devices. */
public enum FingScanResultLevel {
    NONE, SUMMARY, FULL
}
