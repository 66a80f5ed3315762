package app.task;

/**
 * Receives the messages a scheduler delivers on its thread.
 */
public interface Callback {
    void onEvent(int what, int arg1, int arg2, Object obj);
}
