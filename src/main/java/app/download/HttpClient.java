/*
 * Contract for the HTTP layer the download tasks call: a synchronous execute returning an
 * HttpResponse, asynchronous variants that report through ResponseCallback with the originating
 * request, and loadCached/saveCached entry points.
 */
package app.download;

import location.network.LocationRequest;

public interface HttpClient {
   HttpResponse loadCached(HttpRequest request);

   void saveCached(LocationRequest request);

   HttpResponse execute(HttpRequest request);

   void executeAsync(HttpRequest request, HttpClient.ResponseCallback callback);

   void executeWithCallback(HttpRequest request, HttpClient.ResponseCallback callback);

   interface ResponseCallback {
      void onResponse(HttpResponse response, HttpRequest request);
   }
}
