/*
 * Routes WiFi and cell scan lists to their AgeCache instances through one lazily created
 * singleton, and drops every list while enabled is false.
 */
package app.age.cache;

import app.scheduler.AlarmScheduler;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.List;

// AgeManager 是 WiFi/Cell 两个 AgeCache 的总入口。
public final class AgeManager {

    public WifiAgeCache wifiAge;
    public CellAgeCache cellAge;
    public boolean enabled = false;
    /**
     * Volatile so that the double-checked getInstance sees a fully built manager.
     */
    public static volatile AgeManager instance;
    public AlarmScheduler scheduler;

    // 进程级单例，首次使用时懒初始化。
    public static AgeManager getInstance() {
        if (instance == null) {
            synchronized (AgeManager.class) {
                if (instance == null) {
                    instance = new AgeManager();
                }
            }
        }
        return instance;
    }

    // 更新 Cell 列表并转发给 CellAgeCache。
    public final synchronized void updateCells(List<AmapCell> list) {
        // Both update methods share this manager's lock, so a cell batch and a WiFi batch never
        // run at the same time.
        if (!enabled) {
            return;
        }
        cellAge.update(list);
    }

    public final synchronized void updateWifis(List<AmapWifi> list) {
        if (!enabled) {
            return;
        }
        wifiAge.update(list);
    }
}
