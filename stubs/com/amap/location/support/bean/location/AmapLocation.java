// Stand-in for the positioning SDK's location bean (outside code, written from this app's callers).
package com.amap.location.support.bean.location;

import com.amap.location.type.location.Location;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AmapLocation extends Location {

    protected String provider;
    protected int type;
    protected int subType;
    protected int priority;
    protected int pcdType;
    protected int diagnosisType;
    protected String serverTraceId = "";
    protected String poiid;
    protected String source;
    protected String coord = "0";
    protected Object semantics;
    protected boolean error;
    protected int iod = -1;
    protected int iodConfidence = -1;
    protected float bearingAccuracyDegrees;
    protected float speedAccuracyMetersPerSecond;
    protected float verticalAccuracyMeters;
    protected final Map<String, Object> optAttrs = new HashMap<>();

    public AmapLocation(String provider, int type, int subType) {
        this.provider = provider;
        this.type = type;
        this.subType = subType;
    }

    /** a copy of another location, its extra attributes included */
    public AmapLocation(AmapLocation other) {
        this(other.provider, other.type, other.subType);
        latitude = other.latitude;
        longitude = other.longitude;
        altitude = other.altitude;
        accuracy = other.accuracy;
        speed = other.speed;
        bearing = other.bearing;
        locationUtcTime = other.locationUtcTime;
        locationTickTime = other.locationTickTime;
        priority = other.priority;
        pcdType = other.pcdType;
        diagnosisType = other.diagnosisType;
        serverTraceId = other.serverTraceId;
        poiid = other.poiid;
        source = other.source;
        coord = other.coord;
        semantics = other.semantics;
        error = other.error;
        iod = other.iod;
        iodConfidence = other.iodConfidence;
        bearingAccuracyDegrees = other.bearingAccuracyDegrees;
        speedAccuracyMetersPerSecond = other.speedAccuracyMetersPerSecond;
        verticalAccuracyMeters = other.verticalAccuracyMeters;
        optAttrs.putAll(other.optAttrs);
    }

    /** a fix with coordinates inside their ranges, not (0,0), and a positive accuracy */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        if (Double.isNaN(lat) || Double.isNaN(lon) || lat < -90.0d || lat > 90.0d || lon < -180.0d || lon > 180.0d) {
            return false;
        }
        if (lat == 0.0d && lon == 0.0d) {
            return false;
        }
        return location.getAccuracy() > 0.0f;
    }

    public boolean isCorrect() {
        return !error && isLocationCorrect(this);
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getType() {
        return type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPcdType() {
        return pcdType;
    }

    public int getDiagnosisType() {
        return diagnosisType;
    }

    public void setDiagnosisType(int diagnosisType) {
        this.diagnosisType = diagnosisType;
    }

    public String getServerTraceId() {
        return serverTraceId;
    }

    public void setServerTraceId(String serverTraceId) {
        this.serverTraceId = serverTraceId;
    }

    public String getPoiid() {
        return poiid;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCoord() {
        return coord;
    }

    public void setCoord(String coord) {
        this.coord = coord;
    }

    public Object getSemantics() {
        return semantics;
    }

    public void setSemantics(Object semantics) {
        this.semantics = semantics;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setIod(int iod) {
        this.iod = iod;
    }

    public void setIodConfidence(int iodConfidence) {
        this.iodConfidence = iodConfidence;
    }

    public long getTime() {
        return locationUtcTime;
    }

    public float getBearingAccuracyDegrees() {
        return bearingAccuracyDegrees;
    }

    public void setBearingAccuracyDegrees(float value) {
        this.bearingAccuracyDegrees = value;
    }

    public float getSpeedAccuracyMetersPerSecond() {
        return speedAccuracyMetersPerSecond;
    }

    public void setSpeedAccuracyMetersPerSecond(float value) {
        this.speedAccuracyMetersPerSecond = value;
    }

    public float getVerticalAccuracyMeters() {
        return verticalAccuracyMeters;
    }

    public void setVerticalAccuracyMeters(float value) {
        this.verticalAccuracyMeters = value;
    }

    public void putOptAttr(String key, Object value) {
        optAttrs.put(key, value);
    }

    public boolean has(String key) {
        return optAttrs.containsKey(key);
    }

    public Object getOptAttr(String key) {
        return optAttrs.get(key);
    }

    public int getOptAttrInt(String key, int def) {
        Object v = optAttrs.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public long getOptAttrLong(String key, long def) {
        Object v = optAttrs.get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    public double getOptAttrDouble(String key, double def) {
        Object v = optAttrs.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : def;
    }

    public boolean getOptAttrBoolean(String key, boolean def) {
        Object v = optAttrs.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    /** the fields a log line or an upload needs */
    public JSONObject toJSONSimpleObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("provider", provider);
            json.put("type", type);
            json.put("subType", subType);
            json.put("lat", latitude);
            json.put("lon", longitude);
            json.put("alt", altitude);
            json.put("acc", accuracy);
            json.put("speed", speed);
            json.put("bearing", bearing);
            json.put("time", locationUtcTime);
            json.put("tick", locationTickTime);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONSimpleObject().toString();
    }
}
