/*
 * Provides one lazily built sensor controller. Every SensorController call is forwarded to the
 * SensorProvider made on the first get(), so sensor start, stop and listener removal from all
 * callers meet in one object.
 */
package app.facade;

import app.devicestate.SensorProvider;
import cn.thinkingdata.analytics.utils.f_2;
import com.amap.location.support.bean.sensor.AmapSensor;
import sensing.SensorController;
import app.task.Scheduler;

/** 传感器服务单例，提供陀螺仪/加速度/地磁等传感器访问 */
public final class SensorService extends LazyValue<SensorController> implements SensorController {

    public static final SensorService INSTANCE = new SensorService();

    @Override
    public SensorController create() {
        return new SensorProvider();
    }

    @Override
    public boolean startSensor(f_2 listener, int sensorType, int samplingPeriod,
                               Scheduler scheduler) {
        // Passes the listener, sensor type, sampling period and scheduler unchanged, and returns
        // the provider's boolean result.
        return get().startSensor(listener, sensorType, samplingPeriod, scheduler);
    }

    @Override
    public void stopSensor(f_2 listener, int sensorType) {
        get().stopSensor(listener, sensorType);
    }

    @Override
    public AmapSensor getSensorInfo(int sensorType) {
        return get().getSensorInfo(sensorType);
    }

    @Override
    public void removeListener(f_2 listener) {
        get().removeListener(listener);
    }

    @Override
    public float getAzimuth(float[] accelerometer, float[] geomagnetic) {
        // Forwards the two caller-owned arrays as given; the result comes solely from the
        // provider.
        return get().getAzimuth(accelerometer, geomagnetic);
    }
}
