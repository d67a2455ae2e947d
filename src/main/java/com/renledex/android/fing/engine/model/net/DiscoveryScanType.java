package com.renledex.android.fing.engine.model.net;

/** How the engine finds hosts: by probing each address of the subnet for reachability. */
public enum DiscoveryScanType {
    REACHABILITY_SWEEP
}
