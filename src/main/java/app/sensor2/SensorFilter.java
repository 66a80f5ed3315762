package app.sensor2;

/**
 * Smooths one sensor's six-value events (three axes, then their raw or placeholder values): events
 * not newer than the last are dropped, the axes are averaged with the previous output, and the
 * result goes to the listener.
 */
public class SensorFilter {
    public interface Listener {
        void onFiltered(long timestampNs, float[] values);
    }

    public final Listener listener;
    private final float[] output = new float[6];
    private long lastTimestampNs;

    public SensorFilter(Listener listener) {
        this.listener = listener;
    }

    public final void filter(long timestampNs, float[] values) {
        if (values == null || values.length != 6 || timestampNs <= lastTimestampNs) {
            return;
        }
        boolean first = lastTimestampNs == 0;
        lastTimestampNs = timestampNs;
        for (int i = 0; i < 6; i++) {
            output[i] = i < 3 && !first ? (output[i] + values[i]) / 2.0f : values[i];
        }
        listener.onFiltered(timestampNs, output.clone());
    }
}
