package app.sensor.manager;

import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import request.LocRequest;

/**
 * The network-location client (ServiceLocator.locator): keeps the requests that listen for
 * network fixes, each served on its own handle's thread by a NetworkLocationListener, and
 * remembers the last network fix handed out.
 */
public final class Locator extends ListenerRegistry<LocRequest> {
    public final NetLocConfig config;
    /** The loader that fetches this client's network fixes; set once, by the first strategy. */
    public NetLoader loader;
    private volatile AmapLocationNetwork lastNetworkLocation;

    public Locator(NetLocConfig config) {
        this.config = config;
    }

    @Override
    public void onListenersChanged() {
        active = size() > 0;
    }

    @Override
    public ListenerEntry<LocRequest> createEntry(LocRequest target, TaskHandle handle) {
        return new NetworkLocationListener(target, handle);
    }

    /** Adds the request (once); it waits for its first fix again. */
    public void request(LocRequest request, boolean forceUpdate, TaskHandle handle) {
        if (request == null) return;
        request.firstFix = true;
        addListener(request, handle);
    }

    public void removeRequest(LocRequest request) {
        removeListener(request);
    }

    /** Hands a network fix (with the scan it came from, or null) to every request: the loader's entry. */
    public void deliver(AmapLocationNetwork location, Object fps) {
        if (location != null) lastNetworkLocation = location;
        dispatchEvent(1, 0, 0, new Object[]{location, fps});
    }

    /** A request has had its first fix: later fixes reach it at its own interval; a one-shot request ends. */
    public void handle(LocRequest request) {
        request.firstFix = false;
        if (request.oneShot) removeListener(request);
    }

    public AmapLocationNetwork getLastNetworkLocation() {
        return lastNetworkLocation;
    }
}
