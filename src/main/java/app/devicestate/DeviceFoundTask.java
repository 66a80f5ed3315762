/*
 * Processes one discovery broadcast on the scanner's dispatcher: for a found classic or dual-mode
 * device, it refreshes that device's bean in the scanner's MAC-keyed map. An existing bean is
 * reused, so repeated sightings update a single entry. fillDeviceInfo fills it through its non-BLE
 * path, with no scan data.
 */
package app.devicestate;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.gnss.feedback.GnssFeedbackEncoder;
import app.utils.GatewayUtils;
import location.util.PermissionUtil;

public final class DeviceFoundTask implements Runnable {
    public final Intent intent;
    public final BluetoothScanner scanner;

    public DeviceFoundTask(BluetoothScanner scanner, Intent intent) {
        this.scanner = scanner;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothScanner scanner = this.scanner;
        Intent intent = this.intent;
        try {
            if (!Objects.equals(intent.getAction(), "android.bluetooth.device.action.FOUND")) {
                return;
            }
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            if (bluetoothDevice == null) {
                return;
            }
            boolean hasConnectPermission = true;
            if (Build.VERSION.SDK_INT >= 31) {
                hasConnectPermission = PermissionUtil.checkPermission("android.permission.BLUETOOTH_CONNECT");
            }
            // Types 1 and 3 are DEVICE_TYPE_CLASSIC and DEVICE_TYPE_DUAL, so LE-only devices are
            // not stored here. On API 31+ without BLUETOOTH_CONNECT, nothing is stored.
            if (hasConnectPermission && (bluetoothDevice.getType() == 1 || bluetoothDevice.getType() == 3)) {
                // 127 is used when the broadcast carries no RSSI; because it is non-zero, it
                // overwrites the bean's RSSI.
                short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", (short) 127);
                if (TextUtils.isEmpty(bluetoothDevice.getAddress())) {
                    return;
                }
                // The map key is the MAC parsed to a long, the same value fillDeviceInfo writes to
                // the bean's mac field.
                long mac = GnssFeedbackEncoder.parseHexLong(bluetoothDevice.getAddress());
                ConcurrentHashMap concurrentHashMap = scanner.resultsByMac;
                AmapBluetooth amapBluetooth = (AmapBluetooth) concurrentHashMap.get(Long.valueOf(mac));
                if (amapBluetooth == null) {
                    amapBluetooth = new AmapBluetooth();
                }
                scanner.fillDeviceInfo(bluetoothDevice, amapBluetooth, rssi, null, null);
                concurrentHashMap.put(Long.valueOf(mac), amapBluetooth);
            }
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
        }
    }
}
