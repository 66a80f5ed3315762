package location.store;

import app.annotation.Column;

/**
 * A row of the cache's "base" table, bound by column index in LocationDatabase's bulk insert.
 */
public final class DbRow {
    @Column(index = 1, name = "type")
    public int type;
    @Column(index = 2, name = "size")
    public long size;
    @Column(index = 3, name = "data")
    public byte[] data;
}
