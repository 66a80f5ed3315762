package com.google.android.exoplayer2;

/**
 * The app's network-location settings under a short name (not part of the player library): the
 * product sent with each request, how Bluetooth and Wi-Fi lists are ordered, the Wi-Fi age window
 * and whether the host runs overseas.
 */
public final class h_2 {
    /** Set once the host says it runs overseas; never cleared. */
    public static volatile boolean b_4;
    /** Product name, version and key sent with each request. */
    public static volatile String c;
    public static volatile String d_3;
    public static volatile String e;
    /** "mix" orders Bluetooth beacons by time, anything else by signal. */
    public static volatile String h = "";
    /** "age" orders Wi-Fi access points by age, anything else by signal. */
    public static volatile String i = "";
    /** Wi-Fi scans older than the newest by more than this many seconds are left out. */
    public static volatile int j = 5;
}
