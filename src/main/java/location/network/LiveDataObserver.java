package location.network;

/**
 * The owner a location request's callback reports back to when the answer arrives (see
 * RequestManager.PendingRemover).
 */
public interface LiveDataObserver {
}
