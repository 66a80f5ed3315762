package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class GifHeaderParserTest {

    private static GifHeader parse(byte[] data) {
        GifHeaderParser parser = new GifHeaderParser();
        parser.header = new GifHeader();
        parser.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        return parser.parseHeader2();
    }

    @Test
    public void readsScreenColorsAndOneFrameWithItsControlExtension() {
        byte[] gif = {
                'G', 'I', 'F', '8', '9', 'a',
                3, 0, 2, 0, (byte) 0x80, 1, 0,             // 3x2, global table of 2 colours, background 1
                (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,      // red, blue
                0x21, (byte) 0xF9, 4, 0, 1, 0, 0, 0,       // control: disposal 0, delay 1/100 s
                0x2C, 0, 0, 0, 0, 3, 0, 2, 0, 0,           // image at 0,0 3x2, no local table
                2, 2, 0x44, 0x01, 0,                       // LZW code size, one data block
                0x3B};
        GifHeader header = parse(gif);

        assertEquals(0, header.status);
        assertEquals(3, header.width);
        assertEquals(2, header.height);
        assertEquals(0xFF0000FF, header.backgroundColor);
        assertEquals(1, header.frameCount);
        GifFrame frame = (GifFrame) header.frames.get(0);
        assertEquals(1, frame.disposalMethod);     // unspecified disposal counts as 1
        assertEquals(100, frame.delayTime);        // delays under 2/100 s become 10/100 s
        assertFalse(frame.transparencyFlag);
        assertEquals(3, frame.width);
        assertEquals(37, frame.bufferPosition);    // where the LZW data starts
    }

    @Test
    public void dataWithoutTheGifSignatureIsAFormatError() {
        GifHeader header = parse(new byte[] {'P', 'N', 'G', 0, 0, 0, 0, 0, 0, 0, 0});
        assertEquals(1, header.status);
        assertEquals(0, header.frameCount);
    }
}
