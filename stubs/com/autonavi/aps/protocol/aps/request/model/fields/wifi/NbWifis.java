package com.autonavi.aps.protocol.aps.request.model.fields.wifi;

import java.util.ArrayList;

/** Stand-in for the APS request's neighbour Wi-Fi list, with the age of the whole scan. */
public class NbWifis extends ArrayList {
    public int macsAge;

    public void setMacsAge(int macsAge) {
        this.macsAge = macsAge;
    }

    /** One access point: a MAC, b_4 SSID, c rssi, d age in s, e frequency. */
    public static class a_2 {
        public cn.thinkingdata.analytics.autotrack.a_2 a;
        public String b_4;
        public byte c;
        public short d;
        public short e;
    }
}
