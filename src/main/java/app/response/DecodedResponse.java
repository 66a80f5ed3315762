package app.response;

import app.response.input.DecodeInput;
import app.response.output.CoordinateOutput;
import app.response.output.PoiOutput;

import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import java.util.List;

/**
 * A V56 response mapped for the location side: POI, first coordinate, address, scene, name,
 * semantics, raw bytes and the status of decoding.
 */
public final class DecodedResponse {
    public DecodeInput.TypeInfo typeInfo;
    public PoiOutput poiOutput;
    public List<CoordinateOutput> coordinates;
    public String address;
    public String city;
    public short sceneCode;
    public byte sceneLevel;
    public short sceneType;
    public byte[] sceneText;
    public String nameText;
    public int nameCode;
    public List<Semantics> semantics;
    public byte[] rawBytes;
    public Status status;

    public void setSceneCode(short sceneCode) {
        this.sceneCode = sceneCode;
    }
}
