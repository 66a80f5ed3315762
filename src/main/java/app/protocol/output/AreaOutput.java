package app.protocol.output;

/** The named area a location lies in. */
public final class AreaOutput {
    public String name;
}
