/*
 * Holds two counters, two text buffers, a network location and a map of LocationRecord entries
 * keyed by long. toString renders all of them as one brace-wrapped, '@'-separated string.
 */
package location.model;

import com.amap.location.support.bean.location.AmapLocationNetwork;

import java.util.HashMap;

public final class LocationBuffer {
    public int count = 0;
    public int total = 0;

    public final HashMap<Long, LocationRecord> entries = new HashMap<>();
    public final StringBuilder textA = new StringBuilder();
    public final StringBuilder textB = new StringBuilder();
    public AmapLocationNetwork network;

    @Override
    public final String toString() {
        // The order is count, textB, total, textA, latitude, longitude, entries. A null network
        // writes 0.0 for both coordinates, and entries uses HashMap's own format, so each record
        // goes through LocationRecord.toString.
        StringBuilder sb = new StringBuilder("{")
                .append(count).append("@")
                .append((Object) textB).append("@")
                .append(total).append("@")
                .append((Object) textA).append("@")
                .append(network != null ? network.getLatitude() : 0d).append("@")
                .append(network != null ? network.getLongitude() : 0d).append("@")
                .append(entries.toString()).append('}');

        return sb.toString();
    }
}
