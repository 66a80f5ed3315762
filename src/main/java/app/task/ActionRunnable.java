/*
 * Runnable that captures a locator, a location state and a buffer, so the persist call can be
 * deferred to whatever runs it.
 */
package app.task;

import location.model.LocationBuffer;
import location.model.LocationState;

public final class ActionRunnable implements Runnable {
    public final OfflineLocator handler;
    public final LocationState item;
    public final LocationBuffer arg;

    public ActionRunnable(OfflineLocator handler, LocationState item, LocationBuffer args) {
        this.handler = handler;
        this.item = item;
        this.arg = args;
    }

    @Override
    public final void run() {
        handler.persist(item, arg);
    }
}
