// Stand-in for the positioning SDK's soft-RTK result bean (outside code): one solver epoch taken from its RtkSolM.
package com.amap.location.support.bean.gnss;

import com.amap.location.support.security.gnssrtk.RtkSolM;

public class AmapMergeSoftRgm {
    /** the solver produced a solution this epoch */
    public final boolean valid;
    /** satellites the solution holds */
    public final int satNum;
    public final double time;
    public final long tickTime;
    public final int type;
    /** position [0..2] and velocity [3..5] */
    public final double[] solution;

    public AmapMergeSoftRgm(RtkSolM sol) {
        valid = sol.e >= 0 && sol.a >= 0;
        satNum = sol.g.size();
        time = sol.a;
        tickTime = sol.b;
        type = sol.e;
        solution = sol.c.clone();
    }
}
