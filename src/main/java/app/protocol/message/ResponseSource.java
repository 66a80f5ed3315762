package app.protocol.message;

/**
 * A decoded response, as a decoder's toResponse takes it.
 */
public class ResponseSource extends RequestPayload {
}
