package stats;

import java.util.HashMap;

/** Counts how often each named engine event happened. */
public final class StatTracker {
    public static final StatTracker INSTANCE = new StatTracker();

    private final HashMap<String, Integer> counts = new HashMap<>();

    public synchronized void track(String key) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
    }
}
