/*
 * Wraps the Android SensorManager behind SensorController. startSensor wraps each caller's f_2
 * listener in a SensorEventAdapter kept in the listeners map, so stopSensor and removeListener can
 * later unregister that same SensorEventListener. findSensor turns a type into a Sensor for
 * registering, unregistering and getSensorInfo alike, and toAmapSensor copies that Sensor's
 * properties. Failures from the sensor service are logged and turned into false or null.
 */
package app.devicestate;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.amap.location.support.bean.sensor.AmapSensor;

import java.util.HashMap;

import app.utils.GatewayUtils;
import app.scheduler.AlarmScheduler;
import cn.thinkingdata.analytics.utils.f_2;
import app.task.Scheduler;
import location.util.SystemServices;
import sensing.SensorController;
import app.text.StringUtils;

public final class SensorProvider implements SensorController {

    /**
     * Maps each f_2 listener to its SensorEventAdapter. Entries are added on the first startSensor
     * for a listener and never removed, so later starts reuse the same adapter.
     */
    public final HashMap listeners = new HashMap();

    public SensorProvider() {
        new HashMap<>();
    }

    /**
     * Returns whatever getDefaultSensor gives, which is null when the device has no sensor of that
     * type, unless the type-7 search below finds a match.
     */
    public static Sensor findSensor(int type) {
        // type 7 is the deprecated temperature type; prefer a sensor whose type name mentions it
        if (type == 7) {
            // Type -1 lists every sensor. The first one in list order whose uppercased string type
            // contains TEMP after its first character is returned.
            for (Sensor sensor : SystemServices.getSensorManager().getSensorList(-1)) {
                String name = sensor.getStringType();
                if (!StringUtils.isEmpty(name)) {
                    String name2 = name.toUpperCase();
                    int pos = name2.indexOf("TEMP");
                    if (pos > 0) {
                        return sensor;
                    }
                }
            }
        }
        Sensor sensor2 = SystemServices.getSensorManager().getDefaultSensor(type);
        return sensor2;
    }

    public static AmapSensor toAmapSensor(Sensor sensor) {
        AmapSensor amapSensor = new AmapSensor();
        amapSensor.name = sensor.getName();
        amapSensor.vendor = sensor.getVendor();
        amapSensor.type = sensor.getType();
        amapSensor.stringType = sensor.getStringType();
        amapSensor.fifoMaxEventCount = sensor.getFifoMaxEventCount();
        amapSensor.fifoReservedEventCount = sensor.getFifoReservedEventCount();
        amapSensor.id = sensor.getId();
        amapSensor.maxDelay = sensor.getMaxDelay();
        amapSensor.minDelay = sensor.getMinDelay();
        amapSensor.power = sensor.getPower();
        amapSensor.version = sensor.getVersion();
        amapSensor.maxRange = sensor.getMaximumRange();
        amapSensor.resolution = sensor.getResolution();
        return amapSensor;
    }

    @Override
    public final void stopSensor(f_2 listener, int sensorType) {
        if (listeners.containsKey(listener)) {
            try {
                // Unregisters only this sensor type, so the adapter keeps getting events from any
                // other sensor it was registered for.
                SensorEventListener sensorEventListener = (SensorEventListener) listeners.get(listener);
                Sensor actualSensor = findSensor(sensorType);
                SystemServices.getSensorManager().unregisterListener(sensorEventListener, actualSensor);
            } catch (Exception e) {
                GatewayUtils.logError("syssenorprd", e);
            }
        }
    }

    @Override
    public final AmapSensor getSensorInfo(int sensorType) {
        // Null means either that there is no sensor of this type or that reading it failed.
        // Callers cannot tell the two cases apart.
        try {
            Sensor actualSensor = findSensor(sensorType);
            if (actualSensor != null) {
                return toAmapSensor(actualSensor);
            }
            return null;
        } catch (Throwable e) {
            GatewayUtils.logError("syssenorprd", e);
            return null;
        }
    }

    @Override
    public final float getAzimuth(float[] gravity, float[] geomagnetic) {
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);

        float[] orientation = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);

        // orientation[0] is the azimuth in radians, from -pi to pi, so the result spans -180 to
        // 180 degrees. For example, pi/2 becomes 90.
        return (float) Math.toDegrees(orientation[0]);
    }

    @Override
    public final boolean startSensor(f_2 listener, int type, int samplingRateUs, Scheduler scheduler) {
        // Sensor callbacks are delivered on the scheduler's Handler. Without a scheduler whose
        // handler is a Handler, nothing is registered and false is returned.
        if (scheduler != null && ((AlarmScheduler) scheduler).handler instanceof Handler) {
            try {
                SensorManager sensorManager = SystemServices.getSensorManager();
                SensorEventAdapter sensorEventAdapter;
                if (listeners.containsKey(listener)) {
                    sensorEventAdapter = (SensorEventAdapter) listeners.get(listener);
                } else {
                    sensorEventAdapter = new SensorEventAdapter(listener);
                    listeners.put(listener, sensorEventAdapter);
                }
                Sensor realSensor = findSensor(type);
                // A report latency of 0 asks for unbatched events. The sensor manager's boolean is
                // returned unchanged.
                boolean result = sensorManager.registerListener(sensorEventAdapter, realSensor, samplingRateUs, 0, (Handler) ((AlarmScheduler) scheduler).handler);
                return result;
            } catch (Exception e) {
                GatewayUtils.logError("syssenorprd", e);
                return false;
            }
        }
        return false;
    }

    @Override
    public final void removeListener(f_2 listener) {
        if (listeners.containsKey(listener)) {
            try {
                // Unregisters the adapter from every sensor at once, unlike stopSensor, which
                // targets one type.
                SystemServices.getSensorManager().unregisterListener((SensorEventListener) listeners.get(listener));
            } catch (Exception e) {
                GatewayUtils.logError("syssenorprd", e);
            }
        }
    }

    public final class SensorEventAdapter implements SensorEventListener {
        public final f_2 listener;

        public SensorEventAdapter(f_2 listener) {
            this.listener = listener;
        }

        @Override
        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Calls are dropped when the listener or the sensor is null. The accuracy value is not
            // passed on; only the no-argument g() call is made.
            if (listener == null || sensor == null) {
                return;
            }
            sensor.getType();
            listener.g();
        }

        @Override
        public final void onSensorChanged(SensorEvent event) {
            if (listener == null || event == null || event.sensor == null) {
                return;
            }
            // Passes the sensor type, the event timestamp and the event's own values array.
            listener.h(event.sensor.getType(), event.timestamp, event.values);
        }
    }
}
