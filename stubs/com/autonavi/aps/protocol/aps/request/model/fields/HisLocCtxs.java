package com.autonavi.aps.protocol.aps.request.model.fields;

import java.util.ArrayList;

/** Stand-in for the APS request's history-location list. */
public class HisLocCtxs extends ArrayList {

    /** One earlier fix: a age in s, b_4 longitude and c latitude in 1e-7 degrees, d radius, e its kind. */
    public static class a_2 {
        public int a;
        public int b_4;
        public int c;
        public int d;
        public a_3 e;

        /** The fix's kind: a location type, b_4 retype, c sub-retype. */
        public static class a_3 {
            public final int a;
            public final int b_4;
            public final int c;

            public a_3(int a, int b_4, int c) {
                this.a = a;
                this.b_4 = b_4;
                this.c = c;
            }
        }
    }
}
