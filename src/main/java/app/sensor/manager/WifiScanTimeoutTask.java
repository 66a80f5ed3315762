/*
 * Timeout handler for a wifi scan started by LiveDataObserver2. It always cancels the scanner. If
 * a scan was still pending, it clears that flag and then either empties the cached wifi list or
 * requests a new scan. It then schedules the next cycle with true.
 */
package app.sensor.manager;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;

import java.util.ArrayList;

public final class WifiScanTimeoutTask implements Runnable {
    public final LiveDataObserver2 owner;

    public WifiScanTimeoutTask(LiveDataObserver2 liveDataObserver2) {
        this.owner = liveDataObserver2;
    }

    @Override
    public final void run() {
        GatewayUtils.logInfo("nlcontext", "nl wifi scan timeout:" + this.owner.wifiScanPending);
        this.owner.wifiScanner.cancel();
        // When no scan is pending, the timeout only cancels the scanner and schedules nothing.
        if (this.owner.wifiScanPending) {
            long l = ServiceLocator.cipher.now() - this.owner.wifiStartTime;
            this.owner.wifiScanPending = false;
            if (l > Long.MAX_VALUE && this.owner.wifiStartTime > 0) {
                GatewayUtils.logInfo("nlcontext", "scan timeout and clear history");
                // Mark the cached wifi list as stale and empty it
                this.owner.fps.wifiUpdateSystemTime = -3600000;
                this.owner.fps.wifis = new ArrayList<>();
            } else {
                this.owner.requestWifiScan();
            }
            // Runs after either branch, so a pending scan that timed out always leads to a new
            // cycle being scheduled.
            this.owner.scheduleNext(true);
        }
    }
}
