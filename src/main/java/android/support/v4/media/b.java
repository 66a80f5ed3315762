package android.support.v4.media;

/**
 * The app's short-named string-builder helper (not part of the support library).
 */
public final class b {

    /** Appends value then tail to sb and returns the text. */
    public static String e(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
