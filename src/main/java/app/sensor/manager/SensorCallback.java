package app.sensor.manager;

import app.utils.GatewayUtils;

import location.network.LocationParser;
import location.network.LocationRequest;
import location.network.LocationRequestCallback;

/**
 * The callback of the loader's location requests. It sets the loader's listener, which hands the
 * fix of each parsed answer (event 3, see LocationRequestCallback) to the loader; a failed request
 * hands the client no fix.
 */
public final class SensorCallback extends LocationRequestCallback {
    public final NetLoader outer;

    public SensorCallback(NetLoader outer) {
        this.outer = outer;
        outer.lock.writeLock().lock();
        try {
            outer.listener = (what, args) -> {
                if (what == 3) {
                    outer.deliver((LocationRequest) args[0], ((LocationParser) args[1]).location);
                }
            };
        } finally {
            outer.lock.writeLock().unlock();
        }
    }

    @Override
    public void onFailure(Exception exc, int errorCode, LocationRequest locationRequest) {
        GatewayUtils.logWarn("locres", "net loc failed:" + errorCode + (exc == null ? "" : " " + exc));
        outer.deliver(locationRequest, null);
    }
}
