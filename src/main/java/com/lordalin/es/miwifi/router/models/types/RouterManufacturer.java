/*
 * Lists router and amplifier models, with two checks that group the amplifier constants.
 */
package com.lordalin.es.miwifi.router.models.types;

public enum RouterManufacturer {
    NO_ROUTER,
    AMPLI_MITRASTAR,
    AMPLI_MITRASTAR_V2,
    AMPLI_ASKEY_V2,
    AMPLI_MITRASTAR_B24,
    AMPLI_MITRASTAR_CLI,
    MITRASTAR_HPNA,
    VDSL_MITRASTAR,
    VDSL_MITRASTAR_NEW,
    VDSL_MITRASTAR_NEW_PLUS,
    VDSL_MITRASTAR_E1C,
    HGU_ASKEY,
    HGU_ASKEY_N23,
    VDSL_ASKEY,
    HGU_MITRASTAR,
    HGU_MITRASTAR_WIFI6,
    HFC_ASKEY,
    HFC_ASKEY_NEW,
    HFC_ASKEY_NEW_PLUS,
    HFC_HITRON,
    HFC_HITRON_V22,
    HGU_MITRA_ECONET,
    HGU_ASKEY_ECONET,
    VDSL_MITRASTAR_CO_V2,
    HGU_MITRA_FAKE_VDSL;

    /**
     * True for the five AMPLI_ constants and false for every other model, including NO_ROUTER.
     */
    public boolean isBasePort() {
        switch (this) {
            case AMPLI_MITRASTAR_CLI:
            case AMPLI_MITRASTAR:
            case AMPLI_MITRASTAR_B24:
            case AMPLI_MITRASTAR_V2:
            case AMPLI_ASKEY_V2:
                return true;
            default:
                return false;
        }
    }

    /**
     * Narrower check that accepts only AMPLI_MITRASTAR_V2 and AMPLI_ASKEY_V2, so any model passing
     * it also passes isBasePort.
     */
    public boolean isBasePortV2() {
        switch (this) {
            case AMPLI_MITRASTAR_V2:
            case AMPLI_ASKEY_V2:
                return true;
            default:
                return false;
        }
    }
}
