package app.gnss3;

import app.core.ServiceLocator;
import sensing.SensorController;
import app.sensor.bridge.SensorServiceBridge;
import app.utils.GatewayUtils;

/**
 * Releases the sensor listener.
 */
public final class StopSensorTask implements Runnable {

    /**
     * Shared rotation state instance.
     */
    public final RotationState state;

    /**
     * Creates a task bound to the given state.
     */
    public StopSensorTask(RotationState state) {
        this.state = state;
    }

    /**
     * Stops sensor registration.
     */
    @Override
    public final void run() {
        // Only an active registration is released; a stop with nothing running changes nothing but
        // the flag.
        if (state.running) {
            SensorController service = ServiceLocator.signer.getSensorHub();
            ((SensorServiceBridge) service).removeListener(state.listener);
            GatewayUtils.logInfo("gnssalgo", "GameRotationVector stop");
        }

        // Cleared unconditionally so the next StartSensorTask registers again.
        state.running = false;
    }
}
