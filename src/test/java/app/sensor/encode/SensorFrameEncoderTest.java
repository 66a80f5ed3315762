package app.sensor.encode;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** A sensor frame written with the app's flatbuffer builder reads back field by field. */
public class SensorFrameEncoderTest {

    @Test
    public void frameFieldsReadBackFromTheirSlots() {
        ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
        zc.a_2 builder = new zc.a_2(buffer);
        int frame = SensorFrameEncoder.encode(builder, 1234567890123L, 1.5, -2.25, 3.5f, 0f, 42, -7);
        builder.finish(frame);

        zc.b table = new zc.b();
        table.b = builder.dataBuffer();
        table.a = table.b.getInt(table.b.position()) + table.b.position();
        // field slot n lives at vtable offset 4 + 2n
        assertEquals(1234567890123L, table.b.getLong(table.a + table.a(4)));
        assertEquals(1.5, table.b.getDouble(table.a + table.a(6)), 0);
        assertEquals(-2.25, table.b.getDouble(table.a + table.a(8)), 0);
        assertEquals(3.5f, table.b.getFloat(table.a + table.a(10)), 0);
        assertEquals(0, table.a(12)); // a default value is left out
        assertEquals(42, table.b.getInt(table.a + table.a(14)));
        assertEquals(-7, table.b.getInt(table.a + table.a(16)));
    }
}
