package ba;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's short-named byte-buffer helper: a shared scratch array and the view of a buffer's
 * backing array.
 */
public final class a_2 {
    public static final AtomicReference<byte[]> a = new AtomicReference<>();

    /** A backing array with the offset and limit of the buffer that wraps it. */
    public static final class b {
        public final int a;
        public final int b;
        public final byte[] c;

        public b(byte[] data, int offset, int limit) {
            this.c = data;
            this.a = offset;
            this.b = limit;
        }
    }
}
