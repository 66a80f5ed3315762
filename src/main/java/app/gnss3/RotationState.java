/*
 * Holds shared state for rotation-sensor sampling. A listener buffers sensor type 15 readings
 * under the lock. A poll task, once the scheduler is assigned and ready is set, posts a
 * StopSensorTask to that scheduler.
 */
package app.gnss3;

import app.scheduler.AlarmScheduler;
import app.alarm.WorkerThread;
import app.task.Scheduler;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds rotation vector sample state and scheduling fields.
 */
public final class RotationState {
    /**
     * Scheduler, set by StateInitializer.
     */
    public Scheduler scheduler;
    public WorkerThread timer;
    /**
     * Set once the scheduler exists; until then pollTask posts nothing.
     */
    public boolean ready = false;
    public boolean running = false;
    /**
     * Holds TimestampedVector items, oldest first; once the cap is reached, newer samples are
     * dropped rather than replacing old ones.
     */
    public final ArrayList samples = new ArrayList();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public final cn.thinkingdata.analytics.utils.f_2 listener = new cn.thinkingdata.analytics.utils.f_2() {
        @Override
        public final void g() {
        }

        @Override
        public final void h(int sensorType, long timestamp, float[] values) {
            // Other sensor types, and readings with fewer than four values, are dropped. Type 15
            // is Android's game rotation vector.
            if (sensorType == 15) {
                if (values.length >= 4) {
                    RotationState.this.lock.readLock().lock();

                    try {
                        TimestampedVector sample = new TimestampedVector(timestamp, values);
                        // Keep at most 100 samples
                        if (samples.size() < 100) {
                            samples.add(sample);
                        }
                    } finally {
                        RotationState.this.lock.readLock().unlock();
                    }

                }
            }
        }
    };

    public final Runnable pollTask = new Runnable() {
        @Override
        public final void run() {
            if (ready) {
                ((AlarmScheduler) scheduler).post(new StopSensorTask(RotationState.this));
            }
        }
    };
}
