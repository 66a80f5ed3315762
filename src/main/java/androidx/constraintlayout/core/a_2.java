package androidx.constraintlayout.core;

/**
 * The app's short-named string-builder helper (not part of the constraintlayout library).
 */
public final class a_2 {

    /** A builder holding first followed by second. */
    public static StringBuilder e(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
