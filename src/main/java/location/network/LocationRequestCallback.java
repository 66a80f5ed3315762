/*
 * Handles HTTP completions for location requests. It first removes the request from the owning
 * RequestManager's pending set. It then either parses the response and dispatches the result to
 * the sensor listener, or reports a failure through onFailure with an error code. The code casts
 * this object to SensorCallback and owner to RequestManager.PendingRemover, so other
 * implementations fail with ClassCastException.
 */
package location.network;

import com.amap.location.support.bean.location.AmapLocationNetwork;

import app.download.HttpClient;
import app.download.HttpRequest;
import app.download.HttpResponse;
import app.sensor.manager.SensorCallback;
import app.text.StringUtils;
import stats.StatTracker;

public abstract class LocationRequestCallback implements HttpClient.ResponseCallback {
    public LiveDataObserver owner;

    @Override
    public final void onResponse(HttpResponse httpResponse, HttpRequest iHttpRequest) {
        Exception error = null;
        LocationRequest locationRequest = iHttpRequest instanceof LocationRequest ? (LocationRequest) iHttpRequest : null;
        LiveDataObserver owner = this.owner;
        // Removal happens before parsing and under the manager's lock, so the request leaves the
        // pending set whatever the outcome.
        if (owner != null) {
            RequestManager.PendingRemover remover = (RequestManager.PendingRemover) owner;
            if (locationRequest != null) {
                RequestManager mgr = remover.outer;
                synchronized (mgr.lock) {
                    mgr.pending.remove(locationRequest);
                }
            }
        }

        int retryCount;
        if (httpResponse != null) {
            error = httpResponse.error;
            retryCount = httpResponse.retryCount;
            // Only a zero retry count is parsed. A non-zero count is passed straight to onFailure
            // as the error code.
            if (retryCount == 0) {
                LocationParser parser = new LocationParser(httpResponse);
                AmapLocationNetwork location = parser.location;
                if (location != null) {
                    if (locationRequest != null && !StringUtils.isEmpty(locationRequest.traceId)) {
                        location.setServerTraceId(locationRequest.traceId);
                    }
                    SensorCallback callback = (SensorCallback) this;
                    StatTracker.INSTANCE.track("nlls");
                    // The null check and the dispatch share one read-lock hold. With no listener,
                    // the parsed result is dropped and onFailure is not called either.
                    callback.outer.lock.readLock().lock();
                    try {
                        if (callback.outer.listener != null)
                            callback.outer.listener.dispatch(3, new Object[]{locationRequest, parser});
                    } finally {
                        callback.outer.lock.readLock().unlock();
                    }
                    return;
                }
                // A zero retry count whose body yields no location is reported with code -98.
                retryCount = -98;
            }
        } else {
            // A missing response maps to -99 with a null exception.
            retryCount = -99;
        }
        onFailure(error, retryCount, locationRequest);
    }


    /**
     * errorCode is the response's non-zero retry count, -98 or -99, as chosen in onResponse.
     * locationRequest is null when the completed request was some other HttpRequest type.
     */
    public abstract void onFailure(Exception exc, int errorCode, LocationRequest locationRequest);
}
