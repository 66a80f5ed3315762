/*
 * Runnable that gives a PendingRequests object to the GPS handler inside the manager's controller
 * as its satelliteData. Because instanceof is false for null, a missing handler leaves it unset.
 */
package app.location3;

import app.gpsloc.GpsLocationHandler;
import loc.engine.PendingRequests;

public final class SetCallbackTask implements Runnable {
    public final LocationManager2 manager;
    public final PendingRequests callback;

    public SetCallbackTask(LocationManager2 locationManager2, PendingRequests pendingRequests) {
        this.manager = locationManager2;
        this.callback = pendingRequests;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GpsLocationHandler handler = this.manager.requester.provider.handler;
        if (handler instanceof GpsLocationHandler) {
            handler.satelliteData = this.callback;
        }
    }
}
