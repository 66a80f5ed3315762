package com.autonavi.aps.protocol.aps.request.model.fields;

/** Stand-in for the APS request's network interface field (GatewayUtils.getNetworkType codes). */
public enum InfType {
    NONE((byte) 0), WIFI((byte) 1), MOBILE((byte) 2);

    private final byte code;

    InfType(byte code) {
        this.code = code;
    }

    public byte toByte() {
        return code;
    }

    /** The value with this code; NONE for any other. */
    public static InfType fromByte(byte code) {
        for (InfType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return NONE;
    }
}
