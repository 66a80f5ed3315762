package app.codec.envelope;

import app.codec.model.ResponseSource;
import app.proto.message.LocationResponseMessage;
import app.response.input.DecodeInput;

import com.autonavi.aps.protocol.aps.common.enums.Status;

/**
 * Result of decoding a V56 response body: the message (null when decoding failed), the status and
 * the type info the response is mapped with.
 */
public final class ResponseEnvelope extends ResponseSource {
    public DecodeInput.TypeInfo typeInfo = new DecodeInput.TypeInfo();
    public LocationResponseMessage response;
    public Status status;
}
