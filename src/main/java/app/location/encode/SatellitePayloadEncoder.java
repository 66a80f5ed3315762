/*
 * Writes a location fix and a satellite list into this encoder's builder and returns each table's
 * offset. encodeLocation matches LocationPayloadEncoder.encodeLocation, except that it also writes
 * the aveSnr attribute through k(9, ...).
 */
package app.location.encode;

import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.type.gnss.Satellite;

import java.util.ArrayList;

/**
 * Satellite payload 编码器。
 */
public final class SatellitePayloadEncoder extends BufferHolder {

    public SatellitePayloadEncoder(){
        super(500);
    }

    /**
     * 编码 location 为 Location 表元素。
     *
     * @return Location 的 flatbuffer 偏移量
     */
    public final int encodeLocation(AmapLocation location) {
        long time = location.getLocationUtcTime();
        long utcTime = location.getLocationUtcTime();
        int lon = (int) (location.getLongitude() * 1e6);
        int lat = (int) (location.getLatitude() * 1e6);
        int altitude = (int) location.getAltitude();
        int accuracy = (int) location.getAccuracy();
        int speed = (int) location.getSpeed();
        short bearing = (short) ((int) location.getBearing());
        byte svnm = (byte) location.getOptAttrInt("satelliteCount", 0);
        // aveSnr defaults to 0 when absent and is narrowed to a short.
        short constellations = (short) location.getOptAttrInt("aveSnr", 0);
        builder.v(10);
        builder.h(1, time);
        builder.h(0, utcTime);
        builder.g(6, speed);
        builder.g(5, accuracy);
        builder.g(4, altitude);
        builder.g(3, lat);
        builder.g(2, lon);
        builder.k(9, constellations);
        builder.k(7, bearing);
        builder.b(8, svnm);
        return builder.n();
    }
    /**
     * 编码卫星数组为 Satellites 元素。
     *
     * @return Satellites 的 flatbuffer 偏移量
     */
    public final int encodeSatellites(ArrayList<AmapSatellite> satellites) {
        // satOffset starts as the satellite count and is counted down to -1 by the reverse loop
        // below.
        int satOffset = satellites.size();
        int[] satelliteOffsets = new int[satOffset];
        int i = 0;
        while (i < satOffset) {
            Satellite satellite =  satellites.get(i);
            byte svid = (byte) satellite.getSvid();
            // cn0, elevation and azimuth are rounded before narrowing, e.g. cn0 38.6 becomes 39.
            // Azimuth keeps a short because degrees above 127, such as 270, do not fit a byte.
            byte cn0 = (byte) Math.round(satellite.getCn0());
            byte elevation = (byte) Math.round(satellite.getElevation());
            short azimuth = (short) Math.round(satellite.getAzimuth());
            byte usedInFix = satellite.isUsedInFix() ? (byte) 1 : (byte) 0;
            builder.v(6);
            builder.k(3, azimuth);
            builder.b(4, usedInFix);
            builder.b(2, elevation);
            builder.b(1, cn0);
            builder.b(0, svid);
            int offset = builder.n();
            satelliteOffsets[i] = offset;
            i++;
        }

        builder.w(4, satOffset, 4);
        // Offsets are added from the last satellite to the first.
        while (--satOffset >= 0) {
            builder.i(satelliteOffsets[satOffset]);
        }
        int offset = builder.o();
        return offset;
    }
}
