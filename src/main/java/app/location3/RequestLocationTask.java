/*
 * Runnable that maps a caller's mode to a controller priority and starts location requests on the
 * manager's OutdoorLocationController. Mode 1 becomes 2, mode 2 becomes 1, modes 3 and 4 become 7,
 * and anything else becomes 0. For example, mode 3 with interval 1000 and distance 5 requests
 * priority 7 with those values.
 */
package app.location3;

import app.location2.OutdoorLocationController;
import app.sensor2.SensorController;
import app.utils.GatewayUtils;

public final class RequestLocationTask implements Runnable {
    public final LocationManager2 manager;
    public final int mode;
    public final long interval;
    public final float distance;
    public final boolean forceRefresh;

    public RequestLocationTask(LocationManager2 locationManager2, int mode, long interval, float distance, boolean forceRefresh) {
        this.manager = locationManager2;
        this.mode = mode;
        this.interval = interval;
        this.distance = distance;
        this.forceRefresh = forceRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int priority = 0;
        // requester is set during LocationThread startup; running this task before then fails on a
        // null controller.
        OutdoorLocationController outdoorLocationController = this.manager.requester;
        int mode = this.mode;
        if (mode == 1) {
            priority = 2;
        } else if (mode == 2) {
            priority = 1;
        } else if (mode == 3 || mode == 4) {
            priority = 7;
        }
        long interval = this.interval;
        float distance = this.distance;
        boolean forceRefresh = this.forceRefresh;
        boolean located = this.manager.located;
        // Enabling, requesting and the optional switch to sensor mode 2 happen under the
        // controller's lock, so they cannot interleave with StopLocationTask, which locks the same
        // object.
        synchronized (outdoorLocationController) {
            outdoorLocationController.enabled = true;
            outdoorLocationController.requestLocation(priority, interval, distance);
            if (forceRefresh) {
                SensorController.INSTANCE.setMode(2);
            }
            GatewayUtils.logInfo("locprovider", "requestFromMain:" + outdoorLocationController.enabled + ",false");
        }
    }
}
