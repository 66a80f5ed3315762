/*
 * Holds one lazily created, process-wide instance with a Callback listener for GNSS loss lifecycle
 * and location events.
 */
package app.iod;

import com.amap.location.support.bean.location.AmapLocation;
import app.task.TaskHandle;

public final class GnssLossManager {

    public interface Callback {
        void onStart();

        void onStop();

        void onSetup(TaskHandle taskHandle);

        void onLocation(AmapLocation location);

        void onEnabledChanged(boolean enabled);

        void onLocationUpdate(AmapLocation location, boolean success);

        void onFix(AmapLocation location);
    }

    public static final Object LOCK = new Object();
    public static volatile GnssLossManager instance;

    public Callback listener;

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance is
     * set. The second null check under LOCK stops two threads from each creating an instance.
     */
    public static GnssLossManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new GnssLossManager();
                }
            }
        }
        return instance;
    }
}
