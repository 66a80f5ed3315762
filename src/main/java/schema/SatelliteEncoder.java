package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The satellite table of the GNSS feedback messages: slot 0 used in fix, 1 svid, 2 C/N0,
 * 3 elevation, 4 azimuth, 5 constellation, 6 has ephemeris, 7 has almanac, 8 carrier frequency.
 */
public final class SatelliteEncoder {
    private SatelliteEncoder() {
    }

    /** Writes the table and returns its offset. */
    public static int encode(FlatBufferBuilder builder, byte usedInFix, int svid, float cn0, float elevation, float azimuth,
                             int constellation, byte hasEphemeris, byte hasAlmanac, float carrierFrequencyHz) {
        builder.startTable(9);
        builder.addInt(1, svid, 0);
        builder.addFloat(2, cn0, 0.0);
        builder.addFloat(3, elevation, 0.0);
        builder.addFloat(4, azimuth, 0.0);
        builder.addInt(5, constellation, 0);
        builder.addFloat(8, carrierFrequencyHz, 0.0);
        builder.addByte(0, usedInFix, 0);
        builder.addByte(6, hasEphemeris, 0);
        builder.addByte(7, hasAlmanac, 0);
        return builder.endTable();
    }
}
