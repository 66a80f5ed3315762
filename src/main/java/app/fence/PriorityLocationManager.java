/*
 * Runs the location providers started for one fence and funnels their fixes through a 3-second
 * priority filter. When a fix is accepted, providers whose priority is below the fix's priority
 * are stopped, and the fix goes to the external callback. When the window times out, every listed
 * provider is started again. Each provider's PriorityFenceListener drops fixes outside
 * currentFence and fills in the fence id before passing them on. onInit stops and forgets all
 * providers, so it runs before a new fence's providers are added.
 */
package app.fence;

import com.amap.location.support.bean.location.AmapLocation;

import app.location.filter.LocationProvider;
import app.location.filter.PriorityLocationFilter;
import app.location.filter.PriorityLocationListener;
import app.task.TaskHandle;
import app.utils.GatewayUtils;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PriorityLocationManager {
    /**
     * Holds the providers started for currentFence. onAccepted and onReset stop and restart
     * members without removing them, and only onInit empties the list.
     */
    public final ArrayList locationProviders = new ArrayList();
    public final ProviderPriorityFilter priorityListener;
    public final PriorityLocationListener externalCallback;  // 外部回调
    public SpecificFence currentFence;                       // 当前匹配的围栏

    /**
     * 构造 PriorityLocationManager
     *
     * @param locationListener   外部回调
     * @param locationModeConfig 运行线程
     */
    public PriorityLocationManager(PriorityLocationListener locationListener,
                                   TaskHandle locationModeConfig) {
        // 内部过滤器，按优先级处理各 Provider 的结果并统一出口
        this.priorityListener = new ProviderPriorityFilter(locationModeConfig);
        // 保存外部回调
        this.externalCallback = locationListener;
    }

    public final void onInit() {
        ArrayList list = this.locationProviders;
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            LocationProvider provider = (LocationProvider) iterator.next();
            provider.stop();
        }

        list.clear();
        // Clearing the fence makes every PriorityFenceListener still attached to a provider
        // discard later fixes.
        this.currentFence = null;
    }

    /**
     * 内部过滤器：
     * - 接受定位后停掉优先级更低的 Provider，并把结果转给 externalCallback
     * - 超时后重新拉起所有 Provider
     */
    public final class ProviderPriorityFilter extends PriorityLocationFilter {

        public ProviderPriorityFilter(TaskHandle locationModeConfig) {
            // 3000ms 时间窗口
            super(3000L, locationModeConfig);
        }

        @Override
        public void onAccepted(AmapLocation location) {
            // 允许上报后：停掉所有优先级更低的 Provider
            ArrayList providers = PriorityLocationManager.this.locationProviders;
            Iterator iterator = providers.iterator();

            while (iterator.hasNext()) {
                Object provider = iterator.next();
                LocationProvider provider1 = (LocationProvider) provider;
                // The interval field carries the locator priority that was assigned when the
                // provider was started for a fence.
                int providerPriority = provider1.interval;
                // Only strictly lower priorities are stopped. With a fix of priority 3, providers
                // at 1 and 2 stop, while those at 3 or above keep running.
                if (providerPriority < location.getPriority()) {
                    // 当前 provider 优先级更低 -> 停掉
                    provider1.stop();
                }
            }

            // 把结果往上抛给外部回调
            PriorityLocationListener local = PriorityLocationManager.this.externalCallback;
            if (local != null) {
                local.handleLocation(location);
            }
        }

        @Override
        public void onDelayed(AmapLocation location) {
        }

        @Override
        public void onReset() {
            // 窗口超时：把所有 Provider 重新拉起来
            int currentPriority = this.lastPriority;
            // lastPriority comes from the base filter and is only logged here.
            String msg = "time out, curr-pri:" + currentPriority;
            GatewayUtils.logInfo("prilocmgr", msg);

            ArrayList providers = PriorityLocationManager.this.locationProviders;
            Iterator iterator = providers.iterator();

            // Restarts every listed provider, including any that onAccepted stopped earlier.
            while (iterator.hasNext()) {
                LocationProvider provider = (LocationProvider) iterator.next();
                provider.start();
            }

        }
    }

    /**
     * 用于围栏场景的内部过滤器：
     * - 先检查当前位置是否还在 currentFence 范围内
     * - 在范围内时，给 location 填上 amapId，再走父类的处理逻辑
     */
    public final class PriorityFenceListener extends PriorityLocationListener {
        public PriorityFenceListener(int priority,
                                     ProviderPriorityFilter parentFilter) {
            super(priority, parentFilter);
        }

        @Override
        public void handleLocation(AmapLocation location) {
            PriorityLocationManager outer = PriorityLocationManager.this;
            SpecificFence fence = outer.currentFence;

            // A null fence, which is the state after onInit, is treated like a fix outside the
            // rectangle.
            if (fence != null && fence.contains(location.getLatitude(), location.getLongitude())) {
                // 位置在围栏内：
                //    如果还没有 PoiId，就把围栏 amapId 填进 location
                if (StringUtils.isEmpty(location.getPoiid())) {
                    // An existing POI id on the fix is kept, and only an empty one takes the
                    // fence's amapId.
                    location.setPoiid(fence.amapId);
                }
                // 继续交给父类处理
                super.handleLocation(location);

            } else {
                // 没有当前围栏或位置在围栏外：记录日志，丢弃本次结果
                String msg = "loc out of fence:"
                        + location.getLatitude()
                        + "#"
                        + location.getLongitude();
                GatewayUtils.logInfo("prilocmgr", msg);
            }
        }
    }
}
