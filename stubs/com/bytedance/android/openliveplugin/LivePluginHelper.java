// Stand-in for the ByteDance live plugin helper: keeps the init listeners and hands them the plugin's init result.
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.ArrayList;
import java.util.List;

public final class LivePluginHelper {
    private static final List<ILiveInitCallback> LISTENERS = new ArrayList<>();
    private static boolean stopAppLogOnEnterBackground;

    private LivePluginHelper() {
    }

    public static void addInitListener(ILiveInitCallback callback) {
        if (callback == null) return;
        synchronized (LISTENERS) {
            if (!LISTENERS.contains(callback)) LISTENERS.add(callback);
        }
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    public static void setStopAppLogOnEnterBackground(boolean stop) {
        stopAppLogOnEnterBackground = stop;
    }

    private static List<ILiveInitCallback> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<>(LISTENERS);
        }
    }

    /** The plugin's own init callback: passes the result on to every added listener. */
    public enum LiveInitCallback implements ILiveInitCallback {
        INSTANCE;

        @Override
        public void onLiveInitFinish() {
            for (ILiveInitCallback listener : listeners()) listener.onLiveInitFinish();
        }

        @Override
        public void onLiveInitFailed(String message) {
            for (ILiveInitCallback listener : listeners()) listener.onLiveInitFailed(message);
        }
    }
}
