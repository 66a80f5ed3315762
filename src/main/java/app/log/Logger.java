package app.log;

/**
 * A log sink by level: s (system), d, i, w, e; each takes a tag and a message.
 */
public interface Logger {
    void s(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);
}
