package zc;

import java.nio.ByteBuffer;

/**
 * The app's short-named FlatBuffers table: a position in a buffer and the vtable lookup.
 */
public class b {
    /** position of the table in the buffer */
    public int a;
    public ByteBuffer b;

    /** Offset of the field at vtableOffset from the table start, 0 when the table lacks it. */
    public final int a(int vtableOffset) {
        int vtable = a - b.getInt(a);
        return vtableOffset < b.getShort(vtable) ? b.getShort(vtable + vtableOffset) : 0;
    }
}
