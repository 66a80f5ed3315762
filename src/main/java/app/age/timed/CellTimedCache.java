/*
 * Specializes TimedCache for CellInfo2 under the file name "cellAge". It keeps at most 100 cells
 * for at most 120000 ms of elapsedRealtime, which is two minutes, and uses a cell's lastUpdateTime
 * as its timestamp.
 */
package app.age.timed;

import android.content.Context;
import android.os.Handler;

public final class CellTimedCache extends TimedCache<CellInfo2> {

    public CellTimedCache(Context context, Handler handler) {
        super(context, "cellAge", handler);
    }

    @Override
    public final int getSignalStrength(CellInfo2 cell) {
        // A null cell reads as signal 99.
        return cell == null ? 99 : cell.signalStrength;
    }

    @Override
    public final long getMaxSize() {
        return 100;
    }

    @Override
    public final void setLastUpdate(long timestamp, Object cell) {
        CellInfo2 info = (CellInfo2) cell;
        if (info != null) {
            info.lastUpdateTime = timestamp;
        }
    }

    @Override
    public final long getMaxAge() {
        return 120_000;
    }

    @Override
    public final long getLastUpdate(CellInfo2 cell) {
        return cell == null ? 0 : cell.lastUpdateTime;
    }

    @Override
    public final String getKey2(CellInfo2 cell) {
        // Only cellType 1 to 5 yields a key. Other types map to "" because ConcurrentHashMap
        // rejects null keys.
        String key = cell == null ? null : cell.getKey();
        // Cells of any other type therefore all share the single "" entry.
        return key == null ? "" : key;
    }

}
