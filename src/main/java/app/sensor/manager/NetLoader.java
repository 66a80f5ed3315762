package app.sensor.manager;

import app.core.ServiceLocator;

import com.amap.location.support.bean.location.AmapLocationNetwork;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import location.network.LocationRequest;

/**
 * The network-location client's loader: the answer to each location request comes back through a
 * SensorCallback, which hands it to the loader's listener under the read lock. Once connected,
 * the loader passes each fix on to the client (ServiceLocator.locator); before that, answers are
 * dropped.
 */
public final class NetLoader {
    public final NetLocConfig config;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public Listener listener;
    private volatile boolean connected;

    public NetLoader(NetLocConfig config) {
        this.config = config;
    }

    public void connect() {
        connected = true;
    }

    /** Hands a fix (null when the request failed) with the scan it answered to the client. */
    public void deliver(LocationRequest request, AmapLocationNetwork location) {
        Locator locator = ServiceLocator.locator;
        if (connected && locator != null) {
            locator.deliver(location, request == null ? null : request.fps);
        }
    }

    /** Told of each answered request: event 3 with {request, parsed answer}. */
    public interface Listener {
        void dispatch(int what, Object[] args);
    }
}
