package com.lordalin.snlibsensors.sensor;

/**
 * Marks special packages in the reported app names: the name of a home-screen launcher is
 * reported with LAUNCHER_MASK in front of it.
 */
public class SpecialPackageHandler {
    public static final char LAUNCHER_MASK = '#';
}
