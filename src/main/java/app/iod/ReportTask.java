/*
 * Builds and sends the periodic GNSS loss report, a '#'-separated string that starts with v3, and
 * may reset GNSS when conditions match cloud settings. Each run reads the detector's status and
 * satellite counts and reports event 110133. While the detector is running, the task reposts
 * itself 60 seconds later on the detector's scheduler. resetPhase and lastResetTime persist
 * between runs and control when a reset is allowed.
 */
package app.iod;

import gateway.action.ActionManager;
import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudConfig;
import app.core.ServiceLocator;
import loc.engine.BlockListener;
import app.gnss.feedback.GnssFeedbackEncoder;
import gnss.GnssLocationManager;
import app.registry.LocationListenerRegistry;
import report.EventReporter;
import app.scheduler.AlarmScheduler;
import app.config.ConfigHolder;
import guard.GuardState;
import torlanex.CellScanner;
import app.utils.GatewayUtils;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ReportTask implements Runnable {

    /**
     * A value of 2 allows the tunnel-exit reset on the next qualifying run. Each run whose status
     * is 0 or higher sets it to -1 afterwards.
     */
    public byte resetPhase;
    /**
     * Time of the last reset. It keeps counted resets more than 300000 ms (5 minutes) apart.
     */
    public long lastResetTime;

    public final GnssLossDetector detector;

    public ReportTask(GnssLossDetector gnssLossDetector) {
        detector = gnssLossDetector;
    }

    @Override
    public final void run() {
        long now = ServiceLocator.cipher.now();

        int checkStatus = GnssLossDetector.checkStatus();

        StringBuffer sb = new StringBuffer("v3#");
        sb.append(checkStatus);
        sb.append("#");

        sb.append(detector.lossTime);
        sb.append("_");
        // Post-increment, so the report shows the count from before this run.
        sb.append(detector.reportCount++);
        sb.append("#");

        int polarity = -1;

        // A negative status writes only the header fields, for example v3#-2#lossTime_n#, and
        // skips both the detail fields and any reset.
        if (checkStatus >= 0) {
            int[] stats = detector.satelliteListener.computeSatelliteStats();

            // Maps the satellite stats to one code: 0 means no fresh data and 1 means a fix is
            // used. When no fix is used, the code is 2 for no satellites, 3 for none with a
            // signal, 4 for fewer than 3 above 20 dB-Hz, and otherwise 5. For example,
            // {-1,8,6,2,0} gives 4.
            switch (stats[0])
            {
                case 0:
                    polarity = 0;
                    break;

                case 1:
                    polarity = 1;
                    break;

                default: {
                    if (stats[1] == 0) {
                        polarity = 2;
                    } else {
                        if (stats[2] == 0) {
                            polarity = 3;
                        } else {
                            if (stats[3]  < 3) {
                                polarity = 4;
                            } else {
                                polarity = 5;
                            }
                        }
                    }
                    break;
                }
            }

            ActionManager actionManager = (ActionManager) ServiceLocator.signer.getActionManager();
            sb.append(actionManager.getStatus());
            sb.append(",");
            int gpsStatus = LocationListenerRegistry.gpsStatus;
            sb.append(gpsStatus);
            sb.append(",");

            sb.append(LocationListenerRegistry.enabled ? 1 : 0);
            sb.append(",");

            boolean screenOn = ((ActionManager) ServiceLocator.signer.getActionManager()).isScreenOn();
            sb.append(screenOn ? 1 : 0);
            sb.append(",");

            sb.append(((ActionManager) ServiceLocator.signer.getActionManager()).isLocationEnabled2() ? 1 : 0);
            sb.append(",");

            GuardState snap = guard.ConfigHolder.getInstance().guardState;

            String cellString;
            if (snap != null) {
                cellString = snap.type + "-" + snap.code + "-" + snap.satellites + "-" + snap.auth
                        + "-" + snap.device;
            } else {
                cellString = "" + 0;
            }
            sb.append(cellString);
            sb.append(",");
            sb.append(polarity);
            sb.append(",");

            sb.append(LocationListenerRegistry.networkStatus);
            sb.append(",");
            sb.append(LocationListenerRegistry.sensorStatus);
            sb.append("#");

            // The counts are computed again here and written as five comma-separated values, such
            // as -1,8,6,4,0.
            int[] satelliteStats = detector.satelliteListener.computeSatelliteStats();
            StringBuilder statsBuilder = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                statsBuilder.append(satelliteStats[i]);
                if (i < 4) {
                    statsBuilder.append(",");
                }
            }
            sb.append(statsBuilder.toString());
            sb.append("#");

            sb.append(-1);
            sb.append("#");

            CopyOnWriteArraySet listeners = LocationListenerRegistry.listeners;

            // The current time in whole seconds.
            sb.append((now - 0L) / 1000L);
            sb.append("#");

            boolean networkTrace = ConfigHolder.getInstance().networkTrace.isEnabled();
            sb.append(networkTrace ? 1 : 0);
            sb.append("#");

            sb.append(((CellScanner) ServiceLocator.signer.getCellScanner()).getState());
            sb.append("#-1#-1#");

            try {
                JSONObject obj = new JSONObject();
                obj.put("matchTunnel", false);
                obj.put("networktrace", networkTrace);
                obj.put("satelliteinfo", polarity);
                obj.put("foreground", LocationListenerRegistry.enabled);
                obj.put("locationOn", ((ActionManager) ServiceLocator.signer.getActionManager()).isLocationEnabled2());
                obj.put("permissionOn",
                        ((ActionManager) ServiceLocator.signer.getActionManager()).hasLocationPermission());
                // throw null raises a NullPointerException, so the catch block below runs every
                // time control reaches here, and it appends -1 as the next field.
                throw null;
            } catch (Exception e) {
                sb.append("-1#");

                final String reportTag = "gnssloss";

                // A reset is considered only for these registry GPS status values.
                if (gpsStatus == 5 || gpsStatus == 6 || gpsStatus == 7 || gpsStatus == 11) {
                    try {
                        // In phase 2, a reset needs engnssresetup set to 1. engnssresetall then
                        // decides between a full reset through the engine event and releasing the
                        // GNSS controller.
                        if (resetPhase == 2) {
                            CloudConfig config = BasicCloudConfig.InstanceHolder.instance;
                            if (config.getInt(0, "engnssresetup") == 1) {
                                if (config.getInt(0,"engnssresetall") == 1) {
                                    ((BlockListener) GnssFeedbackEncoder.engine)
                                            .onEvent("gnssreset_all", 0L);
                                } else {
                                    ((GnssLocationManager)
                                            ServiceLocator.signer.getGnssController()).release();
                                }
                                lastResetTime = now;
                                GatewayUtils.logVerbose(reportTag, "reset gps as come out from tunnel");
                            }
                        } else if (detector.reportCount > 1 && now - lastResetTime > 300000L) {
                            CloudConfig config = BasicCloudConfig.InstanceHolder.instance;
                            if (config.getInt(0,"engnssresetcn") == 1) {
                                if (config.getInt(0, "engnssresetall") == 1) {
                                    ((BlockListener) GnssFeedbackEncoder.engine)
                                            .onEvent("gnssreset_all", 0L);
                                } else {
                                    ((GnssLocationManager)
                                            ServiceLocator.signer.getGnssController()).release();
                                }
                                lastResetTime = now;
                                GatewayUtils.logVerbose(reportTag, "reset gps as iod 2");
                            }
                        }
                    } catch (Exception ignore) {
                    }
                }
                // This applies whether or not a reset happened, so phase 2 is used at most once.
                resetPhase = -1;
            }
        }

        // Sent on every run, including the short form used when the status is negative. getBytes
        // uses the platform default charset.
        EventReporter.report(110133, sb.toString().getBytes());

        GnssLossDetector owner = detector;
        AlarmScheduler scheduler = owner.scheduler;
        // stop() clears running, so the chain of reposts ends after the current run.
        if (scheduler != null && owner.running)
        {
            scheduler.postDelayed(owner.reportTask, 60000);
        }
    }
}
