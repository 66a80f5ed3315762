package app.response.output;

/** A decoded position in degrees, with its accuracy in metres. */
public final class CoordinateOutput {
    public double lat;
    public double lon;
    public float accuracy;
}
