package app.protocol.input;

import java.util.HashMap;

/**
 * Input of the V57 response decoder: the response body and its format.
 */
public final class DecodeInput extends app.decode.DecodeInput {
    public byte[] body;

    /** What the response says about itself besides the body: its retype and named values. */
    public static final class Header {
        public Byte retype;
        public final HashMap<String, String> values = new HashMap<>();
    }
}
