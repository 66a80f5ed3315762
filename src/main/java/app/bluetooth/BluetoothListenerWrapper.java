/*
 * Adapts a BluetoothScanTarget to the listener registry. Only scan events (type 1) reach the
 * target, and only when every bit of the event code is also set in the target's scan mask. No time
 * throttling is applied, and an exception from the target is logged instead of escaping.
 */
package app.bluetooth;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import app.bluetooth.api.BluetoothScanTarget;
import app.listeners.ListenerEntry;
import app.task.TaskHandle;
import app.utils.GatewayUtils;

import java.util.List;

/**
 * 普通监听器包装
 * <p>
 * 仅做扫描掩码过滤，不做频率控制
 */
public final class BluetoothListenerWrapper extends ListenerEntry<BluetoothScanTarget> {
    public BluetoothListenerWrapper(BluetoothScanTarget target, TaskHandle handler) {
        super(target, handler);
    }

    @Override
    public void onEvent(int eventType, int eventCode, int targetAction, Object params) {
        BluetoothScanTarget t = target;
        if (eventType == 1) {
            try {
                /**
                 * 通过 ScanMask 过滤当前监听器只关心的扫描类型
                 */
                if (((t.getScanMask() & eventCode)) == eventCode) {
                    // This line is reached only when all code bits are in the mask. For example,
                    // mask 3 with code 2 passes because 3 & 2 == 2, while code 4 gives 0 and is
                    // dropped. A payload that is not a List is delivered as null.
                    @SuppressWarnings("unchecked") List<AmapBluetooth> data = (params instanceof List) ? (List<AmapBluetooth>) params : null;
                    t.onScanResult(eventCode, data);
                }
            } catch (Exception e) {
                GatewayUtils.logError("BluetoothListenerWrapper", e);
            }
        }

    }
}
