package app.record;

/**
 * A statistics recorder (app.stats.StatsCenter.recorder).
 */
public interface Recorder {
}
