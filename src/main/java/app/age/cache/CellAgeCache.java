/*
 * Adapts AmapCell to AgeCache under the "cellage" file name, reads its limits from AgeConfig on
 * each call, and uses 99 as the signal of a null cell.
 */
package app.age.cache;

import app.scheduler.AlarmScheduler;
import app.core.ServiceLocator;
import com.amap.location.support.bean.cell.AmapCell;

// 把 cell 小区转换成 AgeCache 可处理的 key/signal/lastUpdate/timestamp 语义。
public final class CellAgeCache extends AgeCache<AmapCell> {

    public CellAgeCache(AlarmScheduler scheduler) {
        super("cellage", scheduler);
    }

    @Override
    public final int getMaxSize() {
        // 直接读取当前内存配置，而不是缓存在实例字段里。
        return AgeConfig.cellMaxSize;
    }

    @Override
    public final long getMaxAge() {
        return AgeConfig.cellMaxAge;
    }

    @Override
    public final String getKey(AmapCell cell) {
        return cell == null ? "" : cell.getKey();
    }

    @Override
    public final int getSignalStrength(AmapCell cell) {
        return cell == null ? 99 : cell.signalStrength;
    }

    @Override
    public final long getLastUpdate(AmapCell cell) {
        return cell == null ? 0 : cell.lastUpdateUtcMills;
    }

    @Override
    public final void applyTimestamp(AmapCell cell, long time, boolean changed) {
        if (cell != null) {
            // E.g. time 1000000, elapsedRealtime 50000 and timeStamp 47000 give 997000, which
            // backdates by the 3000 ms since the sample.
            cell.lastUpdateUtcMills = AgeConfig.freshEnabled && cell.newApi ? time - (ServiceLocator.cipher.elapsedRealtime() - cell.timeStamp) : time;
            // 启用 freshEnabled 且为新 API 的 cell 时，按采样时间戳回推更新时间。
        }
    }

    @Override
    public final boolean isChanged(int oldSignal, Object item) {
        // Outside the forced case, only a signal that differs from the stored one counts as a
        // change, with 99 standing for a null cell.
        AmapCell cell = (AmapCell) item;
        // freshEnabled 且为新 API 的 cell 时，总视为发生变化。
        return AgeConfig.freshEnabled && cell.newApi || oldSignal != (cell == null ? 99 : cell.signalStrength);
    }

}
