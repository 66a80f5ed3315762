// Stand-in for the positioning SDK's satellite bean, filled from GnssStatus (outside code).
package com.amap.location.support.bean.gnss;

import com.amap.location.type.gnss.Satellite;

public class AmapSatellite extends Satellite {

    public AmapSatellite(int systemType, int svid, float cn0, boolean usedInFix, float elevation, float azimuth,
            boolean hasEphemeris, boolean hasAlmanac, boolean hasCarrierFrequency, float carrierFrequencyHz) {
        this.systemType = systemType;
        this.svid = svid;
        this.cn0 = cn0;
        this.usedInFix = usedInFix;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.hasEphemeris = hasEphemeris;
        this.hasAlmanac = hasAlmanac;
        this.hasCarrierFrequency = hasCarrierFrequency;
        this.carrierFrequencyHz = carrierFrequencyHz;
    }
}
