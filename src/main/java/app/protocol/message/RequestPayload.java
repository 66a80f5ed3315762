package app.protocol.message;

/**
 * What a codec builds and hands on: an encode context on the request side, a decode result on
 * the response side.
 */
public class RequestPayload {
}
