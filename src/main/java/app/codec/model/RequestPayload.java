package app.codec.model;

/**
 * What a V56 codec builds and hands on: a request envelope on the request side, a response
 * envelope on the response side.
 */
public class RequestPayload {
}
