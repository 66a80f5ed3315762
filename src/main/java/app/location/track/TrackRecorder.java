package app.location.track;

/**
 * The track record LocationState holds beside its last fix; nothing in the engine reads from it yet.
 */
public final class TrackRecorder {
}
