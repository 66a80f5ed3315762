package com.autonavi.aps.protocol.aps.common.constant;

/**
 * Stand-in for the APS protocol's field bounds: a/b the upper/lower bound of cell ages and cell
 * codes, c/d those of Wi-Fi ages (all values are sent as shorts).
 */
public final class a_2 {
    public static final Integer a = (int) Short.MAX_VALUE;
    public static final Integer b = 0;
    public static final Integer c = (int) Short.MAX_VALUE;
    public static final Integer d = 0;

    private a_2() {
    }
}
