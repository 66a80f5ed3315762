package text;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The encoding of text the location core stores (ids in settings, cache file lines): UTF-8 bytes
 * in Base64, so a stored value is a single line of plain ASCII.
 */
public final class TextTransform {

    private TextTransform() {
    }

    /** null stays null. */
    public static String encode(String text) {
        if (text == null) return null;
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The text encode gave this value for; null for null or a value encode did not make. */
    public static String decode(String stored) {
        if (stored == null) return null;
        try {
            return new String(Base64.getDecoder().decode(stored.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A stored property back to its text (the same as decode). */
    public static String transform(String stored) {
        return decode(stored);
    }
}
