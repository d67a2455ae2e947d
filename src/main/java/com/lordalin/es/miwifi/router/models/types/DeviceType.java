/*
 * Classifies specific device kinds into broader GenericDeviceType groups, and each constant stores
 * its group when it is constructed. Home-automation kinds get their group from getDomoticOrOther,
 * which picks DOMOTIC only for the Chile flavor and OTHER for every other flavor.
 */
package com.lordalin.es.miwifi.router.models.types;

import com.lordalin.es.miwifi.Flavor;

public enum DeviceType {
    SMARTPHONE(GenericDeviceType.PHONE),
    TABLET(GenericDeviceType.PHONE),
    DESKTOP(GenericDeviceType.COMPUTER),
    LAPTOP(GenericDeviceType.COMPUTER),
    NAS(GenericDeviceType.COMPUTER),
    APPLE_TV(GenericDeviceType.TV),
    SMART_TV(GenericDeviceType.TV),
    CHROMECAST(GenericDeviceType.TV),
    DECODER(GenericDeviceType.TV),
    GAMING_DEVICE(GenericDeviceType.VIDEOGAMES),
    CONSOLE(GenericDeviceType.VIDEOGAMES),
    SMARTWATCH(GenericDeviceType.OTHER),
    SPEAKER(GenericDeviceType.OTHER),
    HEADSET(GenericDeviceType.OTHER),
    PRINTER(GenericDeviceType.OTHER),
    /**
     * PHONE is grouped under OTHER, unlike SMARTPHONE and TABLET, which group under PHONE.
     */
    PHONE(GenericDeviceType.OTHER),
    OTHER(GenericDeviceType.OTHER),
    /**
     * getDomoticOrOther runs as each constant is built, during enum class initialization, so the
     * flavor is read once and the group stays fixed afterwards.
     */
    ALARM(getDomoticOrOther()),
    BLIND(getDomoticOrOther()),
    CAMERA(getDomoticOrOther()),
    LIGHTS(getDomoticOrOther()),
    REFRIGERATOR(getDomoticOrOther()),
    SECURITY_CAMERA(getDomoticOrOther()),
    THERMOSTAT(getDomoticOrOther()),
    WASHING_MACHINE(getDomoticOrOther()),
    SMART_PLUG(getDomoticOrOther()),
    VIRTUAL_ASSISTANT(getDomoticOrOther()),
    DOMOTIC(GenericDeviceType.DOMOTIC);

    private final GenericDeviceType genericDeviceType;

    DeviceType(GenericDeviceType genericDeviceType) {
        this.genericDeviceType = genericDeviceType;
    }

    public GenericDeviceType getGenericDeviceType() {
        return genericDeviceType;
    }

    private static GenericDeviceType getDomoticOrOther(){
        if(Flavor.isChile()){
            return GenericDeviceType.DOMOTIC;
        }else{
            return GenericDeviceType.OTHER;
        }
    }

    /**
     * DOMOTIC is reached by the home-automation kinds only in the Chile flavor, while
     * DeviceType.DOMOTIC maps to it in every flavor.
     */
    public enum GenericDeviceType {
        PHONE,
        COMPUTER,
        TV,
        OTHER,
        VIDEOGAMES,
        DOMOTIC
    }
}
