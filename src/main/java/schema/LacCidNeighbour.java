package schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * The neighbour-cell table for cells named by lac and cid (GSM, WCDMA, LTE): slot 0 type,
 * 1 lac, 2 cid, 3 age in seconds.
 */
public final class LacCidNeighbour {
    private LacCidNeighbour() {
    }

    /** Writes the table and returns its offset. */
    public static int create(FlatBufferBuilder builder, byte type, int lac, int cid, short age) {
        builder.startTable(4);
        builder.addInt(2, cid, 0);
        builder.addInt(1, lac, 0);
        builder.addShort(3, age, 0);
        builder.addByte(0, type, 0);
        return builder.endTable();
    }
}
