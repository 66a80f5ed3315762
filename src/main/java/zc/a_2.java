package zc;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

/**
 * The app's short-named FlatBuffers builder: each method hands on to the flatbuffers-java builder,
 * a field equal to its default (0) is left out of the table as there.
 */
public class a_2 extends FlatBufferBuilder {

    public a_2(ByteBuffer buffer) {
        super(buffer);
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
}
