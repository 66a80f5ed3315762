/*
 * Provides one lazily built cell-information source. Each CellSource method delegates through
 * get(), so the first call of any of them, whether start, getCells or even getState, constructs a
 * SystemCellProvider, and later calls reuse it.
 */
package app.facade;

import app.devicestate.SystemCellProvider;
import app.location.cell.CellListener;
import app.location.cell.CellSource;
import com.amap.location.support.bean.cell.AmapCell;
import app.task.TaskHandle;

import java.util.List;

/** 基站信息服务单例，延迟初始化 */
public final class CellService extends LazyValue<CellSource> implements CellSource {

    public static final CellService INSTANCE = new CellService();

    @Override
    public CellSource create() {
        // LazyValue.get() invokes this only while the cached value is null, so in normal use one
        // SystemCellProvider serves every caller of INSTANCE.
        return new SystemCellProvider();
    }

    @Override
    public boolean stop(CellListener listener) {
        return get().stop(listener);
    }

    @Override
    public int getState() {
        return get().getState();
    }

    @Override
    public int getTimeout() {
        return get().getTimeout();
    }

    @Override
    public String getRequestId() {
        return get().getRequestId();
    }

    @Override
    public List<AmapCell> getCells() {
        return get().getCells();
    }

    @Override
    public int getCellCount() {
        return get().getCellCount();
    }

    @Override
    public boolean isEnabled() {
        return get().isEnabled();
    }

    @Override
    public boolean start(CellListener listener, TaskHandle taskHandle) {
        return get().start(listener, taskHandle);
    }
}
