/*
 * Base for JSON configs kept under a store key, read through a lazily built cache guarded by a
 * read-write lock. Typed getters take the read lock and call loadJson. They fall back to the
 * caller's default when the key is missing or any exception occurs, and such an exception is
 * logged with the key.
 */
package cloud.torranor;

import app.listeners.ListenerRegistry;

import app.utils.GatewayUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CloudConfig extends ListenerRegistry<CloudKeyHandler> {
    public final String storeKey;
    /**
     * Null until loadJson parses it or a subclass assigns it, and it stays null after a parse
     * failure.
     */
    public JSONObject cache;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public CloudConfig(String storeKey) {
        this.storeKey = storeKey;
    }

    /**
     * Callers are expected to hold the lock, though toString does not. If parsing throws, cache
     * stays null, so every call retries the parse and returns a new empty object; writes to that
     * object are not kept.
     */
    public final JSONObject loadJson() {
        if (cache == null) {
            try {
                cache = new JSONObject(cn.hutool.core.lang.b.s(storeKey, "{}"));
            } catch (JSONException e) {
                GatewayUtils.ignore(e);
            }
        }
        JSONObject data = cache;
        return data == null ? new JSONObject() : data;
    }

    /**
     * org.json coerces numeric strings, so a stored "12" yields 12, while a missing or non-numeric
     * value yields defaultValue.
     */
    public final int getInt(int defaultValue, String key) {
        lock.readLock().lock();
        try {
            return loadJson().optInt(key, defaultValue);
        } catch (Exception e) {
            GatewayUtils.logError(key, e);
            return defaultValue;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final long getLong(long defaultValue, String key) {
        lock.readLock().lock();
        try {
            return loadJson().optLong(key, defaultValue);
        } catch (Exception e) {
            GatewayUtils.logError(key, e);
            return defaultValue;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final JSONObject getJsonObject(String key, JSONObject defaultValue) {
        JSONObject result = defaultValue;
        lock.readLock().lock();
        try {
            if (loadJson().has(key)) {
                // optJSONObject returns null when the value is not an object, so a present key
                // holding, say, a string yields null rather than defaultValue.
                result = loadJson().optJSONObject(key);
            }
        } catch (Exception e) {
            GatewayUtils.logError("" + key, e);
        } finally {
            lock.readLock().unlock();
        }
        return result;
    }

    public final String getString(String key, String defaultValue) {
        lock.readLock().lock();
        try {
            return loadJson().optString(key, defaultValue);
        } catch (Exception e) {
            GatewayUtils.logError(key, e);
            return defaultValue;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        lock.readLock().lock();
        try {
            return loadJson().optBoolean(key, defaultValue);
        } catch (Exception e) {
            GatewayUtils.logError(key, e);
            return defaultValue;
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public String toString() {
        return loadJson().toString();
    }
}
