package androidx.core.graphics;

/** The app's outlined string-builder tail: appends an int and a char, then builds the string. */
public final class b {
    private b() {
    }

    public static String c(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
