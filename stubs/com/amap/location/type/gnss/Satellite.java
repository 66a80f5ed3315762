// Stand-in for the positioning SDK's satellite type (outside code, written from this app's callers).
package com.amap.location.type.gnss;

public class Satellite {

    protected int systemType;
    protected int svid;
    protected float cn0;
    protected boolean usedInFix;
    protected float elevation;
    protected float azimuth;
    protected boolean hasEphemeris;
    protected boolean hasAlmanac;
    protected boolean hasCarrierFrequency;
    protected float carrierFrequencyHz;

    public int getSystemType() {
        return systemType;
    }

    public int getSvid() {
        return svid;
    }

    public float getCn0() {
        return cn0;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public boolean isHasEphemeris() {
        return hasEphemeris;
    }

    public boolean isHasAlmanac() {
        return hasAlmanac;
    }

    public boolean isHasCarrierFrequency() {
        return hasCarrierFrequency;
    }

    public float getCarrierFrequencyHz() {
        return carrierFrequencyHz;
    }
}
