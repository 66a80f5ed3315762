package app.facade;

import app.devicestate.BluetoothScanner;
import bluetooth.BluetoothModuleListener;
import bluetooth.BluetoothScanReceiver;
import bluetooth.BluetoothScanTarget;
import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import task.TaskHandle;

import java.util.List;

/** 蓝牙服务单例，延迟初始化 */
public final class BluetoothService extends LazyValue<BluetoothModuleListener>
        implements BluetoothModuleListener {

    /**
     * Single shared instance. The BluetoothScanner is built on the first get() call, not when this
     * class loads.
     */
    public static final BluetoothService INSTANCE = new BluetoothService();

    @Override
    public BluetoothModuleListener create() {
        // Runs at most once, under the LazyValue lock. Every method below forwards to this one
        // scanner, so receivers and targets are held there.
        return new BluetoothScanner();
    }

    @Override
    public boolean canScan() {
        return get().canScan();
    }

    @Override
    public boolean start(BluetoothScanReceiver receiver, TaskHandle taskHandle) {
        return get().start(receiver, taskHandle);
    }

    @Override
    public boolean registerTarget(BluetoothScanTarget target, TaskHandle taskHandle) {
        return get().registerTarget(target, taskHandle);
    }

    @Override
    public List<AmapBluetooth> getBluetoothDevices(int mode) {
        return get().getBluetoothDevices(mode);
    }

    @Override
    public boolean unregisterTarget(BluetoothScanTarget target) {
        return get().unregisterTarget(target);
    }

    @Override
    public boolean removeReceiver(BluetoothScanReceiver receiver) {
        return get().removeReceiver(receiver);
    }

    @Override
    public boolean hasScanPermission() {
        return get().hasScanPermission();
    }

    @Override
    public boolean hasBleFeature() {
        return get().hasBleFeature();
    }
}
