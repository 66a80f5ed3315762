package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The location table of the GNSS feedback messages: slot 0 sensor time, 1 caller time, 2 fix UTC
 * time, 3 provider (string offset), 4 longitude, 5 latitude, 6 altitude, 7 accuracy, 8 speed,
 * 9 bearing, 10 fix tick time, 11 sub type.
 */
public final class LocationEncoder {
    private LocationEncoder() {
    }

    /** Writes the table (strings must already be built) and returns its offset. */
    public static int encode(FlatBufferBuilder builder, long sensorTime, long callerTime, long utcTime, int providerOffset,
                             double longitude, double latitude, double altitude, float accuracy, float speed,
                             float bearing, long tickTime, int subType) {
        builder.startTable(12);
        builder.addLong(0, sensorTime, 0L);
        builder.addLong(1, callerTime, 0L);
        builder.addLong(2, utcTime, 0L);
        builder.addDouble(4, longitude, 0.0);
        builder.addDouble(5, latitude, 0.0);
        builder.addDouble(6, altitude, 0.0);
        builder.addLong(10, tickTime, 0L);
        builder.addOffset(3, providerOffset, 0);
        builder.addFloat(7, accuracy, 0.0);
        builder.addFloat(8, speed, 0.0);
        builder.addFloat(9, bearing, 0.0);
        builder.addInt(11, subType, 0);
        return builder.endTable();
    }
}
