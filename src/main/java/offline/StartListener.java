/*
 * Completes startup once a TaskHandle arrives. It builds the AlarmScheduler with an
 * OfflineDownloader.TaskCallback, wakes threads waiting on the owner's monitor, records
 * lastRefreshTime, registers the time listener and queues the first messages.
 */
package offline;

import app.core.ServiceLocator;
import gateway.action.ActionManager;
import app.task.TaskHandle;
import app.task.ResultListener;
import app.scheduler.AlarmScheduler;
import app.time.TimeUtils;

public final class StartListener implements ResultListener {
    public final OfflineDownloader owner;

    public StartListener(OfflineDownloader owner) {
        this.owner = owner;
    }

    @Override // app.task.ResultListener
    public final void onResult(TaskHandle taskHandle) {
        this.owner.scheduler = new AlarmScheduler(taskHandle, this.owner.new TaskCallback(taskHandle));
        // The notify comes before the listener and messages are set up, so a woken waiter sees
        // scheduler assigned, possibly before anything is queued.
        synchronized (this.owner.monitor) {
            this.owner.monitor.notify();
        }
        this.owner.lastRefreshTime = ServiceLocator.cipher.currentTimeMillis();
        this.owner.lock.readLock().lock();
        try {
            // Cleanup (0) and the download check (1) wait randomDelay plus 10 s, clearing and
            // trimming (3) follows at 15 s and scaling (5) at 60 s; each code is removed first, so
            // a repeated result does not queue copies.
            if (this.owner.scheduler != null) {
                ((ActionManager) ServiceLocator.signer.getActionManager()).addListener(this.owner.timeListener, ((AlarmScheduler) this.owner.scheduler).taskHandle);
                ((AlarmScheduler) this.owner.scheduler).removeMessages(0);
                ((AlarmScheduler) this.owner.scheduler).sendMessageDelayed(null, 0, 0, TimeUtils.randomDelay(this.owner.randomTime) + 10000L);
                ((AlarmScheduler) this.owner.scheduler).removeMessages(5);
                ((AlarmScheduler) this.owner.scheduler).sendMessageDelayed(null, 5, 0, 60000L);
                ((AlarmScheduler) this.owner.scheduler).removeMessages(1);
                ((AlarmScheduler) this.owner.scheduler).sendMessageDelayed(null, 1, 0, TimeUtils.randomDelay(this.owner.randomTime) + 10000L);
                ((AlarmScheduler) this.owner.scheduler).removeMessages(3);
                ((AlarmScheduler) this.owner.scheduler).sendMessageDelayed(null, 3, 0, 15000L);
            }
        } finally {
            this.owner.lock.readLock().unlock();
        }
    }
}
