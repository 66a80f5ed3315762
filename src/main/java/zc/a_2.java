package zc;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The app's short-named FlatBuffers builder: each method hands on to the flatbuffers-java builder,
 * a field equal to its default (0) is left out of the table as there.
 */
public class a_2 extends FlatBufferBuilder {

    /** Hands out heap buffers like the default factory and remembers the last one: the buffer the builder writes in. */
    private static final class BufferTracker extends FlatBufferBuilder.ByteBufferFactory {
        ByteBuffer current;

        @Override
        public ByteBuffer newByteBuffer(int capacity) {
            current = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
            return current;
        }
    }

    private final BufferTracker buffers;

    public a_2(ByteBuffer buffer) {
        this(buffer, new BufferTracker());
    }

    private a_2(ByteBuffer buffer, BufferTracker buffers) {
        super(buffer, buffers);
        this.buffers = buffers;
        buffers.current = buffer;
    }

    /** startTable */
    public void v(int numFields) {
        startTable(numFields);
    }

    /** endTable */
    public int n() {
        return endTable();
    }

    /** addDouble */
    public void d(int slot, double value) {
        addDouble(slot, value, 0.0d);
    }

    /** addLong */
    public void h(int slot, long value) {
        addLong(slot, value, 0L);
    }

    /** addInt */
    public void g(int slot, int value) {
        addInt(slot, value, 0);
    }

    /** addFloat */
    public void e(int slot, float value) {
        addFloat(slot, value, 0.0f);
    }

    /** createString */
    public int m(CharSequence s) {
        return createString(s);
    }

    /** The builder's buffer as seen after s(): bytes a caller puts directly go below b. */
    public ByteBuffer a;

    /** The free-space mark that goes with a (set by s(), read back by u()). */
    public int b;

    /** addByte (vector element) */
    public void a(byte value) {
        addByte(value);
    }

    /** addByte */
    public void b(int slot, byte value) {
        addByte(slot, value, 0);
    }

    /** addOffset (vector element) */
    public void i(int offset) {
        addOffset(offset);
    }

    /** addOffset */
    public void j(int slot, int offset) {
        addOffset(slot, offset, 0);
    }

    /** addShort */
    public void k(int slot, short value) {
        addShort(slot, value, 0);
    }

    /** endVector */
    public int o() {
        return endVector();
    }

    /** finish */
    public void p(int rootTable) {
        finish(rootTable);
    }

    /** init: starts a new message in the given buffer */
    public void q(ByteBuffer buffer) {
        init(buffer, buffers);
        buffers.current = buffer;
    }

    /** prep: makes room, then exposes the buffer and its free-space mark as a and b */
    public void s(int size, int additionalBytes) {
        prep(size, additionalBytes);
        a = buffers.current;
        b = a.capacity() - offset();
    }

    /** sizedByteArray */
    public byte[] t() {
        return sizedByteArray();
    }

    /** slot: first takes over the bytes put directly below the mark since s(), then records the field */
    public void u(int slot) {
        int space = a.capacity() - offset();
        for (int i = space - 1; i >= b; i--) {
            putByte(a.get(i));
        }
        slot(slot);
    }

    /** startVector */
    public void w(int elemSize, int numElems, int alignment) {
        startVector(elemSize, numElems, alignment);
    }
}
