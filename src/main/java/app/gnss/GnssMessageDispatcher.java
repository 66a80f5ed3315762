/*
 * Delivers events from GnssMeasurementReporter to one GnssMeasurementListener. Event 1 unpacks an
 * Object[] of measurements and clock, event 2 passes the status in arg1, and other codes are
 * ignored.
 */
package app.gnss;

import app.gnss4.GnssMeasurementListener;
import app.listeners.ListenerEntry;
import app.task.TaskHandle;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;

import java.util.List;

public final class GnssMessageDispatcher extends ListenerEntry<GnssMeasurementListener> {
    public GnssMessageDispatcher(GnssMeasurementListener listener, TaskHandle taskHandle) {
        super(listener, taskHandle);
    }

    @Override
    public final void onEvent(int what, int arg1, int arg2, Object object) {
        GnssMeasurementListener listener = this.target;
        if (what == 1) {
            if (object != null) {
                // Any exception from the casts or from the listener itself is swallowed, so one
                // failing listener does not propagate to the caller.
                try {
                    Object[] objects = (Object[]) object;
                    listener.onMeasurements(objects[0] != null ? (List<AmapGnssMeasurement>) objects[0] : null, objects[1] != null ? (AmapGnssClock) objects[1] : null);
                } catch (Exception ignored) {
                }
            }
        } else if (what == 2) {
            listener.onStatusChanged(arg1);
        }
    }
}
