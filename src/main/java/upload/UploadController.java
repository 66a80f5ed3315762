/*
 * Messages posted through listener drive a one-at-a-time upload loop. A 101 message runs a collect
 * check that asks the scheduler for a batch sized by limit and wait time, starts an UploadTask for
 * it and arms a 102 timeout. The task reports through onTaskResult, which posts 103, 104 or 107.
 * handleMessage then clears currentTask, updates failureCount, and either tries the next batch at
 * once or calls scheduleNext to queue a later check. The read lock guards each use of listener,
 * and release takes the write lock to detach it.
 */
package upload;

import android.os.Looper;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import report.EventReporter;
import app.scheduler.AlarmScheduler;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class UploadController {

    /**
     * The read lock wraps each use of listener; release holds the write lock while it cancels and
     * nulls listener, so no sender runs during teardown.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public UploadScheduler scheduler;

    public AlarmScheduler listener;

    /**
     * Lifecycle flag that starts at 0; release acts only when it is 1 and then sets it to 2.
     */
    public int state = 0;

    /**
     * The one in-flight upload, or null; a collect check returns early while it is set, and result
     * messages carrying any other task are ignored.
     */
    public UploadTask currentTask;

    /**
     * Set the first time getWaitTime is not positive, so event 100803 is reported once per
     * controller.
     */
    public boolean limitWarned;

    /**
     * Set when scheduleNext sees failureCount at 5 or more, so event 100804 is reported once.
     */
    public boolean limitReached;

    /**
     * Counts timeouts (102) and failed uploads (104); at 5 or more scheduleNext stops queuing
     * checks, and a 101 with arg1 1 resets it to 0.
     */
    public int failureCount;

    /**
     * Time from ServiceLocator.cipher.now() of the last non-null createBatch; a batch below the
     * limit is deferred while less than 300000 has passed since then.
     */
    public long lastCollectTime;

    /**
     * Each collect check calls isEmpty, flush, isAvailable, getWaitTime, availableBytes, getLimit
     * and createBatch in that order, then markStarted once a task exists.
     */
    public interface UploadScheduler {
        UploadBatch createBatch(long maxItems);

        UploadResult upload(Object data);

        void flush();

        void markStarted();

        void rollback();

        void reset();

        void removeBatch(Object batch);

        void clearCache();

        void refresh();

        boolean isEmpty();

        boolean isAvailable(int threshold);

        long availableBytes();

        long getLimit(int threshold);

        long getWaitTime(int threshold);

        long getNextTime();

        void notifyChanged();

        void notifyState(int scene, Object data);
    }

    /**
     * Codes 101 and 103 break out to the collect check after the switch; every other code returns
     * after its own handling.
     */
    public static void handleMessage(
            final UploadController controller, int what, int arg1, int arg2, Object obj) {
        switch (what) {
            // release posts 106 when it is called off the listener's looper; marking the task
            // cancelled makes run drop its result.
            case 106:
                if (controller.currentTask != null) {
                    controller.currentTask.cancelled = true;
                }
                controller.scheduler = null;
                controller.currentTask = null;
                return;
            case 101:
                // Only scheduleUpload sends arg1 1, so an explicit or delayed retry clears the
                // failure count; checks queued by scheduleNext carry 0.
                if (arg1 == 1) {
                    controller.failureCount = 0;
                }
                break;
            // 102 is the timeout armed when a task starts and removed when 103, 104 or 107 is
            // handled, so here the task has not reported in time; cancelling it drops its late
            // result in run.
            case 102:
                controller.scheduler.notifyState(
                        controller.currentTask.threshold, controller.currentTask.data);
                controller.currentTask.cancelled = true;
                controller.currentTask = null;
                controller.failureCount++;
                controller.scheduler.notifyChanged();
                controller.scheduleNext();
                return;
            case 103:
                GatewayUtils.logInfo("UploadController", "collection upload success");
                UploadTask uploadTask = (UploadTask) obj;
                // A result from a task that timed out or was replaced is stale and ignored.
                if (obj != controller.currentTask) {
                    return;
                }
                controller.currentTask = null;
                try {
                    controller.lock.readLock().lock();
                    if (controller.listener != null) {
                        // Removes the pending timeout so it cannot count a second failure for this
                        // finished task.
                        controller.listener.removeMessages(102);
                    }
                } finally {
                    controller.lock.readLock().unlock();
                }
                controller.scheduler.notifyState(uploadTask.threshold, uploadTask.data);
                controller.scheduler.removeBatch(uploadTask.data);
                controller.scheduler.notifyChanged();
                // Success breaks instead of returning, so the check below starts the next batch at
                // once rather than waiting for scheduleNext.
                break;
            case 104:
                GatewayUtils.logInfo("UploadController", "collection upload fail");
                UploadTask uploadTask2 = controller.currentTask;
                if (obj != uploadTask2) {
                    return;
                }
                controller.scheduler.notifyState(uploadTask2.threshold, uploadTask2.data);
                controller.currentTask = null;
                try {
                    controller.lock.readLock().lock();
                    if (controller.listener != null) {
                        controller.listener.removeMessages(102);
                    }
                } finally {
                    controller.lock.readLock().unlock();
                }
                // Unlike success, a failure counts toward the limit of 5 and waits for
                // scheduleNext instead of retrying at once.
                controller.failureCount++;
                controller.scheduler.notifyChanged();
                controller.scheduleNext();
                return;
            // Only the scheduler's cache is cleared; no check is queued.
            case 105:
                controller.scheduler.clearCache();
                return;
            case 107:
                GatewayUtils.logInfo("UploadController", "collection upload limit：" + arg1 + "," + arg2);
                if (obj != controller.currentTask) {
                    return;
                }
                controller.currentTask = null;
                try {
                    controller.lock.readLock().lock();
                    if (controller.listener != null) {
                        controller.listener.removeMessages(102);
                    }
                } finally {
                    controller.lock.readLock().unlock();
                }
                // The retry comes 1000 after the result's delay, which onTaskResult caps at
                // 3600000: delayMillis 5000 gives 6000, and 7200000 gives 3601000.
                int delay = arg2 + 1000;
                // onTaskResult passes arg1 1; a value of 0 or less queues no retry.
                if (arg1 > 0) {
                    controller.scheduleUpload(delay);
                    return;
                }
                return;
            default:
                return;
        }
        // At most one upload runs at a time; the next check follows that task's result.
        if (controller.currentTask != null) {
            return;
        }
        // With nothing queued in the scheduler, only the next check is scheduled.
        if (!controller.scheduler.isEmpty()) {
            controller.scheduler.flush();
            int level = GatewayUtils.getNetworkType();
            // Network level 0 or an unavailable level skips the attempt; the level read here also
            // becomes the task's threshold.
            if (level != 0 && controller.scheduler.isAvailable(level)) {
                long aSWait = controller.scheduler.getWaitTime(level);
                // With no wait time left for this level the attempt backs off, and event 100803 is
                // reported only the first time.
                if (aSWait <= 0) {
                    controller.scheduleNext();
                    if (!controller.limitWarned) {
                        controller.limitWarned = true;
                        EventReporter.report(100803);
                        return;
                    }
                    return;
                }
                long mobileBytes = controller.scheduler.availableBytes();
                if (mobileBytes > 0) {
                    // The batch may exceed neither the level's limit nor the wait value, e.g.
                    // limit 50000 and wait 20000 give 20000.
                    long limit = Math.min(controller.scheduler.getLimit(level), aSWait);
                    // Example: limit 20000, 8000 available and a last collect 120000 ago defers
                    // the attempt; at 300000 or more the smaller batch is collected anyway, and
                    // reset runs in both cases.
                    if (mobileBytes < limit) {
                        long elapsed = ServiceLocator.cipher.now() - controller.lastCollectTime;
                        controller.scheduler.reset();
                        // too little data gathered: wait unless the last collect is long ago
                        if (elapsed < 300000) {
                            controller.scheduleNext();
                            return;
                        }
                    }
                    // A null batch falls through to scheduleNext below.
                    UploadBatch nextBatch = controller.scheduler.createBatch(limit);
                    if (nextBatch != null) {
                        // Set before the network recheck, so a batch that is then rolled back
                        // still restarts the 300000 window.
                        controller.lastCollectTime = ServiceLocator.cipher.now();
                        // The network type changed while the batch was built, so the batch goes to
                        // rollback instead of being uploaded and the check is retried later.
                        if (level != GatewayUtils.getNetworkType()) {
                            controller.scheduler.rollback();
                            controller.scheduleNext();
                            return;
                        }
                        try {
                            controller.lock.readLock().lock();
                            // listener is null after release; then no task starts.
                            if (controller.listener != null) {
                                GatewayUtils.logInfo("UploadController", "begin collect:" + limit);
                                // currentTask is set before the task can run, so its result
                                // message passes the identity checks in 103, 104 and 107.
                                controller.currentTask = new UploadTask(controller, controller.scheduler, nextBatch, level);
                                com.amap.location.support.util.a_2.a(controller.currentTask);
                                controller.scheduler.markStarted();
                                // Arms the 102 timeout; if no result is handled within 20000, case
                                // 102 counts a failure and cancels the task.
                                controller.listener.sendMessageDelayed(null, 102, 0, 20000);
                            }
                        } catch (Throwable t) {
                            GatewayUtils.logError("UploadController", t);
                        } finally {
                            controller.lock.readLock().unlock();
                        }
                        return;
                    }
                }
            }
            // Reached when the level is 0 or unavailable, no bytes are available, or createBatch
            // returns null.
            controller.scheduleNext();
            return;
        }
        controller.scheduleNext();
    }

    /**
     * Called from UploadTask.run and turns the result into a message, so controller state changes
     * in handleMessage rather than here. Code 1 posts 103, 0 posts 104, and -1 posts 107 with the
     * delay capped at 3600000. Any other code, a null result or a released controller posts
     * nothing.
     */
    public static void onTaskResult(final UploadController controller, final UploadTask uploadTask, final UploadResult uploadResult) {
        try {
            controller.lock.readLock().lock();
            if (controller.listener == null || uploadResult == null) {
                return;
            }
            if (uploadResult.code == 1) {
                controller.listener.sendMessage(103, uploadTask);
            } else if (uploadResult.code == 0) {
                controller.listener.sendMessage(104, uploadTask);
            } else if (uploadResult.code == -1) {
                controller.listener.sendEvent(107, 1,
                        uploadResult.delayMillis > 3600000 ? 3600000 : (int) uploadResult.delayMillis, uploadTask);
            }
        } finally {
            controller.lock.readLock().unlock();
        }
    }

    /**
     * Replaces any pending collect check with one that runs after the given delay.
     */
    public final void scheduleUpload(long delay) {
        try {
            this.lock.readLock().lock();
            if (this.listener != null) {
                // Removing first leaves one pending check; arg1 1 makes handleMessage reset
                // failureCount when it runs.
                this.listener.removeMessages(101);
                this.listener.sendMessageDelayed(null, 101, 1, delay);
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Stops the controller; pending work is dropped on the scheduler's thread.
     */
    public final void release() {
        try {
            this.lock.writeLock().lock();
            // Only a running controller (state 1) is torn down, so a second call does nothing.
            if (this.state == 1) {
                this.state = 2;
                this.listener.cancelAll();
                // On the listener's own looper the fields are cleared here; from any other thread
                // message 106 clears them there. cancelAll runs before that post, so it cannot
                // drop the 106.
                if (Looper.myLooper() == this.listener.taskHandle.getLooper()) {
                    if (this.currentTask != null) {
                        this.currentTask.cancelled = true;
                    }
                    this.scheduler = null;
                    this.currentTask = null;
                } else {
                    this.listener.sendMessage(106, null);
                }
                // With listener null, every read-locked sender in this class does nothing from now
                // on.
                this.listener = null;
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * 在调度器中设置定时任务
     */
    public final void scheduleNext() {
        try {
            this.lock.readLock().lock();
            if (this.listener != null) {
                this.scheduler.refresh();
                int currFailureCount = this.failureCount;
                this.scheduler.refresh();
                // Below 5 failures a 101 check is queued after getNextTime() plus 300000 unless
                // one is already pending; e.g. getNextTime 60000 gives 360000.
                if (currFailureCount < 5) {
                    if (!this.listener.handler.hasMessages(101)) {
                        this.scheduler.reset();
                        this.listener.sendMessageDelayed(null, 101, 0,
                                this.scheduler.getNextTime() + 300000L);
                    }
                }
                // From 5 failures on no check is queued above, and event 100804 is reported once.
                if (!this.limitReached) {
                    this.scheduler.refresh();
                    int currFailureCount2 = this.failureCount;
                    this.scheduler.refresh();
                    if (currFailureCount2 >= 5) {
                        this.limitReached = true;
                        EventReporter.report(100804);
                    }
                }
            }
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Performs one upload for a batch and reports it through onTaskResult; holding only weak
     * references means a queued task does not keep the controller or scheduler reachable.
     */
    public static final class UploadTask implements Runnable {

        public final WeakReference<UploadController> controllerRef;

        public final WeakReference<UploadScheduler> schedulerRef;

        public final Object data;

        /**
         * Network level when the task was created; if the current level is lower, the upload is
         * skipped and reported as a failure.
         */
        public final int threshold;

        /**
         * Volatile, so a cancel set by handleMessage or release is seen by the thread running run.
         */
        public volatile boolean cancelled;

        public UploadTask(UploadController controller, UploadScheduler scheduler, Object data, int scene) {
            controllerRef = new WeakReference<>(controller);
            schedulerRef = new WeakReference<>(scheduler);
            this.data = data;
            threshold = scene;
        }

        @Override
        public final void run() {
            // A task cancelled before it starts neither uploads nor reports.
            if (cancelled) return;

            UploadController controller = controllerRef.get();
            UploadScheduler scheduler = schedulerRef.get();
            // If either referent has been collected, nothing is uploaded or reported.
            if (controller == null || scheduler == null) return;

            if (GatewayUtils.getNetworkType() < threshold) {
                onTaskResult(controller, this, UploadResult.FAILURE);
                return;
            }

            UploadResult result;
            try {
                result = scheduler.upload(data);
            } catch (Throwable th) {
                GatewayUtils.logError("UploadController", th);
                result = UploadResult.FAILURE;
            }

            // Cancelled during the upload, e.g. by the 102 timeout: the result is dropped, since
            // handleMessage has already cleared this task.
            if (cancelled) return;

            UploadController.onTaskResult(controller, this, result);
        }
    }
}
