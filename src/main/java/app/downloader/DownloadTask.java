package app.downloader;

import app.download.HttpRequest;
import app.download.StringFetchTask;

/**
 * Downloads the request's body as text and hands the code and text to the callback.
 */
public final class DownloadTask implements Runnable {
    public final Downloader.Callback callback;
    public final HttpRequest request;

    public DownloadTask(Downloader.Callback callback, HttpRequest request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        new StringFetchTask(callback, request).run();
    }
}
