package app.alarm;

import android.os.HandlerThread;

import app.task.ResultListener;
import app.task.TaskHandle;

/**
 * A named looper thread of the given priority (android.os.Process values) that hands itself, as
 * the task handle to schedule on, to its listener once its looper runs.
 */
public class WorkerThread extends HandlerThread implements TaskHandle {
    private final ResultListener listener;

    public WorkerThread(String name, int priority, ResultListener listener) {
        super(name, priority);
        this.listener = listener;
    }

    @Override
    protected void onLooperPrepared() {
        if (listener != null) {
            listener.onResult(this);
        }
    }
}
