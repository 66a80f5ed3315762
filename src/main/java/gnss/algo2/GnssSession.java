/*
 * Mutable holder for one GNSS run: measurement events, satellites, time bounds, prior and fixed
 * locations, and the callback that receives results. Gnss3DmaRunner reads events, satellites,
 * firstTime, endTime, lastLocation and engine from it.
 */
package gnss.algo2;

import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import app.gnss3.TimestampedVector;

public final class GnssSession {
    public String tag;
    public int code;
    public AmapLocation lastLocation;
    public List<AmapGnssMeasurementsEvent> events;
    public List<AmapSatellite> satellites;
    public long firstTime;
    public long lastTime;
    public long startTime;
    public long endTime;
    public AmapLocation fixLocation;
    public LocationCallback engine;
    public boolean ready;
    /**
     * Starts as an empty list, so callers can add results without a null check.
     */
    public List<TimestampedVector> results = new ArrayList<>();
    public double[] thresholds = new double[]{-0.75d, 30.0d};

}
