/*
 * Wraps one Android Handler bound to the task handle's looper, so everything posted or sent runs
 * on that thread in queue order. Runnables go straight to the handler. Messages are built with
 * Message.obtain and routed by the handler's callback to the Callback's onEvent, with what, arg1,
 * arg2 and obj. Several methods are aliases for the same handler call.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.task.Callback;
import app.task.Scheduler;
import app.task.TaskHandle;

/**
 * Runs tasks and delivers messages on the thread of a task handle: runnables run as posted,
 * messages go to the callback (none without one).
 */
public class AlarmScheduler implements Scheduler {
    public final TaskHandle taskHandle;
    public final Callback callback;
    public final Handler handler;

    public AlarmScheduler(TaskHandle taskHandle, Callback callback) {
        this.taskHandle = taskHandle;
        this.callback = callback;
        // A null handle, or one whose looper is null, falls back to the main looper.
        Looper looper = taskHandle != null ? taskHandle.getLooper() : null;
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper(), msg -> {
            if (AlarmScheduler.this.callback != null) {
                AlarmScheduler.this.callback.onEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
            // Returning true marks each message handled even with no callback, so
            // Handler.handleMessage is never reached and such messages are dropped.
            return true;
        });
    }

    public final boolean post(Runnable task) {
        return handler.post(task);
    }

    public final boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public final boolean schedule(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public final void remove(Runnable task) {
        handler.removeCallbacks(task);
    }

    public final void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    public final void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /** Drops every pending task and message. */
    public final void cancel() {
        // A null token matches every runnable and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public final void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public final boolean sendMessage(int what, Object obj) {
        return handler.sendMessage(Message.obtain(handler, what, obj));
    }

    public final boolean sendEvent(int what, int arg1, int arg2, Object obj) {
        return handler.sendMessage(Message.obtain(handler, what, arg1, arg2, obj));
    }

    /**
     * The argument order here is obj first, then what and arg1; arg2 is always 0.
     */
    public final boolean sendMessageDelayed(Object obj, int what, int arg1, long delayMillis) {
        return handler.sendMessageDelayed(Message.obtain(handler, what, arg1, 0, obj), delayMillis);
    }
}
