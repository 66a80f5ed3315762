// Stand-in for the positioning SDK's RTK solution state (outside code, fields as this app's callers use them).
package com.amap.location.support.security.gnssrtk;

import java.util.ArrayList;
import java.util.List;

public class RtkSolM {
    /** solution time (utc millis as double), -1 when none */
    public double a = -1.0;
    /** tick time of the epoch, -1 when none */
    public long b = -1L;
    /** position [0..2] and velocity [3..5] */
    public double[] c = new double[6];
    public double[] d = new double[6];
    /** solution type, -1 when none */
    public int e = -1;
    /** quality */
    public double f = -10.0;
    public final List<Object> g = new ArrayList<>();
}
