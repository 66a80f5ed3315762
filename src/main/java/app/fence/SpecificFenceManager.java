/*
 * Keeps per-locator-type sets of nearby fences and starts or stops fence-specific location
 * providers as the device enters or leaves them. A loader fetches and caches fence files, and
 * onFileLoaded parses them and keeps the closest 20 of each type in that type's PriorityBucket.
 * Each incoming fix runs checkFences, whose tracker results start the fence's locators on entry
 * and stop them on exit. Fixes from those providers pass through the bucket's
 * PriorityLocationManager and then the shared SpecificLocationListener. That listener forwards
 * them only while requesting is set, between onStart and onStop.
 */
package app.fence;

import app.core.ServiceLocator;
import app.iod.GnssLossManager;
import app.location.filter.LocationProvider;
import app.location.filter.PriorityLocationFilter;
import app.location.filter.PriorityLocationListener;
import app.geofence.FenceLoader;
import app.geofence.FenceTracker;
import app.task.TaskHandle;
import app.text.StringUtils;
import app.tracking.BaseTrackingConfig;
import app.util.CoreUtils;
import app.utils.GatewayUtils;

import com.amap.location.fusion.original.specific.LocatorManager;
import com.amap.location.support.bean.location.AmapLocation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Specific 围栏管理
 *
 * 核心功能：
 * 1）通过 SpecificFenceLoader 加载 Specific 围栏
 * 2）根据当前位置判断：进入 / 走出 哪个 SpecificFence
 * 3）进入某个围栏时，根据围栏里配置的 locator + priority，启动这几个 locator 定位
 */
public final class SpecificFenceManager extends BaseTrackingConfig {

    /** 围栏配置服务基地址（可由构造参数覆盖） */
    public String baseUrl = "http://fence-data.example/specific-fence_v3/";

    /** 围栏加载器：从服务器拉取围栏配置并解析 */
    public final SpecificFenceLoader specificLoader;

    /** 当前是否处于“定位已启动”状态 */
    public boolean requesting;

    /** 最近一次定位结果（用于快速 check 围栏） */
    public volatile AmapLocation lastLocation;

    /** 最近一次成功加载围栏的时间戳（毫秒） */
    public long lastLoadTime;

    /** locatorType -> PriorityBucket */
    public final HashMap buckets;

    /** 定位过滤器：请求中时把定位交给基类分发 */
    public final SpecificLocationListener locationListener;

    /** 运行线程 */
    public final TaskHandle context;

    /**
     * A null or empty baseUrl keeps the built-in default address.
     */
    public SpecificFenceManager(String baseUrl, boolean perUser, TaskHandle context) {
        String rootPath = cn.hutool.core.lang.b.h + "/specific";
        if (!StringUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
        }
        this.context = context;
        this.buckets = new HashMap();
        this.specificLoader = new SpecificFenceLoader(rootPath, context, perUser);
        this.locationListener = new SpecificLocationListener(context);
    }

    @Override
    public final void onInit() {
        // 空实现
    }

    @Override
    public final synchronized void onStart() {
        GatewayUtils.logVerbose("SpecificFenceManager", "req spe loc");

        // A recent fix is re-checked before requesting is set, so a device already inside a fence
        // can have its providers started without waiting for a new update.
        AmapLocation last = this.lastLocation;
        if (last != null) {
            long now = ServiceLocator.cipher.currentTimeMillis();
            long age = now - this.lastLocation.getLocationUtcTime();
            // For example, a fix at 85000 with now at 100000 gives an age of 15000. That is under
            // the 20-second limit, so the fix is checked with forceCheck.
            if (age < 20000L) {
                // 最近 20 秒内的定位，仍然可以复用一次围栏检查
                this.checkFences(this.lastLocation, true);
            }
        }
        this.requesting = true;
    }

    @Override
    public final synchronized void onStop() {
        GatewayUtils.logVerbose("SpecificFenceManager", "remove spe loc");
        // Once this is cleared, SpecificLocationListener drops fixes and onLocationUpdate returns
        // early.
        this.requesting = false;

        HashMap bucketMap = this.buckets;
        Iterator iterator = bucketMap.values().iterator();

        while (iterator.hasNext()) {
            PriorityBucket bucket = (PriorityBucket) iterator.next();

            // 重置围栏状态
            FenceTracker state = bucket.state;
            // Resets each tracker to its fresh state, so the next entry needs the full default
            // threshold again. lastLocation is kept for the next onStart.
            state.insideCount = 0;
            state.outsideCount = 0;
            state.currentFence = null;
            state.enterThreshold = state.defaultEnterThreshold;

            PriorityLocationManager fenceManager = bucket.fenceManager;
            // Stops the bucket's providers and clears its fence.
            fenceManager.onInit();
        }
    }

    public final synchronized void onLocationUpdate(AmapLocation location) {
        if (!this.requesting) {
            // 未申请定位就不处理
            return;
        }
        // Fences are checked before the reload test, so this fix is also the position the reload
        // measures distances from.
        this.checkFences(location, false);

        // 距上次成功加载超过 10 分钟时强制重新加载围栏
        long lastLoad = this.lastLoadTime;
        // lastLoadTime stays 0 until the first successful load, so no forced reload happens before
        // then.
        if (lastLoad > 0L) {
            long elapsed = ServiceLocator.cipher.currentTimeMillis() - this.lastLoadTime;
            // 600000 ms is 10 minutes. Every fix after that point re-posts the load until a
            // successful load refreshes lastLoadTime.
            if (elapsed > 600000L) {
                GatewayUtils.logInfo("SpecificFenceManager", "force load fence");
                SpecificFenceLoader loader = this.specificLoader;

                // Both calls hold the loader's lock, so no other code synchronizing on the loader
                // runs between the cancel and the post.
                synchronized (loader) {
                    loader.cacheStore.cancel(loader.loadTask);
                    loader.cacheStore.post(loader.loadTask);
                }
            }
        }
    }

    /**
     * 根据最新一份 AmapLocation 检查所有 PriorityBucket 对应围栏，
     * 决定是不是 “进入新围栏” 或者 “走出旧围栏”。
     */
    public final void checkFences(AmapLocation location, boolean forceCheck) {
        if (location == null) {
            return;
        }
        // This is stored first because onFileLoaded measures fence distances from lastLocation.
        this.lastLocation = location;
        // 让加载器知道当前位置
        this.specificLoader.onLocationUpdate(location);

        HashMap bucketMap = this.buckets;
        Iterator iterator = bucketMap.values().iterator();

        while (iterator.hasNext()) {
            PriorityBucket bucket = (PriorityBucket) iterator.next();

            if (forceCheck) {
                FenceTracker tracker = bucket.state;
                // A forced check lowers the threshold only for buckets not yet in a fence. onStop
                // later restores the default.
                if (tracker.currentFence == null) {
                    tracker.enterThreshold = 1;
                }
            }

            // 基于最新位置对这个 locatorType 的围栏集合做一次状态机判断
            int matchResult = bucket.state.match(location.getLatitude(), location.getLongitude());
            // Only results 2 (entered) and 5 (left) change provider state. Any other value leaves
            // this bucket alone.
            if (matchResult == 2) {
                // 刚刚“进入”一个 SpecificFence
                SpecificFence fence = (SpecificFence) bucket.state.currentFence;
                if (fence != null) {
                    // 通知监听方已进入围栏
                    GnssLossManager.Callback callback = GnssLossManager.getInstance().listener;
                    if (callback != null) {
                        callback.onEnabledChanged(true);
                    }
                    GatewayUtils.logVerbose("SpecificFenceManager",
                            bucket.priority + " come in fence:" + fence.amapId + "#" + fence.locators);

                    PriorityLocationManager manager = bucket.fenceManager;
                    // Stops whatever the previous fence started before this fence's providers are
                    // added.
                    manager.onInit();
                    manager.currentFence = fence;

                    Iterator locatorIterator = fence.locators.iterator();
                    // Locators arrive highest priority first from parse, so providers start in
                    // that order.
                    while (locatorIterator.hasNext()) {
                        SpecificFence.FenceLocator locator = (SpecificFence.FenceLocator) locatorIterator.next();

                        LocationProvider provider = LocatorManager.getInstance().getOrCreate(locator.code);
                        // A null provider for a locator code is skipped without a log.
                        if (provider != null) {
                            provider.providerName = locator.scene;
                            provider.retries = locator.iod;
                            // The priority is stored in the provider's interval field, which
                            // PriorityLocationManager later compares with each fix's priority.
                            int priority = provider.interval = locator.priority;

                            // 只有当前位置仍在围栏内才会转发，并把围栏 amapId 填到 location 上
                            provider.listener = manager.new PriorityFenceListener(
                                    priority, manager.priorityListener);

                            provider.start();
                            // The provider is tracked so the manager's onInit can stop it on exit
                            // or when another fence is entered.
                            manager.locationProviders.add(provider);
                        }
                    }
                } else {
                    // An entered result without a fence is only logged, and no providers start.
                    GatewayUtils.logInfo("SpecificFenceManager", bucket.priority + " come in fence?");
                }
            }
            if (matchResult == 5) {
                // 从围栏内走到了围栏外 -> 通知监听方并停掉围栏内定位
                GnssLossManager.Callback callback = GnssLossManager.getInstance().listener;
                if (callback != null) {
                    callback.onEnabledChanged(false);
                }
                GatewayUtils.logVerbose("SpecificFenceManager", bucket.priority + " come out of fence");
                // Stops this bucket's providers and clears its fence, so fixes still arriving from
                // them are dropped.
                bucket.fenceManager.onInit();
            }
        }
    }

    /**
     * 每个 locatorType 维护一份独立的围栏状态和定位管理。
     */
    public final class PriorityBucket {

        /**
         * The locator type this bucket serves, also used in the tracker key and in log lines.
         */
        public final int priority;
        public final PriorityLocationManager fenceManager;
        public final FenceTracker state;           // 当前这个 locatorType 下最新的一组围栏

        /**
         * @param priority 对应 locatorType
         */
        public PriorityBucket(int priority) {
            this.priority = priority;
            String key = "specific_" + priority;
            this.state = new FenceTracker(key, 3);
            // Accepted fixes from this bucket go to a listener at the bucket's priority that feeds
            // the shared SpecificLocationListener. As a result, all buckets meet in one 3-second
            // filter.
            PriorityLocationListener listener = new PriorityLocationListener(
                    priority, SpecificFenceManager.this.locationListener);
            this.fenceManager = new PriorityLocationManager(
                    listener, SpecificFenceManager.this.context);
        }
    }

    /**
     * 位置过滤器：
     * - 只有在 requesting = true 且 location 非空时才处理
     * - 把定位交给基类分发
     */
    public final class SpecificLocationListener extends PriorityLocationFilter {

        public SpecificLocationListener(TaskHandle locationModeConfig) {
            // 3000ms 时间窗口
            super(3000L, locationModeConfig);
        }

        @Override
        public void onAccepted(AmapLocation location) {
            SpecificFenceManager outer = SpecificFenceManager.this;
            // Fixes arriving after onStop, or without a location, are discarded.
            if (!outer.requesting || location == null) {
                return;
            }
            // deliverLocation comes from BaseTrackingConfig and is the only place this manager
            // hands fixes on.
            outer.deliverLocation(location);
        }

        @Override
        public void onDelayed(AmapLocation location) {
        }

        @Override
        public void onReset() {
        }
    }

    /**
     * FenceLoader 的实现：
     * - 读文件 + 解析 → 按 locatorType 放进 buckets
     */
    public final class SpecificFenceLoader extends FenceLoader {

        /**
         * 由构造参数传入，isPerUser() 返回该值
         */
        public final boolean perUser;

        /**
         * @param rootPath  围栏缓存根目录
         * @param context   调度用 TaskHandle
         * @param perUser   isPerUser() 的返回值
         */
        public SpecificFenceLoader(String rootPath,
                                   TaskHandle context,
                                   boolean perUser) {
            super(context, "specific", rootPath);

            this.perUser = perUser;

        }

        /**
         * 返回远程配置的基地址
         */
        @Override
        public String getBaseUrl() {
            // The value is read on every call rather than captured at construction.
            return SpecificFenceManager.this.baseUrl;
        }

        @Override
        public boolean isPerUser() {
            return perUser;
        }

        /**
         * - 解析 SpecificFence 文件（一行一个围栏 JSON）
         * - 计算每个围栏到当前位置的距离
         * - 按 locatorType 分桶、按距离排序
         * - 每个 bucket 只保留最近 20 个围栏
         * - 最后把新的围栏列表更新到 buckets
         */
        @Override
        public void onFileLoaded(File file) {
            try {
                ArrayList lines = cn.hutool.core.lang.b.E(file);
                HashMap fencesByType = new HashMap();

                // This needs a fix stored by checkFences. With none, the NullPointerException is
                // caught below and the buckets stay unchanged.
                double latitude = SpecificFenceManager.this.lastLocation.getLatitude();
                double longitude = SpecificFenceManager.this.lastLocation.getLongitude();

                Iterator iterator = lines.iterator();

                // 只打印第一条解析失败日志
                boolean errorLogged = false;

                // 遍历围栏文本，解析成 SpecificFence，按 locatorType 分桶
                while (iterator.hasNext()) {
                    String fenceLine = (String) iterator.next();

                    SpecificFence fence = SpecificFence.parse(fenceLine);
                    if (fence != null) {
                        // The distance runs from the last fix to the point given by the fence's
                        // minLng and minLat fields.
                        fence.distance =
                                CoreUtils.calculateDistance(latitude, longitude, fence.minLng, fence.minLat);

                        int locatorType = fence.locatorType;
                        List list = (List) fencesByType.get(locatorType);
                        if (list == null) {
                            list = new ArrayList();
                            fencesByType.put(locatorType, list);
                        }

                        list.add(fence);
                        continue;
                    }
                    // Only the first unparseable line is logged per load, so one bad file adds a
                    // single warning.
                    if (!errorLogged) {
                        GatewayUtils.logWarn("SpecificFenceManager", "load error:" + fenceLine);
                        errorLogged = true;
                    }
                }

                // Holds the manager's lock, the same one onStart, onStop and onLocationUpdate use,
                // so bucket contents don't change during a fence check.
                synchronized (SpecificFenceManager.this) {
                    // 针对每个 locatorType：按距离排序、截断到前 20 个，写入 buckets
                    Set keys = fencesByType.keySet();
                    for (Object keyObj : keys) {
                        int key = (Integer) keyObj;

                        List fences = (List) fencesByType.get(key);
                        Collections.sort(fences);

                        // With 35 fences of one type the nearest 20 are kept; with 8 fences all 8
                        // are kept.
                        int count = Math.min(20, fences.size());

                        HashMap bucketMap = SpecificFenceManager.this.buckets;
                        PriorityBucket bucket = (PriorityBucket) bucketMap.get(key);
                        // Buckets are created on the first load that contains their type, and no
                        // shown code removes them.
                        if (bucket == null) {
                            bucket = new PriorityBucket(key);
                            bucketMap.put(key, bucket);
                        }

                        // subList is a view of the sorted list, and that list isn't touched again
                        // after this.
                        List sub = fences.subList(0, count);
                        bucket.state.setFences(sub);

                        GatewayUtils.logInfo("SpecificFenceManager", key + " fence load over:" + sub.size());
                    }

                    // 对于本次加载中没出现的 locatorType，把它对应的桶围栏清空
                    for (Object keyObj : SpecificFenceManager.this.buckets.keySet()) {
                        int key = (Integer) keyObj;
                        // A type missing from this load keeps its bucket but gets an empty fence
                        // set.
                        if (fencesByType.get(key) == null) {
                            PriorityBucket bucket = (PriorityBucket) SpecificFenceManager.this.buckets.get(key);
                            bucket.state.setFences(Collections.emptyList());
                        }
                    }
                }

                // 记录最近一次成功加载围栏的时间
                SpecificFenceManager.this.lastLoadTime = ServiceLocator.cipher.currentTimeMillis();
            } catch (Exception ex) {
                // Any failure is logged and skips the lastLoadTime update, so the 10-minute reload
                // check keeps firing on later fixes.
                GatewayUtils.logError("SpecificFenceManager", ex);
            }
        }
    }
}
