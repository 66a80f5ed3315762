package location.store;

import app.db2.SqlDatabase;

/**
 * Holds the cache's database; a LocationCache reaches it through its DbOwner.
 */
public final class CacheManager {
    public final DbManager db;

    public CacheManager(SqlDatabase database) {
        this.db = new DbManager(database);
    }

    public static final class DbOwner implements LocationCache.CacheOwner<CacheRecord> {
        public final CacheManager manager;

        public DbOwner(CacheManager manager) {
            this.manager = manager;
        }
    }
}
