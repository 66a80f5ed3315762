/*
 * Passes s, i, w and e calls on to the wrapped Logger while dropping d calls, so debug output
 * never reaches it.
 */
package app.sdk;

import app.log.Logger;

/**
 * Forwards logs to the target logger, except debug output.
 */
public final class LogForwarder implements Logger {
    public final Object target;

    public final void s(String tag, String message) {
        ((Logger) target).s(tag, message);
    }

    public final void d(String tag, String message) {

    }

    public final void i(String tag, String text) {
        ((Logger) target).i(tag, text);
    }

    public final void w(String tag, String message) {
        ((Logger) target).w(tag, message);
    }

    public final void e(String tag, String message) {
        ((Logger) target).e(tag, message);
    }

    /**
     * The target is cast to Logger on each call rather than here.
     */
    public LogForwarder(Object target) {
        this.target = target;
    }
}
