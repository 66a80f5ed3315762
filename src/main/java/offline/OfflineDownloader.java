/*
 * Schedules and gates offline data downloads through numbered messages that TaskCallback handles
 * on the AlarmScheduler installed by StartListener. Codes 1 and 2 lead to triggerDownload and
 * triggerPeakDownload. These back off during configured peak times, choose between a first
 * download (type 0) and a regular one (type 1), and check canDownload before starting the shared
 * Downloader. Other codes run the Cleaner, clear or trim the offline database, scale frequencies,
 * and add or remove timeListener, which asks rescheduleAll to post codes 1 and 5 at once.
 * rescheduleAll, StartListener and TimeoutTask post messages only under the read lock and only
 * once scheduler is non-null.
 */
package offline;

import app.scheduler.AlarmScheduler;
import app.config.LocOption;
import app.config.NetworkState;
import app.core.ServiceLocator;
import app.db2.SqlDatabase;
import app.events.EventListener;
import gateway.action.ActionManager;
import app.lifecycle.Cleaner;
import app.offline.OfflineDatabase;
import report.EventReporter;
import app.task.Callback;
import app.task.Scheduler;
import app.task.TaskHandle;
import app.time.TimeUtils;
import app.utils.GatewayUtils;
import torlanex.CellScanner;
import cn.hutool.core.date.k_2;
import cn.thinkingdata.analytics.r_2;
import com.amap.location.support.db.TableNotExistException;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public final class OfflineDownloader {

    public final LocOption settings;
    public final NetworkState networkState;
    public Scheduler scheduler;
    public long lastRefreshTime;

    /**
     * Passed to TimeUtils.randomDelay whenever a message is deferred, and the result is always
     * padded by 10000 ms.
     */
    public final int randomTime;
    public final Downloader downloader;
    public boolean closed;

    /**
     * Peak-time windows read from config in the constructor; may be null, and is handed unchanged
     * to TimeUtils.isInPeakTime.
     */
    public final int[][] peakTimes;

    /**
     * Downloads and database maintenance need both a settings object with enabled set and a
     * network state that allows offline work; a null for either disables that work instead of
     * throwing.
     */
    private boolean isEnabled() {
        return this.settings != null && this.settings.enabled && this.networkState != null && this.networkState.isOfflineAllowed();
    }

    /**
     * Held in read mode around every message posted from outside TaskCallback.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Notified by StartListener right after scheduler is assigned, so a thread waiting on it can
     * go on.
     */
    public final Object monitor = new Object();

    public OfflineDownloader(LocOption settings, r_2 networkState) {
        this.settings = settings;
        this.networkState = networkState;
        this.peakTimes = TimeUtils.getIntMatrix("offline_peaktime_key");
        this.randomTime = TimeUtils.getInt("offline_randomtime_key");
        // Logs only when at least one peak-time setting is present.
        if (this.peakTimes != null || this.randomTime != 0) {
            GatewayUtils.logInfo("OfflineDownloader", "offline peaktime:" + Arrays.deepToString(this.peakTimes) + ",random" + this.randomTime);
        }
        // TimeoutTask is this Downloader's callback; its onTick posts code 2, which leads back
        // into triggerPeakDownload.
        this.downloader = new Downloader(networkState, new TimeoutTask(this));
    }

    /**
     * Registered against the scheduler's task handle by StartListener and by code 6, and removed
     * by codes 4 and 7.
     */
    public final EventListener timeListener = new EventListener() {
        @Override
        public final long getAction() {
            return 4L;
        }

        // Reschedules at most once per 10 seconds after the last refresh
        @Override
        public final void dispatchAction(JSONObject jsonObject, long j) {
            // lastRefreshTime is set when StartListener installs the scheduler; the delay of 0
            // posts codes 1 and 5 at once.
            if (j == 4 && ServiceLocator.cipher.currentTimeMillis() - lastRefreshTime >= 10000) {
                rescheduleAll(0L);
            }
        }
    };

    /**
     * Maps each message code to one step; any Throwable from a step is caught and logged, so it
     * does not leave onEvent.
     */
    public final class TaskCallback implements Callback {
        public final TaskHandle task;

        public TaskCallback(TaskHandle taskHandle) {
            this.task = taskHandle;
        }

        @Override
        public final void onEvent(int msgType, int what, int arg1, Object obj) {
            try {
                switch (msgType) {
                    case 0:
                        if (isEnabled()) {
                            // Creates the Cleaner lazily, checking again inside the class lock so
                            // callers that race share one instance.
                            if (Cleaner.instance == null) {
                                synchronized (Cleaner.class) {
                                    if (Cleaner.instance == null) {
                                        Cleaner.instance = new Cleaner();
                                    }
                                }
                            }
                            Cleaner.instance.clean();
                            return;
                        }
                        return;
                    case 1:
                        triggerDownload();
                        return;
                    case 2:
                        triggerPeakDownload();
                        return;
                    case 3:
                        if (!isEnabled()) {
                            return;
                        }
                        // Clearing runs only when both the clear flag and the clear config check
                        // pass, but the trimming below runs on every enabled code 3 either way.
                        if (networkState.isClearEnabled() && k_2.b(networkState.getClearConfig())) {
                            OfflineDatabase offlineDatabase = OfflineDatabase.getInstance();
                            SqlDatabase originDb = offlineDatabase.originDb;
                            SqlDatabase locationDb = offlineDatabase.locationDb;
                            try {
                                // A missing table stops the remaining deletes, and both sets of
                                // tables are recreated instead.
                                locationDb.delete("CL", null, null);
                                locationDb.delete("AP", null, null);
                                originDb.delete("CL", null, null);
                                originDb.delete("AP", null, null);
                            } catch (TableNotExistException e) {
                                offlineDatabase.retryCreateLocationTables();
                                offlineDatabase.retryCreateOriginTables();
                            } catch (Throwable th) {
                                GatewayUtils.logWarn("OfflineDatabase", GatewayUtils.stackTraceToString(th));
                            }
                        }
                        OfflineDatabase.getInstance().trimOldRecords();
                        OfflineDatabase.getInstance().trimByFrequency();
                        return;
                    // Detaches the time listener and releases the task handle this callback was
                    // built with.
                    case 4:
                        ((ActionManager) ServiceLocator.signer.getActionManager()).removeListener(timeListener);
                        if (this.task != null) {
                            this.task.release();
                            return;
                        }
                        return;
                    case 5:
                        if (k_2.q() && isEnabled()) {
                            OfflineDatabase.getInstance().scaleFrequencies();
                            return;
                        }
                        return;
                    case 6:
                        // Re-registers the time listener only once a scheduler exists.
                        if (scheduler != null) {
                            ((ActionManager) ServiceLocator.signer.getActionManager()).addListener(timeListener, ((AlarmScheduler) scheduler).taskHandle);
                            return;
                        }
                        return;
                    case 7:
                        ((ActionManager) ServiceLocator.signer.getActionManager()).removeListener(timeListener);
                        return;
                    default:
                        return;
                }
            } catch (Throwable th2) {
                GatewayUtils.logError("OfflineDownloader", th2);
            }
        }
    }

    /**
     * Each code's pending messages are removed before the new one is sent, so repeated calls do
     * not stack copies.
     */
    private void rescheduleAll(long delay) {
        this.lock.readLock().lock();
        try {
            // Before StartListener assigns scheduler there is nothing to reschedule.
            if (this.scheduler == null) {
                return;
            }
            ((AlarmScheduler) this.scheduler).removeMessages(1);
            ((AlarmScheduler) this.scheduler).sendMessageDelayed(null, 1, 0, delay);
            ((AlarmScheduler) this.scheduler).removeMessages(5);
            ((AlarmScheduler) this.scheduler).sendMessageDelayed(null, 5, 0, delay);
        } finally {
            this.lock.readLock().unlock();
        }
    }

    private void triggerDownload() {
        int networkType;
        boolean shouldDownloadFirst = false;
        // A running download or a disabled state drops this trigger without posting a retry.
        if (this.downloader.running || !isEnabled()) {
            return;
        }
        // The getCellCount value picks the path: only 2 can lead to a first download, canDownload
        // accepts 1 and 2, and any other value starts nothing.
        networkType = ((CellScanner) ServiceLocator.signer.getCellScanner()).getCellCount();
        // During peak hours, retry later with a random delay
        if (TimeUtils.isInPeakTime(ServiceLocator.cipher.now(), this.peakTimes)) {
            ((AlarmScheduler) this.scheduler).removeMessages(1);
            ((AlarmScheduler) this.scheduler).sendMessageDelayed(null, 1, 0, TimeUtils.randomDelay(this.randomTime) + 10000L);
            // The retry of code 1 comes after randomDelay(randomTime) plus 10000 ms; if the random
            // part is 5000 ms, it comes 15 s later.
            GatewayUtils.logInfo("OfflineDownloader", "Offline 首次下载命中高峰时刻..");
            return;
        }
        // An exception while reading the stored first-download flag counts as already downloaded,
        // so the regular path is used instead.
        if (this.networkState.isFirstDownloadEnabled() && networkType == 2) {
            boolean firstDownloaded;
            try {
                k_2.t();
                if (k_2.d == -1) {
                    k_2.d = k_2.a.c("first_downloaded", 0);
                }
                firstDownloaded = k_2.d == 1;
            } catch (Throwable th) {
                firstDownloaded = true;
            }
            shouldDownloadFirst = !firstDownloaded;
        }
        // Type 0 skips canDownload; type 1 must pass it.
        if (shouldDownloadFirst) {
            this.downloader.start((byte) 0, networkType);
        } else if (canDownload(networkType)) {
            this.downloader.start((byte) 1, networkType);
        }
    }

    /**
     * Checks peak time before anything else and defers code 2 even while a download is running or
     * the downloader is disabled; there is no first-download path here.
     */
    private void triggerPeakDownload() {
        int networkType;
        if (TimeUtils.isInPeakTime(ServiceLocator.cipher.now(), this.peakTimes)) {
            ((AlarmScheduler) this.scheduler).removeMessages(2);
            ((AlarmScheduler) this.scheduler).sendMessageDelayed(null, 2, 0, TimeUtils.randomDelay(this.randomTime) + 10000L);
            GatewayUtils.logInfo("OfflineDownloader", "Offline 命中高峰时刻..");
            return;
        }
        networkType = ((CellScanner) ServiceLocator.signer.getCellScanner()).getCellCount();
        if (this.downloader.running || !isEnabled() || !canDownload(networkType)) {
            return;
        }
        this.downloader.start((byte) 1, networkType);
    }

    // Type 2 only checks the download config; type 1 also applies the daily non-Wi-Fi download limit
    private boolean canDownload(int networkType) {
        // Stays false if any step in the try throws, so a failure while reading or writing the
        // counters refuses the type 1 download.
        boolean allowed = false;
        NetworkState networkState = this.networkState;
        if (networkType == 2) {
            return k_2.m(networkState.getDownloadConfig());
        }
        if (networkType == 1) {
            if (k_2.m(networkState.getDownloadConfig())) {
                int limit = networkState.getNonWifiDownloadLimit();
                try {
                    k_2.t();
                    if (k_2.e == -1) {
                        k_2.e = k_2.a.c("last_download_time", 0);
                    }
                    // Calendar field 6 is DAY_OF_YEAR; a stored day that differs starts a new
                    // daily window.
                    int today = Calendar.getInstance().get(6);
                    // On a new day the cached values are reset, written back under their keys and
                    // committed, and the download is allowed without checking the limit.
                    if (today != k_2.e) {
                        k_2.e = today;
                        k_2.f = 0;
                        k_2.g = 0;
                        k_2.a.f("last_download_time", today);
                        k_2.a.f("downloaded_count", k_2.f);
                        k_2.a.f("nonwifi_downloaded_count", k_2.g);
                        k_2.a.i();
                        allowed = true;
                    } else {
                        if (k_2.g == -1) {
                            k_2.g = k_2.a.c("nonwifi_downloaded_count", 0);
                        }
                        // On the same day, the value kept for nonwifi_downloaded_count must be
                        // below the limit: with a limit of 3, a count of 2 passes and a count of 3
                        // is refused.
                        if (k_2.g < limit) {
                            allowed = true;
                        }
                    }
                } catch (Throwable th) {
                }
            }
            if (allowed) {
                // The event is reported only for an allowed type 1 check; type 2 returns without
                // reporting.
                EventReporter.report(100052);
            }
            return allowed;
        }
        // Any value other than 1 or 2 is refused.
        return false;
    }
}
