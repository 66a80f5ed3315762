/*
 * Replaces the running CollectionManager with a new one built from the same settings, first
 * signalling the old one; does nothing unless enabled.
 */
package collection;

import app.scheduler.AlarmScheduler;

/**
 * 采集调度
 */
public final class CollectionScheduler {
    public CollectionConfig settings;
    public CollectionManager manager;
    public boolean enabled;

    public final synchronized void restart() {
        if (!this.enabled) {
            return;
        }

        CollectionManager oldManager = this.manager;

        // Under the old manager's lock, message 1 is sent to its handler, or pending is set when
        // it has none.
        synchronized (oldManager.lock) {
            if (oldManager.handler != null) {
                ((AlarmScheduler) oldManager.handler).sendMessage(1, null);
            } else {
                oldManager.pending = true;
            }
        }

        this.manager = new CollectionManager(this.settings);

        this.manager.start();
    }
}
