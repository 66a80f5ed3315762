package app.protocol.output;

/** A decoded position in degrees, with its accuracy in metres. */
public final class CoordinateOutput {
    public double longitude;
    public double latitude;
    public float accuracy;
}
