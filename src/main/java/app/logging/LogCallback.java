package app.logging;

/**
 * Told by loc.engine.LogReporter each time it has written a log entry.
 */
public interface LogCallback {
    void onLog();
}
