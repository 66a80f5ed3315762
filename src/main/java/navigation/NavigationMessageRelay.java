/*
 * The relay itself is the one listener registered with GnssService. Each message or status it
 * receives goes out as event 1 or 2, and each client's entry maps that number back to the same
 * callback. onListenersChanged keeps the registration in step with the listener count through the
 * active flag.
 */
package navigation;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.GnssNavigationListener;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;

import com.amap.location.support.bean.gnss.AmapGnssNavigation;

/**
 * Relays GNSS navigation messages and their status to every registered listener; registered with
 * the GNSS controller while at least one listener exists.
 */
public final class NavigationMessageRelay extends ListenerRegistry<GnssNavigationListener>
        implements GnssNavigationListener {

    @Override
    public void onNavigationMessage(AmapGnssNavigation amapGnssNavigation) {
        dispatchCallback(1, amapGnssNavigation);
    }

    @Override
    public void onStatusChanged(int i) {
        // The status travels in arg1, and obj is unused.
        dispatchEvent(2, i, 0, null);
    }

    @Override
    public ListenerEntry<GnssNavigationListener> createEntry(GnssNavigationListener target, TaskHandle handle) {
        return new ListenerEntry<GnssNavigationListener>(target, handle) {
            @Override
            public void onEvent(int what, int arg1, int arg2, Object obj) {
                // These numbers must match the ones dispatched above; any other number is ignored.
                if (what == 1) {
                    this.target.onNavigationMessage((AmapGnssNavigation) obj);
                } else if (what == 2) {
                    this.target.onStatusChanged(arg1);
                }
            }
        };
    }

    @Override
    public synchronized void onListenersChanged() {
        if (size() > 0 && !active) {
            // A refused registration leaves active false, so the next change of listeners tries
            // again.
            active = GnssService.INSTANCE.addNavigationListener(this, ServiceLocator.sensor);
        } else if (size() == 0 && active) {
            active = false;
            GnssService.INSTANCE.removeNavigationListener(this);
        }
    }
}
