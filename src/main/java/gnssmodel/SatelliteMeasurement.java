package gnssmodel;

/**
 * One satellite signal of a GNSS epoch, ready for the solver: id ("G5"), signal state code,
 * pseudorange (m), carrier-to-noise density, pseudorange rate (m/s) and the raw values beside them.
 */
public final class SatelliteMeasurement {
    public final String svId;
    public final String stateCode;
    public double pseudorange;
    public final double cn0;
    public final double pseudorangeRate;
    public final double doppler;
    public final double accumulatedDeltaRange;
    public final double carrierFrequency;
    public final int adrState;
    public final double rateUncertainty;
    public final long timeUncertaintyNanos;
    /** 1 when only the sub-millisecond part of the pseudorange is known (or it was wrapped). */
    public int flag;

    public SatelliteMeasurement(String svId, String stateCode, double pseudorange, double cn0,
                                double pseudorangeRate, double doppler, double accumulatedDeltaRange,
                                double carrierFrequency, int adrState, double rateUncertainty,
                                long timeUncertaintyNanos) {
        this.svId = svId;
        this.stateCode = stateCode;
        this.pseudorange = pseudorange;
        this.cn0 = cn0;
        this.pseudorangeRate = pseudorangeRate;
        this.doppler = doppler;
        this.accumulatedDeltaRange = accumulatedDeltaRange;
        this.carrierFrequency = carrierFrequency;
        this.adrState = adrState;
        this.rateUncertainty = rateUncertainty;
        this.timeUncertaintyNanos = timeUncertaintyNanos;
    }
}
