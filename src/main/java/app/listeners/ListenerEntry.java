/*
 * Pairs a listener with its own AlarmScheduler. The constructor wraps the subclass's onEvent in a
 * Callback, so events queued on that scheduler for the given TaskHandle come back to this entry's
 * onEvent.
 */
package app.listeners;

import app.scheduler.AlarmScheduler;
import app.task.Callback;
import app.task.TaskHandle;

/**
 * 表示与监听器关联的简单事件队列的注册条目。
 *
 * @param <T> 与此条目关联的监听器的类型。
 */
public abstract class ListenerEntry<T> {

    /**
     * 该条目代表的监听器实例。
     */
    public final T target;

    /**
     * 监听器的事件队列。
     */
    public final AlarmScheduler sink;

    public abstract void onEvent(int what, int arg1, int arg2, Object obj);

    public ListenerEntry(T target, TaskHandle handle) {
        // 事件通知回调
        Callback handler = new Callback() {
            @Override
            public void onEvent(int what, int arg1, int arg2, Object obj) {
                ListenerEntry.this.onEvent(what, arg1, arg2, obj);
            }
        };
        this.target = target;
        this.sink = new AlarmScheduler(
                handle,
                handler
        );
    }
}
