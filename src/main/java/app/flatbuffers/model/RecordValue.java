/*
 * Reads a long through a(4) and a byte through a(0xc), each from this.b at offset plus this.a, and
 * yields 0 when the offset is 0.
 */
package app.flatbuffers.model;

public final class RecordValue extends zc.b {
    public final long getLongValue() {
        int offset = a(4);
        return offset != 0 ? this.b.getLong(offset + this.a) : 0L;
    }

    public final byte getByteValue() {
        int offset = a(0xc);
        return offset != 0 ? this.b.get(offset + this.a) : 0;
    }
}
