/*
 * A second CloudConfig, kept under its own store key, with the shared cached, lock-guarded
 * getters. createEntry returns null and onListenersChanged does nothing, so this class dispatches
 * no key callbacks itself.
 */
package cloud.torranor;

import app.listeners.ListenerEntry;

import app.task.TaskHandle;

public final class PluginCloudConfig extends CloudConfig {
    public PluginCloudConfig() {
        super("sp_plugin_cloud");
    }

    @Override
    public final ListenerEntry createEntry(CloudKeyHandler handler, TaskHandle task) {
        return null;
    }

    @Override
    public final void onListenersChanged() {
    }

    public static final class InstanceHolder {
        public static final PluginCloudConfig instance = new PluginCloudConfig();
    }
}
