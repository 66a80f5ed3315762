/*
 * Keeps up to ten timestamped values in a ring buffer that starts at head and drops them oldest
 * first.
 */
package app.util3;

import androidx.annotation.Nullable;

import app.util3.a_2;

public final class TimedQueue<V> {
    public int head;
    public final long[] timestamps = new long[10];
    public final V[] values = (V[]) new Object[10];
    public int size;

    // removes entries up to the given timestamp and returns the last one removed
    @Nullable
    public final V removeExpired(long currentTimestamp, boolean onlyOlder) {
        // Takes entries from head while their timestamp is not after currentTimestamp. A later
        // entry is also taken, unless onlyOlder is set, when it is nearer than the one last
        // removed. At 100 with entries at 90 then 105, 90 goes, then 105 goes too, since 5 < 10.
        V returnValue = null;
        long largestDiff = Long.MAX_VALUE;
        while (size > 0) {
            long diff = currentTimestamp - timestamps[head];
            if (diff < 0 && (onlyOlder || -diff >= largestDiff)) {
                break;
            }
            a_2.b(size > 0);
            returnValue = values[head];
            values[head] = null;
            head = (head + 1) % values.length;
            size--;
            largestDiff = diff;
        }
        return returnValue;
    }
}
