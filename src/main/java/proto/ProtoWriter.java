package proto;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The FlatBuffers builder of the GNSS feedback messages: the served builder, with table fields
 * added by slot (a zero value is left out, so a reader sees the default 0).
 */
public class ProtoWriter extends FlatBufferBuilder {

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
