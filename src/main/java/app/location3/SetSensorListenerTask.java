/*
 * Runnable that installs a SensorAggregator as SensorController's motionAnalyzer, replacing any
 * previous one; passing null clears it.
 */
package app.location3;

import app.sensor2.SensorController;
import loc.engine.SensorAggregator;

public final class SetSensorListenerTask implements Runnable {
    public final SensorAggregator listener;
    public final LocationManager2 manager;

    public SetSensorListenerTask(LocationManager2 locationManager2, SensorAggregator sensorAggregator) {
        this.manager = locationManager2;
        this.listener = sensorAggregator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SensorController.INSTANCE.motionAnalyzer = this.listener;
    }
}
