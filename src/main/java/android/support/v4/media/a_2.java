package android.support.v4.media;

import app.runtime.Locator;
import app.scheduler.AlarmScheduler;
import app.task.Callback;
import app.task.TaskHandle;

/**
 * The app's short-named scheduler factory (not part of the support library).
 */
public final class a_2 {

    /** A scheduler on the handle, made by the factory when it is the app's Locator. */
    public static AlarmScheduler b(Object factory, TaskHandle handle, Callback callback) {
        if (factory instanceof Locator) {
            return ((Locator) factory).create(handle, callback);
        }
        return new AlarmScheduler(handle, callback);
    }

    /** The text of {@code prefix} followed by {@code value}. */
    public static String f(String prefix, Object value) {
        return prefix + value;
    }

    /** The builder's text followed by {@code first} and {@code second}. */
    public static String g(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
