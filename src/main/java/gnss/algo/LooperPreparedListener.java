/*
 * Completes GnssAlgoManager setup once its looper is available. It stores the looper and builds
 * the manager's scheduler, navigation manager and rotation state on it. It then passes four cloud
 * config sections to f3_2 and creates a Gnss3DMADetector only when f3_2.C is true. owner.ready is
 * set only after all these steps.
 */
package gnss.algo;

import cloud.torranor.BasicCloudConfig;
import com.google.common.collect.f3_2;
import device.info.DeviceInfo;
import app.gnss3.RotationState;
import gnss.algo2.RtkNavManager;
import org.json.JSONObject;
import app.scheduler.AlarmScheduler;
import app.task.ResultListener;
import app.task.TaskHandle;
import app.utils.GatewayUtils;

// Looper Config Listener
public final class LooperPreparedListener implements ResultListener {
    public final GnssAlgoManager owner;
    /**
     * Always true; it is read only in the debug log.
     */
    public final boolean isRemoteProcess;

    public LooperPreparedListener(GnssAlgoManager owner) {
        this.owner = owner;
        isRemoteProcess = true;
    }

    @Override
    public final void onResult(TaskHandle looper) {
        if(DeviceInfo.platformType == 8){
            GatewayUtils.logDebug("gnssalgo", "onAmapLooperPrepared, isRemoteProcess:" + isRemoteProcess + ", localCloud:" + BasicCloudConfig.InstanceHolder.instance.toString());
        }
        owner.platformCallback = looper;

        // The scheduler's handler is an inner MessageHandler of the owner, so it is bound to this
        // manager instance.
        owner.scheduler = new AlarmScheduler(looper, owner.new MessageHandler());
        owner.locationConfig = new RtkNavManager(looper);
        owner.rotationSensor = new RotationState();

        // Configuration
        try {
            // Each section defaults to an empty object when it is missing. An exception in any
            // step skips the remaining sections and the detector, but ready is still set.
            JSONObject cloudConfig = BasicCloudConfig.InstanceHolder.instance.getJsonObject("gnssrtk", new JSONObject());
            f3_2.d(cloudConfig);

            cloudConfig = BasicCloudConfig.InstanceHolder.instance.getJsonObject("gnsssoft", new JSONObject());
            f3_2.g(cloudConfig);

            cloudConfig = BasicCloudConfig.InstanceHolder.instance.getJsonObject("gnssdrift", new JSONObject());
            f3_2.h(cloudConfig);

            cloudConfig = BasicCloudConfig.InstanceHolder.instance.getJsonObject("gnss3dma", new JSONObject());
            f3_2.j(cloudConfig);

            if (DeviceInfo.platformType == 8) {
                GatewayUtils.logDebug("gnssalgo", "GnssAlgoConfig.s3dmaEnable:" + f3_2.C);
            }

            if (f3_2.C) {
                owner.sensorHelper = new Gnss3DMADetector(looper);
            }
        } catch (Exception ignored) {
        }
        owner.ready = true;
    }
}
