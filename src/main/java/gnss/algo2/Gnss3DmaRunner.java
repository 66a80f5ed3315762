/*
 * Runs a rate-limited 3DMA GNSS solve over a session's buffered measurement events and delivers
 * any resulting location to the session's callback. process passes the session's events,
 * satellites, first time, end time and last location to AgnssSolver.solveWithDetection. It reports
 * an event code built from the result's status, may send satellite feedback, then tags and
 * delivers the location. lastRunTime and lastLocation carry over between calls and drive the rate
 * limit. Debug logging happens only when the platform type is 8.
 */
package gnss.algo2;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.util.CloudSdkUtils;
import com.google.common.collect.f3_2;

import java.util.Arrays;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import app.gnss.feedback.GnssFeedbackEncoder;
import device.info.DeviceInfo;
import gnss.AgnssResult;
import gnss.AgnssSolver;
import log.LogLock;
import report.EventReporter;

public final class Gnss3DmaRunner {

    public long lastRunTime;
    public AmapLocation lastLocation;

    public final void process(GnssSession session) {
        int level = LogLock.level;
        synchronized (LogLock.class) {
        }

        if (DeviceInfo.platformType == 8) {
            GatewayUtils.logDebug("gnss3dma", "gnssAlgo3DMA");
        }

        // Below SDK level 26 the solve is never attempted and lastRunTime is left unchanged.
        if (DeviceInfo.getSdkApiLevel() < 26) {
            return;
        }

        long curTime = ServiceLocator.clock.now();

        // Skip runs that come too soon after the last one once a result exists
        if (this.lastLocation != null && curTime - this.lastRunTime < 900) {
            if (DeviceInfo.platformType == 8) {
                GatewayUtils.logDebug("gnss3dma", "return1");
            }
            return;
        }

        // The time is recorded before solving, so a run that finds no events or no result still
        // restarts the wait. With a last location held, a run at 1000 blocks a call at 1500 (500 <
        // 900), and a call at 1900 proceeds.
        this.lastRunTime = curTime;

        try {
            if (session.events != null && session.events.size() > 0) {
                CloudSdkUtils.a("request_3dma_count");
                AgnssResult result = AgnssSolver.solveWithDetection(this.lastRunTime,
                        session.events,
                        session.satellites,
                        session.firstTime,
                        session.lastLocation,
                        session.endTime);

                if (result == null) {
                    if (DeviceInfo.platformType == 8) {
                        GatewayUtils.logDebug("gnss3dma", "return3");
                    }
                    return;
                }

                // Folds both status codes into one event number. For example, status {-2, 3} gives
                // 3 + 2*10 + 100900 = 100923.
                EventReporter.report(Math.abs(result.status[1]) + Math.abs(result.status[0]) * 10 + 100900);

                if (DeviceInfo.platformType == 8) {
                    GatewayUtils.logDebug("gnss3dma", "RtkErrorCode:" + Arrays.toString(result.status));
                }

                // A negative first status sends feedback even when f3_2.D is 0, and sets the
                // feedback's final flag. Otherwise the flag is true only when f3_2.D is 2.
                boolean negativeCode = result.status[0] < 0;

                if (f3_2.D != 0 || negativeCode) {
                    GnssFeedbackEncoder.sendSatelliteFeedback(curTime, result, session, f3_2.D == 2 || negativeCode);
                }

                if (result.location == null) {
                    if (DeviceInfo.platformType == 8) {
                        GatewayUtils.logDebug("gnss3dma", "return4");
                    }
                    return;
                }

                // A result can carry a location and still go undelivered when the session has no
                // callback; lastLocation then stays as it was.
                LocationCallback engine = session.engine;

                if (engine != null) {
                    CloudSdkUtils.a("3dma_soft_count");

                    if (DeviceInfo.platformType == 8) {
                        // Copies the times of the newest event, the last in the list, onto the
                        // location; the list was checked non-empty above.
                        result.location.putOptAttr("eventUnixTime", session.events.get(session.events.size() - 1).unixTimeMillis);
                        result.location.putOptAttr("eventTickTime", session.events.get(session.events.size() - 1).tickTime);
                    }

                    result.location.putOptAttr("softGnssType", 3);

                    synchronized (LogLock.class) {
                    }
                    if (DeviceInfo.platformType == 8) {
                        GatewayUtils.logDebug("gnss3dma", "onGnssAlogComplete:" + result.location);
                    }

                    // lastLocation is set only after delivery, so the 900 wait applies only once
                    // some location has been handed to the callback.
                    engine.onLocation(-1, result.location);
                    this.lastLocation = result.location;
                } else {
                    if (DeviceInfo.platformType == 8) {
                        GatewayUtils.logDebug("gnss3dma", "callback == null");
                    }
                }
            } else {
                if (DeviceInfo.platformType == 8) {
                    GatewayUtils.logDebug("gnss3dma", "return2");
                    return;
                }
            }
        } catch (Exception ex) {
            // Any exception from the solve, the feedback or the callback is logged and swallowed,
            // so process never throws to its caller.
            GatewayUtils.logError("gnss3dma", ex);
        }
    }
}
