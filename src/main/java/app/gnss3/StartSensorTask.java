package app.gnss3;

import app.core.ServiceLocator;
import app.scheduler.AlarmScheduler;
import sensing.SensorController;
import app.sensor.bridge.SensorServiceBridge;
import app.utils.GatewayUtils;

/**
 * Registers the rotation sensor listener and schedules its release.
 */
public final class StartSensorTask implements Runnable {

    /**
     * Shared rotation state instance.
     */
    public final RotationState state;

    /**
     * Creates a task bound to the given state.
     */
    public StartSensorTask(RotationState state) {
        this.state = state;
    }

    /**
     * Starts sensor registration and schedules the stop check.
     */
    @Override
    public final void run() {
        // Registration happens once per sensor run; calls while already running only push back the
        // stop.
        if (!state.running) {
            SensorController service = ServiceLocator.signer.getSensorHub();
            // Sensor type 15 is the game rotation vector, sampling period 200000
            ((SensorServiceBridge) service).startSensor(
                    state.listener,
                    15,
                    200000,
                    state.scheduler);

            // A fresh registration starts with an empty sample list, so samples from an earlier
            // run are not mixed in.
            state.samples.clear();
            GatewayUtils.logInfo("gnssalgo", "GameRotationVector start");
        }

        // Restart the 2 second countdown before the sensor is released
        ((AlarmScheduler) state.scheduler).remove(state.pollTask);
        ((AlarmScheduler) state.scheduler).postDelayed(state.pollTask, 2000L);
        // Marked running even when registration was already in place; only StopSensorTask clears
        // it.
        state.running = true;
    }
}
