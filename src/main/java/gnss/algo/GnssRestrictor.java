/*
 * Holds the process-wide fence restriction state as a lazily created singleton. When the cloud
 * "restrictor" config enables it, init creates a RestrictorFenceLoader, which fills paired GPS and
 * network fence lists and sets ready. A network location request records the latest correct
 * network fix and the elapsed time it arrived. RestrictorFence decodes stored fence strings into
 * rectangles the same way Gnss3DMADetector.Fence does.
 */
package gnss.algo;

import cloud.torranor.BasicCloudConfig;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import app.core.ServiceLocator;
import app.geofence.RectFence;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import org.json.JSONObject;
import request.LocRequest;
import security.Decoder;
import app.task.TaskHandle;
import app.text.StringUtils;
import app.utils.GatewayUtils;

public final class GnssRestrictor {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile GnssRestrictor instance;
    public static final Object LOCK = new Object();
    public long lastNetworkTime;
    public TaskHandle handle;
    public boolean active;
    public boolean cloudEnabled;
    public RestrictorFenceLoader fenceLoader;
    public volatile boolean ready = false;
    public AmapLocation lastNetworkLocation = null;
    /**
     * Parallel lists filled by RestrictorFenceLoader: index i in gpsFences pairs with index i in
     * netFences.
     */
    public final ArrayList gpsFences = new ArrayList<>();
    public final ArrayList netFences = new ArrayList<>();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Default fence download URL. init replaces it with the config's "url" when present, and
     * RestrictorFenceLoader.getBaseUrl returns it.
     */
    public String url = "https://fences.example/gnss-2fence";
    public final LocRequest networkListener = new LocRequest(8) {
        @Override
        public final void onLocation(AmapLocationNetwork location) {
            if (location != null && location.isCorrect()) {
                GnssRestrictor restrictor = GnssRestrictor.this;
                restrictor.lastNetworkLocation = location;
                // The time stamp comes from elapsedTime, not UTC, so it can only be compared with
                // other elapsed-time readings.
                restrictor.lastNetworkTime = ServiceLocator.cipher.elapsedTime();
            }
        }
    };

    public static GnssRestrictor getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new GnssRestrictor();
                }
            }
        }
        return instance;
    }

    /**
     * Returns early, without storing the handle or creating a loader, when the cloud flag is off.
     * If reading the config throws, the catch lets setup continue with the previous cloudEnabled
     * and url values.
     */
    public final void init(TaskHandle handle) {
        try {
            JSONObject restrictorConfig = BasicCloudConfig.InstanceHolder.instance.getJsonObject("restrictor", new JSONObject());
            cloudEnabled = restrictorConfig.optBoolean("enable", false);
            if (!cloudEnabled) {
                GatewayUtils.logInfo("110153", "cloud enable is close");
                return;
            }
            url = restrictorConfig.optString("url", url);
        } catch (Exception ignored) {
        }
        this.handle = handle;
        LocRequest request = this.networkListener;
        // Configures the network request for repeated updates every 20000 ms.
        request.intervalMillis = 20000;
        request.oneShot = false;
        String cacheDir = android.support.v4.media.a_2.g(new StringBuilder(), cn.hutool.core.lang.b.h, "/fences/restrictor");
        // Cleared before the new loader is built, so the restrictor does not report ready until
        // the new file has been parsed.
        ready = false;
        fenceLoader = new RestrictorFenceLoader(this, cacheDir, this.handle);
    }

    public static final class RestrictorFence extends RectFence {
        public String md5Id = "";

        public RestrictorFence(double minLng, double maxLng, double minLat, double maxLat) {
            super(minLng, maxLng, minLat, maxLat);
        }

        // Decodes the stored string into four comma-separated bounds
        public static RestrictorFence parseFence(String fenceStr) {
            if (!StringUtils.isEmpty(fenceStr)) {
                try {
                    byte[] decryptedBytes = Decoder.decode(2, fenceStr.getBytes());
                    String[] parts = new String(decryptedBytes).split(",");
                    if (parts.length >= 4) {
                        double val0 = Double.parseDouble(parts[0].trim());
                        double val1 = Double.parseDouble(parts[1].trim());
                        double val2 = Double.parseDouble(parts[2].trim());
                        double val3 = Double.parseDouble(parts[3].trim());
                        // Uses the same field order as Gnss3DMADetector.Fence (minLng, minLat,
                        // maxLng, maxLat), so "1,2,3,4" gives longitudes 1 to 3 and latitudes 2 to
                        // 4. Fewer than four fields or a parse error returns null.
                        return new RestrictorFence(val0, val2, val1, val3);
                    }
                } catch (Exception e) {
                    GatewayUtils.ignore(e);
                }
            }
            return null;
        }
    }
}
