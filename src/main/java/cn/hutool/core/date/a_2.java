package cn.hutool.core.date;

import android.os.SystemClock;

/** The engine's clock (ServiceLocator.clock): wall-clock time and time since boot, in milliseconds. */
public final class a_2 {
    public long now() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
