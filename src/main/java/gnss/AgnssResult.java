package gnss;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Outcome of one AGNSS solve (AgnssSolver): the status pair (kind, code), the counts that went
 * in, and the location when the solve produced one.
 */
public final class AgnssResult {
    /** [0] kind (-3 solver, -4 too few observations), [1] code; 0/0 before a solve. */
    public final int[] status = new int[2];
    public int satelliteCount;
    /** 0 or 1 for the reference position the solve started from, -1 for none. */
    public int locSource = -1;
    public int constellationCount;
    public int observationCount;
    public String tag = "";
    public AmapLocation location;
    public int solutionType;
    public double quality;
    public int fixFlag;
    public int resultCode;
}
