package app.runtime;

import android.os.Looper;

import app.scheduler.AlarmScheduler;
import app.task.Callback;
import app.task.TaskHandle;

/**
 * Makes schedulers: its own handle is the thread that created it (the main thread when that one
 * has no looper).
 */
public class Locator {
    public final TaskHandle handle;

    public Locator() {
        Looper looper = Looper.myLooper();
        this.handle = new LooperHandler(looper != null ? looper : Looper.getMainLooper());
    }

    public TaskHandle getHandle() {
        return handle;
    }

    public TaskHandle currentTaskHandle() {
        Looper looper = Looper.myLooper();
        return looper != null ? new LooperHandler(looper) : handle;
    }

    /** A scheduler on the given handle, or on this locator's own one when it is null. */
    public AlarmScheduler create(TaskHandle taskHandle, Callback callback) {
        return new AlarmScheduler(taskHandle != null ? taskHandle : handle, callback);
    }
}
