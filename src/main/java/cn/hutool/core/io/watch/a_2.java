package cn.hutool.core.io.watch;

import app.registry.LocationListenerRegistry;
import app.task.Callback;

/**
 * The status callback of LocationListenerRegistry's scheduler (kept under the short name its
 * caller uses): each status event posted there reaches the action listeners on the engine thread.
 */
public final class a_2 implements Callback {
    @Override
    public void onEvent(int what, int arg1, int arg2, Object obj) {
        LocationListenerRegistry.notifyListeners(what);
    }
}
