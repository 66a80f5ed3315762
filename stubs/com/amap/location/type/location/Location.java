// Stand-in for the positioning SDK's base location type (outside code, written from this app's callers).
package com.amap.location.type.location;

public class Location {

    protected double latitude;
    protected double longitude;
    protected double altitude;
    protected float accuracy;
    protected float speed;
    protected float bearing;
    protected long locationUtcTime;
    protected long locationTickTime;

    /** great-circle distance in meters */
    public float distanceTo(Location other) {
        float[] result = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result);
        return result[0];
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public long getLocationUtcTime() {
        return locationUtcTime;
    }

    public void setLocationUtcTime(long locationUtcTime) {
        this.locationUtcTime = locationUtcTime;
    }

    public long getLocationTickTime() {
        return locationTickTime;
    }

    public void setLocationTickTime(long locationTickTime) {
        this.locationTickTime = locationTickTime;
    }
}
