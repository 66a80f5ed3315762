package proto;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The FlatBuffers builder of the GNSS feedback messages: the app's builder (zc.a_2, which the
 * sensor frame encoders take), with table fields added by slot (a zero value is left out, so a
 * reader sees the default 0).
 * The root table of a collected-signal message is written by header: writeHeader(n) opens it, the
 * writeString/writeInt fields wait until size() closes it (strings cannot be made inside an open
 * table), setLength(root) finishes the buffer.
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

    private int rootFields;
    private final List<Object[]> rootValues = new ArrayList<>();

    /** Opens the root table of numFields fields. */
    public void writeHeader(int numFields) {
        rootFields = numFields;
        rootValues.clear();
    }

    public void writeString(int slot, String value) {
        if (value != null) rootValues.add(new Object[]{slot, value});
    }

    /** A field holding the handle of an object written before (a vector or table). */
    public void writeInt(int slot, int handle) {
        rootValues.add(new Object[]{slot, handle});
    }

    /** Writes the root table's fields and closes it; returns the root handle. */
    public int size() {
        int[] offsets = new int[rootValues.size()];
        for (int i = 0; i < offsets.length; i++) {
            Object value = rootValues.get(i)[1];
            offsets[i] = value instanceof String ? createString((String) value) : (Integer) value;
        }
        startTable(rootFields);
        for (int i = 0; i < offsets.length; i++) {
            addOffset((Integer) rootValues.get(i)[0], offsets[i], 0);
        }
        rootValues.clear();
        return endTable();
    }

    /** Finishes the buffer with the given root. */
    public void setLength(int root) {
        finish(root);
    }

    public int addString(String value) {
        return createString(value);
    }

    public void startArray(int elemSize, int count, int alignment) {
        startVector(elemSize, count, alignment);
    }

    /** A vector element that is the handle of a table written before. */
    public void writeIntElement(int handle) {
        addOffset(handle);
    }

    public int finishArray() {
        return endVector();
    }
}
