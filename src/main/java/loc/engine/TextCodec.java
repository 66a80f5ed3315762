package loc.engine;

import java.util.Base64;

/**
 * Binary data as text for headers, report payloads and cache lines: standard Base64 without line
 * breaks.
 */
public final class TextCodec {

    private TextCodec() {
    }

    /** null stays null. */
    public static String encode(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }

    /** @throws IllegalArgumentException when the text is not Base64 */
    public static byte[] decode(String text) {
        return text == null ? null : Base64.getDecoder().decode(text.trim());
    }
}
