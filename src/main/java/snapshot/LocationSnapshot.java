package snapshot;

/** The request's option bits (bit 0 and bit 1 set by the caller, bits 2 and 3 cleared). */
public final class LocationSnapshot {
    public short flags;
}
