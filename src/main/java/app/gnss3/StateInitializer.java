package app.gnss3;

import app.core.ServiceLocator;
import app.runtime.Locator;
import app.task.ResultListener;
import app.task.TaskHandle;

/**
 * Listener that initializes the RotationState once a task handle is available.
 */
public final class StateInitializer implements ResultListener {

    /**
     * The RotationState being initialized.
     */
    public final RotationState state;

    /**
     * Creates a StateInitializer for the given state.
     */
    public StateInitializer(RotationState state) {
        this.state = state;
    }

    /**
     * Creates the scheduler for the given task handle and marks the state ready.
     */
    @Override
    public final void onResult(TaskHandle taskHandle) {
        state.scheduler = android.support.v4.media.a_2.b(
                (Locator) ServiceLocator.collector, taskHandle, null);
        // Set only after scheduler is assigned, because pollTask posts to the scheduler only when
        // ready is true.
        state.ready = true;
    }
}
