package app.response.input;

import java.util.HashMap;

/**
 * Input of the V56 response decoder: the response body and its format.
 */
public final class DecodeInput extends app.decode.DecodeInput {
    public byte[] data;

    /** The response's location type (retype) and other named values. */
    public static final class TypeInfo {
        public Byte type;
        public final HashMap<String, String> extras = new HashMap<>();
    }
}
