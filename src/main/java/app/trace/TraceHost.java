package app.trace;

import app.storage.SettingsStore;

/**
 * What TraceConfigUpdater updates: the trace and key-log upload options (null until set up) and
 * the settings store that holds their switches.
 */
public final class TraceHost {
    public final SettingsStore settings;
    public JsonBuffer traceBuffer;
    public JsonBuffer keyLogBuffer;

    public TraceHost(SettingsStore settings) {
        this.settings = settings;
    }

    public Object getSettings() {
        return settings;
    }
}
