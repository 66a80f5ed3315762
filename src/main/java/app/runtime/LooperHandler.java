package app.runtime;

import android.os.Looper;

import app.task.TaskHandle;

/**
 * The task handle of one looper thread.
 */
public final class LooperHandler implements TaskHandle {
    public final Looper looper;

    public LooperHandler(Looper looper) {
        this.looper = looper;
    }

    @Override
    public Looper getLooper() {
        return looper;
    }
}
