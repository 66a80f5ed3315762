package flatbuffer;

import java.nio.ByteBuffer;

/**
 * The FlatBuffers builder of the GNSS reports: the app's builder (zc.a_2, which the sensor frame
 * encoders take), with table fields added by slot
 * (a zero value is left out, so a reader sees the default 0) and vector elements added by name.
 */
public class BufferBuilder extends zc.a_2 {

    public BufferBuilder() {
        super(ByteBuffer.allocate(1024));
    }

    public void addInt(int slot, int value) {
        addInt(slot, value, 0);
    }

    public void addLong(int slot, long value) {
        addLong(slot, value, 0L);
    }

    public void addOffset(int slot, int offset) {
        addOffset(slot, offset, 0);
    }

    public void addIntElement(int value) {
        addInt(value);
    }

    public void addOffsetElement(int offset) {
        addOffset(offset);
    }

    public byte[] sizedBytes() {
        return sizedByteArray();
    }
}
