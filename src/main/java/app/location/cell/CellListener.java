/*
 * Defines the callbacks for a cell scan: the cell lists it receives, progress counts of completed
 * and failed requests, and a final completion signal.
 */
package app.location.cell;

import com.amap.location.support.bean.cell.AmapCell;

import java.util.List;

public interface CellListener {

    /**
     * 当查询到基站扫描结果
     */
    void onCellsReceived(List<AmapCell> cellInfos);

    /**
     * 基站信息查询的状态
     */
    void onStatusChanged(int status, int completedRequestCount, int failureRequestCount);

    /**
     * 基站信息查询结束
     */
    void onFinished();
}
