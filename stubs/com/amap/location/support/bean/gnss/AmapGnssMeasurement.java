// Stand-in for the positioning SDK's GNSS measurement bean; flags mark which optional values are set (outside code).
package com.amap.location.support.bean.gnss;

public class AmapGnssMeasurement {
    public int flag;
    public int describeContents;
    public double accumulatedDeltaRangeMeters = Double.MAX_VALUE;
    public int accumulatedDeltaRangeState;
    public double accumulatedDeltaRangeUncertaintyMeters = Double.MAX_VALUE;
    public double automaticGainControlLevelDb = Double.MAX_VALUE;
    public float carrierFrequencyHz = Float.MAX_VALUE;
    public long carrierCycles = Long.MAX_VALUE;
    public double carrierPhase = Double.MAX_VALUE;
    public double carrierPhaseUncertainty = Double.MAX_VALUE;
    public double cn0DbHz = Double.MAX_VALUE;
    public String codeType;
    public int constellationType;
    public int multipathIndicator;
    public double pseudorangeRateMetersPerSecond = Double.MAX_VALUE;
    public double pseudorangeRateUncertaintyMetersPerSecond = Double.MAX_VALUE;
    public long receivedSvTimeNanos;
    public long receivedSvTimeUncertaintyNanos;
    public double snrInDb = Double.MAX_VALUE;
    public int state;
    public int svid;
    public double timeOffsetNanos;

    public void setFlag(int bit) {
        flag |= bit;
    }

    public boolean hasSnrInDb() {
        return (flag & 1) != 0;
    }

    public boolean hasCarrierFrequencyHz() {
        return (flag & 512) != 0;
    }

    public boolean hasCarrierCycles() {
        return (flag & 1024) != 0;
    }

    public boolean hasCarrierPhase() {
        return (flag & 2048) != 0;
    }

    public boolean hasCarrierPhaseUncertainty() {
        return (flag & 4096) != 0;
    }

    public boolean hasAutomaticGainControlLevelDb() {
        return (flag & 8192) != 0;
    }

    public boolean hasCodeType() {
        return (flag & 16384) != 0;
    }
}
