/*
 * Lists four launch modes, each tied to a fixed integer from 0 to 3 that getValue returns.
 */
package com.lordalin.es.miwifi.logic;

public enum MyRepeaterLaunchModes {
    BASE_PORT_WIFI(0),
    BASE_PORT_WIFI_PLUS(1),
    BASE_PORT_WITH_ROUTER(2),
    BASE_PORT_WITHOUT_ROUTER(3);

    private final int value;

    private MyRepeaterLaunchModes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
