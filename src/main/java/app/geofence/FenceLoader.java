/*
 * Loads geofence data through a cached file loader whenever a location arrives. onLocationUpdate
 * stores the location, picks a fence file path (a channel subdirectory when isPerUser, else the
 * cache directory) and requeues loadTask on cacheStore unless loading2 is set or the base URL is
 * empty. loadTask reads the cached value for the fence key and hands an existing fence file to
 * onFileLoaded, then posts a FileLoadTask while requested is still false. onFileReady passes only
 * cache-sourced files to onFileLoaded.
 */
package app.geofence;

import com.amap.location.support.bean.location.AmapLocation;

import app.download.CachedFileLoader;
import app.download.FileLoadTask;
import app.task.TaskHandle;
import app.utils.GatewayUtils;
import app.text.StringUtils;
import device.info.DeviceInfo;

import java.io.File;

public abstract class FenceLoader extends CachedFileLoader {
	public volatile boolean loading2;
	public volatile AmapLocation lastLocation;
	public volatile boolean requested;
	public File fenceFile;

	public FenceLoader(TaskHandle cloud, String name, String baseUrl) {
		super(cloud, name, baseUrl);
	}

	public FenceLoader(String name, int cacheDays, TaskHandle cloud) {
		super(name, cacheDays, cloud);
	}

	public abstract boolean isPerUser();

	@Override
	public final void onFileReady(File file, boolean fromCache) {
		if (file == null) {
			return;
		}
		if (fromCache) {
			this.onFileLoaded(file);
		}
	}

	public abstract void onFileLoaded(File file);

	public final void onLocationUpdate(AmapLocation loc) {
		synchronized(this) {
			this.lastLocation = loc;
			// loading2 is set just before posting, so while it stays true further updates only
			// refresh lastLocation.
			if (!this.loading2 && !StringUtils.isEmpty(this.getBaseUrl())) {
				File file;
				if (this.isPerUser()) {
					// An empty or "0" channel sets no per-user path, and fenceFile keeps whatever
					// value it already had.
					if (!StringUtils.isEmpty(DeviceInfo.getChannel()) && !"0".equals(DeviceInfo.getChannel())) {
						file = new File(this.cacheDir + "/" + DeviceInfo.getChannel(), "fence.blds");
						this.fenceFile = file;
					}
				} else {
					file = new File(this.cacheDir, "fence.blds");
					this.fenceFile = file;
				}
				if (this.fenceFile != null) {
					this.loading2 = true;
					synchronized(this) {
						this.cacheStore.cancel(this.loadTask);
						this.cacheStore.post(this.loadTask);
					}
				}
			}
		}
	}

	public final Runnable loadTask = new Runnable() {
		@Override
		public final void run() {
			GatewayUtils.logInfo("FenceLoader", "run task" + FenceLoader.this.cachePrefix);
			try {
				// Without a stored location the task ends before any cache read or download.
				if (FenceLoader.this.lastLocation == null) {
					GatewayUtils.logWarn("FenceLoader", "no first loc");
					return;
				}
				boolean fileLoaded = false;
				FenceLoader loader = FenceLoader.this;
				// The channel is prepended with no separator, so channel "12" gives the key
				// "12fence.blds".
				String fenceUrl = loader.isPerUser() ? DeviceInfo.getChannel().concat("fence.blds") : "fence.blds";
				String fenceContent = loader.readCacheValue(fenceUrl);
				if (!StringUtils.isEmpty(fenceContent)) {
					fileLoaded = true;
				}
				// a cached fence file is loaded right away
				if (loader.fenceFile != null && loader.fenceFile.exists() && fileLoaded) {
					loader.onFileLoaded(loader.fenceFile);
				}

				// Per-user loaders with an empty or "0" channel skip the download request
				// entirely.
				if (!(loader.isPerUser() && (StringUtils.isEmpty(DeviceInfo.getChannel()) || "0".equals(DeviceInfo.getChannel())))) {
					if (!loader.requested) {
						// Once requested is true, later runs of this task only reload from cache.
						loader.requested = true;
						String channel;
						if (loader.isPerUser()) {
							channel = DeviceInfo.getChannel();
						} else {
							// Shared fences are requested with an empty channel.
							channel = "";
						}
						synchronized (loader) {
							if (loader.cacheStore != null) {
								loader.cacheStore.post(new FileLoadTask(loader, channel, "fence.blds"));
							}
						}
					}
				}
			} catch (Exception e) {
				GatewayUtils.logError("FenceLoader", e);
			}
		}
	};
}
