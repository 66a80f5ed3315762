// Stand-in for the positioning SDK's native library (JNI): the methods are declared, no library is loaded, so each call throws UnsatisfiedLinkError, which every caller catches.
package com.autonavi.jni.location.security;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.GnssObservation;
import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

public final class NativeCore {
    private NativeCore() {
    }

    /** Offline cell fix: sub code, type code, level code; the fix as text. */
    public static native String gcl(int subCode, int typeCode, int levelCode);

    /** Offline Wi-Fi fix: scan text, Wi-Fi count in the buffer, Wi-Fi count asked, cell coordinate, level code. */
    public static native String gwl(String wifiInfo, int total, int wifiCount, String coord, int levelCode);

    public static native int cd(int index);

    public static native long encMac(String mac);

    public static native byte[] xxt(byte[] data, int key);

    /** IOD model: loads the model directory with the scene's lat/lng range; 1 when ready. */
    public static native int initIod(String modelDir, double[] latLngRange);

    /** IOD of one satellite status epoch into outIod (state, confidence). */
    public static native void getIod(java.util.List<com.amap.location.support.bean.gnss.AmapSatellite> satellites, long time,
                                     int[] outIod, boolean controlScene);

    /** Feeds one chip GPS fix to the IOD model. */
    public static native void sendChipGps(long utcTime, long tickTime, double latitude, double longitude, double altitude,
                                          float speed, float bearing, float accuracy);

    /** Feeds one decided IOD state and confidence to the model's HMM. */
    public static native void inset_iod_2_hmm(long time, int state, int confidence);

    public static native void getIodByRgm(List<AmapGnssMeasurement> measurements, AmapGnssClock clock, long startTime,
                                          double latitude, double longitude, double altitude, int[] outIod, boolean controlScene);

    public static native int setupRTKnav(String ephemerisFile);

    public static native int rtkNativeInit();

    public static native void rtkNativeUnInit();

    public static native int init3DMA(String modelDir);

    public static native void destroy3DMA();

    public static native void initState();

    /** Soft RTK fix of one epoch: observation, tick time, position out, solution out, status out, solver config, solution. */
    public static native int rtknchip(GnssObservation observation, long tickTime, double[] position, double[] solution,
                                      int[] status, double[] config, RtkSolM solM, double[] extra);

    /** 3DMA detection of one epoch against the Beidou satellites and the last GNSS fix. */
    public static native int get3DMA1(GnssObservation observation, long tickTime, List<AmapSatellite> beidouSats,
                                      long beidouTime, AmapLocation gpsLoc, long gpsTime, int[] status, double[] out);
}
