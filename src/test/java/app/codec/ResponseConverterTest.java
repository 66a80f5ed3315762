/*
 * Checks that ResponseConverter maps a nested protobuf body into a DecodedResponse: the body is
 * built from field-number and value pairs, deserialized into a ResponseEnvelope, then mapped by
 * buildResponse.
 */
package app.codec;

import static app.protocol.ProtoBodies.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.codec.envelope.ResponseEnvelope;
import app.response.DecodedResponse;
import app.response.input.DecodeInput;

import com.autonavi.aps.protocol.aps.common.enums.Status;

import java.io.IOException;

import org.junit.Test;

/** A V56 response body decoded and mapped for the location side. */
public class ResponseConverterTest {

    @Test
    public void bodyIsDecodedIntoPoiCoordinateAndName() throws IOException {
        byte[] body = message(
                1, message(9, "Museum", 12, message(1, "060100")),
                2, message(1, 39908823, 2, 116397128, 3, 25),
                5, message(1, "x*y", 2, 4));
        DecodeInput input = new DecodeInput();
        input.data = body;
        ResponseConverter converter = ResponseConverter.SingletonHolder.instance;
        DecodedResponse response = converter.buildResponse((ResponseEnvelope) converter.deserialize(input));

        assertEquals(Status.SUCCESS, response.status);
        assertEquals("Museum", response.poiOutput.name);
        assertEquals("", response.poiOutput.phone);
        assertEquals("060100", response.poiOutput.categories.get(0).categoryId);
        // Coordinates arrive as integers scaled by a million, so 39908823 becomes 39.908823
        // degrees; the delta of 0 demands that exact double.
        assertEquals(39.908823, response.coordinates.get(0).lat, 0);
        assertEquals(116.397128, response.coordinates.get(0).lon, 0);
        // The "x*y" string of field 5 is split at the star into the eab and ctl parts, and suc:1
        // is appended.
        assertEquals("eab:x*ctl:y*suc:1", response.nameText);
        assertEquals(4, response.nameCode);
        assertNull(response.rawBytes);
    }
}
