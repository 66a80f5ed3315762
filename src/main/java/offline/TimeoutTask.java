/*
 * Serves as the Downloader's callback. Each onTick replaces any pending code 2 with one posted
 * immediately, which TaskCallback routes to triggerPeakDownload. Ticks are ignored once the owner
 * is closed or before its scheduler exists.
 */
package offline;

import app.scheduler.AlarmScheduler;

public final class TimeoutTask implements Downloader.DownloadCallback {
    public final OfflineDownloader downloader;

    public TimeoutTask(OfflineDownloader downloader) {
        this.downloader = downloader;
    }

    @Override // offline.Downloader.DownloadCallback
    public final void onTick() {
        if (this.downloader.closed) {
            return;
        }
        this.downloader.lock.readLock().lock();
        try {
            if (this.downloader.scheduler == null) {
                return;
            }
            ((AlarmScheduler) this.downloader.scheduler).removeMessages(2);
            ((AlarmScheduler) this.downloader.scheduler).sendMessage(2, null);
        } finally {
            this.downloader.lock.readLock().unlock();
        }
    }
}
