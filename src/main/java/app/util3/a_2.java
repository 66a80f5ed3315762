package app.util3;

/**
 * State check used by the queue helpers.
 */
public final class a_2 {

    /** Throws IllegalStateException when the expression is false. */
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
