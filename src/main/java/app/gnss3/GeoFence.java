/*
 * Parses a rectangular fence from decoded comma-separated text. The fields are a name, an integer
 * type, four coordinates handed to the RectFence base, two values kept in bounds, and an optional
 * ninth field where 1 marks inside. Failures are logged and yield null.
 */
package app.gnss3;

import security.Decoder;
import app.geofence.RectFence;
import app.text.StringUtils;
import app.utils.GatewayUtils;

/**
 * Geographic fence defined by bounding coordinates and a string representation.
 */
public final class GeoFence extends RectFence {
    /**
     * Fence name.
     */
    public final String fenceName;
    public final int fenceType;
    public final double[] bounds;
    public final boolean inside;
    /**
     * Defaults to empty; FenceManager fills it in from the JSON entry after parsing.
     */
    public String md5Id = "";

    public GeoFence(String name, int type, double coord1, double coord2, double coord3, double coord4,
             double[] bounds, int insideFlag) {
        super(coord1, coord2, coord3, coord4);
        this.fenceName = name;
        this.fenceType = type;
        this.bounds = bounds;
        this.inside = insideFlag == 1;
    }

    /**
     * Parses a GeoFence from a string representation.
     */
    public static GeoFence fromString(String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        } else {
            try {
                // Decode the stored fence text before splitting it into fields
                byte[] decoded = Decoder.decode(2, text.getBytes());
                String[] parts = (new String(decoded)).split(",");
                // Fewer than eight fields yields null; fields after the ninth are ignored.
                if (parts.length < 8) {
                    return null;
                } else {
                    String name = parts[0].trim();
                    int type = Integer.parseInt(parts[1].trim());
                    double coord1 = Double.parseDouble(parts[2].trim());
                    double coord2 = Double.parseDouble(parts[3].trim());
                    double coord3 = Double.parseDouble(parts[4].trim());
                    double coord4 = Double.parseDouble(parts[5].trim());
                    // Both initial values are overwritten by fields 6 and 7 before use.
                    double[] bounds = new double[]{-0.75, 30.0};
                    bounds[0] = Double.parseDouble(parts[6].trim());
                    bounds[1] = Double.parseDouble(parts[7].trim());
                    // A missing ninth field means insideFlag 0, so inside is false.
                    int insideFlag = parts.length < 9 ? 0 : Integer.parseInt(parts[8].trim());
                    // The middle coordinates are swapped: text fields 2, 3, 4 and 5 reach the base
                    // constructor in the order 2, 4, 3, 5. For example, text "a,1,10,20,30,40,..."
                    // passes 10, 30, 20, 40.
                    return new GeoFence(name, type, coord1, coord3, coord2, coord4, bounds, insideFlag);
                }
            } catch (Exception e) {
                // Number-format and decoding errors are logged under the gnssalgo tag and reported
                // as null, like the short-field case.
                GatewayUtils.logError("gnssalgo", "getLocationFenceFromString" + e.toString());
                return null;
            }
        }
    }
}
