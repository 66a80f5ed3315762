// Stand-in for the positioning SDK's cell bean base (outside code, written from this app's callers).
package com.amap.location.support.bean.cell;

public abstract class AmapCell {
    public String mcc = "0";
    public String mnc = "0";
    public int signalStrength = Integer.MAX_VALUE;
    public int asuLevel = Integer.MAX_VALUE;
    /** sample time on the elapsed-realtime clock, millis */
    public long timeStamp;
    public long lastUpdateSystemMills;
    public long lastUpdateUtcMills;
    /** age in seconds, set by the encoder's first pass */
    public int age;
    /** the registered (serving) cell */
    public boolean main;
    /** filled from the CellInfo API rather than the old CellLocation */
    public boolean newApi;

    protected AmapCell(boolean main, boolean newApi) {
        this.main = main;
        this.newApi = newApi;
    }

    /** 1 gsm, 2 cdma, 3 lte, 4 wcdma, 5 nr */
    public abstract int getType();

    protected abstract String idPart();

    public int getMccInt() {
        return parse(mcc);
    }

    public int getMncInt() {
        return parse(mnc);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** location area (lac / tac / nid) */
    public abstract int getAreaID();

    /** cell id (cid / ci / nci / bid) */
    public abstract long getCellID();

    /** both ids set and positive */
    public boolean valid() {
        int area = getAreaID();
        long cell = getCellID();
        return area > 0 && area != Integer.MAX_VALUE && cell > 0 && cell != Integer.MAX_VALUE && cell != Long.MAX_VALUE;
    }

    /** the key, told apart by which API filled the cell */
    public String getKeyWithDifferentApi() {
        return (newApi ? 1 : 0) + "#" + getKey();
    }

    /** type#mcc#mnc#area#cell, the same key for the same cell across scans */
    public String getKey() {
        return getType() + "#" + mcc + "#" + mnc + "#" + idPart();
    }

    @Override
    public String toString() {
        return getKey() + "#" + signalStrength + "#" + (main ? 1 : 0);
    }
}
