package app.bluetooth.api;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;

import java.util.List;

/** Receives Bluetooth scan results of the kinds in its mask. */
public interface BluetoothScanTarget {
    int getScanMask();

    void onScanResult(int type, List<AmapBluetooth> devices);
}
