package app.task;

/**
 * Something that runs work on a task thread; the implementation is app.scheduler.AlarmScheduler.
 */
public interface Scheduler {
}
