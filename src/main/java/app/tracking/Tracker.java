package app.tracking;

/**
 * A location tracker; its Callback is what a tracking session hands the location guarder
 * (guard.ConfigHolder.start) to be told of.
 */
public interface Tracker {
    interface Callback {
    }
}
