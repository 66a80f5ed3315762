/*
 * Pairs a copied float array with a nanosecond time truncated to milliseconds; for example,
 * 1,999,999 ns becomes 1 ms.
 */
package app.gnss3;

public final class TimestampedVector {
    public final long timestamp;
    public final float[] values;

    public TimestampedVector(long timeNanos, float[] values) {
        this.timestamp = (long) (timeNanos * 1.0E-6d);
        this.values = (float[]) values.clone();
    }
}
