/*
 * Defines two string labels distinguishing old and new firmware.
 */
package com.lordalin.es.miwifi.util;

public class CrashlyticsUtil {
    public static final String OLD_FIRMWARE = "OldFirmware";
    public static final String NEW_FIRMWARE = "NewFirmware";

}
