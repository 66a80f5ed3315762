/*
 * Base for loaders that keep one downloaded file in a local directory and either reuse it or fetch
 * it again. The constructor creates the directory or, if it exists, walks it and deletes files
 * past the age limit. FileLoadTask sets cacheFile and the loading flag before a fetch, and
 * FileDownloadCallback clears the flag and reports through onFileReady. Stored ETag values are
 * keyed by cachePrefix plus subdirectory plus file name.
 */
package app.download;

import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.core.ServiceLocator;
import app.task.TaskHandle;
import app.text.StringUtils;

import java.io.File;
import java.util.ArrayList;

public abstract class CachedFileLoader {
   public File cacheFile;
   /**
    * Blocks a second load while one is running; set in FileLoadTask.run and cleared when a cached
    * file is reused or the download callback runs.
    */
   public volatile boolean loading;
   /**
    * Validity of a cached file in days; 0, the default from the first constructor, turns off reuse
    * without a request, so every load goes to the server.
    */
   public int cacheDays;
   public final String cachePrefix;
   public final String cacheDir;
   public final AlarmScheduler cacheStore;
   public final DownloadCallbacks downloader;

   public CachedFileLoader(TaskHandle handle, String cachePrefix, String cacheDir) {
      this.cacheDays = 0;
      this.cachePrefix = cachePrefix;
      this.cacheDir = cacheDir;
      if (!StringUtils.isEmpty(cacheDir)) {
         File dir = new File(cacheDir);
         if (!dir.exists()) {
            dir.mkdirs();
         } else if (dir.exists()) {
            // Remove cached files older than 30 days
            long now = ServiceLocator.cipher.currentTimeMillis();
            // cacheDir may name a plain file rather than a directory; then only that file is aged
            // out.
            if (dir.isFile()) {
               if (dir.isFile() && now - dir.lastModified() > 2592000000L) {
                  dir.delete();
               }
            } else {
               // Breadth-first queue of directories still to scan; directories are queued, never
               // deleted, so only files expire.
               ArrayList<File> pending = new ArrayList<>();
               pending.add(dir);
               while (pending.size() > 0) {
                  // listFiles returns null for a directory that cannot be read, and such a
                  // directory is skipped.
                  File[] files = pending.remove(0).listFiles();
                  if (files != null && files.length > 0) {
                     for (File child : files) {
                        if (child.isDirectory()) {
                           pending.add(child);
                        } else if (child.isFile() && child.isFile() && now - child.lastModified() > 2592000000L) {
                           child.delete();
                        }
                     }
                  }
               }
            }
         }
      }

      this.cacheStore = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, handle, null);
      this.downloader = new DownloadCallbacks();
   }

   public final boolean hasCachedFile() {
      File file = this.cacheFile;
      return file != null && file.exists();
   }

   public final String readCacheValue(String key) {
      return cn.hutool.core.lang.b.s(this.cachePrefix + key, "");
   }

   public CachedFileLoader(String cacheDir, int cacheDays, TaskHandle handle) {
      // Stored ETag keys from this constructor all start with hot_area_v1.
      this(handle, "hot_area_v1", cacheDir);
      this.cacheDays = cacheDays;
   }

   public abstract String getBaseUrl();

   public abstract void onFileReady(File file, boolean downloaded);
}
