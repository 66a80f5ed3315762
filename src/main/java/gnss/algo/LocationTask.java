/*
 * Handles one location update for Gnss3DMADetector on its work queue. The fence loader is told
 * about the position, and the position is matched against the loaded fences. Entering a fence
 * while the network status is 2 starts the model download for that fence. Leaving it tears down
 * the native engine and resets the failure count.
 */
package gnss.algo;

import com.amap.location.support.bean.location.AmapLocation;
import com.autonavi.jni.location.security.NativeCore;
import device.info.DeviceInfo;
import app.download.CachedFileLoader;
import app.download.FileLoadTask;
import app.registry.LocationListenerRegistry;
import app.scheduler.AlarmScheduler;
import app.utils.GatewayUtils;

public final class LocationTask implements Runnable {
    public final Gnss3DMADetector owner;
    public final AmapLocation location;

    public LocationTask(Gnss3DMADetector owner, AmapLocation location) {
        this.owner = owner;
        this.location = location;
    }

    @Override
    public final void run() {
        if (DeviceInfo.platformType == 8){
            GatewayUtils.logDebug("GnssAlgo3DMADetector", "feedLocation, adcode:".concat(DeviceInfo.getChannel()));
        }
        if (owner.fenceLoader != null) {
            if (DeviceInfo.platformType == 8) {
                GatewayUtils.logDebug("GnssAlgo3DMADetector", "mFenceLoader.onLocationChanged(location)");
            }
            owner.fenceLoader.onLocationUpdate(location);
        }
        if (owner.hasFences && location != null) {
            int status = owner.fenceChecker.match(location.getLongitude(), location.getLatitude());
            // Match results 2 and 3 collapse to 1 (inside); every other result becomes 0
            // (outside).
            if (status != 2 && status != 3) {
                status = 0;
            } else {
                status = 1;
            }

            // A location inside a fence with networkStatus other than 2 falls to the else branch,
            // so it is handled the same as leaving the fence.
            if (status != 0 && LocationListenerRegistry.networkStatus == 2) {
                Gnss3DMADetector.Fence fence = (Gnss3DMADetector.Fence) owner.fenceChecker.currentFence;
                owner.inFence = true;
                // A download is requested on each update while inside a fence and not yet ready;
                // the loader's onFileReady then extracts the archive and runs init. No request is
                // made when the tracker has no current fence.
                if (!owner.isReady() && fence != null) {
                    if (DeviceInfo.platformType == 8){
                        GatewayUtils.logDebug("GnssAlgo3DMADetector", "mModelDownLoader.loadFile" + fence.md5Id);
                    }
                    CachedFileLoader loader = owner.modelLoader;
                    String md5Id = fence.md5Id;
                    // Locking the loader keeps the cacheStore read and the post from interleaving
                    // with other code that locks the same loader.
                    synchronized (loader) {
                        AlarmScheduler scheduler = loader.cacheStore;
                        if (scheduler != null) {
                            scheduler.post(new FileLoadTask(loader, md5Id, "m.zip"));
                        }
                    }
                }

            } else if (owner.inFence) {
                if (DeviceInfo.platformType == 8){
                    GatewayUtils.logDebug("GnssAlgo3DMADetector", "destroy3DMA");
                }
                // destroy3DMA is called only if init had succeeded, and initialized is cleared
                // even when the call throws.
                if (owner.initialized) {
                    try {
                        // JNI destroy: Unload 3DMA resources
                        NativeCore.destroy3DMA();
                    } catch (Throwable e) {
                        GatewayUtils.logError("a", e);
                    }

                    owner.initialized = false;
                }

                // Resetting initFailures lets the next fence entry retry native init up to 5 times
                // again.
                owner.initFailures = 0;
                owner.inFence = false;
            }

        }
    }
}
