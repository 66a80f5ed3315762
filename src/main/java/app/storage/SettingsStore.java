package app.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A named store of small settings, kept as a properties file in the engine's files directory
 * (in memory until that directory is known); changes are written by save/commit.
 */
public class SettingsStore {
    public final String name;
    private final Properties values = new Properties();
    private boolean loaded;

    public SettingsStore(String name) {
        this.name = name;
    }

    private File file() {
        String dir = cn.hutool.core.lang.b.h;
        return dir == null ? null : new File(dir, name + ".properties");
    }

    private void load() {
        if (loaded) return;
        File file = file();
        if (file == null) return;
        loaded = true;
        if (!file.exists()) return;
        try (InputStream in = new FileInputStream(file)) {
            Properties stored = new Properties();
            stored.load(in);
            for (String key : stored.stringPropertyNames()) {
                values.putIfAbsent(key, stored.getProperty(key));
            }
        } catch (IOException ignored) {
            loaded = false;
        }
    }

    public synchronized String getString(String key, String def) {
        load();
        return values.getProperty(key, def);
    }

    public synchronized boolean getBoolean(String key, boolean def) {
        String v = getString(key, null);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    /** The stored number, 0 when absent. */
    public synchronized long getLong(String key) {
        String v = getString(key, null);
        return v == null ? 0L : Long.parseLong(v);
    }

    /** Every stored key with its value. */
    public synchronized Map<String, ?> getAll() {
        load();
        Map<String, String> all = new HashMap<>();
        for (String key : values.stringPropertyNames()) {
            all.put(key, values.getProperty(key));
        }
        return all;
    }

    /** Drops the key; the next save/commit writes the change. */
    public synchronized void remove(String key) {
        load();
        values.remove(key);
    }

    public synchronized void putString(String key, String value) {
        load();
        values.setProperty(key, value == null ? "" : value);
    }

    /** Writes the settings to their file; false when that fails or the directory isn't known. */
    public synchronized boolean commit() {
        load();
        File file = file();
        if (file == null || !loaded) return false;
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void save() {
        commit();
    }
}
