package app.sensor.encode;

import zc.a_2;
import zc.b;

public final class SensorFrameEncoderExtended extends b {
    /**
     * Passes eleven values to the builder with slots 0 to 10, after v(11). Doubles go through d,
     * longs through h and ints through g. All 8-byte values come before the two ints in slots 6
     * and 5, and the result of n is returned.
     */
    public static int encode(final a_2 flatBufferBuilder, double slot0, double slot1, double slot2, double slot3, long slot4, int slot5, int slot6, long slot7, double slot8, long slot9, double slot10) {
        flatBufferBuilder.v(11);
        flatBufferBuilder.d(10, slot10);
        flatBufferBuilder.h(9, slot9);
        flatBufferBuilder.d(8, slot8);
        flatBufferBuilder.h(7, slot7);
        flatBufferBuilder.h(4, slot4);
        flatBufferBuilder.d(3, slot3);
        flatBufferBuilder.d(2, slot2);
        flatBufferBuilder.d(1, slot1);
        flatBufferBuilder.d(0, slot0);
        flatBufferBuilder.g(6, slot6);
        flatBufferBuilder.g(5, slot5);
        return flatBufferBuilder.n();
    }
}
