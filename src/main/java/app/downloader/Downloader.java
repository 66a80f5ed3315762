package app.downloader;

import app.download.DownloadCallbacks;

/**
 * The shared text downloader of the fence and model loaders: one lazily made instance, and the
 * callback a finished download reports to (code 1 is success, as StringFetchTask reports it).
 */
public final class Downloader {
    public static volatile Downloader instance;
    public static final Object LOCK = new Object();

    public abstract static class Callback extends DownloadCallbacks.TextCallback {
        public abstract void onComplete(int code, String content);

        @Override
        public final void onText(int result, String text) {
            onComplete(result, text);
        }
    }
}
