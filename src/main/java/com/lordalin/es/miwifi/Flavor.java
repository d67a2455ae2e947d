package com.lordalin.es.miwifi;

/**
 * The country version of the app. It decides router ports and users, IP ranges, URLs and which
 * screens exist. The current flavour is read from the system property "miwifi.flavor" (one of the
 * constant names), SPAIN when it is not set.
 */
public enum Flavor {
    SPAIN("ES"),
    ARGENTINA("AR"),
    PERU("PE"),
    BRASIL("BR"),
    CHILE("CL"),
    COLOMBIA("CO");

    private final String countryCode;

    Flavor(String countryCode) {
        this.countryCode = countryCode;
    }

    public static Flavor currentFlavor() {
        return valueOf(System.getProperty("miwifi.flavor", SPAIN.name()));
    }

    public static String currentFlavorCountryCode() {
        return currentFlavor().countryCode;
    }

    public static boolean isSpain() {
        return currentFlavor() == SPAIN;
    }

    public static boolean isArgentina() {
        return currentFlavor() == ARGENTINA;
    }

    public static boolean isPeru() {
        return currentFlavor() == PERU;
    }

    public static boolean isBrasil() {
        return currentFlavor() == BRASIL;
    }

    public static boolean isChile() {
        return currentFlavor() == CHILE;
    }

    public static boolean isColombia() {
        return currentFlavor() == COLOMBIA;
    }
}
