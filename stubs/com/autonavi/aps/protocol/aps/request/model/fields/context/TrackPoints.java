package com.autonavi.aps.protocol.aps.request.model.fields.context;

import com.autonavi.aps.protocol.aps.response.model.vo.fields.Retype;

import java.util.ArrayList;

/** Stand-in for the APS request's list of recent fixes. */
public class TrackPoints extends ArrayList {

    /** One fix: a longitude, b latitude, c accuracy, d its retype, e age in s. */
    public static class a_2 {
        public double a;
        public double b;
        public short c;
        public Retype d;
        public short e;
    }
}
