package location.store;

import com.amap.location.support.db.TableNotExistException;

import app.db2.Cursor2;
import app.db2.SqlDatabase;

/**
 * The cache's "base" table and the bytes it holds, split into primary (type 0) and secondary
 * (other types) rows; trim deletes the oldest rows of one kind.
 */
public final class DbManager {
    public static final String CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS base (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, size INTEGER, data BLOB)";

    public final SqlDatabase table;
    public long primarySize;
    public long secondarySize;

    public DbManager(SqlDatabase table) {
        this.table = table;
        table.createTable(CREATE_SQL);
        try {
            primarySize = sumSizes(false);
            secondarySize = sumSizes(true);
        } catch (TableNotExistException e) {
            recreateTable();
        }
    }

    private long sumSizes(boolean secondary) throws TableNotExistException {
        long sum = 0L;
        Cursor2 cursor = table.query("base", new String[]{"size"}, secondary ? "type != ?" : "type = ?",
                new String[]{"0"}, null, null);
        if (cursor == null) {
            return 0L;
        }
        try {
            while (cursor.moveToNext()) {
                sum += cursor.getLong(0);
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
        return sum;
    }

    /**
     * Deletes the oldest rows of one kind until at least bytes are freed or none are left, then
     * recounts that kind's size; returns the bytes freed.
     */
    public long trim(long bytes, boolean secondary) throws TableNotExistException {
        long freed = 0L;
        long lastId = -1L;
        Cursor2 cursor = table.query("base", new String[]{"id", "size"}, secondary ? "type != ?" : "type = ?",
                new String[]{"0"}, "id ASC", null);
        if (cursor == null) {
            return 0L;
        }
        try {
            while (freed < bytes && cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                freed += cursor.getLong(1);
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
        if (lastId >= 0L) {
            table.delete("base", (secondary ? "type != ?" : "type = ?") + " AND id <= ?",
                    new String[]{"0", String.valueOf(lastId)});
        }
        if (secondary) {
            secondarySize = sumSizes(true);
        } else {
            primarySize = sumSizes(false);
        }
        return freed;
    }

    public void recreateTable() {
        table.dropTable("base");
        table.createTable(CREATE_SQL);
        primarySize = 0L;
        secondarySize = 0L;
    }
}
