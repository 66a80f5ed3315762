package proto;

import java.nio.ByteBuffer;

/**
 * The FlatBuffers builder of the GNSS feedback messages: the app's builder (zc.a_2, which the
 * sensor frame encoders take), with table fields added by slot (a zero value is left out, so a
 * reader sees the default 0).
 */
public class ProtoWriter extends zc.a_2 {

    public ProtoWriter() {
        super(ByteBuffer.allocate(1024));
    }

    public void addByteField(int slot, byte value) {
        addByte(slot, value, 0);
    }

    public void addShortField(int slot, short value) {
        addShort(slot, value, 0);
    }

    public void addLongField(int slot, long value) {
        addLong(slot, value, 0L);
    }

    public void addDoubleField(int slot, double value) {
        addDouble(slot, value, 0.0d);
    }

    public void addOffsetField(int slot, int offset) {
        addOffset(slot, offset, 0);
    }

    public byte[] toByteArray() {
        return sizedByteArray();
    }
}
