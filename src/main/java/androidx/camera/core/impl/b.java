/*
 * Static string helpers: c concatenates two strings, and e returns a new builder already holding
 * start.
 */
package androidx.camera.core.impl;

/** The app's outlined string concatenation helpers. */
public final class b {
    private b() {
    }

    public static String c(String first, String second) {
        return first + second;
    }

    public static StringBuilder e(String start) {
        return new StringBuilder(start);
    }
}
