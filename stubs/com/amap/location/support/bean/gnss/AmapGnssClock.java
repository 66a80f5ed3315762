// Stand-in for the positioning SDK's GNSS clock bean; flags mark which optional values are set (outside code).
package com.amap.location.support.bean.gnss;

public class AmapGnssClock {
    public int flag;
    public int describeContents;
    public double biasNanos = Double.MAX_VALUE;
    public double biasUncertaintyNanos = Double.MAX_VALUE;
    public double driftNanosPerSecond = Double.MAX_VALUE;
    public double driftUncertaintyNanosPerSecond = Double.MAX_VALUE;
    public double elapsedRealtimeUncertaintyNanos = Double.MAX_VALUE;
    public long elapsedRealtimeNanos = -1;
    public long fullBiasNanos = Long.MAX_VALUE;
    public int hardwareClockDiscontinuityCount = -1;
    public int leapSecond = Integer.MAX_VALUE;
    public long timeNanos;
    public double timeUncertaintyNanos = Double.MAX_VALUE;

    public void setFlag(int bit) {
        flag |= bit;
    }

    public boolean hasLeapSecond() {
        return (flag & 1) != 0;
    }

    public boolean hasTimeUncertaintyNanos() {
        return (flag & 2) != 0;
    }

    public boolean hasFullBiasNanos() {
        return (flag & 4) != 0;
    }

    public boolean hasBiasNanos() {
        return (flag & 8) != 0;
    }

    public boolean hasBiasUncertaintyNanos() {
        return (flag & 16) != 0;
    }

    public boolean hasDriftNanosPerSecond() {
        return (flag & 32) != 0;
    }

    public boolean hasDriftUncertaintyNanosPerSecond() {
        return (flag & 64) != 0;
    }

    public boolean hasElapsedRealtimeNanos() {
        return (flag & 128) != 0;
    }

    public boolean hasElapsedRealtimeUncertaintyNanos() {
        return (flag & 256) != 0;
    }
}
