package com.lordalin.snlibcommons;

import java.util.Date;

/**
 * Build constants of the library (the Gradle build generated this class).
 */
public final class BuildConfig {
    /** When this build of the library was made; sent as sdk_build_date. */
    public static final Date buildTime = new Date(1765929600000L);
}
