/*
 * An HttpClient that does nothing: both loads return null, which the fetch tasks report as code 4
 * (no response), and the save and asynchronous calls never invoke a callback.
 */
package app.download;

import location.network.LocationRequest;

public final class EmptyHttpStack implements HttpClient {
   @Override
   public final HttpResponse loadCached(HttpRequest request) {
      return null;
   }

   @Override
   public final void saveCached(LocationRequest request) {
   }

   @Override
   public final HttpResponse execute(HttpRequest request) {
      return null;
   }

   @Override
   public final void executeAsync(HttpRequest request, HttpClient.ResponseCallback callback) {
   }

   @Override
   public final void executeWithCallback(HttpRequest request, HttpClient.ResponseCallback callback) {
   }
}
