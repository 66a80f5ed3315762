/*
 * Implements the Bluetooth module: it checks permissions and adapter state, runs a low-latency BLE
 * scan and turns scan results into beacon beans. requestBeaconUpdates starts the LE scan and, once
 * per start, a BeaconScanThread; BeaconScanCallback forwards results to that thread, which buffers
 * them per address and calls getBeacons to report to the receiver. getBeacons collapses each
 * address's buffered results into one bean with an averaged RSSI through toBleDevice and
 * fillDeviceInfo, keeping only iBeacons. Discovery broadcasts go through deviceReceiver to
 * DeviceFoundTask, which fills beans into this class's own MAC-keyed map. removeBeaconUpdates
 * stops the scan and tears down the worker looper.
 */
package app.devicestate;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import com.amap.location.support.bean.bluetooth.AmapBluetoothBLE;
import com.amap.location.support.bean.bluetooth.AmapBluetoothIBeacon;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import app.gnss.feedback.GnssFeedbackEncoder;
import bluetooth.BluetoothModuleListener;
import app.bluetooth.api.BluetoothScanReceiver;
import app.bluetooth.api.BluetoothScanTarget;
import cloud.torranor.BasicCloudConfig;
import location.util.PermissionUtil;
import location.util.SystemServices;
import location.util.UuidUtil;
import app.runtime.Locator;
import app.task.TaskHandle;

public final class BluetoothScanner implements BluetoothModuleListener {
    /**
     * Set by requestBeaconUpdates and cleared by removeBeaconUpdates; the worker thread reads it
     * before each report.
     */
    public BluetoothScanReceiver beaconCallback;
    public final AlarmScheduler dispatcher;
    /**
     * Fetched lazily by isBluetoothEnabled. canScan calls that method, so the adapter is set
     * whenever canScan has passed.
     */
    public BluetoothAdapter adapter;
    public BluetoothLeScanner leScanner;
    /**
     * Keyed by the MAC parsed to a Long and holding beans from classic discovery. It is separate
     * from the callback's map of the same name, which is keyed by address string and holds raw
     * ScanResults.
     */
    public final ConcurrentHashMap resultsByMac;
    public final CopyOnWriteArrayList bondedDevices;
    public BluetoothScanTarget resultCallback;
    public final BeaconScanCallback scanCallback;
    public final BroadcastReceiver deviceReceiver;
    public boolean receiverRegistered;
    /**
     * Any value other than "mix" selects the windowed-average branch of getBeacons; the
     * constructor replaces it from cloud config.
     */
    public String mode = "mix";

    @Override
    public final boolean isBluetoothEnabled() {
        boolean enabled;
        try {
            // A null default adapter means no Bluetooth hardware; any exception from the adapter
            // is also treated as disabled.
            if (this.adapter == null) {
                this.adapter = BluetoothAdapter.getDefaultAdapter();
            }
            if (this.adapter != null) {
                enabled = this.adapter.isEnabled();
            } else {
                enabled = false;
            }
            return enabled;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public final boolean requestBeaconUpdates(BluetoothScanReceiver receiver, TaskHandle taskHandle) {
        boolean started = false;
        try {
            GatewayUtils.logInfo("sysblueprd", "req ibeacon");
            // canScan must run first, because it sets adapter through isBluetoothEnabled, and
            // getBluetoothLeScanner below relies on that.
            if (canScan() && BluetoothScanner.hasBleFeature()) {
                this.beaconCallback = receiver;
                if (this.leScanner == null) {
                    this.leScanner = this.adapter.getBluetoothLeScanner();
                }
                if (this.leScanner != null) {
                    int zero = BeaconScanCallback.zero;
                    BeaconScanCallback beaconScanCallback = this.scanCallback;
                    // Locking the callback makes the check and set of scanning atomic against
                    // removeBeaconUpdates, so repeated requests start at most one worker thread
                    // while scanning.
                    synchronized (beaconScanCallback) {
                        if (!beaconScanCallback.scanning) {
                            beaconScanCallback.scanning = true;
                            new BeaconScanThread(beaconScanCallback).start();
                        }
                    }
                    // No filters are given; setScanMode(2) is SCAN_MODE_LOW_LATENCY.
                    this.leScanner.startScan(null, new ScanSettings.Builder().setScanMode(2).build(), this.scanCallback);
                    started = true;
                }
            } else {
                GatewayUtils.logInfo("sysblueprd", "iBeacon not ready");
            }
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
        }
        // True only after startScan returns; a missing permission, no BLE feature, no LE scanner
        // or an exception all give false.
        return started;
    }

    @Override
    public final boolean requestBluetoothUpdates(BluetoothScanTarget target, TaskHandle taskHandle) {
        // Only stores the target; no scan is started, and true is always returned.
        this.resultCallback = target;
        return true;
    }

    @Override
    public final List<AmapBluetooth> getBeacons(int windowMs) {
        AmapBluetoothBLE bleDevice;
        ArrayList<AmapBluetooth> arrayList = new ArrayList<>();
        // In mix mode only the newest result per address decides whether the address is reported,
        // and it must be no older than windowMs. If it is older than one second, that single
        // result's RSSI is used; otherwise the results of the last second are averaged. With
        // windowMs of 1000, only the averaging branch can be taken.
        if (this.mode.equals("mix")) {
            BeaconScanCallback beaconScanCallback = this.scanCallback;
            beaconScanCallback.getClass();
            ConcurrentHashMap concurrentHashMap = beaconScanCallback.resultsByMac;
            // An exception ends the loop silently, and the beans gathered so far are returned.
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Iterator it = concurrentHashMap.keySet().iterator();
                while (it.hasNext()) {
                    List list = (List) concurrentHashMap.get((String) it.next());
                    if (list != null && list.size() > 0) {
                        // The last element is the newest, because the worker appends in arrival
                        // order.
                        ScanResult scanResult = (ScanResult) list.get(list.size() - 1);
                        long age = elapsedRealtimeNanos - scanResult.getTimestampNanos();
                        if (age <= windowMs * 1000000L) {
                            if (age > 1000000000L) {
                                bleDevice = beaconScanCallback.outerScanner().toBleDevice(scanResult.getRssi(), scanResult);
                                // toBleDevice returns null on failure and a plain BLE bean for
                                // non-iBeacon frames; this check skips both.
                                if (!(bleDevice instanceof AmapBluetoothIBeacon)) {
                                    continue;
                                }
                            } else {
                                // Average the RSSI of the results seen within the last second.
                                int index = list.size() - 1;
                                ScanResult latestResult = null;
                                int rssiSum = 0;
                                int count = 0;
                                // Walking from the end meets the newest result first, and that
                                // result supplies the record fields. Example: RSSIs of -60, -64
                                // and -68 within the second sum to -192 and average to -64; -60
                                // and -63 give -61.5, which Math.round turns into -61.
                                while (index >= 0) {
                                    ScanResult candidate = (ScanResult) list.get(index);
                                    if (elapsedRealtimeNanos - candidate.getTimestampNanos() <= 1000000000L) {
                                        if (latestResult == null) {
                                            latestResult = candidate;
                                        }
                                        rssiSum += candidate.getRssi();
                                        count++;
                                    }
                                    index--;
                                }
                                if (count > 0) {
                                    bleDevice = beaconScanCallback.outerScanner().toBleDevice(Math.round((rssiSum * 1.0f) / count), latestResult);
                                    if (!(bleDevice instanceof AmapBluetoothIBeacon)) {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            }
                            arrayList.add(bleDevice);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            // Other modes average every result strictly younger than windowMs and take the record
            // fields from the oldest stored result. Example: with windowMs 3000 and results aged
            // 0.5 s, 2 s and 4 s, only the first two are averaged.
            BeaconScanCallback beaconScanCallback = this.scanCallback;
            beaconScanCallback.getClass();
            ConcurrentHashMap concurrentHashMap = beaconScanCallback.resultsByMac;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Iterator it = concurrentHashMap.keySet().iterator();
                while (it.hasNext()) {
                    List<ScanResult> list = (List) concurrentHashMap.get((String) it.next());
                    if (list != null) {
                        if (list.size() > 0) {
                            int rssiSum = 0;
                            int count = 0;
                            for (ScanResult scanResult : list) {
                                if (elapsedRealtimeNanos - scanResult.getTimestampNanos() < windowMs * 1000000L) {
                                    rssiSum += scanResult.getRssi();
                                    count++;
                                }
                            }
                            if (count > 0) {
                                AmapBluetoothBLE averagedDevice = beaconScanCallback.outerScanner().toBleDevice(Math.round((rssiSum * 1.0f) / count), list.get(0));
                                if (averagedDevice instanceof AmapBluetoothIBeacon) {
                                    arrayList.add(averagedDevice);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                GatewayUtils.logError("sysblueprd", e);
            }
        }
        return arrayList;
    }

    /**
     * Chooses the bean type from the advertisement: an iBeacon bean when the manufacturer data
     * holds an iBeacon frame, otherwise a plain BLE bean. The given rssi, often an average, is
     * passed on to fillDeviceInfo, and null is returned if anything throws.
     */
    public final AmapBluetoothBLE toBleDevice(int rssi, ScanResult scanResult) {
        AmapBluetoothBLE bleDevice;
        try {
            ScanRecord scanRecord = scanResult.getScanRecord();
            BluetoothDevice device = scanResult.getDevice();
            byte[] hexChars = UuidUtil.HEX_CHARS;
            byte[] beaconData = null;
            // A null scan record, or raw record bytes exactly 30 long, skips the search, so such
            // results become plain BLE beans.
            if (scanRecord != null && (scanRecord.getBytes() == null || scanRecord.getBytes().length != 30)) {
                SparseArray manufacturerData = scanRecord.getManufacturerSpecificData();
                if (manufacturerData != null && manufacturerData.size() != 0) {
                    int size = manufacturerData.size();
                    for (int index = 0; index < size; index++) {
                        int keyAt = manufacturerData.keyAt(index);
                        byte[] data = (byte[]) manufacturerData.get(keyAt);
                        // Manufacturer id 76 with the 0x02 0x15 prefix marks an iBeacon frame.
                        if (keyAt == 76 && data != null && data.length == 23 && data[0] == 2 && data[1] == 21) {
                            // The 23 bytes are the 2-byte prefix, a 16-byte UUID, a 2-byte major,
                            // a 2-byte minor and a signed TX power byte, matching the offsets
                            // fillDeviceInfo reads.
                            beaconData = data;
                            break;
                        }
                    }
                }
            }
            if (beaconData == null) {
                bleDevice = new AmapBluetoothBLE();
            } else {
                bleDevice = new AmapBluetoothIBeacon();
            }
            fillDeviceInfo(device, bleDevice, rssi, scanResult, beaconData);
            return bleDevice;
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
            return null;
        }
    }

    /**
     * Fills a bean in place, with the path chosen by runtime type. iBeacon beans get beacon fields
     * and a distance, other BLE beans get raw record data, and any other bean, such as one from
     * classic discovery, gets name, class, connection and bond state behind permission checks. A
     * null device leaves the bean untouched, and an exception is logged and leaves it partly
     * filled.
     */
    public final void fillDeviceInfo(BluetoothDevice device, AmapBluetooth amapBluetooth, int rssi, ScanResult scanResult, byte[] beaconData) {
        if (device != null) {
            try {
                // ScanResult timestamps are elapsed-realtime nanoseconds, so dividing by 1,000,000
                // gives milliseconds on the same clock as the elapsedRealtime() fallback. That
                // fallback is used when there is no result or its timestamp is 0. Example:
                // 12,345,678,901 ns becomes 12,345 ms.
                amapBluetooth.systemTickTime = (scanResult == null || scanResult.getTimestampNanos() == 0) ? SystemClock.elapsedRealtime() : scanResult.getTimestampNanos() / 1000000;
                // An rssi of 0 keeps whatever value the bean already held.
                if (rssi != 0) {
                    amapBluetooth.rssi = rssi;
                }
                amapBluetooth.mac = GnssFeedbackEncoder.parseHexLong(device.getAddress());
                // This check must stay before the BLE check below, because an iBeacon bean is also
                // a BLE bean; toBleDevice returns both under one type.
                if (amapBluetooth instanceof AmapBluetoothIBeacon) {
                    amapBluetooth.type = 10;
                    if (scanResult != null && scanResult.getScanRecord() != null && !TextUtils.isEmpty(scanResult.getScanRecord().getDeviceName())) {
                        amapBluetooth.name = scanResult.getScanRecord().getDeviceName();
                    }
                    // Major and minor are big-endian 16-bit values, so bytes 0x01 and 0x02 at
                    // offsets 18 and 19 give 258. TX power is the signed last byte, so 0xC5 gives
                    // -59. Without beacon data these fields keep their existing values.
                    if (beaconData != null) {
                        ((AmapBluetoothIBeacon) amapBluetooth).uuid = UuidUtil.toUuid(beaconData);
                        ((AmapBluetoothIBeacon) amapBluetooth).major = ((beaconData[19] & 255) << 0) + ((beaconData[18] & 255) << 8);
                        ((AmapBluetoothIBeacon) amapBluetooth).minor = ((beaconData[21] & 255) << 0) + ((beaconData[20] & 255) << 8);
                        ((AmapBluetoothIBeacon) amapBluetooth).txPower = beaconData[22];
                    }
                    boolean rssiValid = true;
                    boolean txPowerValid;
                    // Both TX power and RSSI must lie within -127 to 126 before a distance is
                    // computed; otherwise distance keeps its previous value.
                    if (((AmapBluetoothIBeacon) amapBluetooth).txPower >= -127 && ((AmapBluetoothIBeacon) amapBluetooth).txPower <= 126) {
                        txPowerValid = true;
                    } else {
                        txPowerValid = false;
                    }
                    if (txPowerValid) {
                        int currentRssi = amapBluetooth.rssi;
                        if (currentRssi < -127 || currentRssi > 126) {
                            rssiValid = false;
                        }
                        if (rssiValid) {
                            // Example: an RSSI of -70 with TX power -59 gives a ratio of about
                            // 1.186, so the second formula applies: 0.89976 × 1.186^7.7095 + 0.111
                            // ≈ 3.47. An RSSI of -50 gives a ratio of 0.847, and 0.847^10 ≈ 0.19.
                            AmapBluetoothIBeacon amapBluetoothIBeacon = (AmapBluetoothIBeacon) amapBluetooth;
                            int txPower = ((AmapBluetoothIBeacon) amapBluetooth).txPower;
                            byte[] hexChars = UuidUtil.HEX_CHARS;
                            // Distance estimate from the ratio of RSSI to the beacon's TX power; -1 when unknown.
                            amapBluetoothIBeacon.distance = (currentRssi == 0 || txPower == 0) ? -1.0d : (currentRssi * 1.0d) / txPower < 1.0d ? Math.pow((currentRssi * 1.0d) / txPower, 10.0d) : (Math.pow((currentRssi * 1.0d) / txPower, 7.7095d) * 0.89976d) + 0.111d;
                        }
                    }
                } else {
                    if (amapBluetooth instanceof AmapBluetoothBLE) {
                        if (scanResult != null) {
                            // If the bean's RSSI is still 0, because the argument was 0, the
                            // result's own RSSI is used.
                            if (amapBluetooth.rssi == 0) {
                                amapBluetooth.rssi = scanResult.getRssi();
                            }
                            // getTxPower exists from API 26; on older releases txPower keeps its
                            // existing value.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((AmapBluetoothBLE) amapBluetooth).txPower = scanResult.getTxPower();
                            }
                            if (scanResult.getScanRecord() != null) {
                                ((AmapBluetoothBLE) amapBluetooth).bytes = scanResult.getScanRecord().getBytes();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    boolean hasBluetoothPermission;
                    // The remaining beans come from classic discovery. Before API 31, reading
                    // name, type and class needs BLUETOOTH; from API 31 it needs
                    // BLUETOOTH_CONNECT. Without the permission, the bean keeps only its time,
                    // RSSI and MAC.
                    if (Build.VERSION.SDK_INT < 31) {
                        hasBluetoothPermission = PermissionUtil.checkPermission("android.permission.BLUETOOTH");
                    } else {
                        hasBluetoothPermission = true;
                    }
                    if (hasBluetoothPermission && (Build.VERSION.SDK_INT < 31 || PermissionUtil.checkPermission("android.permission.BLUETOOTH_CONNECT"))) {
                        int type = device.getType();
                        amapBluetooth.name = device.getName();
                        amapBluetooth.type = type;
                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                        if (bluetoothClass != null) {
                            amapBluetooth.mainDeviceType = bluetoothClass.getMajorDeviceClass();
                            amapBluetooth.subDeviceType = bluetoothClass.getDeviceClass();
                        }
                        boolean connected = false;
                        try {
                            boolean isConnected;
                            // isConnected is not part of the public BluetoothDevice API, so it is
                            // called reflectively; any failure is logged, and the device counts as
                            // not connected.
                            Method declaredMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", new Class[0]);
                            if (declaredMethod == null) {
                                isConnected = false;
                            } else {
                                declaredMethod.setAccessible(true);
                                Object invokeResult = declaredMethod.invoke(device, new Object[0]);
                                isConnected = invokeResult instanceof Boolean ? ((Boolean) invokeResult).booleanValue() : false;
                            }
                            connected = isConnected;
                        } catch (Exception e) {
                            GatewayUtils.logWarn("sysblueprd", e);
                        }
                        amapBluetooth.connected = connected;
                        // A bean is marked bonded when its MAC matches an entry in bondedDevices,
                        // and the first match returns. A bean filled again keeps bonded true from
                        // an earlier match.
                        Iterator it = this.bondedDevices.iterator();
                        while (it.hasNext()) {
                            if (amapBluetooth.mac == ((AmapBluetooth) it.next()).mac) {
                                amapBluetooth.bonded = true;
                                return;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                GatewayUtils.logError("sysblueprd", e);
            }
        }
    }

    /**
     * Any exception from the package manager is logged and read as no BLE support.
     */
    public static boolean hasBleFeature() {
        try {
            return SystemServices.getPackageManager2().hasSystemFeature("android.hardware.bluetooth_le");
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
            return false;
        }
    }

    /**
     * From API 31 only BLUETOOTH_SCAN is needed; before that, both BLUETOOTH and BLUETOOTH_ADMIN
     * are required.
     */
    public static boolean hasScanPermission() {
        boolean granted;
        if (Build.VERSION.SDK_INT >= 31) {
            return PermissionUtil.checkPermission("android.permission.BLUETOOTH_SCAN");
        }
        if (!PermissionUtil.checkPermission("android.permission.BLUETOOTH")) {
            return false;
        }
        if (PermissionUtil.checkPermission("android.permission.BLUETOOTH_ADMIN")) {
            granted = true;
        } else {
            granted = false;
        }
        return granted;
    }

    @Override
    public final boolean removeBluetoothUpdates(BluetoothScanTarget target) {
        try {
            unregisterReceiver2(false);
            return true;
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
            return false;
        }
    }

    /**
     * Checks scan permission, then fine location permission, then whether the adapter is enabled,
     * and logs the first failing permission. The last step also fetches the adapter as a side
     * effect.
     */
    public final boolean canScan() {
        String message;
        if (!hasScanPermission()) {
            message = "no scan permission";
        } else {
            if (PermissionUtil.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
                return isBluetoothEnabled();
            }
            message = "no loc permission";
        }
        GatewayUtils.logInfo("sysblueprd", message);
        return false;
    }

    @Override
    public final boolean removeBeaconUpdates(BluetoothScanReceiver receiver) {
        boolean removed = false;
        try {
            GatewayUtils.logInfo("sysblueprd", "remove ibeacon");
            // If permissions or the BLE feature are gone, it returns false without stopping the
            // scan or the worker.
            if (!canScan() || !hasBleFeature()) {
                GatewayUtils.logInfo("sysblueprd", "iBeacon not ready");
                return false;
            }
            BluetoothLeScanner bluetoothLeScanner = this.leScanner;
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(this.scanCallback);
            }
            int zero = BeaconScanCallback.zero;
            BeaconScanCallback beaconScanCallback = this.scanCallback;
            // Clears scanning under the same lock as requestBeaconUpdates. Removing all messages
            // cancels the restart task and any queued results, quitting the looper ends
            // BeaconScanThread, and nulling handler makes onScanResult drop later results.
            synchronized (beaconScanCallback) {
                if (beaconScanCallback.scanning) {
                    beaconScanCallback.scanning = false;
                    Handler handler = beaconScanCallback.handler;
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        beaconScanCallback.handler.getLooper().quit();
                        beaconScanCallback.handler = null;
                    }
                }
            }
            this.beaconCallback = null;
            removed = true;
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
        }
        return removed;
    }

    @Override
    public final boolean isScanAvailable() {
        return canScan();
    }

    @Override
    public final boolean isPermissionGranted() {
        return hasScanPermission();
    }

    /**
     * The flag prevents unregistering twice, which Android rejects with an exception.
     */
    public final void unregisterReceiver2(boolean register) {
        BroadcastReceiver broadcastReceiver = this.deviceReceiver;
        try {
            if (this.receiverRegistered) {
                ((Context) ServiceLocator.getContext()).unregisterReceiver(broadcastReceiver);
                this.receiverRegistered = false;
            }
        } catch (Exception e) {
            GatewayUtils.logError("sysblueprd", e);
        }
    }

    /**
     * Builds the scan callback and the discovery receiver. The receiver posts each broadcast to
     * dispatcher as a DeviceFoundTask while holding the scanner's lock, so processing runs on the
     * dispatcher rather than the broadcast thread; when dispatcher is null, broadcasts are
     * dropped.
     */
    public BluetoothScanner() {
        resultsByMac = new ConcurrentHashMap();
        this.bondedDevices = new CopyOnWriteArrayList();
        IntentFilter intentFilter = new IntentFilter();
        this.scanCallback = new BeaconScanCallback();
        this.deviceReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                BluetoothScanner bluetoothScanner = BluetoothScanner.this;
                synchronized (bluetoothScanner) {
                    AlarmScheduler alarmScheduler = bluetoothScanner.dispatcher;
                    if (alarmScheduler != null) {
                        alarmScheduler.post(new DeviceFoundTask(bluetoothScanner, intent));
                    }
                }
            }
        };
        this.mode = BasicCloudConfig.InstanceHolder.instance.getJsonObject("indoorconfig", new JSONObject()).optString("", "mix");
        // DeviceFoundTask acts only on the found action; the two discovery start and finish
        // actions are ignored there.
        intentFilter.addAction("android.bluetooth.device.action.FOUND");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_STARTED");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        Locator locator = ServiceLocator.collector;
        this.dispatcher = android.support.v4.media.a_2.b((Locator) locator, ServiceLocator.sensor, null);
    }

    /**
     * LE scan callback that hands results to the worker thread and holds the worker's state:
     * handler, report and cleanup times, the per-address result lists and the scanning flag.
     * scanning is volatile because the Bluetooth callback thread, the worker and the callers of
     * request and remove all read it.
     */
    public final class BeaconScanCallback extends ScanCallback {
        public static final int zero = 0;
        /**
         * Null until BeaconScanThread's looper is ready, and null again after removeBeaconUpdates;
         * every user checks for null.
         */
        public Handler handler;
        public long lastReportTime = 0L;
        public long lastCleanupTime = 0L;
        /**
         * Maps an address string to a synchronized list of ScanResults, oldest first; the worker
         * writes it, and getBeacons reads it.
         */
        public final ConcurrentHashMap resultsByMac = new ConcurrentHashMap<>();
        public volatile boolean scanning = false;
        // Restarts the scan when nothing has been reported for five seconds; runs every ten seconds.
        public final Runnable restartTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    if (BeaconScanCallback.this.scanning) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // lastReportTime advances only when a report reaches a receiver, so with
                        // no receiver registered the scan is restarted on every run.
                        if (currentTimeMillis - BeaconScanCallback.this.lastReportTime > 5000L) {
                            BluetoothScanner scanner = BeaconScanCallback.this.outerScanner();
                            if (scanner.leScanner != null && scanner.canScan()) {
                                if (BluetoothScanner.hasBleFeature()) {
                                    scanner.leScanner.stopScan(scanner.scanCallback);
                                    scanner.leScanner.startScan(null, new ScanSettings.Builder().setScanMode(2).build(), scanner.scanCallback);
                                }
                            }
                        }
                        // The task reposts only while scanning and while a handler exists;
                        // removeBeaconUpdates clears both, which ends the chain.
                        Handler handler = BeaconScanCallback.this.handler;
                        if (handler != null) {
                            handler.postDelayed(this, 10000L);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        };

        @Override
        public final void onScanResult(int callbackType, ScanResult result) {
            if (this.scanning) {
                try {
                    Handler handler = this.handler;
                    // Results that arrive before the worker's looper is ready, or after it has
                    // quit, are dropped.
                    if (handler != null && handler.getLooper().getThread().isAlive()) {
                        handler.obtainMessage(1, result).sendToTarget();
                    }
                } catch (Exception e) {
                    GatewayUtils.logError("sysblueprd", e);
                }
            }
        }

        final BluetoothScanner outerScanner() {
            return BluetoothScanner.this;
        }
    }
}
