package com.autonavi.aps.protocol.aps.request.model.fields.bluetooth;

import java.util.ArrayList;

/** Stand-in for the APS request's iBeacon list. */
public class Bluetooths extends ArrayList {

    /**
     * One beacon: a MAC, b_4 UUID, c major, d minor, e rssi, f seconds since seen, h name, i type,
     * j connected (1/0), k main and l sub device type.
     */
    public static class a_2 {
        public cn.thinkingdata.analytics.autotrack.a_2 a;
        public String b_4;
        public int c;
        public int d;
        public byte e;
        public int f;
        public String h;
        public int i;
        public int j;
        public int k;
        public int l;
    }
}
