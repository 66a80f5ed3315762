/*
 * Operations on the system Bluetooth scanner: adding and removing beacon receivers and scan
 * targets, each tied to a task handle, reading beacons seen within a time window, and asking about
 * adapter state, scan availability and permission.
 */
package bluetooth;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import app.bluetooth.api.BluetoothScanReceiver;
import app.bluetooth.api.BluetoothScanTarget;
import app.task.TaskHandle;

import java.util.List;

/** The system Bluetooth scanner (app.devicestate.BluetoothScanner) behind app.facade.BluetoothService. */
public interface BluetoothModuleListener {
    boolean isBluetoothEnabled();

    boolean requestBeaconUpdates(BluetoothScanReceiver receiver, TaskHandle taskHandle);

    boolean requestBluetoothUpdates(BluetoothScanTarget target, TaskHandle taskHandle);

    List<AmapBluetooth> getBeacons(int windowMs);

    boolean removeBluetoothUpdates(BluetoothScanTarget target);

    boolean removeBeaconUpdates(BluetoothScanReceiver receiver);

    boolean isScanAvailable();

    boolean isPermissionGranted();
}
