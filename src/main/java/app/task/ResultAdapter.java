/*
 * Result listener that, on each task result, replaces the owner's callback field with the value
 * built from the shared collector and the task.
 */
package app.task;

import android.support.v4.media.a_2;

import app.core.ServiceLocator;

import app.runtime.Locator;

import app.task.ResultListener;
import app.task.TaskHandle;

public final class ResultAdapter implements ResultListener {
    public final OfflineLocator owner;

    public ResultAdapter(OfflineLocator owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(TaskHandle task) {
        owner.callback = a_2.b((Locator) ServiceLocator.collector, task, null);
    }
}
