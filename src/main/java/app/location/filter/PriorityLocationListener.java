/*
 * Adapts a LocationListener2 to feed a PriorityLocationFilter. Each location is stamped with this
 * listener's fixed priority before filtering, so several listeners can share one filter and rank
 * their sources. Status changes are ignored.
 */
package app.location.filter;

import app.core.ServiceLocator;
import app.location2.LocationListener2;
import app.runtime.Locator;
import com.amap.location.support.bean.location.AmapLocation;

public class PriorityLocationListener extends LocationListener2 {
    public final int priority;
    public final PriorityLocationFilter filter;

    public PriorityLocationListener(int priority, PriorityLocationFilter filter) {
        this.priority = priority;
        this.filter = filter;
    }

    @Override
    public final void onLocation(AmapLocation location) {
        // Goes straight to onDelayed, without stamping a priority or applying the filter.
        filter.onDelayed(location);
    }

    @Override
    public void handleLocation(AmapLocation location) {
        if (location == null || this.filter == null) return;

        location.setPriority(priority);
        PriorityLocationFilter filter = this.filter;
        // Filter directly when already on the filter's thread, otherwise post it there.
        if (((Locator) ServiceLocator.collector).currentTaskHandle() == filter.locationRequester.taskHandle) {
            filter.filterLocation(location);
        } else {
            // Message code 1 is the one the filter's callback treats as a location to filter.
            filter.locationRequester.sendMessage(1, location);
        }
    }

    @Override
    public final void onStatusChange(int status, String extra) {
    }
}
