/*
 * Keeps an insertion-ordered set of ListenerEntry objects, one per distinct target, and fans
 * events out to each entry's scheduler. The typed register and unregister methods for Wi-Fi,
 * Bluetooth, event and cell listeners all funnel into addListener and removeListener. Those two
 * methods match targets by reference and call the subclass's onListenersChanged after a change,
 * while subclasses supply createEntry to build each entry. Every method that touches the set
 * synchronizes on the registry, so dispatching and changes cannot interleave.
 */
package app.listeners;

import app.bluetooth.api.BluetoothScanTarget;
import app.events.EventListener;
import app.location.cell.CellListener;
import app.task.TaskHandle;
import wifi.WifiScanListener;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 包含监听器集合以及分发事件的抽象注册表。
 *
 * @param <T> 已注册监听器的类型，用于添加和取消注册。
 */
public abstract class ListenerRegistry<T> {
    /**
     * 已注册的监听器集合
     */
    public final LinkedHashSet listeners = new LinkedHashSet<ListenerEntry<T>>();

    public volatile boolean active = false;

    /**
     * 集合变化时调用。
     */
    public abstract void onListenersChanged();

    /**
     * 创建用于转发给定目标事件的条目。
     */
    public abstract ListenerEntry<T> createEntry(T target, TaskHandle handle);

    /**
     * The cast to T is unchecked under erasure, so a listener of the wrong type is not rejected at
     * this point.
     */
    public boolean registerScanListener(WifiScanListener observer, TaskHandle handle) {
        return addListener((T) observer, handle);
    }

    public boolean unregisterScanListener(WifiScanListener callback) {
        return removeListener((T) callback);
    }

    public boolean registerSink(BluetoothScanTarget observer, TaskHandle handle) {
        return addListener((T) observer, handle);
    }

    public boolean unregisterSink(BluetoothScanTarget observer) {
        return removeListener((T) observer);
    }

    public boolean start(EventListener observer, TaskHandle handle) {
        return addListener((T) observer, handle);
    }

    public boolean stop(EventListener observer) {
        return removeListener((T) observer);
    }

    public final synchronized int size() {
        return listeners.size();
    }

    public boolean unregisterListener(CellListener callback) {
        return removeListener((T) callback);
    }

    public boolean registerListener(CellListener listener, TaskHandle handle) {
        return addListener((T) listener, handle);
    }

    /**
     * Sends a two-argument message to each entry's scheduler in insertion order; holding the lock
     * keeps the set from changing mid-iteration.
     */
    public final synchronized void dispatchCallback(int event, Object data) {
        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()) {
            ((ListenerEntry)iterator.next()).sink.sendMessage(event, data);
        }
    }

    public final synchronized void dispatchEvent(int what, int arg1, int arg2, Object obj) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((ListenerEntry) iterator.next()).sink.sendEvent(what, arg1, arg2, obj);
        }
    }

    /**
     * Copies the targets into a fresh set, so callers can iterate over them without holding the
     * registry lock.
     */
    public final synchronized LinkedHashSet snapshotTargets() {
        LinkedHashSet targets = new LinkedHashSet();
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ListenerEntry entry = (ListenerEntry) iterator.next();
            targets.add(entry.target);
        }
        return targets;
    }

    /**
     * Adds an entry only when no existing entry holds this exact instance; equals is never
     * consulted. Returns true only for a new entry and false for null or a duplicate, but
     * onListenersChanged still fires for a duplicate.
     */
    public final synchronized boolean addListener(T observer, TaskHandle handle) {
        if (observer != null) {
            ListenerEntry existing = null;
            for (Object entry : listeners) {
                if (((ListenerEntry) entry).target == observer) {
                    existing = ((ListenerEntry) entry);
                    break;
                }
            }
            if (existing == null) {
                listeners.add(createEntry(observer, handle));
            }
            onListenersChanged();
            return existing == null;
        }
        return false;
    }

    /**
     * Removes the entry whose target is this exact instance and notifies the subclass only when
     * something was removed; null or an unknown listener returns false with no callback.
     */
    public final synchronized boolean removeListener(T observer) {
        ListenerEntry existing = null;
        if (observer != null) {
            for (Object entry : listeners) {
                if (((ListenerEntry) entry).target == observer) {
                    existing = ((ListenerEntry) entry);
                    break;
                }
            }
        }
        if (existing != null) {
            ListenerEntry copy = existing;
            listeners.remove(copy);
            onListenersChanged();
            return true;
        }
        return false;
    }
}
