/*
 * Applies a location request on the controller's scheduler. It acts only when the type bitmask,
 * interval or distance differs from the controller's stored values. Type 0 stops the tracking
 * session. Any other type restarts the 5 s statistics tick, then under the session lock starts or
 * stops the fence, GPS and network sources by bits 4, 1 and 2. The values are then stored, so an
 * identical repeat request does nothing.
 */
package app.location2;

import guard.ConfigHolder;
import app.tracking.TrackingSession;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;

public final class LocationRequestTask implements Runnable {
    public final OutdoorLocationController owner;
    public final int locType;
    public final long interval;
    public final float distance;

    public LocationRequestTask(OutdoorLocationController controller, int locType, long interval, float distance) {
        this.owner = controller;
        this.locType = locType;
        this.interval = interval;
        this.distance = distance;
    }

    @Override
    public final void run() {
        OutdoorLocationController controller = owner;
        // Distance is compared exactly as a float, so only a bit-identical value counts as
        // unchanged.
        if (locType != controller.locType || interval != controller.interval || distance != controller.distance) {
            if (locType == 0) {
                controller.started = false;
                TrackingSession trackingSession = controller.provider;
                if (trackingSession != null) {
                    trackingSession.stop();
                }
            } else {
                controller.started = true;
                // Starting again from -1 means the next tick reports the lowest case unless
                // handled fixes raise it first.
                controller.bestLocType = -1;

                // Removing before posting keeps one pending tick, so repeated requests do not
                // stack parallel 5000 ms loops.
                owner.scheduler.remove(owner.tickTask);
                owner.scheduler.postDelayed(owner.tickTask, 5000L);

                TrackingSession trackingSession = owner.provider;
                if (trackingSession != null) {
                    int newInterval = locType;
                    long lastInterval = interval;
                    synchronized (trackingSession) {
                        // Intervals below one second are clamped: 500 ms becomes 1000 ms, while
                        // 3000 ms stays 3000.
                        long cOrigInterval = Math.max(1000L, lastInterval);
                        GatewayUtils.logVerbose("oriloc", "start:" + newInterval + ",s:" + (trackingSession.fenceManager != null && trackingSession.fenceManager.requesting) + ",g:" + trackingSession.gpsHandler.gpsRunning + ",n:" + trackingSession.netStrategy.started2 +
                                    ",i:" + cOrigInterval);

                        // A changed interval stops every source, so each one enabled below
                        // restarts with the new period.
                        if (trackingSession.interval != cOrigInterval) {
                            GatewayUtils.logVerbose("oriloc", "stop as interval changed:" + cOrigInterval + " last:" + trackingSession.interval);
                            trackingSession.stop();
                        }
                        trackingSession.interval = cOrigInterval;

                        if (trackingSession.fenceManager != null) {
                            // Bit tests on the type: 3 (binary 011) runs GPS and network and stops
                            // the fence; 5 (binary 101) runs fence and GPS and stops network.
                            if ((newInterval & 4) == 4) {
                                trackingSession.fenceManager.interval = cOrigInterval;
                                trackingSession.fenceManager.start();
                            } else {
                                trackingSession.fenceManager.stop();
                            }
                        }

                        if ((newInterval & 1) == 1) {
                            trackingSession.gpsHandler.interval = trackingSession.interval;
                            trackingSession.gpsHandler.start();

                            // The guarder starts only when both the session flag and the cloud key
                            // "enablelocguarder" (default true) allow it, but it is stopped
                            // whenever bit 1 is clear.
                            boolean enabled = trackingSession.guarderEnabled && BasicCloudConfig.InstanceHolder.instance.getBoolean("enablelocguarder", true);
                            if (enabled) {
                                ConfigHolder.getInstance().start(trackingSession.guarderConfig);
                            }
                        } else {
                            trackingSession.gpsHandler.stop();
                            ConfigHolder.getInstance().stop();
                        }

                        if ((newInterval & 2) == 2) {
                            trackingSession.netStrategy.interval = trackingSession.interval;
                            trackingSession.netStrategy.start();
                        } else {
                            trackingSession.netStrategy.stop();
                        }
                    }
                }
            }

            // Stored for type 0 too, so a second stop request is skipped by the check above.
            controller.locType = locType;
            controller.interval = interval;
            controller.distance = distance;
        }
    }
}
