package loc.engine;

import java.util.ArrayList;

/**
 * The readings the sensor controller derives (azimuth, barometric altitude, gravity and linear
 * acceleration with its mean magnitude), kept for the engine's clients; the listeners are told of
 * each change.
 */
public final class SensorAggregator {
    private static final SensorAggregator INSTANCE = new SensorAggregator();

    public static SensorAggregator getInstance() {
        return INSTANCE;
    }

    public final ArrayList<listeners.SensorListener> listeners = new ArrayList<>();
    /** Sea-level pressure (hPa) the altitude is computed against. */
    public float referencePressure = android.hardware.SensorManager.PRESSURE_STANDARD_ATMOSPHERE;
    public float altitude;
    public float azimuth;
    public long azimuthTime;
    public final double[] gravity = new double[3];
    public double linearX;
    public double linearY;
    public double linearZ;
    public long lastSampleTime;
    public long sampleCount;
    public double magnitudeSum;
    public double averageMagnitude;

    private SensorAggregator() {
    }

    /** A new azimuth in degrees (0 to 360) at the given time. */
    public void onAzimuth(long time, float azimuth) {
        this.azimuth = azimuth;
        this.azimuthTime = time;
    }
}
