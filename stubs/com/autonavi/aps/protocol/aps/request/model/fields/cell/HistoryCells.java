package com.autonavi.aps.protocol.aps.request.model.fields.cell;

import java.util.ArrayList;

/** Stand-in for the APS request's list of earlier serving cells (type 1 GSM, 2 CDMA, 3 LTE, 4 WCDMA, 5 NR). */
public class HistoryCells extends ArrayList {

    /** A history cell; b() is its type. */
    public abstract static class f_2 {
        public abstract byte b();
    }

    /** GSM (and the base of LTE and WCDMA): a registered, b_4 area, c cell id, the age set by a(int). */
    public static class b extends f_2 {
        public boolean a;
        public int b_4;
        public int c;
        private short age;

        /** Sets the age in s, kept within 0..32767. */
        public void a(int age) {
            this.age = (short) Math.max(0, Math.min(Short.MAX_VALUE, age));
        }

        /** The age in s. */
        public short c() {
            return age;
        }

        @Override
        public byte b() {
            return 1;
        }
    }

    /** CDMA: a registered, b_4 sid, c nid, d bid, e age. */
    public static class a_2 extends f_2 {
        public boolean a;
        public int b_4;
        public int c;
        public int d;
        public short e;

        @Override
        public byte b() {
            return 2;
        }
    }

    /** LTE. */
    public static class c_2 extends b {
        @Override
        public byte b() {
            return 3;
        }
    }

    /** WCDMA. */
    public static class e_2 extends b {
        @Override
        public byte b() {
            return 4;
        }
    }

    /** NR: a registered, b tac, c nci, d age. */
    public static class d extends f_2 {
        public boolean a;
        public int b;
        public long c;
        public short d;

        @Override
        public byte b() {
            return 5;
        }
    }
}
