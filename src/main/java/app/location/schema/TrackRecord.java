package app.location.schema;

/**
 * The track point table TrackBuilder writes: location (slot 0), satellites (slot 1) and a flag
 * byte (slot 2); it goes out as a packet of this type.
 */
public final class TrackRecord {
    public static final int type = 1;
}
