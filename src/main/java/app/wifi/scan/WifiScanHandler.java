/*
 * Delivers Wi-Fi scan results to one WifiScanListener. Only event 1 is used: arg1 greater than 0
 * becomes the success flag, and obj, cast to a List, is passed on only when it is non-null.
 */
package app.wifi.scan;

import app.listeners.ListenerEntry;
import app.task.TaskHandle;
import wifi.WifiScanListener;

import java.util.List;

public final class WifiScanHandler extends ListenerEntry<WifiScanListener> {

    public WifiScanHandler(WifiScanListener listener, TaskHandle handle) {
        super(listener, handle);
    }

    @Override
    public final void onEvent(
            int what,
            int arg1,
            int arg2,
            Object obj) {
        if (what == 1) {
            boolean success = arg1 > 0;
            if (obj != null) {
                ((WifiScanListener) target).onWifiScanResult(
                        (List) obj,
                        success);
            }
        }
    }
}
