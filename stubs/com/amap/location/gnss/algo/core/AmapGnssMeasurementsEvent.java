// Stand-in for the positioning SDK's measurements-event bean (outside code).
package com.amap.location.gnss.algo.core;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;

import java.util.List;

public class AmapGnssMeasurementsEvent {
    public boolean isUpLoad;
    public List<AmapGnssMeasurement> measurementList;
    public AmapGnssClock clock;
    public long unixTimeMillis;
    public long tickTime;

    public AmapGnssMeasurementsEvent() {
    }

    public AmapGnssMeasurementsEvent(List<AmapGnssMeasurement> measurementList, AmapGnssClock clock) {
        this.measurementList = measurementList;
        this.clock = clock;
        this.unixTimeMillis = System.currentTimeMillis();
        this.tickTime = android.os.SystemClock.elapsedRealtime();
    }
}
