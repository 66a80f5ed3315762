/*
 * Sorts TimedCache keys by updateTime, newest first; e.g. key1 seen at 500 and key2 at 300 give t1
 * 300, t2 500 and -1, so key1 comes first.
 */
package app.age.timed;

import java.util.Comparator;

public final class TimedComparator implements Comparator<String> {

    public final TimedCache cache;

    public TimedComparator(TimedCache cache) {
        this.cache = cache;
    }

    @Override
    public final int compare(String key1, String key2) {
        long t1 = ((TimedCache.TimedEntry) cache.entries.get(key2)).updateTime;
        long t2 = ((TimedCache.TimedEntry) cache.entries.get(key1)).updateTime;

        return (t1 < t2) ? -1 : ((t1 == t2) ? 0 : 1);
    }
}
