package app.codec.model;

/**
 * A decoded V56 response, as a decoder's buildResponse takes it.
 */
public class ResponseSource extends RequestPayload {
}
