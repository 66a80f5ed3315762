// Stand-in for the positioning SDK's GNSS observation epoch (outside code, fields as this app's callers use them).
package com.amap.location.support.security.gnssrtk;

import gnssmodel.GnssTimestamp;
import gnssmodel.SatelliteMeasurement;

import java.util.ArrayList;

public class GnssObservation {
    /** number of satellite measurements in c */
    public int a;
    /** time of the epoch */
    public GnssTimestamp b;
    /** the satellite measurements */
    public final ArrayList<SatelliteMeasurement> c = new ArrayList<>();
}
