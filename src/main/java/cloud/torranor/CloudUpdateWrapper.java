/*
 * Adapts a CloudKeyHandler to listener events that carry a JSONObject, calling onPresent or
 * onMissing according to whether the handler's key is in that object.
 */
package cloud.torranor;

import androidx.camera.camera2.internal.a2_2;

import app.listeners.ListenerEntry;

import app.utils.GatewayUtils;

import app.task.TaskHandle;

import org.json.JSONObject;

import app.text.StringUtils;

public final class CloudUpdateWrapper extends ListenerEntry<CloudKeyHandler> {
    /**
     * Set once this wrapper has called its handler; after that, what-2 events are skipped.
     */
    public boolean distributed = false;

    public CloudUpdateWrapper(CloudKeyHandler handler, TaskHandle task) {
        super(handler, task);
    }

    @Override
    public final void onEvent(int what, int arg1, int arg2, Object data) {
        if (data == null) {
            return;
        }
        GatewayUtils.logInfo("AmapCloudWrapper", a2_2.a("what: ", what, " mDistributed:").append(distributed).toString());
        JSONObject json = (JSONObject) data;
        CloudKeyHandler handler = target;
        boolean shouldDispatch = true;
        // Event 1 always dispatches, event 2 only before the first dispatch, and any other code
        // never does; for example, event 1 followed by event 2 calls the handler once.
        if (what != 1) {
            shouldDispatch = what == 2;
            if (shouldDispatch) {
                shouldDispatch = !distributed;
            }
        }
        if (!shouldDispatch || StringUtils.isEmpty(handler.key)) {
            return;
        }
        distributed = true;
        if (json.has(handler.key)) {
            handler.onPresent();
        } else {
            handler.onMissing();
        }
    }
}
