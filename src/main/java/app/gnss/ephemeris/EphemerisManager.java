/*
 * Keeps the current GNSS ephemeris file on disk and tells registered EphemerisCallback listeners
 * where it is. The first listener sets started and posts hourlyTask, which fetches the index every
 * 30 minutes through EphemerisIndexListener. That listener and EphemerisDownloadCallback either
 * adopt a file whose checksum matches or call scheduleRetry, which runs retryTask five minutes
 * later while retryCount is below maxRetry. The callbacks share currentPath and currentVersion,
 * which are replayed to new listeners and cleared when the last listener leaves. Remote config
 * under the key ephemeris can replace both URLs and the retry limit.
 */
package app.gnss.ephemeris;

import com.haibin.calendarview.g_2;

import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudKeyHandler;
import app.core.ServiceLocator;
import app.download.DownloadCallbacks;
import app.download.FileDownloadTask;
import app.download.HttpRequest;
import app.download.StringFetchTask;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.task.TaskHandle;
import app.text.StringUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public final class EphemerisManager extends ListenerRegistry {

    /**
     * Checked twice in getInstance, once outside and once inside instanceLock; volatile lets
     * threads that skip the lock see a fully constructed object.
     */
    public static volatile EphemerisManager instance;
    public static final Object instanceLock = new Object();

    public EphemerisManager() {

        collector = new DownloadCallbacks();

        // Field initializers run before this body, so the default URLs and retry limit already
        // exist, and onPresent falls back to them for any key the config lacks.
        BasicCloudConfig.InstanceHolder.instance
                .addListener(new CloudKeyHandler("ephemeris") {
                    @Override
                    public final void onMissing() {

                    }

                    @Override
                    public final void onPresent() {
                        JSONObject configJson = BasicCloudConfig.InstanceHolder.instance.getJsonObject("ephemeris", new JSONObject());
                        // A null result is replaced with an empty object so that optString and
                        // optInt simply return the current values.
                        if (configJson == null) {
                            configJson = new JSONObject();
                        }
                        latestUrl = configJson.optString("lurl", latestUrl);
                        baseUrl = configJson.optString("surl", baseUrl);
                        maxRetry = configJson.optInt("retry", maxRetry);
                    }
                }, ServiceLocator.sensor);
    }

    public static EphemerisManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new EphemerisManager();
                }
            }
        }
        return instance;
    }

    public String latestUrl = "https://gnss-files.example/ephemeris-hourly/latest.txt";
    public String baseUrl = "https://gnss-files.example/ephemeris-hourly/";
    public volatile String currentPath;
    public volatile String currentVersion;
    public int maxRetry = 10;
    public int retryCount;
    public final int refreshIntervalMs = 5 * 60 * 1000;
    public final String ephemerisDir = cn.hutool.core.lang.b.h + "/gnss/ephemeris";
    public final DownloadCallbacks collector;
    public final AlarmScheduler scheduler =
            android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, ServiceLocator.sensor, null);
    public boolean started;

    /**
     * Resets retryCount before each fetch, so every 30-minute cycle gets a fresh retry budget.
     * Once started is false the run does nothing and the chain stops.
     */
    public final Runnable hourlyTask = new Runnable() {
        @Override
        public void run() {
            if (started) {
                retryCount = 0;
                fetchLatestIndex(EphemerisManager.this);
                scheduler.postDelayed(this, 30 * 60 * 1000L);
            }
        }
    };

    public final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (started) {
                retryCount++;
                fetchLatestIndex(EphemerisManager.this);
            }
        }
    };

    /**
     * The fetch result arrives in EphemerisIndexListener.onText, which either parses the body or
     * calls scheduleRetry.
     */
    public static void fetchLatestIndex(EphemerisManager manager) {
        HttpRequest request = new HttpRequest();
        request.url = manager.latestUrl;

        StringFetchTask task = new StringFetchTask(
                new EphemerisIndexListener(manager), request);
        com.amap.location.support.util.a_2.a(task);
    }

    /**
     * The file is requested from baseUrl plus fileName and written to ephemerisDir plus fileName.
     * The same fileName becomes the reported version once the checksum matches.
     */
    public static void startDownload(EphemerisManager manager, String fileName, String expectedHash) {
        HttpRequest request = new HttpRequest();
        request.url = manager.baseUrl + fileName;

        String targetPath = manager.ephemerisDir + "/" + fileName;

        FileDownloadTask task = new FileDownloadTask(manager.collector,
                new EphemerisDownloadCallback(manager, targetPath, expectedHash, fileName), request, targetPath);
        com.amap.location.support.util.a_2.a(task);
    }

    /**
     * Cancelling first keeps at most one retry pending. With maxRetry 10 and retryCount 10,
     * nothing is posted until the next hourlyTask run resets the count.
     */
    public static void scheduleRetry(EphemerisManager manager) {
        if (manager.retryCount < manager.maxRetry) {
            manager.scheduler.cancel(manager.retryTask);
            manager.scheduler.postDelayed(manager.retryTask, manager.refreshIntervalMs);
        }
    }

    /**
     * Reads the whole file into memory in 4096-byte chunks, passes the bytes to
     * cn.hutool.core.lang.b.a and compares the result with expectedHash by exact string equality.
     * An empty hash or path, a file that does not exist, or any Throwable gives false.
     */
    public static boolean verifyFileChecksum(
            EphemerisManager manager,
            String filePath,
            String expectedHash) {
        if (StringUtils.isEmpty(expectedHash) || StringUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists() || StringUtils.isEmpty(expectedHash)) {
            return false;
        }

        ByteArrayOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            outputStream = new ByteArrayOutputStream(1024);
            inputStream = new FileInputStream(file);

            byte[] buffer = new byte[4096];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return cn.hutool.core.lang.b.a(outputStream.toByteArray()).equals(expectedHash);
        } catch (Throwable e) {
            return false;
        } finally {
            g_2.q(outputStream);
            g_2.q(inputStream);
        }
    }

    @Override
    public final ListenerEntry createEntry(Object listener, TaskHandle handle) {
        return new EphemerisLoadHandler((EphemerisCallback) listener, handle);
    }

    @Override
    public final void onListenersChanged() {
        if (size() > 0) {
            // started keeps later listeners from posting a second hourlyTask chain.
            if (!started) {
                started = true;
                scheduler.cancel(hourlyTask);
                scheduler.post(hourlyTask);
            }
            // Replays the known file with the update flag false, so only handlers that have not
            // yet delivered anything pass it on.
            if (!StringUtils.isEmpty(this.currentPath)) {
                dispatchCallback(100, new Object[]{currentPath, currentVersion, false});
            }
        } else {
            // Because the path and version are cleared, a listener added later waits for a new
            // fetch instead of receiving the old file.
            scheduler.cancel(hourlyTask);
            scheduler.cancel(retryTask);
            currentPath = "";
            currentVersion = "";
            started = false;
        }
    }

}
