/*
 * Records one location attempt: its validity, provider, time and four integer codes, all fixed at
 * construction. network, flagged and timestamp stay mutable and are set afterwards.
 */
package location.model;

import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class LocationState {

    public final int errorCode;
    public final int levelCode;
    public AmapLocationNetwork network;
    public final boolean valid;
    /**
     * flagged starts false and timestamp starts at 0 until something assigns them.
     */
    public boolean flagged = false;
    public long timestamp;
    public final String provider;
    public final long time;
    public final int typeCode;
    public final int subCode;

    /**
     * The parameter order differs from the field order: levelCode comes before errorCode here.
     */
    public LocationState(boolean valid, String provider, long time, int typeCode, int subCode, int levelCode,
            int errorCode) {
        this.valid = valid;
        this.provider = provider;
        this.time = time;
        this.typeCode = typeCode;
        this.subCode = subCode;
        this.levelCode = levelCode;
        this.errorCode = errorCode;
    }

    @Override
    public final String toString() {
        // Writes valid, provider, typeCode, subCode, errorCode, flagged, timestamp, latitude and
        // longitude. levelCode and time are kept only in their fields, and a null network writes
        // 0.0 for both coordinates.
        StringBuilder sb = new StringBuilder("{");
        sb.append(valid).append("@");
        sb.append(provider).append("@");
        sb.append(typeCode).append("@");
        sb.append(subCode).append("@");
        sb.append(errorCode).append("@");
        sb.append(flagged).append("@");
        sb.append(timestamp).append("@");
        sb.append(network != null ? network.getLatitude() : 0d).append("@");
        sb.append(network != null ? network.getLongitude() : 0d).append('}');
        return sb.toString();
    }
}
