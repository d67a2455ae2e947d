package com.lordalin.es.miwifi;

import com.lordalin.es.miwifi.logic.RouterAccesPoint;

import java.util.HashMap;

public class RoutersAccessPoints {

    /**
     Returns a HashMap of available routers.
     */
    
    public static HashMap<String, RouterAccesPoint> getRouters() {
        // Returns a new empty map on every call, so callers may change it.
        return new HashMap<>();
    }
}
