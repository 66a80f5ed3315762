/*
 * Process-wide static registry of action listeners plus shared location and status values.
 * updateStatus stores the network and sensor status and forwards event 16 through a lazily created
 * AlarmScheduler when ServiceLocator.sensor exists, otherwise it notifies listeners directly;
 * notifyListeners filters each listener by its action mask.
 */
package app.registry;

import app.scheduler.AlarmScheduler;
import app.core.ServiceLocator;
import app.task.TaskHandle;
import app.text.StringUtils;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LocationListenerRegistry {
    /**
     * Copy-on-write set: duplicates are ignored and notification walks a snapshot, so adding or
     * removing during a pass does not affect that pass.
     */
    public static final CopyOnWriteArraySet<ActionListener> listeners = new CopyOnWriteArraySet<>();
    public static volatile boolean enabled = true;
    public static volatile int gpsStatus = -1;
    public static volatile int networkStatus = -1;
    public static volatile int sensorStatus = -1;
    public static volatile boolean busy = false;
    public static final CopyOnWriteArrayList secondaryListeners =
            new CopyOnWriteArrayList<>();
    public static AlarmScheduler locator;
    public static AmapLocation lastValidLocation;
    public static AmapLocation cachedLocation;
    public static boolean started;
    /** the transport mode the guarder's motion filter follows (5 car, 6 ride, else none) */
    public static volatile int enableGps;
    public static volatile boolean locationInfoEnable;
    public static volatile int otherNetworkStatus = -1;

    public static void addListener(ActionListener listener) {
        if (listener == null) return;
        listeners.add(listener);
    }

    /**
     * Blank tags never match and "#" matches everything; otherwise the tag must contain the
     * current gpsStatus wrapped in hashes, so gpsStatus 3 matches "#1#3#" but not "#13#".
     */
    public static boolean matchesTag(String tag) {
        if (!StringUtils.isBlank(tag)) {
            if ("#".equals(tag)) return true;
            String token = "#" + gpsStatus + "#";
            return tag.contains(token);
        }
        return false;
    }

    public static void notifyListeners(int event) {
        for (ActionListener l : listeners) {
            if (l != null) {
                long required = l.getAction();
                long mask = event;
                // A listener fires only if its mask holds every bit of the event: mask 24 receives
                // event 16 but not 4, and event 0 reaches every listener.
                if ((required & mask) == mask) {
                    l.onAction(event);
                }
            }
        }
    }

    public static void removeListener(ActionListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

    public static void updateStatus(int state, int sub) {
        networkStatus = state;
        sensorStatus = sub;
        // The scheduler is built once, on the first call where ServiceLocator.sensor is non-null;
        // until then events go straight to notifyListeners on the caller's thread.
        if (locator == null && ServiceLocator.sensor != null) {
            TaskHandle handle = ServiceLocator.sensor;
            cn.hutool.core.io.watch.a_2 callback = new cn.hutool.core.io.watch.a_2();
            locator = new AlarmScheduler(handle, callback);
        }
        if (locator != null) {
            locator.sendEvent(16, state, sub, null);
        } else {
            notifyListeners(16);
        }
    }
}
