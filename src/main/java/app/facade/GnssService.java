/*
 * Provides one lazily built GNSS controller. The class implements GnssController by forwarding
 * each call to the SystemGnssProvider that create() returns, built on the first get(). Listener
 * add and remove pairs, location requests and the release and stopAll calls all go to that one
 * provider, so the add and the remove for a listener reach the same object.
 */
package app.facade;

import app.devicestate.SystemGnssProvider;
import app.gnss4.GnssController;
import app.gnss4.GnssMeasurementListener;
import app.gnss4.GnssNavigationListener;
import app.gnss4.GpsStatusListener;
import app.gnss4.LocationReceiver;
import app.gnss4.NmeaListener;
import app.task.TaskHandle;

/** GNSS 服务单例，延迟初始化 */
public final class GnssService extends LazyValue<GnssController> implements GnssController {

    public static final GnssService INSTANCE = new GnssService();

    @Override
    public GnssController create() {
        // This runs inside LazyValue's lock the first time any method below needs the controller.
        // If the constructor throws, nothing is cached and the next call tries again.
        return new SystemGnssProvider();
    }

    @Override
    public boolean addMeasurementListener(GnssMeasurementListener listener,
                                          TaskHandle taskHandle) {
        // Returns whatever the provider reports. The facade adds no checks of its own, so null
        // listeners or handles are passed through unchanged.
        return get().addMeasurementListener(listener, taskHandle);
    }

    @Override
    public boolean isStarted() {
        return get().isStarted();
    }

    @Override
    public boolean removeMeasurementListener(GnssMeasurementListener listener) {
        return get().removeMeasurementListener(listener);
    }

    @Override
    public boolean addNavigationListener(GnssNavigationListener listener,
                                         TaskHandle taskHandle) {
        return get().addNavigationListener(listener, taskHandle);
    }

    @Override
    public boolean removeLocationUpdates(LocationReceiver receiver) {
        return get().removeLocationUpdates(receiver);
    }

    @Override
    public boolean removeLocationListener(LocationReceiver receiver) {
        return get().removeLocationListener(receiver);
    }

    @Override
    public boolean addStatusListener(GpsStatusListener listener, TaskHandle taskHandle) {
        return get().addStatusListener(listener, taskHandle);
    }

    /**
     * Even release() goes through get(), so calling it before any other method first builds a
     * provider and then releases it. This method leaves the cached reference in place, so later
     * calls reach that same released object.
     */
    @Override
    public void release() {
        get().release();
    }

    @Override
    public boolean requestLocationUpdates(LocationReceiver receiver, TaskHandle taskHandle) {
        return get().requestLocationUpdates(receiver, taskHandle);
    }

    @Override
    public boolean removeNavigationListener(GnssNavigationListener listener) {
        return get().removeNavigationListener(listener);
    }

    @Override
    public boolean addNmeaListener2(NmeaListener listener, TaskHandle taskHandle) {
        return get().addNmeaListener2(listener, taskHandle);
    }

    @Override
    public void stopAll() {
        get().stopAll();
    }

    @Override
    public boolean removeStatusListener(GpsStatusListener listener) {
        return get().removeStatusListener(listener);
    }

    @Override
    public boolean requestSingleLocation(LocationReceiver receiver, TaskHandle taskHandle) {
        return get().requestSingleLocation(receiver, taskHandle);
    }

    @Override
    public boolean removeNmeaListener2(NmeaListener listener) {
        return get().removeNmeaListener2(listener);
    }
}
