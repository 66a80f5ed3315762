package app.tracking;

import app.location.filter.LocationProvider;

/**
 * Base location tracking configuration model.
 */
public abstract class BaseTrackingConfig extends LocationProvider {
    /**
     * Public and mutable, so callers can overwrite the 1000 millisecond default directly.
     */
    public long timeoutMillis = 1000;
}
