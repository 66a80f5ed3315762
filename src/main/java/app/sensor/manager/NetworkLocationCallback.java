/*
 * Handles results for a LiveDataObserver2 network location request. Only networkStatus 1 is acted
 * on. It cancels the pending alarm, passes the wifi result on, records a stat and then advances
 * the owner's request cycle.
 */
package app.sensor.manager;

import app.utils.GatewayUtils;
import stats.StatsRecorder;
import app.task.Callback;

public final class NetworkLocationCallback implements Callback {
    public final LiveDataObserver2 owner;

    public NetworkLocationCallback(LiveDataObserver2 liveDataObserver2) {
        this.owner = liveDataObserver2;
    }

    @Override
    public final void onEvent(int networkStatus, int locationResult, int scanResult, Object obj) {
        if (networkStatus == 1) {
            if (this.owner.alarmScheduler != null) {
                this.owner.alarmScheduler.cancel(this.owner.alarmRequest);
            }
            // The scan result is handled and hasNewData updated even when a request is already in
            // flight.
            this.owner.handleScanResult(this.owner.wifiResult, locationResult == 0);
            StatsRecorder.instance.record("npi");
            this.owner.hasNewData = scanResult == 1;
            // requestInFlight is set before the follow-up calls, so a second event arriving
            // meanwhile only logs.
            if (!this.owner.requestInFlight) {
                this.owner.requestInFlight = true;
                if (locationResult == 1) {
                    if (!this.owner.isWifiScanActive() && this.owner.retryEnabled) {
                        this.owner.requestWifiScan();
                    }
                    this.owner.notifyListeners();
                } else if (locationResult == 0) {
                    this.owner.scheduleNext(false);
                }
            } else {
                GatewayUtils.logInfo("nlcontext", "req failed as on request");
            }
        }
    }
}
