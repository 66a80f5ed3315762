package listeners;

/**
 * Told when the sensor aggregator's readings change; the new values are read from the aggregator.
 */
public interface SensorListener {
    void onTemperatureChanged();

    void onOrientationChanged();

    void onAltitudeChanged();

    void onAccelerationChanged();

    void onGyroscopeChanged();
}
