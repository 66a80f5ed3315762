/*
 * Turns the outcome of a FileDownloadTask into cache updates for a CachedFileLoader. It always
 * clears the loader's loading flag first. On a 304 it reuses the existing file if one is present.
 * On success it stores the new ETag under the loader's prefix plus subDir plus fileName and hands
 * over the fresh file. On a size mismatch it removes a just-written file, and it logs every
 * outcome.
 */
package app.download;

import androidx.camera.camera2.internal.a2_2;
import app.core.ServiceLocator;
import app.utils.GatewayUtils;

public final class FileDownloadCallback extends DownloadCallbacks.DownloadCallback {
   public final CachedFileLoader loader;
   public final String subDir;
   public final String fileName;

   public FileDownloadCallback(CachedFileLoader loader, String subDir, String fileName) {
      this.loader = loader;
      this.subDir = subDir;
      this.fileName = fileName;
   }

   @Override
   public final void onError(int result, int status, Throwable error) {
   }

   @Override
   public final void onResult(int result, int status, String etag, Throwable error) {
      CachedFileLoader loader = this.loader;
      int deleted = 0;
      loader.loading = false;
      // Checked before result because FileDownloadTask also reports a 304 as result 1; a 304 with
      // no file on disk blanks the stored ETag, since it no longer matches any file.
      if (status == 304) {
         if (this.loader.hasCachedFile()) {
            CachedFileLoader cached = this.loader;
            cached.onFileReady(cached.cacheFile, false);
         } else {
            CachedFileLoader cached = this.loader;
            String key = this.subDir + this.fileName;
            cn.hutool.core.lang.b.D(cached.cachePrefix + key, "");
         }
      } else if (result == 1) {
         CachedFileLoader cached = this.loader;
         String key = this.subDir + this.fileName;
         cn.hutool.core.lang.b.D(cached.cachePrefix + key, etag);
         CachedFileLoader ready = this.loader;
         ready.onFileReady(ready.cacheFile, true);
      } else if (result == 3 && this.loader.hasCachedFile()) {
         try {
            // Drop a freshly written file whose size did not match
            if (ServiceLocator.cipher.currentTimeMillis() - this.loader.cacheFile.lastModified() < 5000L) {
               this.loader.cacheFile.delete();
               deleted = 1;
            }
         } catch (Exception e) {
         }
      }

      GatewayUtils.logVerbose("FileLoader", a2_2.a("file download : ", result, ",").append(this.loader.getBaseUrl()).append(",").append(status).append(",").append(deleted).toString());
      if (error != null) {
         GatewayUtils.logError("FileLoader", error);
      }
   }
}
