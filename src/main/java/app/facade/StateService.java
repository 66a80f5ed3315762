/*
 * Provides one lazily built system state monitor behind the EventBus interface. Starting and
 * stopping event listeners, and the permission, screen, network, airplane-mode and location
 * queries, are all forwarded to one SystemStateMonitor created on the first get(). Because even
 * the simple boolean queries call get(), whichever of them runs first pays the cost of building
 * the monitor.
 */
package app.facade;

import app.devicestate.SystemStateMonitor;
import app.events.EventBus;
import app.events.EventListener;
import app.task.TaskHandle;

/** 系统状态监控服务单例，延迟初始化 */
public final class StateService extends LazyValue<EventBus> implements EventBus {

    public static final StateService INSTANCE = new StateService();

    @Override
    public EventBus create() {
        return new SystemStateMonitor();
    }

    @Override
    public boolean start(EventListener listener, TaskHandle taskHandle) {
        // Registration and removal go to the same monitor instance, so stop(listener) reaches the
        // object that start received the listener in.
        return get().start(listener, taskHandle);
    }

    @Override
    public boolean stop(EventListener listener) {
        return get().stop(listener);
    }

    @Override
    public boolean hasPhoneStatePermission() {
        return get().hasPhoneStatePermission();
    }

    @Override
    public boolean isScreenOn() {
        return get().isScreenOn();
    }

    @Override
    public boolean hasFineLocationPermission() {
        return get().hasFineLocationPermission();
    }

    @Override
    public boolean isNetworkMetered() {
        return get().isNetworkMetered();
    }

    @Override
    public boolean hasStoragePermission() {
        return get().hasStoragePermission();
    }

    @Override
    public boolean isLocationEnabled2() {
        return get().isLocationEnabled2();
    }

    @Override
    public boolean isAirplaneModeOn() {
        return get().isAirplaneModeOn();
    }

    @Override
    public int getStatus() {
        // Returns the monitor's own integer status unchanged.
        return get().getStatus();
    }

    @Override
    public boolean hasLocationPermission() {
        return get().hasLocationPermission();
    }

    @Override
    public boolean hasApproximateLocation() {
        return get().hasApproximateLocation();
    }

    @Override
    public boolean hasCoarseLocationPermission() {
        return get().hasCoarseLocationPermission();
    }
}
