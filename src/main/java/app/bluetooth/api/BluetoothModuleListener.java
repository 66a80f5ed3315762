/*
 * Bluetooth state queries and scan-result subscription: a receiver registers together with a task
 * handle and is removed by passing the same receiver to unregisterListener.
 */
package app.bluetooth.api;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import app.task.TaskHandle;

import java.util.List;

/** The Bluetooth fan-out the engine's services hand out (ServiceLocator.signer.getDispatcher()). */
public interface BluetoothModuleListener {
    boolean isEnabled();

    boolean isAvailable();

    boolean isReady();

    List<AmapBluetooth> getScanResults(int mask);

    boolean registerListener(BluetoothScanReceiver listener, TaskHandle handler);

    boolean unregisterListener(BluetoothScanReceiver listener);
}
