package com.autonavi.aps.protocol.aps.request.model.fields;

/** Stand-in for the APS request's GPS mocking field: the fix's diagnosis code as sent. */
public enum GpsMocking {
    UNKNOWN((byte) 0), NORMAL((byte) 1), MOCKED((byte) 2);

    private final byte code;

    GpsMocking(byte code) {
        this.code = code;
    }

    public byte toByte() {
        return code;
    }

    /** The value with this code; UNKNOWN for any other. */
    public static GpsMocking fromByte(byte code) {
        for (GpsMocking value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
