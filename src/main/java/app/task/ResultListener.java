package app.task;

/**
 * Told when a task thread is ready, with the handle to schedule on it.
 */
public interface ResultListener {
    void onResult(TaskHandle task);
}
