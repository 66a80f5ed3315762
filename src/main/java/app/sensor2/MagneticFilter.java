package app.sensor2;

/**
 * The magnetometer's filter; its callback is told of each filtered field and ignores it unless
 * overridden.
 */
public final class MagneticFilter extends SensorFilter {
    public abstract static class LocationCallback implements SensorFilter.Listener {
        @Override
        public void onFiltered(long timestampNs, float[] values) {
        }
    }

    public MagneticFilter(LocationCallback callback) {
        super(callback);
    }
}
