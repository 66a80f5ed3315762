/*
 * Defines a cell-information provider that reports its state, timeout, request id and current
 * cells, and is started and stopped with a CellListener; start also takes a TaskHandle.
 */
package app.location.cell;

import app.task.TaskHandle;

import com.amap.location.support.bean.cell.AmapCell;

import java.util.List;

public interface CellSource {
    int getState();

    int getTimeout();
    String getRequestId();

    List<AmapCell> getCells();

    int getCellCount();

    /**
     * 注册带请求活动监听器的基站定位策略状态监听器
     */
    boolean stop(CellListener cellListener);

    boolean isEnabled();

    /**
     * 开启基站定位
     */
    boolean start(CellListener cellListener, TaskHandle hub);

}
