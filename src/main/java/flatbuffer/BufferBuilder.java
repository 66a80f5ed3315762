package flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The FlatBuffers builder of the GNSS reports: the served builder, with table fields added by slot
 * (a zero value is left out, so a reader sees the default 0) and vector elements added by name.
 */
public class BufferBuilder extends FlatBufferBuilder {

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
