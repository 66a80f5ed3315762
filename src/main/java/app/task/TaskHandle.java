package app.task;

import android.os.Looper;

/**
 * A handle on the thread (looper) that scheduled work runs on.
 */
public interface TaskHandle {
    Looper getLooper();
}
