package app.sensor.encode;

import zc.a_2;
import zc.b;

public final class SensorFrameEncoder extends b {
    /**
     * Passes seven values to the builder, each with its slot index 0 to 6, after a call with the
     * slot count 7. It returns the int from the closing n call; the 8-byte values go in before the
     * 4-byte ones.
     */
    public static int encode(final a_2 flatBufferBuilder, long slot0, double slot1, double slot2, float slot3, float slot4, int slot5, int slot6) {
        flatBufferBuilder.v(7);
        flatBufferBuilder.d(2, slot2);
        flatBufferBuilder.d(1, slot1);
        flatBufferBuilder.h(0, slot0);
        flatBufferBuilder.g(6, slot6);
        flatBufferBuilder.g(5, slot5);
        flatBufferBuilder.e(4, slot4);
        flatBufferBuilder.e(3, slot3);
        return flatBufferBuilder.n();
    }
}
