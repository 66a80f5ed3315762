/*
 * Handles two event types for a LocationTracker. Type 1 delivers a location to the fence manager
 * if present, then to the location and track sinks. While ConfigHolder is enabled, it also derives
 * a location mode from provider and accuracy and records the fix. Type 2 sets mode 101 for
 * location types 14 or 15 and stamps the time.
 */
package app.tracking;

import app.core.ServiceLocator;
import app.fence.SpecificFenceManager;
import app.state.ConfigHolder;
import app.task.Callback;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.type.location.Location;

/**
 * Forwards location events to the tracker's listeners and updates the location mode.
 */
public final class LocationForwarder implements Callback {
    public final LocationTracker owner;
    public LocationForwarder(LocationTracker owner) {
        this.owner = owner;
    }

    public final void onEvent(int type, int arg1, int arg2, Object result) {
        final ConfigHolder configHolder;
        if(type == 1 && result != null) {
            AmapLocation location = (AmapLocation)result;
            // 通知处理位置变化
            SpecificFenceManager fenceManager = owner.fenceManager;
            if(fenceManager != null) {
                fenceManager.onLocationUpdate(location);
            }
            // 定位数据
            owner.locationSink.onLocationUpdate(location);
            // 轨迹回调
            owner.trackSink.onLocationUpdate(location);
            // 更新定位配置数据
            configHolder = ConfigHolder.getInstance();
            if(configHolder.enabled) {
                long current = ServiceLocator.cipher.now();
                // Mode 101 holds for 2500 ms after it was set. During that window type-1 fixes are
                // still recorded, but they change neither mode nor lastUpdate.
                if(configHolder.mode != 101 || current - configHolder.lastUpdate > 2500) {
                    if("gps".equals(location.getProvider())) {
                        // GPS accuracy buckets: below 10 gives 201, below 50 gives 202, below 500
                        // gives 203, and anything else gives 204; for example, 30.0 yields 202.
                        configHolder.mode = location.getAccuracy() < 10.0f ? 201 : (location.getAccuracy() < 50.0f ? 202 : (location.getAccuracy() < 500.0f ? 203 : 204));
                    }else if("indoor".equals(location.getProvider())) {
                        configHolder.mode = 300;
                    }else if("network".equals(location.getProvider())) {
                        // Network buckets: below 50 gives 400, below 500 gives 401, and anything
                        // else gives 402.
                        configHolder.mode = location.getAccuracy() < 50.0f ? 400 : (location.getAccuracy() < 500.0f ? 401 : 402);
                    }else {
                        configHolder.mode = 0;
                    }
                    configHolder.lastUpdate = current;
                }
                configHolder.sink.record(location);
            }
        }else if(type == 2 && result != null) {
            Location location = (AmapLocation)result;
            configHolder = ConfigHolder.getInstance();
            if(configHolder.enabled && (location.getType() == 14 || location.getType() == 15)) {
                configHolder.mode = 101;
                configHolder.lastUpdate = ServiceLocator.cipher.now();
            }
        }
    }
}
