/*
 * Owns one location session for GnssAlgoManager. Its network location request stores each correct
 * fix as the manager's reference location and forwards it as a LocationTask to the 3D-model
 * detector's queue. A GnssSession reports state changes back through StateListener, which calls
 * stop on states 3 and 4. The constructor also builds a device cache key from brand and model.
 */
package gnss.algo;

import com.amap.location.support.bean.location.AmapLocationNetwork;
import app.core.ServiceLocator;
import device.info.DeviceInfo;
import app.gnss3.DecisionTree2;
import app.gnss3.FenceManager;
import gnss.algo2.GnssSession;
import request.LocRequest;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.task.TaskHandle;
import app.text.StringUtils;

public final class LocationSession {

    public final GnssSession stateTracker;
    public long lastLocateTime;
    public final FenceManager networkReporter;
    public boolean ready = false;
    public final AlarmScheduler workQueue;
    public final DecisionTree2 locationSource;
    public final GnssAlgoManager owner;
    public final LocRequest locationCallback;
    public String cacheKey = "";
    public boolean started = false;
    public boolean listening = false;

    public LocationSession(GnssAlgoManager owner, TaskHandle handle) {
        workQueue = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, handle, null);

        locationCallback = new LocRequest(64) {
            @Override
            public final void onLocation(AmapLocationNetwork location) {
                // Null or incorrect fixes are dropped before any state changes.
                if (location != null && location.isCorrect()) {
                    if (owner != null) {
                        owner.referenceLocation = location;
                        // The fix is stamped with the current UTC time after it is stored; both
                        // steps act on the same object.
                        location.setLocationUtcTime(ServiceLocator.cipher.utcTime());
                    }
                    if (owner != null && owner.sensorHelper != null) {
                        Gnss3DMADetector detector = owner.sensorHelper;
                        // Nothing is queued when the manager has no detector, which is the case
                        // when LooperPreparedListener did not create one.
                        if (detector.workQueue != null) {
                            detector.workQueue.post(new LocationTask(detector, location));
                        }
                    }
                }
            }
        };

        this.owner = owner;
        networkReporter = new FenceManager(handle);
        locationSource = new DecisionTree2(workQueue);

        stateTracker = new GnssSession();
        // StateListener receives this session's state callbacks and updates ready and
        // lastLocateTime, or calls stop, on this object.
        stateTracker.engine = new StateListener(this);
        
        String manufacturer = DeviceInfo.getDeviceModel();
        String modelName = DeviceInfo.getBrand();

        // The key stays empty unless both values are present. For brand "Acme" and model "Phone
        // X", the key is "acme.phone-x".
        if (!StringUtils.isEmpty(manufacturer) && !StringUtils.isEmpty(modelName)) {
            manufacturer = manufacturer.replaceAll(" ", "-").toLowerCase();
            cacheKey = android.support.v4.media.a_2.g(new StringBuilder(modelName.toLowerCase()), ".", manufacturer);
        }
    }

    /**
     * Only a started session is torn down, but started is cleared in every case. Message 3 is
     * posted to the manager only when the manager is ready.
     */
    public final void stop() {
        if (started) {
            if (owner != null && owner.ready) {
                owner.postMessage(3, 0, null);
            }
            ready = false;

            // The request is removed only if it was registered, which listening records.
            if (listening) {
                ServiceLocator.locator.removeRequest(locationCallback);
            }

            listening = false;
        }
        started = false;
    }
}
