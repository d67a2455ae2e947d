/*
 * Pairs a regular BaseWifi with its 5G counterpart. Either one may be null if it was never set.
 */
package com.lordalin.es.miwifi.router.models;

public class BothBaseWifi {

    private BaseWifi baseWifi;
    private BaseWifi baseWifi5G;

    public BaseWifi getBaseWifi() {
        return baseWifi;
    }

    public void setBaseWifi(BaseWifi baseWifi) {
        this.baseWifi = baseWifi;
    }

    public BaseWifi getBaseWifi5G() {
        return baseWifi5G;
    }

    public void setBaseWifi5G(BaseWifi baseWifi5G) {
        this.baseWifi5G = baseWifi5G;
    }

    @Override
    public String toString() {
        return "BothBaseWifi{" +
                "baseWifi=" + baseWifi +
                ", baseWifi5G=" + baseWifi5G +
                '}';
    }
}
