/*
 * Completion listener for FPS sensor setup. It hands the finished TaskHandle to
 * android.support.v4.media.a_2.b, stores the result on the manager and marks the manager started.
 */
package app.sensor.manager;

import app.runtime.Locator;
import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import app.task.ResultListener;
import app.task.TaskHandle;

public final class FpsSensorCallback implements ResultListener {
    public final FpsSensorFeatureManager manager;

    public FpsSensorCallback(FpsSensorFeatureManager fpsSensorFeatureManager) {
        this.manager = fpsSensorFeatureManager;
    }

    @Override
    public final void onResult(TaskHandle sensorHandle) {
        FpsSensorFeatureManager fpsSensorFeatureManager = this.manager;
        fpsSensorFeatureManager.sensorHandle = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, sensorHandle, null);
        // started is volatile and is written after sensorHandle. A thread that reads started as
        // true in release also sees the stored handle.
        this.manager.started = true;
        GatewayUtils.logInfo("FpsSensorFeatureManager", "fps sensor init");
    }
}
