/*
 * Resolves indexed entries of two vectors in a shared ByteBuffer into RecordValue views. getRecord
 * goes through a(4) and getAltRecord through a(6); both do the same arithmetic. The result points
 * into the same buffer, and null is returned when a(...) gives 0.
 */
package app.flatbuffers.model;

import java.nio.ByteBuffer;

public final class RecordTable extends zc.b {
    public final RecordValue getRecord(int index) {
        RecordValue record = new RecordValue();
        int offset = a(4);
        if (offset != 0) {
            // Skip the vector length, then follow the element's relative offset to its table
            int baseIndex = offset + this.a;
            // Entries are 4 bytes wide. For example, if baseIndex is 100 and getInt(100) is 20,
            // the entries start at 124, so index 2 lands on 132.
            int entryIndex = index * 4 + (this.b.getInt(baseIndex) + baseIndex + 4);
            // The stored int is relative to its own position: if getInt(132) is 8, the record
            // starts at 140.
            int recordIndex = this.b.getInt(entryIndex) + entryIndex;
            ByteBuffer buffer = this.b;
            // The record gets an absolute position and the same buffer object, so later reads
            // through it see this buffer's contents.
            record.a = recordIndex;
            record.b = buffer;
            return record;
        }
        return null;
    }

    public final RecordValue getAltRecord(int index) {
        RecordValue record = new RecordValue();
        int offset = a(6);
        if (offset != 0) {
            int baseIndex = offset + this.a;
            int entryIndex = index * 4 + (this.b.getInt(baseIndex) + baseIndex + 4);
            int recordIndex = this.b.getInt(entryIndex) + entryIndex;
            ByteBuffer buffer = this.b;
            record.a = recordIndex;
            record.b = buffer;
            return record;
        }
        return null;
    }
}
