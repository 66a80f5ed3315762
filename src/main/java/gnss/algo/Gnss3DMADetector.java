/*
 * Manages a native 3D-model positioning engine that is tied to rectangular fences. A fence file is
 * downloaded and parsed into fences, and locations passed in through LocationTask are matched
 * against them. Inside a fence, the matching model archive is fetched by its md5 id, extracted and
 * given to the native init call. The two anonymous loader subclasses write shared state here
 * (modelDir, initialized, initFailures, fences, hasFences), while LocationTask reads and resets
 * inFence, initialized and initFailures. All three helpers run on the looper passed to the
 * constructor.
 */
package gnss.algo;

import com.autonavi.jni.location.security.NativeCore;
import com.google.common.collect.f3_2;
import app.core.ServiceLocator;
import device.info.DeviceInfo;
import app.download.CachedFileLoader;
import app.geofence.FenceLoader;
import app.geofence.FenceTracker;
import app.geofence.RectFence;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import security.Decoder;
import app.task.TaskHandle;
import app.text.StringUtils;
import app.utils.GatewayUtils;

public final class Gnss3DMADetector {

    /**
     * Downloads the per-fence model archive. LocationTask posts a FileLoadTask for "m.zip", keyed
     * by a fence's md5Id, to its cacheStore, and the result arrives in onFileReady.
     */
    public final CachedFileLoader modelLoader;
    public final TaskHandle looper;
    public final FenceLoader fenceLoader;
    public final FenceTracker fenceChecker;
    public final AlarmScheduler workQueue;

    /**
     * Fences parsed from each loaded fence file. Entries are only ever appended, so a later load
     * adds to the fences from earlier ones. The copy-on-write list lets readers iterate while a
     * load appends.
     */
    public final CopyOnWriteArrayList<Fence> fences = new CopyOnWriteArrayList();
    /**
     * Set true once at least one fence has been parsed, and never cleared here. LocationTask skips
     * fence matching until it is true.
     */
    public volatile boolean hasFences = false;
    /**
     * Extraction folder of the last model archive; it stays empty until onFileReady runs.
     */
    public String modelDir = "";

    /**
     * True only after the native init returned 1. LocationTask clears it after calling
     * destroy3DMA.
     */
    public boolean initialized = false;
    /**
     * Count of failed native init attempts. Once it reaches 5, no further init is tried until
     * LocationTask resets it to 0 when a location leaves the fence.
     */
    public int initFailures;
    /**
     * Written by LocationTask: true while the latest matched location is inside a fence and the
     * network status is 2.
     */
    public boolean inFence;

    public Gnss3DMADetector(TaskHandle looper) {
        this.looper = looper;
        workQueue = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, looper, null);

        // Initialize Model Downloader (Anonymous class)
        modelLoader = new CachedFileLoader(looper, "3dmaMode", android.support.v4.media.a_2.g(new StringBuilder(), cn.hutool.core.lang.b.h, "/3dma/model/V1"))
        {
            @Override
            public final void onFileReady(File file, boolean fromCache) {
                if(DeviceInfo.platformType == 8 && file != null){
                    GatewayUtils.logDebug("GnssAlgo3DMADetector", "mModelDownLoader parseFile, file" + file.getAbsolutePath());
                }
                if (file == null) {
                    return;
                } else {
                    String filePath = file.getAbsolutePath();
                    // Derives the extraction folder by replacing the trailing "m.zip" with "out",
                    // so /cache/3dma/model/V1/abc/m.zip gives /cache/3dma/model/V1/abc/out. The
                    // path is expected to contain "m.zip", which is the name LocationTask
                    // requests.
                    modelDir = (filePath.substring(0, filePath.indexOf("m.zip")) + "out");
                    File outDir = new File(modelDir);
                    boolean hasModel = false;
                    File[] outFiles = outDir.listFiles();
                    // Three or more entries in the folder are taken to mean a model is already
                    // present.
                    if (outFiles != null && outFiles.length >= 3) {
                        hasModel = true;
                    }
                    // A cached file is reprocessed even when the directory is already populated.
                    // hasModel becomes true only if the archive is extracted.
                    if (!hasModel || fromCache) {
                        try {
                            hasModel = cn.hutool.core.lang.b.J(file.getAbsolutePath(), modelDir);
                        } catch (Throwable ignored) {
                            hasModel = false;
                        }
                    }
                    // Native init is attempted only when a model is present, the engine is not yet
                    // up and fewer than 5 attempts have failed. Repeated file callbacks after a
                    // success therefore do nothing.
                    if (hasModel && !initialized && initFailures < 5) {
                        int result;
                        try {
                            // JNI init: Load 3DMA model from the directory
                            result = NativeCore.init3DMA(modelDir);
                        } catch (Throwable e) {
                            GatewayUtils.logError("a", e);
                            result = -1;
                        }
                        if(DeviceInfo.platformType == 8){
                            GatewayUtils.logDebug("GnssAlgo3DMADetector", "init3DMA:" + modelDir + ", init:" + result);
                        }

                        // Only a return value of 1 counts as success. Any other value, including
                        // the -1 set when the call throws, adds one failure.
                        initialized = result == 1;
                        if (!initialized) {
                            ++initFailures;//如果初始化失败，累计失败次数
                        } else {
                            initFailures = 0;//如果初始成功，重置计数
                        }
                    }

                }
            }

            @Override
            public final String getBaseUrl() {
                // Download base URL: a fixed address when platformType is 8, otherwise the value
                // f3_2.F.
                if (DeviceInfo.platformType == 8) {
                    return "https://models.example/gnss-3model";
                }
                return f3_2.F;
            }
        };

        // Initialize Fence Loader
        fenceLoader = new FenceLoader(looper, "3dmaFence", android.support.v4.media.a_2.g(new StringBuilder(), cn.hutool.core.lang.b.h, "/3dma/fences")) {
            @Override
            public final void onFileLoaded(File file) {
                if (DeviceInfo.platformType == 8 && file != null){
                    GatewayUtils.logDebug("GnssAlgo3DMADetector", "mFenceLoader parseFile, file" + file.getAbsolutePath());
                }
                JSONArray jsonArray = null;
                if (file == null) {
                    GatewayUtils.logInfo("GnssAlgo3DMADetector", "file is null");
                    return;
                }
                // An empty or unreadable file returns without touching the existing fences.
                String content = cn.hutool.core.lang.b.F(file);
                if (StringUtils.isEmpty(content)) {
                    GatewayUtils.logInfo("GnssAlgo3DMADetector", "file read is null");
                } else {
                    try {
                        jsonArray = new JSONArray(content);
                        // Each entry is parsed in its own try, so an entry that is not an object
                        // or whose fence string fails to decode is skipped without losing the
                        // others.
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            try {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                Fence fence = Fence.parseFence(jsonObject.optString("fence", ""));
                                if (fence != null) {
                                    fence.md5Id = jsonObject.optString("md5id", "");
                                    fences.add(fence);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        if (fences.size() > 0) {
                            hasFences = true;
                        }

                        // The tracker receives the whole accumulated list, including fences from
                        // earlier loads. fenceChecker is assigned after this loader is built, so
                        // this callback must not run before the constructor returns.
                        fenceChecker.setFences(fences);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public final String getBaseUrl() {
                if (DeviceInfo.platformType == 8) {
                    return "https://models.example/gnss-3fence";
                }
                return f3_2.E;
            }

            @Override
            public final boolean isPerUser() {
                return true;
            }
        };
        // Initialize Fence Checker
        fenceChecker = new FenceTracker("3dma", 2);
    }

    /**
     * Rectangular fence that also carries the md5 id used to request its model archive.
     */
    public static final class Fence extends RectFence {
        public String md5Id = "";

        public Fence(double minLng, double maxLng, double minLat, double maxLat) {
            super(minLng, maxLng, minLat, maxLat);
        }

        // Decodes the stored string into four comma-separated bounds
        public static Fence parseFence(String fenceStr) {
            if (DeviceInfo.platformType == 8){
                GatewayUtils.logDebug("GnssAlgo3DMADetector", "getLocationFenceFromString" + fenceStr);
            }
            if (!StringUtils.isEmpty(fenceStr)) {
                try {
                    byte[] decryptedBytes = Decoder.decode(2, fenceStr.getBytes());
                    String decryptedStr = new String(decryptedBytes);
                    String[] parts = decryptedStr.split(",");
                    // Fields past the fourth are ignored. Fewer than four fields, a decode error
                    // or a non-numeric field falls through to return null.
                    if (parts.length >= 4) {
                        double val0 = Double.parseDouble(parts[0].trim());
                        double val1 = Double.parseDouble(parts[1].trim());
                        double val2 = Double.parseDouble(parts[2].trim());
                        double val3 = Double.parseDouble(parts[3].trim());

                        // The decoded fields are ordered minLng, minLat, maxLng, maxLat, which is
                        // why the middle arguments are swapped. For example,
                        // "116.1,39.8,116.5,40.1" gives longitudes 116.1 to 116.5 and latitudes
                        // 39.8 to 40.1.
                        Fence rf = new Fence(val0, val2, val1, val3);
                        return rf;
                    }
                } catch (Exception e) {
                    GatewayUtils.ignore(e);
                }
            }
            return null;
        }
    }

    /**
     * The two conditions are set on different paths: inFence by LocationTask, and initialized by
     * onFileReady.
     */
    public final boolean isReady() {
        return inFence && initialized;
    }
}
