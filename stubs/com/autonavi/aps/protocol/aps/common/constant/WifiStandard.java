package com.autonavi.aps.protocol.aps.common.constant;

/**
 * Stand-in for the APS protocol's Wi-Fi standard codes: the platform's standard number
 * (android.net.wifi.ScanResult WIFI_STANDARD_*: 1 legacy, 4 11n, 5 11ac, 6 11ax, 7 11ad, 8 11be)
 * as the 4-bit code the request carries; unknown numbers give 0.
 */
public final class WifiStandard {
    private WifiStandard() {
    }

    public static short getWifiStandardCode(short standard) {
        switch (standard) {
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return standard;
            default:
                return 0;
        }
    }
}
