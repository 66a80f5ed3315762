// Stand-in for the positioning SDK's history-fix bean: one earlier fix (time, position in 1e-7 degrees, radius, location types) and its one-line text form.
package com.amap.location.support.bean.protocal;

public class HistoryLocation {
    /** fix time, millis */
    public long time;
    /** longitude and latitude in 1e-7 degrees */
    public long lon;
    public long lat;
    /** accuracy radius, metres */
    public int radius;
    public int locType;
    public int retype;
    public int subretype;

    /** "time,lon,lat,radius,locType,retype,subretype", the form makeLocationByText reads. */
    @Override
    public String toString() {
        return time + "," + lon + "," + lat + "," + radius + "," + locType + "," + retype + "," + subretype;
    }

    /** The fix a toString line describes; null when the text is not one. */
    public static HistoryLocation makeLocationByText(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split(",");
        if (parts.length != 7) return null;
        try {
            HistoryLocation h = new HistoryLocation();
            h.time = Long.parseLong(parts[0]);
            h.lon = Long.parseLong(parts[1]);
            h.lat = Long.parseLong(parts[2]);
            h.radius = Integer.parseInt(parts[3]);
            h.locType = Integer.parseInt(parts[4]);
            h.retype = Integer.parseInt(parts[5]);
            h.subretype = Integer.parseInt(parts[6]);
            return h;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
