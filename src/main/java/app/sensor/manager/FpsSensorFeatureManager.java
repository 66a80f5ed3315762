/*
 * Keeps the latest readings from sensor types 5 and 6 and stops those sensors on release. The
 * listener stores type 5 values as lastFps/lastFpsTime and type 6 values, capped, as
 * peakFps/peakFpsTime. FpsSensorCallback stores sensorHandle and sets started. release acts only
 * when both started and pending are set. Callers share one object obtained from getInstance.
 */
package app.sensor.manager;

import app.scheduler.AlarmScheduler;
import app.core.ServiceLocator;
import app.sensor.bridge.SensorServiceBridge;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import sensing.SensorController;
import app.task.Scheduler;

import cn.thinkingdata.analytics.utils.f_2;

public final class FpsSensorFeatureManager {
    public final f_2 listener = new f_2() {
        @Override
        public final void g() {
        }

        @Override
        public final void h(int type, long timestamp, float[] data) {
            // Only the first value in data is read, and any type other than 5 or 6 is ignored.
            switch (type) {
                case 5:
                    FpsSensorFeatureManager.this.lastFps = data[0];
                    FpsSensorFeatureManager.this.lastFpsTime = ServiceLocator.cipher.now();
                    break;
                case 6:
                    FpsSensorFeatureManager fpsSensorFeatureManager = FpsSensorFeatureManager.this;
                    float maxFps = data[0];
                    // Peak readings are capped, so a reading of 12000 is stored as 10000, while
                    // 240 is kept as is.
                    if (maxFps > 10000.0f) {
                        maxFps = 10000.0f;
                    }
                    fpsSensorFeatureManager.peakFps = maxFps;
                    FpsSensorFeatureManager.this.peakFpsTime = ServiceLocator.cipher.now();
                    break;
            }
        }
    };
    public AlarmScheduler sensorConfig;
    public Scheduler sensorHandle;
    public boolean pending;
    public volatile boolean started;
    public long lastFpsTime;
    public long peakFpsTime;
    public float lastFps;
    public float peakFps;

    public static volatile FpsSensorFeatureManager instance;

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from each creating one.
     */
    public static FpsSensorFeatureManager getInstance() {
        if (instance == null) {
            synchronized (FpsSensorFeatureManager.class) {
                if (instance == null) {
                    instance = new FpsSensorFeatureManager();
                }
            }
        }
        return instance;
    }

    public static boolean hasSensor(int type) {
        return ((SensorServiceBridge) ServiceLocator.signer.getSensorHub()).getSensorInfo(type) != null;
    }

    public void release() {
        // pending is cleared before any stop call, so a repeated release does nothing until
        // pending is set again, even if stopping fails.
        if (this.started && this.pending) {
            this.pending = false;
            try {
                // The sensor stop calls run only when CoreUtils.debugMode is on, and each is
                // guarded by hasSensor for its type.
                if (CoreUtils.debugMode) {
                    if (hasSensor(5)) {
                        SensorController serviceLocator = ServiceLocator.signer.getSensorHub();
                        f_2 liveDataObserver = this.listener;
                        ((SensorServiceBridge) serviceLocator).stopSensor(liveDataObserver, 5);
                    }
                    if (hasSensor(6)) {
                        SensorController serviceLocator = ServiceLocator.signer.getSensorHub();
                        f_2 liveDataObserver = this.listener;
                        ((SensorServiceBridge) serviceLocator).stopSensor(liveDataObserver, 6);
                    }
                }
                if (this.sensorHandle != null) {
                    ((AlarmScheduler) this.sensorHandle).stop();
                }
            } catch (Exception exception) {
                // Any exception from the stop calls or the cast is logged and not rethrown, so
                // release returns normally.
                GatewayUtils.logError("FpsSensorFeatureManager", exception);
            }
        }
    }
}
