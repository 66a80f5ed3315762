/*
 * Delivers scan events (type 1) to a BluetoothScanReceiver only when two conditions hold. Every
 * bit of the event code must be in the receiver's mask, and more than the receiver's interval must
 * have passed since this wrapper's last delivery.
 */
package app.bluetooth;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import app.bluetooth.api.BluetoothScanReceiver;
import app.core.ServiceLocator;
import app.listeners.ListenerEntry;
import app.task.TaskHandle;

import java.util.List;

/**
 * 节流型监听器包装
 * <p>
 * 除了比较 ScanMask 外，还需要基于时间戳判断是否达到回调频率间隔
 */
public final class ThrottledBluetoothWrapper extends ListenerEntry<BluetoothScanReceiver> {
    /**
     * 上次回调时间戳 (毫秒)
     */
    public long lastDispatchTime = 0L;

    /**
     * 构造节流型监听器
     *
     * @param target  回调对象
     * @param handler 回调线程
     */
    public ThrottledBluetoothWrapper(BluetoothScanReceiver target, TaskHandle handler) {
        super(target, handler);
        this.lastDispatchTime = 0L;
    }

    @Override
    public void onEvent(int eventType, int eventCode, int targetAction, Object params) {
        if (eventType != 1) {
            return;
        }

        BluetoothScanReceiver t = (BluetoothScanReceiver) this.target;

        /**
         * 先比较掩码
         */
        boolean maskMatch = ((t.getScanMask() & eventCode) == eventCode);

        if (!maskMatch) {
            return;
        }
        /**
         * 再比较时间间隔
         */
        long now = ServiceLocator.cipher.currentTimeMillis();
        long interval = t.getInterval();
        // With interval 1000 and the last delivery at 5000, an event at 6000 is dropped (1000 <=
        // 1000) and one at 6001 goes through. The initial value of 0 lets the first matching event
        // pass once the clock exceeds the interval.
        if (now - lastDispatchTime <= interval) {
            return;
        }

        /**
         * 满足掩码和频率门限，才真正下发回调
         */
        @SuppressWarnings("unchecked") List<AmapBluetooth> data = (params instanceof List) ? (List<AmapBluetooth>) params : null;

        ((BluetoothScanReceiver) this.target).onScanResult(eventCode, data);
        // The timestamp is set only after a delivery, so dropped events never push back the next
        // allowed time.
        this.lastDispatchTime = now;
    }
}
