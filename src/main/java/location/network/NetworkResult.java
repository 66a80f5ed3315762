package location.network;

/**
 * A result a network location request hands back to its caller (see MapPair).
 */
public interface NetworkResult {
}
