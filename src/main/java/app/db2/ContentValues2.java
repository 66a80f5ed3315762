/*
 * Holds column values as a map from name to boxed number. Equality and hash code come only from
 * that map, so two objects holding the same pairs are equal whatever order they were put in.
 */
package app.db2;

import java.util.HashMap;

public final class ContentValues2 {
    public final HashMap<String, Object> values;

    public ContentValues2() {
        values = new HashMap<>(8);
    }

    public final void clear() {
        values.clear();
    }

    public final void putInteger(String key, Integer value) {
        values.put(key, value);
    }

    public final void putLong(String key, Long value) {
        values.put(key, value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ContentValues2)) {
            return false;
        }
        // Boxed types must match: putInteger("a", 1) and putLong("a", 1L) give unequal objects,
        // since Integer.equals(Long) is false.
        return values.equals(((ContentValues2) obj).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
