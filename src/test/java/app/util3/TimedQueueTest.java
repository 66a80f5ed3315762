/*
 * Builds TimedQueue instances by writing straight into their arrays, and checks what
 * removeExpired(100, flag) removes and returns for each value of the flag.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Expired entries leave the queue in order and the last one removed is returned. */
public class TimedQueueTest {

    /**
     * Fills timestamps and values in order and raises size by hand; each value is "v" plus its
     * time, so a returned value names the entry it came from.
     */
    private static TimedQueue<Object> queue(long... times) {
        TimedQueue<Object> q = new TimedQueue<>();
        for (long t : times) {
            q.timestamps[q.size] = t;
            q.values[q.size] = "v" + t;
            q.size++;
        }
        return q;
    }

    @Test
    public void onlyOlderStopsAtTheFirstLaterEntry() {
        TimedQueue<Object> q = queue(90, 100, 105);
        // Entries at 90 and 100 are removed, so an entry at exactly 100 counts as expired; only
        // 105 remains.
        assertEquals("v100", q.removeExpired(100, true));
        assertEquals(1, q.size);
        // When the first entry is already later than 100, nothing is removed and null is returned.
        assertNull(queue(105).removeExpired(100, true));
    }

    @Test
    public void withoutOnlyOlderANearerLaterEntryGoesToo() {
        TimedQueue<Object> q = queue(90, 105, 120);
        // With the flag false, both 90 and 105 are removed even though 105 is later than 100; 120
        // stays.
        assertEquals("v105", q.removeExpired(100, false));
        assertEquals(1, q.size);
    }
}
