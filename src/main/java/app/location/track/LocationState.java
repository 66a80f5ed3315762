/*
 * Shared tracking state reached through the volatile INSTANCE and its LOCK: status, the last
 * location, a reusable gps location, the recorder, scan data and payload encoder. LocationSnapshot
 * groups one location with its cells, wifis, provider and start and end times, with both flags
 * false until set.
 */
package app.location.track;

import app.location.encode.LocationPayloadEncoder;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

public final class LocationState {
    public static final Object LOCK = new Object();
    public static volatile LocationState INSTANCE;
    public int status;
    public AmapLocation lastLocation;
    public final AmapLocation gpsLocation = new AmapLocation("gps", 0, -999);
    public final TrackRecorder recorder = new TrackRecorder();
    public final ScanData scanData = new ScanData();
    public final LocationPayloadEncoder encoder = new LocationPayloadEncoder();

    public static final class LocationSnapshot {
        public AmapLocation location;
        public boolean complete = false;
        public boolean valid = false;
        public byte type = 0;
        public List<AmapCell> cells = null;
        public ArrayList wifis = null;
        public String provider = null;
        public long startTime = 0;
        public long endTime = 0;
    }
}
