package app.response.output;

/** The area a POI lies in. */
public final class AreaOutput {
    public String value;
}
