package androidx.core.app;

/** The app's outlined string-builder tail: appends a long and a char, then builds the string. */
public final class n0_2 {
    private n0_2() {
    }

    public static String a(StringBuilder sb, long value, char end) {
        return sb.append(value).append(end).toString();
    }
}
