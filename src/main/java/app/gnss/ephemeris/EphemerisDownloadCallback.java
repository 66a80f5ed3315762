/*
 * Handles the outcome of one download queued by EphemerisManager.startDownload. Status 1 leads to
 * a checksum check of the file at filePath, and only a match makes that file current and
 * dispatches event 100 with the update flag true. A mismatch or any other status calls
 * scheduleRetry instead.
 */
package app.gnss.ephemeris;

import app.download.DownloadCallbacks;
import log.Logger;

public final class EphemerisDownloadCallback extends DownloadCallbacks.ErrorCallback {

    public final EphemerisManager manager;

    public final String filePath;

    public final String checksum;

    public final String version;

    public EphemerisDownloadCallback(EphemerisManager manager,
                                     String filePath,
                                     String hash,
                                     String version) {
        super();
        this.manager = manager;
        this.filePath = filePath;
        this.checksum = hash;
        this.version = version;
    }

    @Override
    public final void onError(int status, int code, Throwable error) {
        if (status == 1) {
            if (EphemerisManager.verifyFileChecksum(manager, filePath, checksum)) {
                Logger.info("EphemerisManager", "updateEphemeris is suc");
                // The manager's fields are set before the dispatch, so a listener added afterwards
                // still receives this file through the replay in onListenersChanged.
                manager.currentPath = filePath;
                manager.currentVersion = version;
                manager.dispatchCallback(100, new Object[]{manager.currentPath, manager.currentVersion, true});
            } else {
                EphemerisManager.scheduleRetry(manager);
            }
        } else {
            // scheduleRetry does nothing once retryCount has reached maxRetry, so the failure is
            // still logged but may not be retried.
            EphemerisManager.scheduleRetry(manager);
            String msg = "download failed:" + status + "," + code +
                    "," + (error != null ? error.getMessage() : "");
            Logger.warn("EphemerisManager", msg);
        }
    }

}
