package app.protocol.context;

import app.protocol.input.DecodeInput;
import app.protocol.message.ResponseSource;
import app.protocol.model.ResponseModel;

import com.autonavi.aps.protocol.aps.common.enums.Status;

/**
 * Result of decoding a V57 response body: the model (null when decoding failed), the status and
 * the header the response is mapped with.
 */
public final class DecodeResult extends ResponseSource {
    public DecodeInput.Header header = new DecodeInput.Header();
    public ResponseModel model;
    public Status status;
}
