/*
 * Exposes one process-wide Bluetooth scanning object behind the BluetoothModuleListener interface.
 * The class is both a LazyValue holding that interface and an implementation of it, and every
 * method forwards to get(). The first call to any method builds a BluetoothScanner through
 * create(), and later calls from any thread reach that same scanner.
 */
package app.facade;

import app.devicestate.BluetoothScanner;
import bluetooth.BluetoothModuleListener;
import app.bluetooth.api.BluetoothScanReceiver;
import app.bluetooth.api.BluetoothScanTarget;
import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import app.task.TaskHandle;

import java.util.List;

/** 蓝牙服务单例，延迟初始化 */
public final class BluetoothService extends LazyValue<BluetoothModuleListener>
        implements BluetoothModuleListener {

    /**
     * This is the only instance callers use. Constructing it creates no scanner, because LazyValue
     * defers create() until the first get().
     */
    public static final BluetoothService INSTANCE = new BluetoothService();

    @Override
    public BluetoothModuleListener create() {
        return new BluetoothScanner();
    }

    @Override
    public boolean isScanAvailable() {
        return get().isScanAvailable();
    }

    @Override
    public boolean requestBeaconUpdates(BluetoothScanReceiver receiver, TaskHandle taskHandle) {
        return get().requestBeaconUpdates(receiver, taskHandle);
    }

    @Override
    public boolean requestBluetoothUpdates(BluetoothScanTarget target, TaskHandle taskHandle) {
        return get().requestBluetoothUpdates(target, taskHandle);
    }

    @Override
    public List<AmapBluetooth> getBeacons(int mode) {
        return get().getBeacons(mode);
    }

    @Override
    public boolean removeBluetoothUpdates(BluetoothScanTarget target) {
        return get().removeBluetoothUpdates(target);
    }

    @Override
    public boolean removeBeaconUpdates(BluetoothScanReceiver receiver) {
        return get().removeBeaconUpdates(receiver);
    }

    @Override
    public boolean isPermissionGranted() {
        return get().isPermissionGranted();
    }

    @Override
    public boolean isBluetoothEnabled() {
        return get().isBluetoothEnabled();
    }
}
