/*
 * Receives the result of the model settings download started in IodDiscern.onSetup and stores the
 * settings string under "iod_model_settings" only when loading succeeded, for the next setup to
 * read.
 */
package app.iod;

import app.model.ModelLoader;
import app.task.TaskHandle;

/**
 * Stores the loaded IOD model settings when loading succeeded.
 */
public final class SettingsWriter extends ModelLoader {

    @Override
    public final void prepare() {
    }

    @Override
    public final void fillModelVersion() {
    }

    @Override
    public final void onModelReady(String settings, boolean success) {
        if (success) {
            cn.hutool.core.lang.b.D("iod_model_settings", settings);
        }
    }

    protected SettingsWriter(TaskHandle taskHandle) {
        super(null);
    }
}
