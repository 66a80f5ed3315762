// Stand-in for the positioning SDK's background runner (short name a_2): one shared executor that runs tasks off the caller's thread.
package com.amap.location.support.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    /** The shared background executor (also handed to system callbacks). */
    public static final Executor a;

    static {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                r -> {
                    Thread t = new Thread(r, "loc-background");
                    t.setDaemon(true);
                    return t;
                });
        executor.allowCoreThreadTimeOut(true);
        a = executor;
    }

    private a_2() {
    }

    /** Runs the task on the background executor. */
    public static void a(Runnable task) {
        a.execute(task);
    }
}
