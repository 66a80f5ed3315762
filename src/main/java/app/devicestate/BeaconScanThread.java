/*
 * Runs the worker looper for BLE scanning, so that results are processed off the Bluetooth
 * callback thread. When the looper is ready, it installs a Handler on the shared scan callback.
 * onScanResult then forwards each result as message 1, and the handler buffers it per address,
 * reports beacons to the receiver at most once a second and prunes old results. The restart task
 * is also started on this looper. If scanning stopped before the looper came up, the thread quits
 * instead.
 */
package app.devicestate;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.plugin.SignalDispatcher;
import app.bluetooth.api.BluetoothScanReceiver;

public final class BeaconScanThread extends HandlerThread {
    public final BluetoothScanner.BeaconScanCallback callback;

    public BeaconScanThread(BluetoothScanner.BeaconScanCallback beaconScanCallback) {
        super("IBeaconScanCallback");
        this.callback = beaconScanCallback;
    }

    @Override
    public final void onLooperPrepared() {
        BluetoothScanner.BeaconScanCallback beaconScanCallback = this.callback;
        // removeBeaconUpdates may clear scanning between start() and this point; quitting then
        // leaves no handler behind and posts no restart task.
        if (!beaconScanCallback.scanning) {
            quit();
        } else {
            // Until this assignment the callback's handler is null, and onScanResult drops every
            // result it receives.
            beaconScanCallback.handler = new Handler(getLooper()) {
                @Override
                public final void handleMessage(Message message) {
                    if (message.what == 1) {
                        Object obj = message.obj;
                        if (obj == null) {
                            return;
                        }
                        ScanResult scanResult = (ScanResult) obj;
                        int zero = BluetoothScanner.BeaconScanCallback.zero;
                        BluetoothScanner.BeaconScanCallback scanCallback = BeaconScanThread.this.callback;
                        scanCallback.getClass();
                        try {
                            // Wall-clock time only drives the two throttles; result ages use the
                            // elapsed-realtime clock of ScanResult timestamps. Both last-time
                            // fields start at 0, so the first result triggers a report and a
                            // cleanup.
                            long currentTimeMillis = System.currentTimeMillis();
                            ConcurrentHashMap concurrentHashMap = scanCallback.resultsByMac;
                            // The list is synchronized because getBeacons reads it from other
                            // threads; appending keeps it oldest first, so the last element is the
                            // newest.
                            if (scanResult.getDevice() != null && !TextUtils.isEmpty(scanResult.getDevice().getAddress())) {
                                List synchronizedList = (List) concurrentHashMap.get(scanResult.getDevice().getAddress());
                                if (synchronizedList == null) {
                                    synchronizedList = Collections.synchronizedList(new ArrayList());
                                }
                                synchronizedList.add(scanResult);
                                concurrentHashMap.put(scanResult.getDevice().getAddress(), synchronizedList);
                            }
                            BluetoothScanner scanner = scanCallback.outerScanner();
                            BluetoothScanReceiver receiver = scanner.beaconCallback;
                            // lastReportTime moves only when a receiver actually gets a report,
                            // and restartTask reads it to decide whether the scan has stalled.
                            if (receiver != null && currentTimeMillis - scanCallback.lastReportTime > 1000) {
                                receiver.onScanResult(2, scanner.getBeacons(1000));
                                SignalDispatcher.dispatchSignal(new Object[]{}, 32L);
                                scanCallback.lastReportTime = currentTimeMillis;
                            }
                            // Every six seconds drop results older than five seconds.
                            if (currentTimeMillis - scanCallback.lastCleanupTime > 6000) {
                                // Keys and each list are copied so that removals from the live
                                // list do not disturb iteration. Example: with the clock at 12 s,
                                // a result stamped 6.5 s is 5.5 s old and is removed; if it was
                                // the last one for its address, the address leaves the map.
                                HashSet hashSet = new HashSet(concurrentHashMap.keySet());
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Iterator it = hashSet.iterator();
                                while (it.hasNext()) {
                                    String address = (String) it.next();
                                    List list = (List) concurrentHashMap.get(address);
                                    if (list != null) {
                                        ArrayList arrayList = new ArrayList(list);
                                        Iterator resultIterator = arrayList.iterator();
                                        while (resultIterator.hasNext()) {
                                            ScanResult storedResult = (ScanResult) resultIterator.next();
                                            if (elapsedRealtimeNanos - storedResult.getTimestampNanos() > 5000000000L) {
                                                list.remove(storedResult);
                                            }
                                        }
                                        arrayList.clear();
                                        if (list.size() == 0) {
                                            concurrentHashMap.remove(address);
                                        }
                                    }
                                }
                                hashSet.clear();
                                scanCallback.lastCleanupTime = currentTimeMillis;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            };
            // Posted only after the handler exists, because the task reposts itself through this
            // handler.
            beaconScanCallback.handler.postDelayed(beaconScanCallback.restartTask, 10000L);
        }
    }
}
