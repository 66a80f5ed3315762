package location.network;

import java.util.HashSet;

/**
 * The network-location requests in flight, guarded by lock; a request leaves pending when its
 * answer arrives.
 */
public final class RequestManager {
    public final Object lock = new Object();
    public final HashSet<LocationRequest> pending = new HashSet<>();

    /** The owner of a request's callback: takes the answered request out of pending. */
    public static final class PendingRemover implements LiveDataObserver {
        public final RequestManager outer;

        public PendingRemover(RequestManager outer) {
            this.outer = outer;
        }
    }
}
