/*
 * Turns the numbered events from CellScanner back into CellListener calls on the wrapped target.
 */
package torlanex;

import app.listeners.ListenerEntry;
import app.location.cell.CellListener;
import app.task.TaskHandle;
import com.amap.location.support.bean.cell.AmapCell;

import java.util.List;

public final class ScanEventHandler extends ListenerEntry<CellListener> {
    public ScanEventHandler(CellListener listener, TaskHandle taskSocket) {
        super(listener, taskSocket);
    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Object obj) {
        CellListener listener = this.target;
        switch (eventType) {
            case 1:
                // A null list is dropped rather than passed on.
                if (obj != null) {
                    listener.onCellsReceived((List<AmapCell>) obj);
                }
                break;
            case 2:
                if (obj == null) {
                    return;
                }
                int[] status = (int[]) obj;
                // A null or shorter array is ignored; otherwise elements 0 to 2 become the three
                // status arguments in order.
                if (status.length >= 3) {
                    listener.onStatusChanged(status[0], status[1], status[2]);
                }
                break;
            case 3:
                // onFinished takes no payload, so obj is not checked.
                listener.onFinished();
            default:
                break;
        }
    }
}
