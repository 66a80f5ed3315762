package app.stats;

import app.record.Recorder;

/**
 * Where the engine's statistics go: null until a recorder is set.
 */
public final class StatsCenter {
    public static volatile Recorder recorder;

    private StatsCenter() {
    }
}
