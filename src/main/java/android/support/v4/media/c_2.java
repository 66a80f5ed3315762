package android.support.v4.media;

/** The app's outlined string concatenation: the builder's text followed by three values. */
public final class c_2 {
    private c_2() {
    }

    public static String d(StringBuilder builder, Object first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
