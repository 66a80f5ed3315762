package app.bluetooth.api;

/** A scan target that wants results at most once per interval. */
public interface BluetoothScanReceiver extends BluetoothScanTarget {
    long getInterval();
}
