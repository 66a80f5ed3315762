package app.gnss3;

import app.download.HttpRequest;
import app.downloader.DownloadTask;
import app.downloader.Downloader;
import com.google.common.collect.f3_2;

/**
 * Runnable that loads the decision tree model on the handler thread.
 */
public final class FenceLoadTask implements Runnable {

    /**
     * The callback that scheduled this task.
     */
    public final FenceLoadCallback callback;

    /**
     * Result code of the first load; 1 means key holds the model content, anything else starts a download.
     */
    public final int mode;

    /**
     * Content passed with the result code.
     */
    public final String key;

    /**
     * Creates a task with the given parameters.
     */
    public FenceLoadTask(FenceLoadCallback callback, int mode, String key) {
        this.callback = callback;
        this.mode = mode;
        this.key = key;
    }

    /**
     * Parses the model from the given content or downloads it, then records the outcome.
     */
    @Override
    public final void run() {
        // Held in an array so the anonymous download callback can write it.
        int[] result = new int[]{0};

        // Mode 1 parses the content passed in; any other code fetches the model by download
        // instead.
        if (mode == 1) {
            if (DecisionTree2.load(callback.manager, key, callback.localPath)) {
                result[0] = cn.hutool.core.lang.b.b(callback.localPath,
                        callback.manager.leftChildren,
                        callback.manager.rightChildren,
                        callback.manager.thresholds,
                        callback.manager.featureIndices,
                        callback.manager.classes);
            }
            // A zero result, including a failed parse, is recorded as 2.
            f3_2.m = (result[0] == 0) ? 2 : result[0];
            callback.manager.modelName = callback.localPath;
            // enabled is reset on every path; modelName records which path the model came from.
            callback.manager.enabled = false;
            return;
        }

        // The URL is a fixed prefix, remotePath and ".txt", written into the shared request before
        // each download.
        callback.target.url = android.support.v4.media.a_2.g(new StringBuilder().append(f3_2.k), callback.remotePath, ".txt");

        // Lazy singleton initialization with double-checked locking
        if (Downloader.instance == null) {
            synchronized (Downloader.LOCK) {
                if (Downloader.instance == null) {
                    Downloader.instance = new Downloader();
                }
            }
        }

        HttpRequest request = callback.target;
        Downloader.Callback listener = new Downloader.Callback() {
            @Override
            public final void onComplete(int code, String content) {
                // Any code other than 1 skips parsing, so result stays 0 and is recorded as 2.
                if (code == 1) {
                    if (DecisionTree2.load(callback.manager, content, callback.localPath)) {
                        // Unlike the local branch this call receives remotePath, while load
                        // still gets localPath.
                        result[0] = cn.hutool.core.lang.b.b(callback.remotePath,
                                callback.manager.leftChildren,
                                callback.manager.rightChildren,
                                callback.manager.thresholds,
                                callback.manager.featureIndices,
                                callback.manager.classes);
                    }
                }
                f3_2.m = (result[0] == 0) ? 2 : result[0];
                callback.manager.enabled = false;
                callback.manager.modelName = callback.remotePath;
            }
        };
        com.amap.location.support.util.a_2.a(new DownloadTask(listener, request));
    }
}
