package com.renledex.android.fing.engine;

/** A node's kind of device. UNDEFINED until something identifies it. */
public enum DeviceType {
    UNDEFINED(""),
    GENERIC("Dispositivo"),
    FINGBOX("Monitor de red");

    private final String label;

    DeviceType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** The type with this name, or UNDEFINED for null or an unknown name. */
    public static DeviceType fromString(String name) {
        for (DeviceType t : values()) {
            if (t.name().equalsIgnoreCase(name)) return t;
        }
        return UNDEFINED;
    }
}
