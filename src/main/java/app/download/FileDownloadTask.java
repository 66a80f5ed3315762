/*
 * Runnable that sends one request through the registry client and streams a 200 response body into
 * a file. It sorts the outcome into a result code, closes both streams, and reports to the
 * callback. DownloadCallback subclasses get onResult with the status and ETag; other callbacks get
 * onError. Deleting, writing and closing the file happen under the shared DownloadCallbacks lock,
 * so tasks with the same downloader do not write files at the same time.
 */
package app.download;

import app.core.ServiceLocator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FileDownloadTask implements Runnable {
   public final DownloadCallbacks downloader;
   public final DownloadCallbacks.ErrorCallback callback;
   public final HttpRequest request;
   public final String filePath;

   public FileDownloadTask(DownloadCallbacks downloader, DownloadCallbacks.ErrorCallback callback, HttpRequest request, String filePath) {
      this.downloader = downloader;
      this.callback = callback;
      this.request = request;
      this.filePath = filePath;
   }

   @Override
   public final void run() {
      String etag = "";
      DownloadCallbacks.ErrorCallback callback = this.callback;
      // Only a DownloadCallback gets header handling; without one, ETag and Content-Length are
      // never read and a 304 falls through to the body path, ending as code 5 or 8.
      DownloadCallbacks.DownloadCallback resultCallback = callback instanceof DownloadCallbacks.DownloadCallback ? (DownloadCallbacks.DownloadCallback) callback : null;
      BufferedOutputStream output = null;
      InputStream input = null;
      int status = 0;
      // Result codes: 1 done, 2 old file not deletable, 3 size mismatch, 4 no response,
      // 5 no body, 6 HTTP error, 7 exception, 8 unexpected status
      int code;
      Throwable error = null;
      try {
         this.request.cacheEnabled = false;
         HttpResponse response = ServiceLocator.getRegistry().execute(this.request);
         if (response == null) {
            code = 4;
         } else {
            status = response.statusCode;
            if (status >= 400) {
               code = 6;
            } else {
               long expectedLength = 0L;
               boolean notModified = false;
               if (resultCallback != null) {
                  etag = response.getHeader("ETag");
                  notModified = status == 304;
                  if (!notModified) {
                     try {
                        // A missing or non-numeric header throws and leaves 0, which turns off the
                        // size check; values above Integer.MAX_VALUE also throw and do the same.
                        expectedLength = Integer.parseInt(response.getHeader("Content-Length"));
                     } catch (Exception e) {
                        expectedLength = 0L;
                     }
                  }
               }
               // A 304 counts as success (code 1) and leaves the file untouched; the callback
               // tells it apart by status.
               if (notModified) {
                  code = 1;
               } else {
                  input = response.body;
                  if (input == null) {
                     code = 5;
                  } else if (status != 200) {
                     code = 8;
                  } else {
                     synchronized (this.downloader.lock) {
                        File file = new File(this.filePath);
                        // The file is opened in append mode, so the old copy must be deleted first
                        // or the new bytes would follow it; code 2 if deletion fails.
                        if (file.exists() && !file.delete()) {
                           code = 2;
                        } else {
                           output = new BufferedOutputStream(new FileOutputStream(file, true));
                           byte[] buffer = new byte[4096];
                           while (true) {
                              int read = input.read(buffer);
                              if (read == -1) {
                                 break;
                              }
                              output.write(buffer, 0, read);
                           }
                           output.flush();
                           long length = file.length();
                           // Example: Content-Length 1000 with 998 bytes on disk gives 3; with no
                           // usable Content-Length (0) any length gives 1.
                           code = expectedLength > 0L && length != expectedLength ? 3 : 1;
                        }
                     }
                  }
               }
            }
         }
      } catch (Throwable e) {
         error = e;
         code = 7;
      }

      // Both streams are closed after every outcome, including exceptions; closing the output
      // takes the same lock as the write.
      synchronized (this.downloader.lock) {
         com.haibin.calendarview.g_2.q(output);
      }
      com.haibin.calendarview.g_2.q(input);
      if (resultCallback != null) {
         // The ETag goes out only with code 1, as an empty string otherwise, so a failed download
         // never passes on a tag.
         resultCallback.onResult(code, status, code == 1 ? etag : "", error);
      } else {
         callback.onError(code, status, error);
      }
   }
}
