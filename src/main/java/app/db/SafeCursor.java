/*
 * Wraps an Android Cursor so that its reads do not throw exceptions. Each method checks that the
 * cursor is still open and forwards the call. If the cursor is closed or the call throws, it logs
 * and returns a default value: null, 0 or false. LocationDatabase's query methods return these
 * wrappers, and the caller is responsible for closing them.
 */
package app.db;

import android.database.Cursor;

import app.db2.Cursor2;
import app.utils.GatewayUtils;

public final class SafeCursor implements Cursor2 {

    public final Cursor cursor;

    public SafeCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Skips a cursor that is already closed, so calling close twice is harmless.
     */
    @Override
    public final void close() {
        try {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
    }

    @Override
    public final byte[] getBlob(int columnIndex) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getBlob(columnIndex);
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return null;
    }

    /**
     * Returns 0 when the cursor is closed or the call fails. An open cursor's own answer,
     * including -1 for an unknown column, is passed through unchanged.
     */
    @Override
    public final int getColumnIndex(String paramString) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getColumnIndex(paramString);
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return 0;
    }

    /**
     * A closed cursor reports 0 rows, just like an empty result.
     */
    @Override
    public final int getCount() {
        try {
            if (!cursor.isClosed()) {
                return cursor.getCount();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return 0;
    }

    @Override
    public final int getInt(int columnIndex) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getInt(columnIndex);
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return 0;
    }

    @Override
    public final long getLong(int columnIndex) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getLong(columnIndex);
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return 0L;
    }

    @Override
    public final String getString(int columnIndex) {
        try {
            if (!cursor.isClosed()) {
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return null;
    }

    @Override
    public final boolean isAfterLast() {
        try {
            if (!cursor.isClosed()) {
                return cursor.isAfterLast();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return false;
    }

    @Override
    public final boolean moveToFirst() {
        try {
            if (!cursor.isClosed()) {
                return cursor.moveToFirst();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return false;
    }

    /**
     * Returns false when the cursor is closed, so a loop driven by moveToNext simply ends.
     */
    @Override
    public final boolean moveToNext() {
        try {
            if (!cursor.isClosed()) {
                return cursor.moveToNext();
            }
        } catch (Exception e) {
            GatewayUtils.logWarn("CursorProxy", e);
        }
        return false;
    }
}
