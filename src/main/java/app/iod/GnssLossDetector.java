/*
 * Watches GNSS satellite status to describe signal loss and drives a periodic loss report.
 * SatelliteListener keeps the latest satellite list and its arrival time, and
 * computeSatelliteStats turns that list into counts that ReportTask reads through the public
 * fields. checkStatus sums up whether GNSS and location are available. The running flag and the
 * scheduler are shared with ReportTask, which reposts itself only while running is true, so stop()
 * both cancels the pending task and clears the flag.
 */
package app.iod;

import gateway.action.ActionManager;
import android.support.v4.media.a_2;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.type.gnss.Satellite;
import app.core.ServiceLocator;
import app.gnss4.GpsStatusListener;
import app.gnss4.NmeaListener;
import gnss.GnssLocationManager;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.task.TaskHandle;
import app.util.CoreUtils;
import app.utils.GatewayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GnssLossDetector {

    /**
     * ReportTask reads this to decide whether to repost itself, and stop() clears it.
     */
    public boolean running = false;
    public final SatelliteListener satelliteListener;
    public final ReportTask reportTask;

    /**
     * ReportTask posts itself on this scheduler, and stop() removes it from here.
     */
    public final AlarmScheduler scheduler;
    /**
     * Written into each report just before the report counter, and logged when the detector stops.
     */
    public long lossTime;
    /**
     * ReportTask adds this to each report and post-increments it. It also uses the value to allow
     * a counted GNSS reset from the second report onward.
     */
    public int reportCount;

    public GnssLossDetector(TaskHandle taskHandle) {
        new NmeaCollector();
        satelliteListener = new SatelliteListener();
        reportTask = new ReportTask(this);

        scheduler = a_2.b((Locator) ServiceLocator.collector, taskHandle, null);
    }

    public final static class SatelliteListener implements GpsStatusListener {
        public long lastUpdate = 0;
        public List<AmapSatellite> satellites;

        @Override
        public void onStatusChanged(int status) {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onSatellites(int timestamp, float value, List<AmapSatellite> satelliteList) {
            // Records when this list arrived. computeSatelliteStats ignores the list once it is
            // 5000 ms old or older.
            lastUpdate = ServiceLocator.cipher.now();
            satellites = satelliteList;
        }

        /**
         * Returns {fix flag, satellites, satellites with signal, satellites above 20 dB-Hz, satellites used in fix}.
         */
        public final int[] computeSatelliteStats() {
            int detected = 0;
            int trusted = 0;
            int strong = 0;
            int used = 0;
            int[] stats = new int[5];

            List<AmapSatellite> list = satellites;
            // Stale or absent data leaves every entry at 0. So stats[0] is 0 when there is no
            // fresh data, -1 when fresh data has no satellite used in a fix, and 1 when at least
            // one satellite is used. For example, 8 satellites, 6 with Cn0 above 0, 4 above 20 and
            // none used give {-1,8,6,4,0}.
            if (ServiceLocator.cipher.now() - lastUpdate < 5000 && list != null) {
                try {
                    stats[0] = -1;
                    for (Satellite sat : list) {
                        if (sat == null) {
                            continue;
                        }

                        // Each entry is written at every step, so the array always holds running
                        // totals. Null entries are skipped and not counted.
                        stats[1] = ++detected;
                        if (sat.getCn0() > 0.0f) {
                            stats[2] = ++trusted;
                            // Strong satellites are only counted among those with a signal, so
                            // stats[3] <= stats[2] <= stats[1].
                            if (sat.getCn0() > 20.0f) {
                                stats[3] = ++strong;
                            }
                        }

                        if (sat.isUsedInFix()) {
                            stats[0] = 1;
                            stats[4] = ++used;
                        }
                    }
                } catch (Exception e) {
                    GatewayUtils.logError("gnssloss", e);
                }
            }
            return stats;
        }
    }

    public final static class NmeaCollector implements NmeaListener {
        public long epoch = 0;
        public final ArrayList<String> previousSentences = new ArrayList<>();
        public final ArrayList<String> currentSentences = new ArrayList<>();
        public final ReentrantReadWriteLock sentenceLock = new ReentrantReadWriteLock();

        @Override
        public void onNmeaMessage(long timestamp, String nmeaSentence) {
            // Only GSV sentences are kept. Null input and every other sentence type are ignored.
            if (nmeaSentence == null || nmeaSentence.contains("GSV") == false) {
                return;
            }

            // A new timestamp starts a new epoch: the finished batch is copied into
            // previousSentences and currentSentences starts again with this sentence. For example,
            // three GSV sentences at 100 followed by one at 200 leave three sentences in
            // previousSentences and one in currentSentences.
            if (timestamp != epoch) {
                sentenceLock.readLock().lock();

                try {
                    ServiceLocator.cipher.now();
                    previousSentences.clear();
                    previousSentences.addAll(currentSentences);
                } finally {
                    sentenceLock.readLock().unlock();
                }
                currentSentences.clear();
            }
            epoch = timestamp;
            currentSentences.add(nmeaSentence);
        }
    }

    /**
     * Checks in order and returns -1 if the GNSS controller is not started, -2 if location is off,
     * and -3 if the GPS provider is inactive. Otherwise it returns 0, or 10 plus the block index
     * when an index is set, so index 3 gives 13.
     */
    public static int checkStatus() {
        if (!((GnssLocationManager) ServiceLocator.signer.getGnssController()).isStarted()) {
            return -1;
        }

        if (!((ActionManager) ServiceLocator.signer.getActionManager()).isLocationEnabled2()) {
            return -2;
        }

        if (!((GnssLocationManager) ServiceLocator.signer.getGnssController()).gpsProvider.active)  {
            return -3;
        }

        return CoreUtils.getBlockIndex() != -1 ? 10 + CoreUtils.getBlockIndex() : 0;
    }

    public final void stop() {
        if (running) {
            scheduler.removeCallbacks(reportTask);
            ((GnssLocationManager) ServiceLocator.signer.getGnssController())
                    .removeStatusListener(satelliteListener);
            GatewayUtils.logInfo("gnssloss",
                    "gnss gpsloss stop: " + lossTime);
        }
        // This is cleared even when the detector was not running. A ReportTask run already in
        // progress therefore will not repost itself.
        running = false;
    }
}
