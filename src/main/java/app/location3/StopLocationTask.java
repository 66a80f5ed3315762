/*
 * Runnable that stops location updates on the manager's OutdoorLocationController. Under the
 * controller's lock it disables the controller, cancels its scheduler and sends a request of
 * priority 0, interval 0 and distance 0. It then notifies any GnssLossManager callback through
 * onStart and returns SensorController to mode 0, undoing the mode 2 set by a forceRefresh
 * request.
 */
package app.location3;

import app.iod.GnssLossManager;
import app.location2.OutdoorLocationController;
import app.sensor2.SensorController;
import app.utils.GatewayUtils;

public final class StopLocationTask implements Runnable {
    public final LocationManager2 manager;

    public StopLocationTask(LocationManager2 locationManager2) {
        this.manager = locationManager2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OutdoorLocationController outdoorLocationController = this.manager.requester;
        synchronized (outdoorLocationController) {
            outdoorLocationController.enabled = false;
            outdoorLocationController.scheduler.cancel();
            outdoorLocationController.requestLocation(0, 0L, 0.0f);
            GnssLossManager.Callback callback = GnssLossManager.getInstance().listener;
            if (callback != null) {
                callback.onStart();
            }
            SensorController.INSTANCE.setMode(0);
            GatewayUtils.logInfo("locprovider", "removeFromMain:" + outdoorLocationController.enabled + ",false");
        }
    }
}
