/*
 * Runnable that sends one request through the registry client and reads the whole body as text,
 * passing a result code and the text to a TextCallback. The codes match FileDownloadTask: 1
 * success, 4 no response, 5 no body, 6 HTTP error, 7 exception.
 */
package app.download;

import app.core.ServiceLocator;

import java.io.ByteArrayInputStream;

public final class StringFetchTask implements Runnable {
   public final DownloadCallbacks.TextCallback callback;
   public final HttpRequest request;

   public StringFetchTask(DownloadCallbacks.TextCallback callback, HttpRequest request) {
      this.callback = callback;
      this.request = request;
   }

   @Override
   public final void run() {
      HttpRequest request = this.request;
      DownloadCallbacks.TextCallback callback = this.callback;
      String text = "";
      ByteArrayInputStream input = null;
      int code;
      try {
         request.cacheEnabled = false;
         HttpResponse response = ServiceLocator.getRegistry().execute(request);
         if (response == null) {
            code = 4;
         } else if (response.statusCode >= 400) {
            code = 6;
         } else {
            input = response.body;
            if (input == null) {
               code = 5;
            } else {
               text = com.haibin.calendarview.g_2.v(input);
               code = 1;
            }
         }
      } catch (Throwable e) {
         // Any throwable, including one raised while reading the body, gives code 7 with an empty
         // text, since text is assigned only after reading succeeds.
         code = 7;
      }

      com.haibin.calendarview.g_2.q(input);
      callback.onText(code, text);
   }
}
