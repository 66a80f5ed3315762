/*
 * Defines forward row iteration over a query result with typed column reads by index; being
 * Closeable, a cursor fits try-with-resources.
 */
package app.db2;

import java.io.Closeable;

public interface Cursor2 extends Closeable {
    boolean moveToFirst();

    boolean moveToNext();

    boolean isAfterLast();

    int getCount();

    int getColumnIndex(String columnName);

    byte[] getBlob(int columnIndex);

    long getLong(int columnIndex);

    int getInt(int columnIndex);

    String getString(int columnIndex);
}
