package app.util;

import android.os.Build;

import app.storage.SettingsStore;

/**
 * The engine's SdkConfig: device facts from Build, and the one settings store in which the
 * engine keeps its persisted ids (adiu, tid, oaid).
 */
public class SettingsProvider implements SdkConfig {
    private static volatile SettingsStore store;

    public final SettingsLoader delegate;

    public SettingsProvider(SettingsLoader delegate) {
        this.delegate = delegate;
    }

    /** The engine's settings store, made on first use. */
    public static SettingsStore getStore() {
        if (store == null) {
            synchronized (SettingsProvider.class) {
                if (store == null) store = new SettingsStore(SettingsLoader.STORE_NAME);
            }
        }
        return store;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The device serial, or "" when the system does not give it. */
    public String getSerial() {
        try {
            String serial = Build.getSerial();
            return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
        } catch (Exception e) {
            return "";
        }
    }

    /** Names the store the provider reads. */
    public static class SettingsLoader {
        public static final String STORE_NAME = "loc_sdk_settings";
    }
}
