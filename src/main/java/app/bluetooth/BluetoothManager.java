/*
 * Collects Bluetooth scan demand from two registries and turns it into platform subscriptions.
 * Targets registered on the manager itself contribute scan-mask bits, and the OR of those bits
 * decides whether Bluetooth updates are requested. Their results come back through onScanResult
 * and are fanned out to the matching targets. Receivers added through registerListener live in the
 * inner BluetoothScanner, whose smallest requested interval drives a beacon subscription, with
 * results throttled per receiver. The mode listener is registered while the scanner has receivers,
 * and it rebuilds the beacon subscription when the 256 action fires.
 */
package app.bluetooth;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import app.bluetooth.api.BluetoothModuleListener;
import app.bluetooth.api.BluetoothScanReceiver;
import app.bluetooth.api.BluetoothScanTarget;
import app.core.ServiceLocator;
import app.events.EventListener;
import app.facade.BluetoothService;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import app.utils.GatewayUtils;
import gateway.action.ActionManager;

import java.util.List;

import org.json.JSONObject;

/**
 * 蓝牙管理器：
 * 提供蓝牙扫描结果的统一管理和分发
 */
public final class BluetoothManager extends ListenerRegistry
        implements BluetoothScanTarget, BluetoothModuleListener {

    public final BluetoothScanner scanner;
    public final BluetoothModeListener modeListener;
    /**
     * Holds the OR of every registered target's mask, recomputed on each listener change.
     * lastScanMask keeps the value from the previous change, so a changed mask triggers a fresh
     * request even while updates are already active.
     */
    public int scanMask = 0;
    public int lastScanMask = 0;

    public BluetoothManager() {
        this.scanner = new BluetoothScanner();
        this.modeListener = new BluetoothModeListener();
    }

    @Override
    public void onScanResult(int type, List<AmapBluetooth> devices) {
        // Results from the platform subscription are re-dispatched as event type 1 with the scan
        // type as the code, so each BluetoothListenerWrapper applies its own mask.
        dispatchEvent(1, type, 0, devices);
    }

    @Override
    public boolean isEnabled() {
        return BluetoothService.INSTANCE.isBluetoothEnabled();
    }

    @Override
    public boolean isAvailable() {
        return BluetoothService.INSTANCE.isScanAvailable();
    }

    @Override
    public boolean isReady() {
        return BluetoothService.INSTANCE.isPermissionGranted();
    }

    @Override
    public List<AmapBluetooth> getScanResults(int mask) {
        return BluetoothService.INSTANCE.getBeacons(mask);
    }

    @Override
    public int getScanMask() {
        return scanMask;
    }


    @Override
    public ListenerEntry createEntry(Object target, TaskHandle handler) {
        return new BluetoothListenerWrapper((BluetoothScanTarget) target, handler);
    }

    @Override
    public void onListenersChanged() {
        int mask = 0;
        // 收集所有 Target 的掩码
        for (Object target : snapshotTargets()) {
            mask |= ((BluetoothScanTarget) target).getScanMask();
        }
        // Targets with masks 1 and 2 give 3. With no targets the mask stays 0, and the stop branch
        // below runs.
        scanMask = mask;

        BluetoothService service = BluetoothService.INSTANCE;

        // 启动扫描逻辑
        // 1. 有掩码需求
        // 2. 且 (当前未激活 OR 掩码发生变化)
        if (scanMask > 0 && (!active || scanMask != lastScanMask)) {
            // 启动底层扫描
            active = service.requestBluetoothUpdates(this, ServiceLocator.sensor);
        }
        // 停止逻辑：无掩码需求
        else if (scanMask == 0) {
            // The registry's active flag is cleared before unsubscribing, so a later non-zero mask
            // requests updates again.
            active = false;
            BluetoothService.INSTANCE.removeBluetoothUpdates(this);
        }

        // This is recorded after both branches, so the next change compares against the current
        // mask. The scanner sync that follows runs on every change, but it returns early when its
        // subscription already matches.
        lastScanMask = scanMask;
        // 同步 Scanner 状态
        scanner.updateScanning(true);
    }

    @Override
    public boolean registerListener(BluetoothScanReceiver listener, TaskHandle handler) {
        // Receivers go to the throttled scanner registry, not to this manager's mask-based target
        // list.
        return scanner.addListener(listener, handler);
    }

    @Override
    public boolean unregisterListener(BluetoothScanReceiver listener) {
        return scanner.removeListener(listener);
    }

    public final class BluetoothScanner extends ListenerRegistry {
        private final BluetoothScanCallback callback = new BluetoothScanCallback();
        /**
         * minInterval is the smallest interval across receivers at the last subscription, and
         * Long.MAX_VALUE means none. active2 records whether the last beacon request succeeded.
         */
        public long minInterval = Long.MAX_VALUE;
        public boolean active2 = false;

        @Override
        public ListenerEntry createEntry(Object target, TaskHandle handler) {
            return new ThrottledBluetoothWrapper((BluetoothScanReceiver) target, handler);
        }

        @Override
        public void onListenersChanged() {
            updateScanning(true);
        }

        /**
         * shouldRegister is true for listener changes and false for a mode change. Only the true
         * path adds or removes the mode listener, and only the true path may skip work when
         * nothing changed.
         */
        public void updateScanning(boolean shouldRegister) {
            if (size() <= 0) {
                // There is nothing to tear down when no receivers remain and no subscription is
                // active. A mode change (false) still runs the removal.
                if (shouldRegister && !active2) return;
                // 无监听者，退订
                BluetoothService.INSTANCE.removeBeaconUpdates(callback);
                minInterval = Long.MAX_VALUE;

                // 只有在需要注册时（正常流程）才更新注册状态
                if (shouldRegister) {
                    BluetoothModeListener l = BluetoothManager.this.modeListener;
                    if (l.registered) {
                        ((ActionManager) ServiceLocator.signer.getActionManager())
                                .removeListener(l);
                        l.registered = false;
                    }
                }
                active2 = false;
                return;
            }

            // 计算频率门限
            long interval = Long.MAX_VALUE;
            // Receivers with intervals 1000 and 5000 give 1000. The platform then delivers at the
            // fastest rate any receiver wants, and each slower receiver is held back by its own
            // wrapper.
            for (Object t : snapshotTargets()) {
                interval = Math.min(interval, ((BluetoothScanReceiver) t).getInterval());
            }

            if (shouldRegister && active2 && interval == minInterval) {
                return;
            }

            minInterval = interval;

            // 更新底层订阅
            BluetoothService service = BluetoothService.INSTANCE;
            // The existing subscription is removed first, so the new request carries the updated
            // interval. It is also rebuilt on a mode change even when the interval is the same.
            service.removeBeaconUpdates(callback);
            active2 = service.requestBeaconUpdates(callback, ServiceLocator.sensor);

            // 只有在需要注册时才更新注册状态
            if (shouldRegister) {
                BluetoothModeListener l = BluetoothManager.this.modeListener;
                if (!l.registered) {
                    ActionManager sm = (ActionManager) ServiceLocator.signer.getActionManager();
                    sm.addListener(l, ServiceLocator.sensor);
                    l.registered = true;
                }
            }
        }

        private class BluetoothScanCallback implements BluetoothScanReceiver {
            @Override
            public int getScanMask() {
                return 2;
            }

            @Override
            public long getInterval() {
                // Reports the scanner's current minimum, so the platform subscription follows the
                // fastest receiver.
                return minInterval;
            }

            @Override
            public void onScanResult(int type, List<AmapBluetooth> devices) {
                // Fans beacon results out as event type 1, where each ThrottledBluetoothWrapper
                // applies its own mask and interval.
                BluetoothScanner.this.dispatchEvent(1, type, 0, devices);
            }
        }
    }

    public final class BluetoothModeListener implements EventListener {
        public boolean registered = false;

        @Override
        public long getAction() {
            return 256L;
        }

        @Override
        public void dispatchAction(JSONObject config, long flags) {
            // Only the 256 action is handled, which is the same value getAction advertises.
            if (flags != 256L) return;
            GatewayUtils.logInfo("bluemgr", "bluetooth mode change");

            // 蓝牙模式切换时重建 Scanner 的底层订阅
            scanner.updateScanning(false);
        }
    }
}
