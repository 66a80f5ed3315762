/*
 * Holds the basic cloud configuration as a process-wide singleton and tells CloudKeyHandler
 * listeners when it changes. updateCache swaps in new JSON under the write lock and dispatches
 * event 1, then leaves pendingRefresh set, so each later listener change makes onListenersChanged
 * dispatch event 2 with the current data.
 */
package cloud.torranor;

import app.listeners.ListenerEntry;

import app.task.TaskHandle;

import org.json.JSONObject;

public final class BasicCloudConfig extends CloudConfig {
    /**
     * Starts false and is set only by updateCache, so before the first update a listener change
     * dispatches nothing.
     */
    public boolean pendingRefresh;
    /** the cloud keys features have asked for, by feature id */
    public final java.util.concurrent.ConcurrentHashMap<Integer, String> registeredKeys = new java.util.concurrent.ConcurrentHashMap<>();

    public BasicCloudConfig() {
        super("sp_basic_cloud");
    }

    public static BasicCloudConfig getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public final ListenerEntry createEntry(CloudKeyHandler handler, TaskHandle task) {
        return new CloudUpdateWrapper(handler, task);
    }

    @Override
    public final void onListenersChanged() {
        if (pendingRefresh) {
            lock.readLock().lock();
            JSONObject data;
            try {
                data = loadJson();
            } finally {
                lock.readLock().unlock();
            }
            // Dispatched after the read lock is released, so callbacks do not run while it is
            // held.
            dispatchCallback(2, data);
        }
    }

    public final void register(int id, String key) {
        // A later registration for the same id replaces the earlier key.
        registeredKeys.put(id, key);
    }

    public final void updateCache(JSONObject data) {
        lock.writeLock().lock();
        try {
            cache = data;
            cn.hutool.core.lang.b.D(storeKey, data.toString());
        } finally {
            lock.writeLock().unlock();
        }
        // Sent after the write lock is released; pendingRefresh turns true only after this
        // dispatch.
        dispatchCallback(1, data);
        pendingRefresh = true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static final class InstanceHolder {
        public static final BasicCloudConfig instance = new BasicCloudConfig();
    }
}
