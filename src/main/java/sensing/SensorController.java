package sensing;

import com.amap.location.support.bean.sensor.AmapSensor;

import app.task.Scheduler;
import cn.thinkingdata.analytics.utils.f_2;

/** The system sensor source: app.devicestate.SensorProvider, its facade and the services' bridge. */
public interface SensorController {
    boolean startSensor(f_2 listener, int sensorType, int samplingPeriodUs, Scheduler scheduler);

    void stopSensor(f_2 listener, int sensorType);

    AmapSensor getSensorInfo(int sensorType);

    void removeListener(f_2 listener);

    float getAzimuth(float[] gravity, float[] geomagnetic);
}
