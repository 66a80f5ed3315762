/*
 * Registers itself as the one NMEA listener with GnssService while at least one client listener is
 * held, and passes each message on to those clients as event 1.
 */
package app.gnss2;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.NmeaListener;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import app.text.StringUtils;

public final class GnssSession extends ListenerRegistry implements NmeaListener {

    @Override
    public final ListenerEntry createEntry(Object o, TaskHandle task) {
        NmeaListener listener = (NmeaListener) o;
        return new EventDispatcher(listener, task);
    }

    @Override
    public final void onListenersChanged() {
        if (size() > 0 && !active) {
            // active takes the result of the add call, so a failed registration is tried again on
            // the next listener change.
            active = GnssService.INSTANCE.addNmeaListener2(this, ServiceLocator.sensor);
        } else if (size() == 0 && active) {
            active = false;
            GnssService.INSTANCE.removeNmeaListener2(this);
        }
    }

    @Override
    public final void onNmeaMessage(long timestamp, String nmea) {
        if (!StringUtils.isEmpty(nmea)) {
            nmea.contains("GGA");
        }
        // The 64-bit timestamp is passed as two ints, high word then low word, and EventDispatcher
        // joins them back together.
        int high = (int) (timestamp >> 32);
        int low = (int) timestamp;
        dispatchEvent(1, high, low, nmea);
    }
}
