/*
 * Decides which incoming locations to pass on, based on the priority each carries and how recently
 * one was accepted. Locations arrive either directly or as message 1 through the AlarmScheduler.
 * Accepted ones go to onAccepted and restart a timer; after minInterval with no acceptance, the
 * timer clears the remembered priority and calls onReset.
 */
package app.location.filter;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import app.task.Callback;
import app.task.TaskHandle;
import app.scheduler.AlarmScheduler;
import com.amap.location.support.bean.location.AmapLocation;

public abstract class PriorityLocationFilter {
    public int lastPriority = 0;
    public long lastReportTime = 0;
    public long minInterval = 0;
    public final AlarmScheduler locationRequester;
    public boolean pendingDelayed;

    public PriorityLocationFilter(long minInterval, TaskHandle taskHandle) {
        this.minInterval = minInterval;
        Callback callback = new Callback() {
            @Override
            public final void onEvent(int msgType, int param1, int param2, Object obj) {
                // Message 2 is a location that was held back earlier. Clearing pendingDelayed
                // first means it is not held back again, although the priority check still
                // applies.
                if (msgType == 1 && obj != null) {
                    filterLocation((AmapLocation) obj);
                    return;
                } else if (msgType == 2 && obj != null) {
                    pendingDelayed = false;
                    GatewayUtils.logInfo("prilocfilter", "delay loc report");
                    filterLocation((AmapLocation) obj);
                }
            }
        };
        locationRequester = new AlarmScheduler(taskHandle, callback);
    }

    public final void filterLocation(AmapLocation location) {
        long now = ServiceLocator.cipher.currentTimeMillis();
        // A location with lower priority than the last accepted one is dropped while within
        // minInterval; equal or higher priority always passes. With minInterval 1000 and last
        // priority 3, a priority-2 fix 500 ms later is dropped, while a priority-3 one is
        // accepted.
        if (location.getPriority() < lastPriority && now - lastReportTime < minInterval) return;

        locationRequester.removeMessages(2);
        if (pendingDelayed && location.getPriority() < lastPriority && now - lastReportTime < minInterval * 4L) {
            GatewayUtils.logInfo("prilocfilter", location.getPriority() + " loc wait 1sec");
            locationRequester.sendMessageDelayed(location, 2, 0, 2000L);
            return;
        }

        lastPriority = location.getPriority();
        lastReportTime = now;
        pendingDelayed = false;
        locationRequester.removeCallbacks(delayRunnable);
        locationRequester.postDelayed(delayRunnable, minInterval);
        onAccepted(location);
    }

    // Clears the remembered priority once no location was accepted for minInterval.
    public final Runnable delayRunnable = new Runnable() {
        @Override
        public final void run() {
            lastPriority = 0;
            lastReportTime = 0;
            pendingDelayed = false;
            onReset();
        }
    };

    public abstract void onAccepted(AmapLocation location);
    public abstract void onDelayed(AmapLocation location);
    public abstract void onReset();
}
