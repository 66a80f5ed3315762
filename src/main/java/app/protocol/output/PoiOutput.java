package app.protocol.output;

/** A point of interest near a location. */
public final class PoiOutput {
    public String name;
}
