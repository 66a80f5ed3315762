package app.sensor.encode;

import zc.a_2;
import zc.b;

public final class SensorFrameEncoderFull extends b {
    /**
     * Passes twenty values to the builder with slots 0 to 19, after v(20). First come the doubles
     * (through d) and longs (through h) for slots 19 down to 1. Then the ints in slots 18, 17, 11,
     * 10 and 9 follow through g, then the float in slot 4 through e, and last the int in slot 0.
     * The int from n is returned; a new slot needs a matching change to the count.
     */
    public static int encode(final a_2 flatBufferBuilder, int slot0, double slot1, double slot2, double slot3, float slot4, long slot5, double slot6, double slot7, double slot8, int slot9, int slot10, int slot11, double slot12, double slot13, long slot14, long slot15, double slot16, int slot17, int slot18, double slot19) {
        flatBufferBuilder.v(20);
        flatBufferBuilder.d(19, slot19);
        flatBufferBuilder.d(16, slot16);
        flatBufferBuilder.h(15, slot15);
        flatBufferBuilder.h(14, slot14);
        flatBufferBuilder.d(13, slot13);
        flatBufferBuilder.d(12, slot12);
        flatBufferBuilder.d(8, slot8);
        flatBufferBuilder.d(7, slot7);
        flatBufferBuilder.d(6, slot6);
        flatBufferBuilder.h(5, slot5);
        flatBufferBuilder.d(3, slot3);
        flatBufferBuilder.d(2, slot2);
        flatBufferBuilder.d(1, slot1);
        flatBufferBuilder.g(18, slot18);
        flatBufferBuilder.g(17, slot17);
        flatBufferBuilder.g(11, slot11);
        flatBufferBuilder.g(10, slot10);
        flatBufferBuilder.g(9, slot9);
        flatBufferBuilder.e(4, slot4);
        flatBufferBuilder.g(0, slot0);
        return flatBufferBuilder.n();
    }
}
