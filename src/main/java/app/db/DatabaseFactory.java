/*
 * Caches one LocationDatabase per name in a static map, so repeated open calls with the same name
 * share one instance; only the first call's version is used.
 */
package app.db;

import java.util.HashMap;

import app.db2.DatabaseProvider;
import app.db2.SqlDatabase;

public final class DatabaseFactory implements DatabaseProvider {

    public static final HashMap connections;

    @Override
    public final SqlDatabase open(int version, String name) {
        HashMap map = connections;
        boolean exists = map.containsKey(name);
        if (exists) {
            SqlDatabase database = (SqlDatabase) map.get(name);
            return database;
        }

        LocationDatabase wrapped = new LocationDatabase(name, version);
        map.put(name, wrapped);
        return wrapped;
    }

    static {
        connections = new HashMap();
    }
}
