package app.gnss3;

import app.download.HttpRequest;
import app.downloader.Downloader;
import app.scheduler.AlarmScheduler;

/**
 * Download callback that schedules model file processing on the handler thread.
 */
public final class FenceLoadCallback extends Downloader.Callback {

    /**
     * The DecisionTree2 instance to update.
     */
    public final DecisionTree2 manager;
    /**
     * load always receives localPath; remotePath forms the download URL and the recorded file
     * name after a download.
     */
    public final String localPath;
    public final String remotePath;
    /**
     * Shared request whose url FenceLoadTask overwrites before each download.
     */
    public final HttpRequest target;

    /**
     * Creates a callback bound to a specific DecisionTree2.
     */
    public FenceLoadCallback(DecisionTree2 manager, String localPath, String remotePath, HttpRequest target) {
        this.manager = manager;
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.target = target;
    }

    /**
     * Schedules model loading on the handler thread.
     */
    @Override
    public final void onComplete(int code, String content) {
        ((AlarmScheduler) manager.scheduler).post(new FenceLoadTask(this, code, content));
    }
}
