package com.autonavi.aps.protocol.aps.response.model.vo.fields;

/**
 * Stand-in for the APS retype: the numeric kind of a fix as its text ("100" and the like) and as
 * its code.
 */
public final class Retype {
    public static final Retype UNKNOWN = new Retype(0);

    private final Integer code;

    private Retype(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /** The retype written as text; UNKNOWN for text that is not a number. */
    public static Retype fromString(String text) {
        try {
            return new Retype(Integer.parseInt(text.trim()));
        } catch (RuntimeException e) {
            return UNKNOWN;
        }
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
