/*
 * Device-state queries plus action subscriptions: start registers a listener together with a task
 * handle and stop removes it, while the other methods read current permission, screen, network,
 * airplane and location state.
 */
package app.events;

import app.task.TaskHandle;

/** Device-state source: action listeners and the current permissions and switches. */
public interface EventBus {
    boolean start(EventListener listener, TaskHandle taskHandle);

    boolean stop(EventListener listener);

    boolean hasPhoneStatePermission();

    boolean isScreenOn();

    boolean hasFineLocationPermission();

    boolean isNetworkMetered();

    boolean hasStoragePermission();

    boolean isLocationEnabled2();

    boolean isAirplaneModeOn();

    int getStatus();

    boolean hasLocationPermission();

    boolean hasApproximateLocation();

    boolean hasCoarseLocationPermission();
}
