/*
 * Adapts AmapWifi to AgeCache under the "wifiage" file name, reads its limits from AgeConfig, and
 * uses -113 as the rssi of a null AP.
 */
package app.age.cache;

import app.core.ServiceLocator;
import app.task.Scheduler;
import com.amap.location.support.bean.wifi.AmapWifi;

// WiFi 会把连接状态和扫描时间戳纳入 AgeCache 的时间策略。
public final class WifiAgeCache extends AgeCache<AmapWifi> {

    // 开启后非连接 AP 不再被强制视为变化；发生变化时仍按扫描时间戳回推更新时间。
    public boolean keepConnected;

    /**
     * AgeCache.start casts the scheduler to AlarmScheduler, so a non-null scheduler must be of
     * that type.
     */
    public WifiAgeCache(Scheduler scheduler) {
        super("wifiage", scheduler);
    }

    @Override
    public final int getMaxSize() {
        // 缓存大小、最大存活时间都直接跟随 AgeConfig 当前值。
        return AgeConfig.wifiMaxSize;
    }

    @Override
    public final long getMaxAge() {
        return AgeConfig.wifiMaxAge;
    }

    @Override
    public final String getKey(AmapWifi wifi) {
        return wifi == null ? "" : wifi.getKey();
    }

    @Override
    public final int getSignalStrength(AmapWifi wifi) {
        return wifi == null ? -113 : wifi.rssi;
    }

    @Override
    public final long getLastUpdate(AmapWifi wifi) {
        return wifi == null ? 0 : wifi.lastUpdateUtcMills;
    }

    @Override
    public final void applyTimestamp(AmapWifi wifi, long time, boolean changed) {
        if (wifi != null) {
            // The connected AP always gets time unchanged; with freshEnabled off but keepConnected
            // on, only a changed AP is backdated.
            wifi.lastUpdateUtcMills = (AgeConfig.freshEnabled || (keepConnected && changed)) && !wifi.connected ? time - (ServiceLocator.cipher.elapsedRealtime() - wifi.timestamp) : time;
            // 满足条件时，非当前连接的 AP 按扫描时间戳回推更新时间。
        }
    }

    @Override
    public final boolean isChanged(int oldSignal, Object item) {
        AmapWifi wifi = (AmapWifi) item;
        // E.g. with freshEnabled and keepConnected both true, an unconnected AP showing the stored
        // rssi is unchanged and keeps its stored lastUpdate.
        return (AgeConfig.freshEnabled && !wifi.connected && !keepConnected) || oldSignal != (wifi == null ? -113 : wifi.rssi);
    }

}
