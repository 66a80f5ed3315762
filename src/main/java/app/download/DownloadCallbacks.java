/*
 * Holds the lock that FileDownloadTask takes while writing and closing a file, and the callback
 * types through which download and text tasks report their result codes.
 */
package app.download;

public final class DownloadCallbacks {
   public final Object lock = new Object();

   public abstract static class DownloadCallback extends DownloadCallbacks.ErrorCallback {
      public abstract void onResult(int result, int status, String etag, Throwable error);
   }

   public abstract static class ErrorCallback {
      public abstract void onError(int result, int status, Throwable error);
   }

   public abstract static class TextCallback {
      public abstract void onText(int result, String text);
   }
}
