/*
 * Replaces the GNSS-loss manager's listener with one built from the cloud "inout" config. It first
 * tells the current listener to stop, then reads five options with defaults. It picks one of two
 * Callback classes by the "iod" flag and installs it as the manager's listener. Finally it hands
 * the new listener the task handle through onSetup.
 */
package app.location2;

import app.iod.GnssLossManager;
import app.iod.IodDiscern;
import app.iod.IodDiscern2;
import app.task.TaskHandle;
import cloud.torranor.BasicCloudConfig;

import org.json.JSONObject;

public final class InoutConfigTask implements Runnable {
    public final TaskHandle callback;
    public final boolean active;

    public InoutConfigTask(TaskHandle callback) {
        this.callback = callback;
        this.active = true;
    }

    @Override
    public final void run() {
        GnssLossManager manager = GnssLossManager.getInstance();
        if (!active) {
            manager.getClass();
            return;
        }
        if (manager.listener != null) {
            manager.listener.onStop();
        }
        // A missing config yields an empty object, so every opt call below falls back to its
        // default, for example interval 2000 and rgm true.
        JSONObject config = BasicCloudConfig.InstanceHolder.instance.getJsonObject("inout", new JSONObject());
        boolean iod = config.optBoolean("iod", false);
        int interval = config.optInt("interval", 2000);
        boolean rgm = config.optBoolean("rgm", true);
        boolean filterIns = config.optBoolean("filter_ins", true);
        String scene = config.optString("osd_scene", "");
        GnssLossManager.Callback callback1;
        if (iod) {
            callback1 = new IodDiscern2(interval, scene, rgm, filterIns);
        } else {
            callback1 = new IodDiscern(interval, scene, rgm, filterIns);
        }
        manager.listener = callback1;
        callback1.onSetup(callback);
    }
}
