/*
 * Turns raw device sensor events into orientation, motion, altitude and temperature updates for
 * the listeners held by a SensorAggregator. One listener object receives every event and,
 * depending on the current mode, derives azimuth, pitch and roll, passes readings through the
 * accelerometer, gyroscope and magnetic filters, and converts pressure into altitude. Filter
 * callbacks and the listener write results into the aggregator and notify its SensorListener list.
 * setMode either records a mode change or posts it to the scheduler, where applyMode unregisters
 * the listener and registers the sensors the new mode needs.
 */
package app.sensor2;

import android.hardware.SensorManager;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;

import cloud.torranor.BasicCloudConfig;

import cn.thinkingdata.analytics.utils.f_2;


import java.util.ArrayList;

import listeners.SensorListener;

import loc.engine.SensorAggregator;

import app.task.Scheduler;

import app.scheduler.AlarmScheduler;
import app.task.TaskHandle;

public final class SensorController {
    /**
     * Created eagerly when the class loads, so the constructor's call to ServiceLocator.signer
     * must already work at that point.
     */
    public static final SensorController INSTANCE = new SensorController();
    /**
     * Fixed at construction from whether the hub reports a type-3 sensor. It decides whether
     * orientation is read directly or computed from the accelerometer and magnetometer.
     */
    public final boolean hasOrientationSensor;
    /**
     * Written by applyMode on the scheduler thread and read on every sensor event. 0 means only
     * altitude and temperature handling run, 1 adds orientation, and 2 also filters motion
     * readings.
     */
    public volatile int mode;
    /**
     * Holds a requested mode while the handler is still null. It is reset to 0 once a request is
     * posted.
     */
    public volatile int pendingMode = 0;
    public TaskHandle executor;
    /**
     * Shared throttle timestamp for both orientation paths, taken from ServiceLocator.cipher.now()
     * and not from the system clock.
     */
    public long lastUpdateTime;
    public Scheduler handler;
    public SensorAggregator motionAnalyzer;
    public final f_2 listener;
    public final SensorFilter accelFilter;
    public final SensorFilter gyroFilter;
    public final MagneticFilter magneticFilter;

    public SensorController() {
        this.mode = 0;
        this.listener = new f_2() {
            public final float[] orientationOut = new float[]{0.0f, 0.0f, 0.0f};
            public long lastNotifyTime = 0;
            public float[] accelerometer = new float[3];
            public float[] magnetometer = new float[3];
            public final float[] orientationDegrees = new float[3];
            public final float[] orientationRadians = new float[3];
            public final float[] accelOut = new float[6];
            public final float[] gyroOut = new float[6];
            public final float[] magneticOut = new float[6];

            @Override
            public final void h(int sensorType, long timestampNs, float[] values) {
                try {
                    long now = ServiceLocator.cipher.now();
                    if (SensorController.this.mode != 0) {
                        computeOrientation(now, sensorType, values);
                    }
                    if (SensorController.this.mode == 2) {
                        filterAndNotify(sensorType, timestampNs, values, now);
                    }
                    // Temperature sensors
                    if (sensorType == 7 || sensorType == 13) {
                        SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                        if (analyzer != null) {
                            ArrayList listeners = analyzer.listeners;
                            if (!listeners.isEmpty()) {
                                for (SensorListener sensorListener : (ArrayList<SensorListener>) listeners) {
                                    if (sensorListener != null) {
                                        sensorListener.onTemperatureChanged();
                                    }
                                }
                            }
                        }
                    }
                    // Runs in every mode, including 0, but only acts on type-6 events.
                    updateAltitude(now, sensorType, values);
                } catch (Exception ignored) {
                }
            }

            // Runs only in mode 2. Every accepted sample reaches its filter, and only the listener
            // notification at the end is throttled.
            public final void filterAndNotify(int sensorType, long timestampNs, float[] values, long now) {
                // Drops uncalibrated-gyro events with fewer than six values, which the bias
                // subtraction below would index past. For every type other than 4 and 16, it also
                // drops a reading whose first three values are all zero. Zero readings from either
                // gyroscope type still pass.
                if ((sensorType == 16 && values.length < 6) || (sensorType != 4 && sensorType != 16 && values.length >= 3 && values[0] == 0.0f && values[1] == 0.0f && values[2] == 0.0f)) {
                    return;
                }
                switch (sensorType) {
                    case 1:
                        // Accelerometer — convert m/s² to units of g
                        accelOut[0] = values[0] / 9.80665f;
                        accelOut[1] = values[1] / 9.80665f;
                        accelOut[2] = values[2] / 9.80665f;
                        // Slots 3 to 5 get a constant 1000 here, while the uncalibrated cases
                        // below put the raw readings there. The filters always receive six values
                        // either way.
                        accelOut[3] = 1000.0f;
                        accelOut[4] = 1000.0f;
                        accelOut[5] = 1000.0f;
                        SensorController.this.accelFilter.filter(timestampNs, accelOut);
                        break;
                    case 2:
                        // Magnetometer
                        magneticOut[0] = values[0];
                        magneticOut[1] = values[1];
                        magneticOut[2] = values[2];
                        magneticOut[3] = 1000.0f;
                        magneticOut[4] = 1000.0f;
                        magneticOut[5] = 1000.0f;
                        SensorController.this.magneticFilter.filter(timestampNs, magneticOut);
                        break;
                    case 4:
                        // Gyroscope
                        gyroOut[0] = values[0];
                        gyroOut[1] = values[1];
                        gyroOut[2] = values[2];
                        gyroOut[3] = 1000.0f;
                        gyroOut[4] = 1000.0f;
                        gyroOut[5] = 1000.0f;
                        SensorController.this.gyroFilter.filter(timestampNs, gyroOut);
                        break;
                    default:
                        if (sensorType == 14) {
                            // Magnetometer (uncalibrated)
                            magneticOut[0] = values[0] - values[3];
                            magneticOut[1] = values[1] - values[4];
                            magneticOut[2] = values[2] - values[5];
                            magneticOut[3] = values[0];
                            magneticOut[4] = values[1];
                            magneticOut[5] = values[2];
                            SensorController.this.magneticFilter.filter(timestampNs, magneticOut);
                            break;
                        }
                        if (sensorType == 16) {
                            // Gyroscope (uncalibrated)
                            gyroOut[0] = values[0] - values[3];
                            gyroOut[1] = values[1] - values[4];
                            gyroOut[2] = values[2] - values[5];
                            gyroOut[3] = values[0];
                            gyroOut[4] = values[1];
                            gyroOut[5] = values[2];
                            SensorController.this.gyroFilter.filter(timestampNs, gyroOut);
                        }
                        break;
                }
                // Throttle notifications to ~27Hz (interval 37ms)
                if (this.lastNotifyTime != 0 && now - this.lastNotifyTime < 37) {
                    return;
                }
                this.lastNotifyTime = now;
                SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                if (analyzer != null) {
                    ArrayList listeners = analyzer.listeners;
                    if (!listeners.isEmpty()) {
                        for (SensorListener sensorListener : (ArrayList<SensorListener>) listeners) {
                            if (sensorListener != null) {
                                sensorListener.onOrientationChanged();
                            }
                        }
                    }
                }
            }

            // Updates the three-slot orientation output as pitch, roll, azimuth and reports
            // azimuth to the aggregator at most once per 100 ms.
            public final void computeOrientation(long now, int sensorType, float[] values) {
                float azimuth;
                if (!SensorController.this.hasOrientationSensor) {
                    // Software orientation computation from accel + magnetometer
                    if (sensorType == 1) {
                        // Stores the event's array reference rather than a copy of its values.
                        accelerometer = values;
                    } else if (sensorType == 2) {
                        magnetometer = values;
                    } else if (sensorType == 14 && magnetometer != null && magnetometer.length >= 3 && values != null) {
                        magnetometer[0] = values[0] - values[3];
                        magnetometer[1] = values[1] - values[4];
                        magnetometer[2] = values[2] - values[5];
                    }
                    // The throttle does not check the event type. After 100 ms, any event reaching
                    // this branch, such as a temperature or pressure event, triggers a recompute
                    // from the last stored readings.
                    if (lastUpdateTime == 0 || now - lastUpdateTime >= 100) {
                        try {
                            float azimuthRad = ServiceLocator.signer.getSensorHub().getAzimuth(accelerometer, magnetometer);
                            // Convert azimuth radians to degrees
                            orientationDegrees[0] = (float)Math.toDegrees(azimuthRad);
                            if (orientationDegrees[0] < 0.0f) {
                                orientationDegrees[0] += 360.0f;
                            } else if (orientationDegrees[0] > 360.0f) {
                                orientationDegrees[0] = 360.0f;
                            }
                            // Adjust pitch
                            if (orientationRadians[1] > 0.0f) {
                                if (accelerometer[2] > 0.0f) {
                                    orientationRadians[1] = (float)(Math.PI - (double)orientationRadians[1]);
                                }
                            } else if (accelerometer[2] > 0.0f) {
                                orientationRadians[1] = (float)(-Math.PI - (double)orientationRadians[1]);
                            }
                            // Measures pitch from the nearer ±π. Continuing the example, π − 2.64
                            // = 0.5 rad, or about 28.6°, which is then clamped to the range −180
                            // to 180.
                            orientationDegrees[1] = (float)Math.toDegrees((double)(orientationRadians[1] > 0.0f ? Math.PI : -Math.PI) - (double)orientationRadians[1]);
                            if (orientationDegrees[1] < -180.0f) {
                                orientationDegrees[1] = -180.0f;
                            } else if (orientationDegrees[1] > 180.0f) {
                                orientationDegrees[1] = 180.0f;
                            }
                            // Roll = -Degrees(orientationRadians[2])
                            orientationDegrees[2] = -(float)Math.toDegrees((double)orientationRadians[2]);
                            // Roll beyond ±90° is folded back, so 120 becomes 60 and −120 becomes
                            // −60. The clamp that follows keeps the result within −90 to 90.
                            if (orientationDegrees[2] > 90.0f) {
                                orientationDegrees[2] = 180.0f - orientationDegrees[2];
                            } else if (orientationDegrees[2] < -90.0f) {
                                orientationDegrees[2] = -180.0f - orientationDegrees[2];
                            }
                            if (orientationDegrees[2] < -90.0f) {
                                orientationDegrees[2] = -90.0f;
                            } else if (orientationDegrees[2] > 90.0f) {
                                orientationDegrees[2] = 90.0f;
                            }
                        } catch (Exception ignored) {
                        }
                        // Even if the computation threw, the previous degree values are still
                        // published and the throttle timestamp still advances.
                        azimuth = orientationDegrees[0];
                        orientationOut[0] = orientationDegrees[1];
                        orientationOut[1] = orientationDegrees[2];
                        orientationOut[2] = azimuth;
                        SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                        if (analyzer != null) {
                            analyzer.onAzimuth(now, azimuth);
                        }
                        SensorController.this.lastUpdateTime = now;
                    }
                } else if (sensorType == 3) {
                    // Orientation sensor available — use directly
                    if (lastUpdateTime == 0 || now - lastUpdateTime >= 100) {
                        azimuth = values[0];
                        SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                        if (analyzer != null) {
                            analyzer.onAzimuth(now, azimuth);
                        }
                        SensorController.this.lastUpdateTime = now;
                        orientationOut[0] = values[1];
                        orientationOut[1] = values[2];
                        orientationOut[2] = azimuth;
                    }
                }
            }

            public final void updateAltitude(long now, int sensorType, float[] values) {
                if (sensorType == 6) {
                    SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                    if (analyzer != null) {
                        // Altitude in metres from the reference pressure and the measured
                        // pressure. It is scaled by 100, cast to long and divided back, so
                        // 123.4567 m becomes 123.45 m, truncated toward zero.
                        double altitudeRaw = SensorManager.getAltitude(analyzer.referencePressure, values[0]) * 100.0;
                        analyzer.altitude = (float)((long) altitudeRaw / 100.0);
                        ArrayList listeners = analyzer.listeners;
                        if (!listeners.isEmpty()) {
                            for (SensorListener sensorListener : (ArrayList<SensorListener>) listeners) {
                                if (sensorListener != null) {
                                    sensorListener.onAltitudeChanged();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public final void g() {
            }
        };
        this.accelFilter = new SensorFilter(new SensorFilter.Listener() {
            @Override
            public final void onFiltered(long timestampNs, float[] values) {
                // Only the six-value layout built in filterAndNotify is handled, and anything else
                // is ignored.
                if (values == null || values.length != 6) {
                    return;
                }
                SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                if (analyzer != null) {
                    // Convert back from units of g to m/s²
                    float ax = values[0] * 9.80665f;
                    float ay = values[1] * 9.80665f;
                    float az = values[2] * 9.80665f;
                    // Low-pass filter isolates gravity; the remainder is linear acceleration
                    double[] gravity = analyzer.gravity;
                    // This is an exponential low-pass with weight 0.8 on the previous value.
                    // Starting from gravity 0 with az = 9.8, the result is gz = 1.96 and linearZ =
                    // 7.84, and gz moves toward 9.8 as samples repeat.
                    double gx = gravity[0] = gravity[0] * 0.800000011920929 + ax * 0.19999999f;
                    double gy = gravity[1] = gravity[1] * 0.800000011920929 + ay * 0.19999999f;
                    double gz = gravity[2] = gravity[2] * 0.800000011920929 + 0.19999999f * az;
                    analyzer.linearX = ax - gx;
                    analyzer.linearY = ay - gy;
                    analyzer.linearZ = az - gz;
                    // Sampling uses the wall clock, unlike the sensor-event throttles, which use
                    // ServiceLocator.cipher.
                    long currentTimeMillis = System.currentTimeMillis();
                    // Average the linear acceleration magnitude over 30 samples taken at least 100 ms apart
                    if (currentTimeMillis - analyzer.lastSampleTime >= 100L) {
                        double x = analyzer.linearX;
                        double y = analyzer.linearY;
                        double z = analyzer.linearZ;
                        double magnitude = Math.sqrt(z * z + (y * y + x * x));
                        analyzer.sampleCount += 1L;
                        analyzer.lastSampleTime = currentTimeMillis;
                        analyzer.magnitudeSum += magnitude;
                        // After 30 sampled magnitudes the mean is stored, and the sum and count
                        // reset. Until then, averageMagnitude keeps its previous value.
                        if (analyzer.sampleCount >= 30L) {
                            analyzer.averageMagnitude = analyzer.magnitudeSum / analyzer.sampleCount;
                            analyzer.magnitudeSum = 0.0;
                            analyzer.sampleCount = 0L;
                        }
                    }
                    if (!analyzer.listeners.isEmpty()) {
                        for (SensorListener sensorListener : (ArrayList<SensorListener>) analyzer.listeners) {
                            if (sensorListener != null) {
                                sensorListener.onAccelerationChanged();
                            }
                        }
                    }
                }
            }
        });
        this.gyroFilter = new SensorFilter(new SensorFilter.Listener() {
            @Override
            public final void onFiltered(long timestampNs, float[] values) {
                if (values == null || values.length != 6) {
                    return;
                }
                SensorAggregator analyzer = SensorController.this.motionAnalyzer;
                if (analyzer != null) {
                    ArrayList listeners = analyzer.listeners;
                    if (!listeners.isEmpty()) {
                        for (SensorListener sensorListener : (ArrayList<SensorListener>) listeners) {
                            if (sensorListener != null) {
                                sensorListener.onGyroscopeChanged();
                            }
                        }
                    }
                }
            }
        });
        // An empty callback with no overrides, handed to the magnetic filter.
        MagneticFilter.LocationCallback locationCallback = new MagneticFilter.LocationCallback() {
        };
        this.magneticFilter = new MagneticFilter(locationCallback);
        // Evaluated once, so a later change in available sensors has no effect until a new
        // instance is made.
        this.hasOrientationSensor = ServiceLocator.signer.getSensorHub().getSensorInfo(3) != null;
    }

    /**
     * Synchronized so that concurrent callers cannot interleave their log and pending-state
     * writes. The actual switch happens later, on the scheduler thread.
     */
    public final synchronized void setMode(int newMode) {
        StringBuilder sb = new StringBuilder("updateLocationSensor,mode:");
        sb.append(newMode);
        sb.append(" init:");
        sb.append(this.handler != null);
        GatewayUtils.logInfo("sensorpxy", sb.toString());
        if (this.handler != null) {
            pendingMode = 0;
            ((AlarmScheduler) this.handler).post(new Runnable() {
                @Override
                public final void run() {
                    SensorController.applyMode(SensorController.this, newMode);
                }
            });
        } else {
            pendingMode = newMode;
        }
    }

    public static void applyMode(SensorController controller, int newMode) {
        // Asking for the current mode again does nothing, so sensors are not re-registered.
        if (newMode != controller.mode) {
            // Removing the listener first means the registrations below start from nothing and no
            // sensor is left registered from the previous mode.
            ServiceLocator.signer.getSensorHub().removeListener(controller.listener);
            if (newMode == 1) {
                // Orientation sensors only
                boolean orientationRegistered = false;
                if (controller.hasOrientationSensor) {
                    ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 3, 2, controller.handler);
                    orientationRegistered = true;
                }
                // Without a hardware orientation sensor, the accelerometer and a magnetometer are
                // registered instead, which feeds the software path in computeOrientation.
                if (!orientationRegistered) {
                    ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 1, 2, controller.handler);
                    controller.registerRate(2);
                }
            } else if (newMode == 2) {
                // Motion, orientation and temperature sensors
                int rate = BasicCloudConfig.InstanceHolder.instance.getInt(-1, "sensorfreq");
                if (rate < 0) rate = 1;
                ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 1, rate, controller.handler);
                // Prefers the uncalibrated gyroscope (16) when the hub reports one, otherwise the
                // calibrated one (4). filterAndNotify handles either.
                if (ServiceLocator.signer.getSensorHub().getSensorInfo(16) == null) {
                    ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 4, rate, controller.handler);
                } else {
                    ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 16, rate, controller.handler);
                }
                controller.registerRate(rate);
                if (controller.hasOrientationSensor) {
                    ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 3, 2, controller.handler);
                }
                if (ServiceLocator.signer.getSensorHub().getSensorInfo(7) != null) {
                    ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 7, 2, controller.handler);
                }
            } else {
                // Any mode other than 1 or 2 leaves every sensor unregistered, including pressure,
                // so altitude stops too.
                controller.mode = newMode;
                return;
            }
            // Pressure is registered for both modes 1 and 2, which is what drives updateAltitude.
            ServiceLocator.signer.getSensorHub().startSensor(controller.listener, 6, 3, controller.handler);
        }
        // The mode is written only after registration, so events arriving during registration are
        // still handled under the old mode.
        controller.mode = newMode;
    }

    // Registers the uncalibrated magnetometer if present, otherwise the calibrated one
    public final void registerRate(int rate) {
        // Mode 1 calls this with the fixed rate 2, and mode 2 calls it with the configured sensor
        // rate.
        if (ServiceLocator.signer.getSensorHub().getSensorInfo(14) == null) {
            ServiceLocator.signer.getSensorHub().startSensor(this.listener, 2, rate, this.handler);
        } else {
            ServiceLocator.signer.getSensorHub().startSensor(this.listener, 14, rate, this.handler);
        }
    }
}
