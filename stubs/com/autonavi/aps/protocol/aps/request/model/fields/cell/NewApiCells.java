package com.autonavi.aps.protocol.aps.request.model.fields.cell;

import java.util.ArrayList;

/** Stand-in for the APS request's list of cells read through the new cell API (type 1 GSM, 2 CDMA, 3 LTE, 4 WCDMA, 5 NR). */
public class NewApiCells extends ArrayList {

    /** A cell; i() is its type, a() whether it is a serving cell. */
    public abstract static class a_2 {
        public abstract byte i();

        public abstract boolean a();
    }

    /** GSM: a mcc, b_4 mnc, c lac, d cid, e signal, f age, g serving, h bsic, i arfcn, j timing advance. */
    public static class c_2 extends a_2 {
        public int a;
        public int b_4;
        public int c;
        public int d;
        public byte e;
        public short f;
        public boolean g;
        public short h;
        public int i;
        public int j;

        @Override
        public byte i() {
            return 1;
        }

        @Override
        public boolean a() {
            return g;
        }
    }

    /** CDMA: a mcc, b_4 sid, c nid, d bid, e longitude, f latitude, g signal, h age, i serving. */
    public static class b extends a_2 {
        public int a;
        public int b_4;
        public int c;
        public int d;
        public int e;
        public int f;
        public byte g;
        public short h;
        public boolean i;

        @Override
        public byte i() {
            return 2;
        }

        @Override
        public boolean a() {
            return i;
        }
    }

    /** LTE: a mcc, b mnc, c tac, d ci, e signal, f age, g pci, h earfcn, i timing advance (or packed signal), j serving. */
    public static class d extends a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public byte e;
        public short f;
        public short g;
        public int h;
        public int i;
        public boolean j;

        @Override
        public byte i() {
            return 3;
        }

        @Override
        public boolean a() {
            return j;
        }
    }

    /** WCDMA: a mcc, b_4 mnc, c lac, d cid, e signal, f age, g psc, h uarfcn, i serving. */
    public static class f_2 extends a_2 {
        public int a;
        public int b_4;
        public int c;
        public int d;
        public byte e;
        public short f;
        public short g;
        public int h;
        public boolean i;

        @Override
        public byte i() {
            return 4;
        }

        @Override
        public boolean a() {
            return i;
        }
    }

    /** NR: a mcc, b mnc, c tac, d nci, e signal, f age, g pci, h nrarfcn, i packed signal, j serving. */
    public static class e_2 extends a_2 {
        public int a;
        public int b;
        public int c;
        public long d;
        public byte e;
        public short f;
        public short g;
        public int h;
        public int i;
        public boolean j;

        @Override
        public byte i() {
            return 5;
        }

        @Override
        public boolean a() {
            return j;
        }
    }
}
