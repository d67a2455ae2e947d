/*
 * Enumerates connection kinds, direct or through an amplifier, plus UNKNOWN.
 */
package com.lordalin.es.miwifi.router.models.types;

public enum ConnectionType {
    WIFI_PLUS,
    WIFI,
    ETHERNET,
    AMPLIFIER_WIFI_PLUS,
    AMPLIFIER_WIFI,
    UNKNOWN
}
