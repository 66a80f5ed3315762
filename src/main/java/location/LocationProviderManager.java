/*
 * The relay receiver is the one object handed to GnssService. Each callback it gets becomes a
 * numbered event (1 location, 2 disabled, 3 enabled, 4 status), and the entries built by
 * createEntry turn that number back into the same call on each client receiver. onListenersChanged
 * is the only place here that registers or removes the relay, and the active flag it keeps records
 * whether the relay is registered, which restartGnss also checks.
 */
package location;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.LocationReceiver;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.Iterator;

/**
 * Relays the system's locations of one provider ("gps" or "passive") to every registered
 * receiver. It registers with the GNSS controller for the first receiver and unregisters after
 * the last one leaves.
 */
public final class LocationProviderManager extends ListenerRegistry<LocationReceiver> {
    /**
     * Chooses the controller calls: "gps" uses the single-location request and its removal, and
     * any other value uses continuous updates.
     */
    public final String provider;
    public final LocationReceiver relay;

    public LocationProviderManager(String provider) {
        this.provider = provider;
        this.relay = new LocationReceiver(provider) {
            @Override
            public void handleLocation(AmapLocation amapLocation) {
                dispatchCallback(1, amapLocation);
            }

            @Override
            public void onProviderDisabled(String str) {
                dispatchCallback(2, str);
            }

            @Override
            public void onProviderEnabled(String str) {
                dispatchCallback(3, str);
            }

            @Override
            public void onStatusChange(int i, String str) {
                // The status code travels in arg1 and the provider name in obj, while the other
                // events carry only obj.
                dispatchEvent(4, i, 0, str);
            }
        };
    }

    @Override
    public ListenerEntry<LocationReceiver> createEntry(LocationReceiver target, TaskHandle handle) {
        return new ListenerEntry<LocationReceiver>(target, handle) {
            @Override
            public void onEvent(int what, int arg1, int arg2, Object obj) {
                // These numbers must match the ones the relay dispatches, and each cast relies on
                // that match; an unknown number is ignored.
                switch (what) {
                    case 1:
                        this.target.handleLocation((AmapLocation) obj);
                        break;
                    case 2:
                        this.target.onProviderDisabled((String) obj);
                        break;
                    case 3:
                        this.target.onProviderEnabled((String) obj);
                        break;
                    case 4:
                        this.target.onStatusChange(arg1, (String) obj);
                        break;
                }
            }
        };
    }

    /**
     * The system request takes the shortest interval and distance the receivers asked for when the
     * first one registered.
     */
    @Override
    public synchronized void onListenersChanged() {
        if (size() > 0 && !active) {
            // Starting from the type maxima lets any receiver's value win. For example, receivers
            // asking for 1000 ms with 5 m and for 5000 ms with 0 m give 1000 ms and 0 m.
            long interval = Long.MAX_VALUE;
            double distance = Double.MAX_VALUE;
            // Receivers that join while the relay is active keep the settings already requested;
            // the values are computed again only after the count falls to zero and rises again.
            for (Iterator it = snapshotTargets().iterator(); it.hasNext(); ) {
                LocationReceiver receiver = (LocationReceiver) it.next();
                interval = Math.min(interval, receiver.intervalMs);
                distance = Math.min(distance, receiver.minDistance);
            }
            relay.intervalMs = interval;
            relay.minDistance = distance;
            // active takes the controller's answer, so a refused request leaves it false and the
            // next change of receivers tries again.
            active = "gps".equals(provider)
                    ? GnssService.INSTANCE.requestSingleLocation(relay, ServiceLocator.sensor)
                    : GnssService.INSTANCE.requestLocationUpdates(relay, ServiceLocator.sensor);
        } else if (size() == 0 && active) {
            active = false;
            // Removal uses the call that matches the request chosen by provider.
            if ("gps".equals(provider)) {
                GnssService.INSTANCE.removeLocationListener(relay);
            } else {
                GnssService.INSTANCE.removeLocationUpdates(relay);
            }
        }
    }

    /** Has the controller drop and request the gps updates again, while this relay is registered. */
    public synchronized void restartGnss() {
        // Without the relay registered there is nothing to restart, so the call is skipped.
        if (active) {
            GnssService.INSTANCE.release();
        }
    }
}
