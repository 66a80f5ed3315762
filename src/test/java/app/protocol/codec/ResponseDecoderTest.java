/*
 * Builds V57 response bodies with ProtoBodies.message and runs them through the decoder
 * singleton's decode and toResponse. One body fills the location, coordinate, flag, experiment and
 * extra sections and checks how each value is mapped. The other body is truncated and must give a
 * decode-error status with no location data.
 */
package app.protocol.codec;

import static app.protocol.ProtoBodies.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.protocol.context.DecodeResult;
import app.protocol.input.DecodeInput;
import app.protocol.response.DecodedResponse;

import com.autonavi.aps.protocol.aps.common.enums.Status;

import java.io.IOException;

import org.junit.Test;

/** A V57 response body decoded and mapped for the location side. */
public class ResponseDecoderTest {

    /**
     * toResponse takes the DecodeResult that decode returns, so both steps run on the same
     * singleton.
     */
    private static DecodedResponse decode(byte[] body) {
        DecodeInput input = new DecodeInput();
        input.body = body;
        ResponseDecoder decoder = ResponseDecoder.Holder.INSTANCE;
        return decoder.toResponse((DecodeResult) decoder.decode(input));
    }

    @Test
    public void bodyIsDecodedIntoLocationCoordinateAndFlags() throws IOException {
        byte[] body = message(
                1, message(1, "China", 3, "Beijing", 5, "110105", 12, message(1, "Gate")),
                2, message(1, 116397128, 2, 39908823, 3, 30),
                4, message(1, 7, 3, 255, 4, 3),
                5, message(1, "a*b*c"),
                7, new byte[] {9, 8});
        DecodedResponse response = decode(body);

        assertEquals(Status.SUCCESS, response.status);
        assertEquals("China", response.location.country);
        // Only fields 1, 3, 5 and 12 are set in the location section; province comes back as an
        // empty string, not null.
        assertEquals("", response.location.province);
        assertEquals("110105", response.location.adCode);
        assertEquals("Gate", response.location.nearPois.get(0).name);
        // Coordinates arrive as integer millionths: 116397128 becomes 116.397128 and 39908823
        // becomes 39.908823, while accuracy 30 maps straight to 30f.
        assertEquals(116.397128, response.coordinates.get(0).longitude, 0);
        assertEquals(39.908823, response.coordinates.get(0).latitude, 0);
        assertEquals(30f, response.coordinates.get(0).accuracy, 0);
        assertEquals(7, response.code);
        // The int 255 in the flag section becomes the byte -1 (255 - 256) and is also stored as
        // the header text "-1".
        assertEquals(Byte.valueOf((byte) -1), response.header.retype);
        assertEquals("-1", response.header.values.get("retype"));
        assertEquals(3, response.subType);
        // The three-part string "a*b*c" is rewritten with labels: a and b keep their places, and c
        // does not appear in the result.
        assertEquals("eab:a*ctl:b*suc:1", response.experiment);
        assertArrayEquals(new byte[] {9, 8}, response.extra);
    }

    @Test
    public void brokenBodyGivesDecodeErrorAndNoLocation() {
        // Byte 10 is the key of field 1 with the length-delimited type; a length of 50 follows,
        // but only one byte comes after it, so the body is cut short.
        DecodedResponse response = decode(new byte[] {10, 50, 1});
        assertEquals(Status.RES_DEC_ERROR, response.status);
        assertNull(response.location);
        assertNull(response.coordinates);
    }
}
