package protocol;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import geo.AddressOutput;

import java.util.List;

/**
 * A network-location response as the location parser reads it: status, type info, address,
 * coordinates, indoor POI and floor, the bytes to send back with the next request, semantics and
 * the server's control string.
 */
public final class DecodedResponse {
    public Status status;
    public Info info;
    public AddressOutput address;
    public List<Coordinate> coordinates;
    public String poiId;
    public String floor;
    public byte[] cachedBytes;
    public String parkInfo;
    public List<Semantics> semantics;
    public boolean gcj;
    public int confidence;
    public int resubType;
    public String controlType;

    /** The location's type (retype) and its description. */
    public static final class Info {
        public Byte retype;
        public String rdesc;
    }

    /** A position in degrees, with its accuracy in metres. */
    public static final class Coordinate {
        public double lon;
        public double lat;
        public float accuracy;
    }
}
