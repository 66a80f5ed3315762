/*
 * Throttles GNSS measurement callbacks and fans them out to registered listeners, each wrapped in
 * a GnssMessageDispatcher. It registers itself with GnssService when the first listener arrives
 * and unregisters when the last one leaves. Measurements are dispatched as event 1 and status
 * changes as event 2.
 */
package app.gnss;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.GnssMeasurementListener;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import cloud.torranor.BasicCloudConfig;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;

import java.util.List;

public final class GnssMeasurementReporter extends ListenerRegistry implements GnssMeasurementListener {
    public final Object[] pendingArgs = new Object[2];
    public long minIntervalMs = 500;  // 默认 500 ms
    public long lastReportTime = 0;

    public GnssMeasurementReporter() {}

    @Override
    public final void onStatusChanged(int status) {dispatchCallback(2, status);}
    @Override
    public final ListenerEntry createEntry(Object listener, TaskHandle task) {
        return new GnssMessageDispatcher((GnssMeasurementListener) listener, task);
    }

    @Override
    public final void onListenersChanged() {
        if (size() > 0 && !active) {
            int interval = BasicCloudConfig.InstanceHolder.instance.getInt(500, "maxrgminter");
            minIntervalMs = interval;
            active = GnssService.INSTANCE.addMeasurementListener(this, ServiceLocator.sensor);
            return;
        }

        if (size() == 0 && active) {
            active = false;
            GnssService.INSTANCE.removeMeasurementListener(this);
        }
    }

    @Override
    public final void onMeasurements(List<AmapGnssMeasurement> measurements, AmapGnssClock clock) {
        long now = ServiceLocator.cipher.currentTimeMillis();
        // Drops a batch that arrives within minIntervalMs of the last dispatched one; the first
        // batch always passes, and an interval of 0 disables throttling. With 500 ms and a last
        // report at 1000, a batch at 1300 is dropped and one at 1500 is sent.
        if (minIntervalMs > 0 && lastReportTime > 0 && now - lastReportTime < minIntervalMs) return;

        pendingArgs[0] = measurements;
        pendingArgs[1] = clock;

        lastReportTime = now;

        dispatchCallback(1, new Object[]{measurements, clock});
    }
}
