/*
 * Fan-out point for cell scan results. Callers register through start with a task handle, and
 * createEntry wraps each one in a ScanEventHandler. The scanner itself listens to
 * CellService.INSTANCE and passes each callback to dispatchCallback as a numbered event, which
 * ScanEventHandler turns back into listener calls. CellService starts when listeners first appear
 * and stops when none remain. The getters read straight from CellService.
 */
package torlanex;

import app.core.ServiceLocator;
import app.facade.CellService;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.location.cell.CellListener;
import app.location.cell.CellSource;
import app.task.TaskHandle;
import com.amap.location.support.bean.cell.AmapCell;

import java.util.List;

public final class CellScanner extends ListenerRegistry implements CellListener, CellSource {

    @Override
    public final boolean start(CellListener listener, TaskHandle handle) {
        return registerListener(listener, handle);
    }

    @Override
    public final boolean stop(CellListener listener) {
        return unregisterListener(listener);
    }

    @Override
    public final ListenerEntry createEntry(Object listener, TaskHandle socket) {
        return new ScanEventHandler((CellListener) listener, socket);
    }

    /**
     * dispatch to all registered listeners
     *
     * @param events received cells
     */
    @Override
    public final void onCellsReceived(List<AmapCell> events) {
        // Event types 1, 2 and 3 must match the cases in ScanEventHandler.onEvent.
        dispatchCallback(1, events);
    }

    @Override
    public final void onStatusChanged(int connectStatus, int aggStatus, int enableStatus) {
        // The three status values travel as one int[] in this order and are unpacked by index.
        dispatchCallback(2, new int[]{connectStatus, aggStatus, enableStatus});
    }

    @Override
    public final void onFinished() {
        dispatchCallback(3, null);
    }

    /**
     * start the cell service while listeners exist, stop it when none are left
     */
    @Override
    public final void onListenersChanged() {
        // If CellService.start returns false, active stays false and the next listener change
        // tries again. active is cleared before stop is called.
        if (size() > 0 && !active) {
            active = CellService.INSTANCE.start(this, ServiceLocator.sensor);
        } else if (size() == 0 && active) {
            active = false;
            CellService.INSTANCE.stop(this);
        }
    }

    @Override
    public final List<AmapCell> getCells() {
        return CellService.INSTANCE.getCells();
    }

    /**
     * @return source enabled
     */
    @Override
    public final boolean isEnabled() {
        return CellService.INSTANCE.isEnabled();
    }

    @Override
    public final int getState() {
        return CellService.INSTANCE.getState();
    }

    @Override
    public final int getCellCount() {
        return CellService.INSTANCE.getCellCount();
    }

    @Override
    public final int getTimeout() {
        return CellService.INSTANCE.getTimeout();
    }

    @Override
    public final String getRequestId() {
        return CellService.INSTANCE.getRequestId();
    }
}
