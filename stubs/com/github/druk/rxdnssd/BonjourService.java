// Stand-in for the rxdnssd library (not served): a Bonjour (DNS-SD) service record, of which the app
// reads the registration type.
package com.github.druk.rxdnssd;

public class BonjourService {
    private final String serviceName;
    private final String regType;

    public BonjourService(String serviceName, String regType) {
        this.serviceName = serviceName;
        this.regType = regType;
    }

    public String getRegType() {
        return regType;
    }

    @Override
    public String toString() {
        return serviceName + "." + regType;
    }
}
