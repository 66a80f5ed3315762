package app.proto.message;

import app.protocol.stream.ByteInput;

import java.io.IOException;

/**
 * Reads a protobuf-encoded V56 response body (the reader side of ProtoWriter).
 */
public final class ProtoReader extends ByteInput {
    public ProtoReader(byte[] buffer, int length) {
        super(buffer, length);
    }

    /** Reading stops length bytes from here. */
    public void read(int length) throws IOException {
        setLimit(length);
    }
}
