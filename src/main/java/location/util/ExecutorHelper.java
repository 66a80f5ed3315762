/*
 * Lazily builds one process-wide single-thread executor for background tasks, and pulls an Android
 * Looper out of a task handle.
 */
package location.util;

import android.os.Looper;

import app.task.TaskHandle;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHelper {
  public static final Object lock = new Object();
  
  public static volatile ThreadPoolExecutor executor;
  
  /**
   * Double-checked locking on lock, with a volatile field, creates the pool once. Its single
   * thread never times out, up to 2048 tasks can wait, and a full queue drops its oldest waiting
   * task to admit the new one.
   */
  public static Executor getExecutor() {
    if (executor == null)
      synchronized (lock) {
        if (executor == null)
          executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(2048), new SignalThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy()); 
      }  
    return executor;
  }
  
  public static Looper getLooper(TaskHandle taskHandle) {
    // Returns null for a null handle or when its looper is not an android.os.Looper.
    return (taskHandle == null || !(taskHandle.getLooper() instanceof Looper)) ? null : (Looper)taskHandle.getLooper();
  }
  
  public static final class SignalThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
      return new Thread(runnable, "SignalAync");
    }
  }
}
