/*
 * Starts a load of one file for a CachedFileLoader unless one is already running. It points
 * cacheFile at cacheDir/subDir/fileName. If the file is younger than cacheDays and has a stored
 * ETag, it is reused with no request. Otherwise the task builds a conditional request and creates
 * a FileDownloadTask whose FileDownloadCallback clears the loading flag when the result arrives.
 */
package app.download;

import app.core.ServiceLocator;
import app.text.StringUtils;
import app.utils.GatewayUtils;

import java.io.File;

public final class FileLoadTask implements Runnable {
   public final CachedFileLoader loader;
   public final String subDir;
   public final String fileName;

   public FileLoadTask(CachedFileLoader loader, String subDir, String fileName) {
      this.loader = loader;
      this.subDir = subDir;
      this.fileName = fileName;
   }

   @Override
   public final void run() {
      CachedFileLoader loader = this.loader;
      String subDir = this.subDir;
      String fileName = this.fileName;
      // A call made while loading is true returns at once and produces no onFileReady call.
      if (!loader.loading) {
         loader.loading = true;
         File dir = new File(android.support.v4.media.c_2.d(new StringBuilder(), loader.cacheDir, "/", subDir));
         if (!dir.exists()) {
            dir.mkdirs();
         }

         loader.cacheFile = new File(dir, fileName);
         if (loader.cacheDays > 0 && loader.hasCachedFile()) {
            try {
               long lastModified = loader.cacheFile.lastModified();
               // Remaining validity in hours
               long remaining = loader.cacheDays * 24L - (ServiceLocator.cipher.currentTimeMillis() - lastModified) / 3600000L;
               if (remaining > 0L && !StringUtils.isEmpty(loader.readCacheValue(subDir + fileName))) {
                  GatewayUtils.logInfo("FileLoader", loader.cachePrefix + " is valid:" + remaining);
                  loader.loading = false;
                  loader.onFileReady(loader.cacheFile, false);
                  return;
               }
            } catch (Exception e) {
            }
         }

         HttpRequest request = new HttpRequest();
         StringBuilder builder;
         // subDir and its leading slash are added only when subDir is non-empty.
         if (StringUtils.isEmpty(subDir)) {
            builder = new StringBuilder();
            builder.append(loader.getBaseUrl());
         } else {
            builder = new StringBuilder();
            builder.append(loader.getBaseUrl());
            builder.append("/");
            builder.append(subDir);
         }

         request.url = android.support.v4.media.a_2.g(builder, "/", fileName);
         request.addHeader("Referer", "www.amap.com");
         // The stored ETag is sent only while the file still exists; addHeader skips empty values,
         // so a first download carries no If-None-Match.
         request.addHeader("If-None-Match", loader.hasCachedFile() ? loader.readCacheValue(subDir + fileName) : "");
         DownloadCallbacks downloader = loader.downloader;
         String path = loader.cacheFile.getAbsolutePath();
         FileDownloadCallback downloadCallback = new FileDownloadCallback(loader, subDir, fileName);
         com.amap.location.support.util.a_2.a(new FileDownloadTask(downloader, downloadCallback, request, path));
      }
   }
}
