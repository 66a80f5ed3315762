package app.protocol.response;

import app.protocol.input.DecodeInput;
import app.protocol.output.CoordinateOutput;
import app.protocol.output.LocationOutput;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import java.util.List;

/**
 * A V57 response mapped for the location side: address, first coordinate, area, flags, road
 * experiment, semantics and the status of decoding.
 */
public final class DecodedResponse {
    public DecodeInput.Header header;
    public LocationOutput location;
    public List<CoordinateOutput> coordinates;
    public String areaCode;
    public String areaName;
    public short code;
    public byte locType;
    public short subType;
    public byte[] payload;
    public String experiment;
    public String routeId;
    public List<Semantics> semantics;
    public byte[] extra;
    public Status status;

    public void setCode(short code) {
        this.code = code;
    }
}
