/*
 * Fills a LocationRequestData in place from a scan snapshot (fps), DeviceInfo, network state and
 * cached recent locations. buildRequest is the entry point: it sets the header fields, then calls
 * the fill methods for GPS, cells, WiFi, Bluetooth and track points, attaches optional byte
 * blocks, and ends with history cells, the client key and history locations. Every fill method
 * except fillGpsInfo catches and logs its own exceptions, so one failing section leaves the others
 * filled. Each section caps its list and turns timestamps into ages in seconds clamped to the
 * field's range. The comparators and the cached newApiColumnEnabled flag are shared static state,
 * and fillWifis and fillBluetooths sort fps lists in place.
 */
package app.request;

import android.os.Build;
import android.os.SystemClock;

import com.amap.location.protocol.aos.RecentLocCache;
import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.bluetooth.AmapBluetooth;
import com.amap.location.support.bean.bluetooth.AmapBluetoothIBeacon;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.bean.protocal.HistoryLocation;
import com.amap.location.support.bean.wifi.AmapWifi;
import com.amap.location.support.nl.NetworkLocatorParam;
import com.amap.location.type.location.Location;
import com.autonavi.aps.protocol.aps.common.constant.WifiStandard;
import com.autonavi.aps.protocol.aps.request.model.fields.GpsMocking;
import com.autonavi.aps.protocol.aps.request.model.fields.GpsType;
import com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs;
import com.autonavi.aps.protocol.aps.request.model.fields.InfType;
import com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Retype;
import com.google.android.exoplayer2.h_2;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import app.wifi.MainWifi;
import app.wifi.scan.WifiScanProvider;
import cell.CdmaCellInfo;
import cell.GsmCellInfo;
import torlanex.CellScanner;
import cloud.torranor.BasicCloudConfig;
import device.info.DeviceInfo;
import gateway.action.ActionManager;
import model.LocationRequestData;
import payload.CellContext;
import payload.RawBytesBlock;
import snapshot.LocationSnapshot;
import app.text.StringUtils;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class RequestDataBuilder {
    /**
     * Shared stateless comparators. All four put the larger value first, so a sorted list runs
     * from the strongest signal or the newest scan downward.
     */
    public static final WifiRssiComparator wifiRssiComparator = new WifiRssiComparator();
    public static final WifiTimeComparator wifiTimeComparator = new WifiTimeComparator();
    public static final BluetoothTimeComparator bluetoothTimeComparator = new BluetoothTimeComparator();
    public static final BluetoothRssiComparator bluetoothRssiComparator = new BluetoothRssiComparator();
    /**
     * Null until the first LTE or NR cell is encoded. It is then read once from the cloud config
     * key "newapicol" (default false) and reused by every later request in the process.
     */
    public static Boolean newApiColumnEnabled = null;
    /**
     * When non-null, buildRequest wraps these bytes in a CellContext; when null, the request's
     * cellContext is set to null. This class only reads the field.
     */
    public static byte[] cachedBytes = null;

    /**
     * Descending by rssi: a beacon at -60 sorts before one at -80. Equal values return 0, and
     * Collections.sort is stable, so ties keep their scan order.
     */
    public static final class BluetoothRssiComparator implements Comparator<AmapBluetooth> {
        @Override
        public int compare(AmapBluetooth first, AmapBluetooth second) {
            int firstRssi = first.rssi;
            int secondRssi = second.rssi;
            if (firstRssi == secondRssi) {
                return 0;
            }
            return secondRssi < firstRssi ? -1 : 1;
        }
    }

    /**
     * Descending by systemTickTime, so the most recent sighting comes first; fillBluetooths picks
     * this order when h_2.h equals "mix".
     */
    public static final class BluetoothTimeComparator implements Comparator<AmapBluetooth> {
        @Override
        public int compare(AmapBluetooth first, AmapBluetooth second) {
            long firstTime = first.systemTickTime;
            long secondTime = second.systemTickTime;
            if (firstTime == secondTime) {
                return 0;
            }
            return secondTime < firstTime ? -1 : 1;
        }
    }

    /**
     * Descending by rssi, strongest access point first. It orders WiFi scans outside age mode and
     * orders an age group before it is sampled.
     */
    public static final class WifiRssiComparator implements Comparator<AmapWifi> {
        @Override
        public int compare(AmapWifi first, AmapWifi second) {
            int firstRssi = first.rssi;
            int secondRssi = second.rssi;
            if (firstRssi == secondRssi) {
                return 0;
            }
            return secondRssi < firstRssi ? -1 : 1;
        }
    }

    /**
     * Descending by lastUpdateUtcMills, newest scan first. The age-mode trimming in fillWifis
     * relies on element 0 being the newest after this sort.
     */
    public static final class WifiTimeComparator implements Comparator<AmapWifi> {
        @Override
        public int compare(AmapWifi first, AmapWifi second) {
            long firstTime = first.lastUpdateUtcMills;
            long secondTime = second.lastUpdateUtcMills;
            if (firstTime == secondTime) {
                return 0;
            }
            return secondTime < firstTime ? -1 : 1;
        }
    }

    /**
     * Writes directly into requestData. An exception is logged and ends the method, and every
     * field set before it stays set, so callers can receive a partly filled request. recentCount
     * is passed to RecentLocCache to limit the track points. extraBytes is attached only when
     * attachExtraBytes is true.
     */
    public static void buildRequest(LocationRequestData requestData, AmapFps fps, byte[] extraBytes, List<HistoryLocation> historyLocations, String clientSuffix, String requestTag, boolean enableFlag0, boolean disableFlag1, boolean attachExtraBytes, int recentCount) {
        try {
            LocationSnapshot snapshot = new LocationSnapshot();
            // bit 0 follows enableFlag0, bit 1 is set unless disableFlag1, bits 2 and 3 are cleared
            short flags = (short) (enableFlag0 ? snapshot.flags | 1 : snapshot.flags & 0xfffe);
            snapshot.flags = flags;
            // Bits above bit 3 pass through unchanged. For a starting value of 0x0C with
            // enableFlag0 true and disableFlag1 false: 0x0C|1 gives 0x0D, |2 gives 0x0F, then
            // &0xFFFB and &0xFFF7 leave 0x03.
            snapshot.flags = (short) ((short) ((short) (!disableFlag1 ? flags | 2 : flags & 0xfffd) & 0xfffb) & 0xfff7);
            requestData.snapshot = snapshot;
            requestData.product = h_2.c;
            requestData.productVersion = h_2.d_3;
            requestData.productKey = h_2.e;
            // Cleared on every call, so a reused requestData never carries an old value here.
            requestData.reserved = null;
            requestData.deviceModel = DeviceInfo.getDeviceModel();
            // An empty appLabel is filled with Build.VERSION.RELEASE only once sdkConfig exists.
            // Otherwise a null label becomes "" below and osVersion is just "android"; a release
            // "13" gives "android13".
            if (DeviceInfo.isEmpty(DeviceInfo.appLabel) && DeviceInfo.sdkConfig != null) {
                DeviceInfo.appLabel = Build.VERSION.RELEASE;
            }
            String osRelease = DeviceInfo.appLabel;
            if (osRelease == null) {
                osRelease = "";
            }
            String osVersion = "android" + osRelease;
            requestData.osVersion = osVersion;
            // With at least three parts, clientInfo is part 2, then part 0, a comma and the
            // package name: parts {"a","b","c"} and package "p" give "ca,p". Fewer parts give an
            // empty prefix.
            String[] versionInfo = DeviceInfo.getVersionInfo();
            String clientInfo;
            if (versionInfo.length >= 3) {
                clientInfo = versionInfo[2] + versionInfo[0] + "," + DeviceInfo.getPackageName();
            } else {
                clientInfo = "";
            }
            // A non-empty suffix is appended after "*": "ca,p" with suffix "x" becomes "ca,p*x",
            // and an empty prefix gives "*x".
            if (!StringUtils.isEmpty(clientSuffix)) {
                clientInfo = clientInfo + "*" + clientSuffix;
            }
            requestData.clientInfo = clientInfo;
            requestData.userId = DeviceInfo.getUserId();
            requestData.sessionId = DeviceInfo.getSessionId();
            // A failure while building the mac value is logged here instead of aborting the
            // request; requestData.mac then keeps whatever it held before.
            try {
                // Same lazy pattern as appLabel: an empty appSignature is normalized to "" only
                // when sdkConfig is present.
                if (DeviceInfo.isEmpty(DeviceInfo.appSignature) && DeviceInfo.sdkConfig != null) {
                    DeviceInfo.appSignature = "";
                }
                String signature = DeviceInfo.appSignature;
                if (signature == null) {
                    signature = "";
                }
                // Null and empty signatures both end up as the fixed colon-separated string below
                // before being parsed into the mac value.
                if (StringUtils.isEmpty(signature)) {
                    signature = "00:00:00:00:00:00";
                }
                cn.thinkingdata.analytics.autotrack.a_2 macAddress = new cn.thinkingdata.analytics.autotrack.a_2();
                macAddress.b(signature);
                requestData.mac = macAddress;
            } catch (Exception e) {
                GatewayUtils.logError("RequestDataBuilder", e);
            }
            requestData.sdkApiLevel = DeviceInfo.getSdkApiLevel();
            String sdkVersion = DeviceInfo.sdkVersion;
            if (sdkVersion == null) {
                sdkVersion = "";
            }
            requestData.sdkVersion = sdkVersion;
            requestData.requestTag = requestTag;
            requestData.adiu = DeviceInfo.getAdiu();
            // Type 0 maps to networkTypeNames[0] and type 2 to an empty name. Any other type
            // indexes the array with the cell scanner's state, and a state outside 0..20 falls
            // back to entry 0.
            int networkType = GatewayUtils.getNetworkType();
            String[] networkTypeNames = GatewayUtils.networkTypeNames;
            String networkTypeName;
            if (networkType == 0) {
                networkTypeName = networkTypeNames[0];
            } else if (networkType == 2) {
                networkTypeName = "";
            } else {
                int subtype = ((CellScanner) ServiceLocator.signer.getCellScanner()).getState();
                networkTypeName = subtype >= 0 && subtype < 21 ? networkTypeNames[subtype] : networkTypeNames[0];
            }
            requestData.networkTypeName = networkTypeName;
            // getNetworkType is called a second time, so infType reflects the value at this
            // moment, not necessarily the one used for the name above.
            requestData.infType = InfType.fromByte((byte) GatewayUtils.getNetworkType());
            // The fill steps share requestData and fps. fillWifis and fillBluetooths reorder fps
            // lists in place, so the caller's fps is changed once this sequence runs.
            fillGpsInfo(requestData);
            fillCells(requestData, fps);
            fillWifis(requestData, fps);
            fillBluetooths(requestData, fps);
            // The most recent recentCount locations from RecentLocCache become the track points.
            fillTrackPoints(requestData, RecentLocCache.getInstance().getRecentLocations(recentCount));
            CellContext cellContext = new CellContext();
            // The static field is read once into a local, so the null check and setData use the
            // same array.
            byte[] bytes = cachedBytes;
            if (bytes != null) {
                cellContext.setData(bytes);
                requestData.cellContext = cellContext;
            } else {
                requestData.cellContext = null;
            }
            RawBytesBlock rawBytesBlock = new RawBytesBlock();
            // An empty string leaves networkLocatorParam null; otherwise the text is encoded with
            // the platform default charset via getBytes().
            String locatorParam = NetworkLocatorParam.getInstance().toStringAndClear();
            if (!StringUtils.isEmpty(locatorParam)) {
                rawBytesBlock.data = locatorParam.getBytes();
                requestData.networkLocatorParam = rawBytesBlock;
            } else {
                requestData.networkLocatorParam = null;
            }
            if (attachExtraBytes) {
                requestData.extraBytes = extraBytes;
            } else {
                requestData.extraBytes = null;
            }
            // History cells are filled after the byte blocks and before the client key; the order
            // only affects which fields are set if a later step throws.
            fillHistoryCells(requestData, fps);
            // clientKey gets the same treatment as appSignature: set to "" when empty and
            // sdkConfig exists, and null becomes "".
            if (DeviceInfo.isEmpty(DeviceInfo.clientKey) && DeviceInfo.sdkConfig != null) {
                DeviceInfo.clientKey = "";
            }
            String clientKey = DeviceInfo.clientKey;
            if (clientKey == null) {
                clientKey = "";
            }
            requestData.clientKey = clientKey;
            fillHistoryLocations(requestData, historyLocations);
            requestData.oaid = DeviceInfo.getOaid();
        } catch (Exception e) {
            GatewayUtils.logError("RequestDataBuilder", e);
        }
    }

    /**
     * Returns without touching requestData when bluetoothUpdateSystemTime is not positive or the
     * list is empty. Only the first 50 entries after sorting are examined, and only
     * AmapBluetoothIBeacon elements are encoded. Other types still use up one of the 50 slots, so
     * fewer beacons than available may be sent. requestData.bluetooths is set even when no beacon
     * was added.
     */
    public static void fillBluetooths(LocationRequestData requestData, AmapFps fps) {
        if (fps.bluetoothUpdateSystemTime <= 0 || fps.bluetooths.size() <= 0) {
            return;
        }
        try {
            List<AmapBluetooth> list = fps.bluetooths;
            // Sorts fps.bluetooths in place: newest first in "mix" mode, strongest first in any
            // other mode.
            Collections.sort(list, h_2.h.equals("mix") ? bluetoothTimeComparator : bluetoothRssiComparator);
            int min = Math.min(50, list.size());
            if (min > 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Bluetooths bluetooths = new Bluetooths();
                for (int i = 0; i < min; i++) {
                    AmapBluetooth bluetooth = list.get(i);
                    if (bluetooth instanceof AmapBluetoothIBeacon) {
                        AmapBluetoothIBeacon beacon = (AmapBluetoothIBeacon) bluetooth;
                        Bluetooths.a_2 beaconEntry = new Bluetooths.a_2();
                        String uuid = beacon.uuid;
                        // The uuid is kept only if it is 32 bytes long once dashes are removed, as
                        // a 36-character dashed UUID is; otherwise b_4 stays unset.
                        if (uuid.replaceAll("-", "").getBytes(Charset.forName("UTF-8")).length == 32) {
                            beaconEntry.b_4 = uuid;
                        }
                        beaconEntry.c = beacon.major;
                        beaconEntry.d = beacon.minor;
                        // An rssi outside -128..127 is sent as 127.
                        beaconEntry.e = toByteOrDefault(beacon.rssi, 127);
                        // In "mix" mode, f is whole seconds since the sighting: an elapsedRealtime
                        // of 125,400 ms and a tick of 120,000 ms give 5. In other modes it is 0.
                        if (h_2.h.equals("mix")) {
                            beaconEntry.f = (int) ((elapsedRealtime - beacon.systemTickTime) / 1000);
                        } else {
                            beaconEntry.f = 0;
                        }
                        beaconEntry.h = beacon.name;
                        beaconEntry.i = beacon.type;
                        beaconEntry.j = beacon.connected ? 1 : 0;
                        beaconEntry.k = beacon.mainDeviceType;
                        beaconEntry.l = beacon.subDeviceType;
                        try {
                            beaconEntry.a = new cn.thinkingdata.analytics.autotrack.a_2(AmapWifi.longToMac(beacon.mac));
                        } catch (Exception e) {
                            // the mac address is optional
                        }
                        bluetooths.add(beaconEntry);
                    }
                }
                requestData.bluetooths = bluetooths;
            }
        } catch (Exception e) {
            GatewayUtils.logError("RequestDataBuilder", e);
        }
    }

    /**
     * Encodes up to the first 127 of fps.cells in list order; other cell types still count toward
     * the 127. GSM and CDMA cells whose newApi flag is false go into the single gsmCell or
     * cdmaCell field instead of the list, so a later such cell replaces an earlier one. All other
     * GSM, CDMA, WCDMA, LTE and NR cells are appended to newApiCells. Ages and several identifiers
     * are clamped between a_2.b and a_2.a before being narrowed to short.
     */
    public static void fillCells(LocationRequestData requestData, AmapFps fps) {
        try {
            // Read once so every cell's age is measured against the same instant.
            long now = ServiceLocator.cipher.currentUtcMillis();
            // An empty operator leaves requestData.networkOperator as it was.
            if (!StringUtils.isEmpty(fps.networkOperator)) {
                requestData.networkOperator = fps.networkOperator;
            }
            int min = Math.min(127, fps.cells.size());
            if (min > 0) {
                NewApiCells newApiCells = new NewApiCells();
                for (int i = 0; i < min; i++) {
                    AmapCell cell = fps.cells.get(i);
                    long lastUpdate = cell.lastUpdateUtcMills;
                    // Age is truncated to whole seconds: now 1,000,000 and an update at 994,500
                    // give 5. A negative lastUpdateUtcMills gives 0. A future timestamp gives a
                    // negative age that the lower clamp then lifts.
                    int age = lastUpdate >= 0 ? (int) ((now - lastUpdate) / 1000) : 0;
                    Object cellEntry;
                    if (cell instanceof AmapCellGsm) {
                        AmapCellGsm gsm = (AmapCellGsm) cell;
                        if (!gsm.newApi) {
                            GsmCellInfo gsmCell = new GsmCellInfo();
                            gsmCell.mcc = gsm.getMccInt();
                            gsmCell.mnc = gsm.getMncInt();
                            gsmCell.lac = gsm.lac;
                            gsmCell.cid = gsm.cid;
                            // A signal strength outside the byte range is sent as 99, here and for
                            // every other cell type.
                            gsmCell.signalStrength = toByteOrDefault(gsm.signalStrength, 99);
                            // Clamped to the range bounded by a_2.b and a_2.a before the short
                            // cast; every branch applies the same bounds to its age.
                            if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                                age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                            }
                            if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                                age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                            }
                            gsmCell.age = (short) age;
                            requestData.gsmCell = gsmCell;
                            // Skips the append below, since this cell was stored in the single
                            // gsmCell field.
                            continue;
                        }
                        NewApiCells.c_2 gsmEntry = new NewApiCells.c_2();
                        cellEntry = gsmEntry;
                        gsmEntry.g = gsm.main;
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        gsmEntry.f = (short) age;
                        gsmEntry.d = gsm.cid;
                        gsmEntry.c = gsm.lac;
                        gsmEntry.a = gsm.getMccInt();
                        gsmEntry.b_4 = gsm.getMncInt();
                        gsmEntry.e = toByteOrDefault(gsm.signalStrength, 99);
                        // bsic is clamped with the same bounds as age before being narrowed to
                        // short.
                        int bsic = gsm.bsic;
                        if (bsic > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            bsic = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (bsic < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            bsic = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        gsmEntry.h = (short) bsic;
                        gsmEntry.i = gsm.arfcn;
                        gsmEntry.j = gsm.timingAdvance;
                    } else if (cell instanceof AmapCellCdma) {
                        AmapCellCdma cdma = (AmapCellCdma) cell;
                        if (!cdma.newApi) {
                            CdmaCellInfo cdmaCell = new CdmaCellInfo();
                            cdmaCell.bid = cdma.bid;
                            cdmaCell.latitude = cdma.latitude;
                            cdmaCell.longitude = cdma.longitude;
                            cdmaCell.mcc = cdma.getMccInt();
                            cdmaCell.nid = cdma.nid;
                            cdmaCell.sid = cdma.sid;
                            cdmaCell.signalStrength = toByteOrDefault(cdma.signalStrength, 99);
                            if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                                age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                            }
                            if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                                age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                            }
                            cdmaCell.age = (short) age;
                            requestData.cdmaCell = cdmaCell;
                            // Skips the append below, since this cell was stored in the single
                            // cdmaCell field.
                            continue;
                        }
                        NewApiCells.b cdmaEntry = new NewApiCells.b();
                        cellEntry = cdmaEntry;
                        cdmaEntry.i = cdma.main;
                        cdmaEntry.a = cdma.getMccInt();
                        cdmaEntry.b_4 = cdma.sid;
                        cdmaEntry.c = cdma.nid;
                        cdmaEntry.d = cdma.bid;
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        cdmaEntry.h = (short) age;
                        cdmaEntry.g = toByteOrDefault(cdma.signalStrength, 99);
                        cdmaEntry.f = cdma.latitude;
                        cdmaEntry.e = cdma.longitude;
                    } else if (cell instanceof AmapCellWcdma) {
                        AmapCellWcdma wcdma = (AmapCellWcdma) cell;
                        NewApiCells.f_2 wcdmaEntry = new NewApiCells.f_2();
                        cellEntry = wcdmaEntry;
                        wcdmaEntry.i = wcdma.main;
                        wcdmaEntry.a = wcdma.getMccInt();
                        wcdmaEntry.b_4 = wcdma.getMncInt();
                        wcdmaEntry.c = wcdma.lac;
                        wcdmaEntry.d = wcdma.cid;
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        wcdmaEntry.f = (short) age;
                        wcdmaEntry.e = toByteOrDefault(wcdma.signalStrength, 99);
                        // psc uses the same bounds before the short cast.
                        int psc = wcdma.psc;
                        if (psc > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            psc = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (psc < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            psc = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        wcdmaEntry.g = (short) psc;
                        wcdmaEntry.h = wcdma.uarfcn;
                    } else if (cell instanceof AmapCellLte) {
                        AmapCellLte lte = (AmapCellLte) cell;
                        NewApiCells.d lteEntry = new NewApiCells.d();
                        cellEntry = lteEntry;
                        lteEntry.j = lte.main;
                        lteEntry.a = lte.getMccInt();
                        lteEntry.b = lte.getMncInt();
                        lteEntry.c = lte.tac;
                        lteEntry.d = lte.ci;
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        lteEntry.f = (short) age;
                        lteEntry.e = toByteOrDefault(lte.signalStrength, 99);
                        // pci uses the same bounds before the short cast.
                        int pci = lte.pci;
                        if (pci > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            pci = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (pci < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            pci = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        lteEntry.g = (short) pci;
                        lteEntry.h = lte.earfcn;
                        int rsrp = lte.rsrp;
                        int rsrq = lte.rsrq;
                        int rssnr = lte.rssnr;
                        int asuLevel = lte.asuLevel;
                        int timingAdvance = lte.timingAdvance;
                        // Reads the flag from cloud config only on first use; later cells and
                        // requests reuse the cached Boolean.
                        if (newApiColumnEnabled == null) {
                            newApiColumnEnabled = Boolean.valueOf(BasicCloudConfig.InstanceHolder.instance.getBoolean("newapicol", false));
                        }
                        if (newApiColumnEnabled.booleanValue()) {
                            // Each value is clamped to one step beyond its range and shifted to a
                            // small positive byte: rsrp into 1..100 at bits 24-31, rsrq into 1..50
                            // at bits 16-23, rssnr into 1..73 at bits 8-15, asuLevel into 1..102
                            // at bits 0-7. For example, rsrp -100, rsrq -10, rssnr 20 and asu 30
                            // give 42, 36, 52 and 32, which pack to 0x2A243420.
                            if (rsrp < -140) {
                                rsrp = -141;
                            } else if (rsrp > -43) {
                                rsrp = -42;
                            }
                            int shiftedRsrp = rsrp + 142;
                            if (rsrq < -44) {
                                rsrq = -45;
                            } else if (rsrq > 3) {
                                rsrq = 4;
                            }
                            int shiftedRsrq = rsrq + 46;
                            if (rssnr < -30) {
                                rssnr = -31;
                            } else if (rssnr > 40) {
                                rssnr = 41;
                            }
                            int shiftedRssnr = rssnr + 32;
                            if (asuLevel < 0) {
                                asuLevel = -1;
                            } else if (asuLevel > 99) {
                                asuLevel = 100;
                            }
                            // the signal values are packed into the timing advance field
                            timingAdvance = (shiftedRssnr << 8) | (shiftedRsrp << 24) | (shiftedRsrq << 16) | (asuLevel + 2);
                        }
                        // With the flag off, the raw timingAdvance is sent; with it on, i carries
                        // the packed signal word instead.
                        lteEntry.i = timingAdvance;
                    } else if (cell instanceof AmapCellNr) {
                        AmapCellNr nr = (AmapCellNr) cell;
                        NewApiCells.e_2 nrEntry = new NewApiCells.e_2();
                        cellEntry = nrEntry;
                        nrEntry.j = nr.main;
                        nrEntry.a = nr.getMccInt();
                        nrEntry.b = nr.getMncInt();
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        nrEntry.f = (short) age;
                        nrEntry.c = nr.tac;
                        nrEntry.d = nr.nci;
                        nrEntry.e = toByteOrDefault(nr.signalStrength, 99);
                        int pci = nr.pci;
                        if (pci > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            pci = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (pci < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            pci = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        nrEntry.g = (short) pci;
                        nrEntry.h = nr.nrarfcn;
                        int ssRsrq = nr.ssRsrq;
                        int ssSinr = nr.ssSinr;
                        int asuLevel = nr.asuLevel;
                        if (newApiColumnEnabled == null) {
                            newApiColumnEnabled = Boolean.valueOf(BasicCloudConfig.InstanceHolder.instance.getBoolean("newapicol", false));
                        }
                        int packedSignal;
                        // With the flag off, i is Integer.MAX_VALUE. With it on, ssRsrq plus 142
                        // goes to bits 16 and up, ssSinr is clamped to -24..101 and shifted by 25
                        // into bits 8-15, and asuLevel is clamped to -1..98 and shifted by 2 into
                        // bits 0-7. For example, ssRsrq -12, ssSinr 10 and asu 40 give 130, 35 and
                        // 42, which pack to 0x82232A.
                        if (!newApiColumnEnabled.booleanValue()) {
                            packedSignal = Integer.MAX_VALUE;
                        } else {
                            if (ssRsrq < -140) {
                                ssRsrq = -141;
                            } else if (ssRsrq > 100) {
                                ssRsrq = -42;
                            }
                            int shiftedRsrq = ssRsrq + 142;
                            if (ssSinr < -23) {
                                ssSinr = -24;
                            } else if (ssSinr > 100) {
                                ssSinr = 101;
                            }
                            int shiftedSinr = ssSinr + 25;
                            if (asuLevel < 0) {
                                asuLevel = -1;
                            } else if (asuLevel > 97) {
                                asuLevel = 98;
                            }
                            packedSignal = (shiftedRsrq << 16) | (shiftedSinr << 8) | (asuLevel + 2);
                        }
                        nrEntry.i = packedSignal;
                    } else {
                        // Unrecognized cell types are skipped but still used one of the 127 slots.
                        continue;
                    }
                    newApiCells.add(cellEntry);
                }
                // Set even when every cell went to gsmCell or cdmaCell, leaving the container
                // empty.
                requestData.newApiCells = newApiCells;
            }
        } catch (Exception e) {
            GatewayUtils.logError("RequestDataBuilder", e);
        }
    }

    /**
     * gpsType is always reset to None. The other GPS fields are written only when the cached last
     * GPS fix passes isLocationCorrect; otherwise they keep their earlier values. Exceptions here
     * propagate to the catch in buildRequest.
     */
    public static void fillGpsInfo(LocationRequestData requestData) {
        requestData.gpsType = GpsType.None;
        AmapLocation lastGpsLoc = RecentLocCache.getInstance().getLastGpsLoc();
        if (AmapLocation.isLocationCorrect(lastGpsLoc)) {
            requestData.gpsMocking = GpsMocking.fromByte((byte) lastGpsLoc.getDiagnosisType());
            // Rounded to 5 decimals: 116.3974281 becomes round(11639742.81) / 100000 = 116.39743.
            requestData.gpsLongitude = Math.round(lastGpsLoc.getLongitude() * 100000.0d) / 100000.0d;
            requestData.gpsLatitude = Math.round(lastGpsLoc.getLatitude() * 100000.0d) / 100000.0d;
            // Accuracy, speed, bearing and altitude are rounded to the nearest integer and
            // narrowed to short without clamping, so a value above 32767 wraps.
            requestData.gpsAccuracy = (short) Math.round(lastGpsLoc.getAccuracy());
            requestData.gpsSpeed = (short) Math.round(lastGpsLoc.getSpeed());
            requestData.gpsBearing = (short) Math.round(lastGpsLoc.getBearing());
            requestData.gpsAltitude = (short) Math.round(lastGpsLoc.getAltitude());
        }
    }

    /**
     * Encodes up to 127 of fps.historyCells, setting a to false on every entry. Age is in seconds,
     * from elapsedMillis minus lastUpdateSystemMills. CDMA and NR entries clamp it here, while
     * GSM, WCDMA and LTE entries pass the raw age to a(int). WCDMA and LTE entries share the b
     * field layout, with lac/cid or tac/ci placed in b_4 and c. Other cell types are skipped.
     */
    public static void fillHistoryCells(LocationRequestData requestData, AmapFps fps) {
        try {
            List<AmapCell> list = fps.historyCells;
            int min = Math.min(127, list.size());
            if (min > 0) {
                HistoryCells historyCells = new HistoryCells();
                for (int i = 0; i < min; i++) {
                    AmapCell cell = list.get(i);
                    // elapsedMillis is called again for each cell, so ages within one request can
                    // differ by the time the loop takes.
                    int age = (int) ((ServiceLocator.cipher.elapsedMillis() - cell.lastUpdateSystemMills) / 1000);
                    Object cellEntry;
                    if (cell instanceof AmapCellGsm) {
                        AmapCellGsm gsm = (AmapCellGsm) cell;
                        HistoryCells.b gsmEntry = new HistoryCells.b();
                        gsmEntry.a = false;
                        gsmEntry.b_4 = gsm.lac;
                        gsmEntry.c = gsm.cid;
                        gsmEntry.a(age);
                        cellEntry = gsmEntry;
                    } else if (cell instanceof AmapCellCdma) {
                        AmapCellCdma cdma = (AmapCellCdma) cell;
                        HistoryCells.a_2 cdmaEntry = new HistoryCells.a_2();
                        cdmaEntry.a = false;
                        cdmaEntry.b_4 = cdma.sid;
                        cdmaEntry.c = cdma.nid;
                        cdmaEntry.d = cdma.bid;
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        cdmaEntry.e = (short) age;
                        cellEntry = cdmaEntry;
                    } else if (cell instanceof AmapCellWcdma) {
                        AmapCellWcdma wcdma = (AmapCellWcdma) cell;
                        HistoryCells.b wcdmaEntry = new HistoryCells.e_2();
                        wcdmaEntry.a = false;
                        wcdmaEntry.b_4 = wcdma.lac;
                        wcdmaEntry.c = wcdma.cid;
                        wcdmaEntry.a(age);
                        cellEntry = wcdmaEntry;
                    } else if (cell instanceof AmapCellLte) {
                        AmapCellLte lte = (AmapCellLte) cell;
                        HistoryCells.b lteEntry = new HistoryCells.c_2();
                        lteEntry.a = false;
                        lteEntry.b_4 = lte.tac;
                        lteEntry.c = lte.ci;
                        lteEntry.a(age);
                        cellEntry = lteEntry;
                    } else if (cell instanceof AmapCellNr) {
                        AmapCellNr nr = (AmapCellNr) cell;
                        HistoryCells.d nrEntry = new HistoryCells.d();
                        nrEntry.a = false;
                        nrEntry.b = nr.tac;
                        nrEntry.c = nr.nci;
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.a.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.b.intValue();
                        }
                        nrEntry.d = (short) age;
                        cellEntry = nrEntry;
                    } else {
                        continue;
                    }
                    historyCells.add(cellEntry);
                }
                requestData.historyCells = historyCells;
            }
        } catch (Exception e) {
            GatewayUtils.logError("RequestDataBuilder", e);
        }
    }

    /**
     * A null or empty list leaves hisLocCtxs untouched. Otherwise the first 127 entries are
     * encoded in list order.
     */
    public static void fillHistoryLocations(LocationRequestData requestData, List<HistoryLocation> list) {
        try {
            if (list == null || list.size() <= 0) {
                return;
            }
            long now = ServiceLocator.cipher.currentUtcMillis();
            int min = Math.min(127, list.size());
            HisLocCtxs hisLocCtxs = new HisLocCtxs();
            for (int i = 0; i < min; i++) {
                HisLocCtxs.a_2 contextEntry = new HisLocCtxs.a_2();
                HistoryLocation historyLocation = list.get(i);
                int age = (int) ((now - historyLocation.time) / 1000);
                // Age in seconds is capped at 65535. A negative age, from a time after now, leaves
                // field a at its default.
                if (age >= 0 && age <= 65535) {
                    contextEntry.a = age;
                } else if (age > 65535) {
                    contextEntry.a = 65535;
                }
                // lon is kept in units of 1e-7 degree, rounded to 5 decimals on the way:
                // 1163974281 becomes 116.3974281, then 116.39743, then 1163974300. setScale(7, 4)
                // uses rounding mode 4, HALF_UP.
                contextEntry.b_4 = (int) Math.round(BigDecimal.valueOf(Math.round((historyLocation.lon / 1.0E7d) * 100000.0d) / 100000.0d).setScale(7, 4).doubleValue() * 1.0E7d);
                // Latitude goes through the same scale, round and rescale as longitude.
                contextEntry.c = (int) Math.round(BigDecimal.valueOf(Math.round((historyLocation.lat / 1.0E7d) * 100000.0d) / 100000.0d).setScale(7, 4).doubleValue() * 1.0E7d);
                int radius = historyLocation.radius;
                // The radius is capped at 65535; a negative radius leaves d at its default.
                if (radius >= 0 && radius <= 65535) {
                    contextEntry.d = radius;
                } else if (radius > 65535) {
                    contextEntry.d = 65535;
                }
                contextEntry.e = new HisLocCtxs.a_2.a_3(historyLocation.locType, historyLocation.retype, historyLocation.subretype);
                hisLocCtxs.add(contextEntry);
            }
            requestData.hisLocCtxs = hisLocCtxs;
        } catch (Exception e) {
            GatewayUtils.logError("RequestDataBuilder", e);
        }
    }

    /**
     * A null list is ignored. Otherwise up to 127 locations, in list order, become track points,
     * all aged against one reading of currentUtcMillis.
     */
    public static void fillTrackPoints(LocationRequestData requestData, List<AmapLocation> list) {
        if (list != null) {
            try {
                long now = ServiceLocator.cipher.currentUtcMillis();
                int min = Math.min(127, list.size());
                if (min > 0) {
                    TrackPoints trackPoints = new TrackPoints();
                    for (int i = 0; i < min; i++) {
                        Location location = (Location) list.get(i);
                        TrackPoints.a_2 point = new TrackPoints.a_2();
                        point.a = location.getLongitude();
                        point.b = location.getLatitude();
                        // Accuracy is clamped to 0..65535, the unsigned 16-bit range. After the
                        // short cast, values above 32767 become negative, so 40000 is stored as
                        // -25536 with the same bits.
                        int round = Math.round(location.getAccuracy());
                        if (round < 0) {
                            round = 0;
                        } else if (round > 65535) {
                            round = 65535;
                        }
                        point.c = (short) round;
                        // Network fixes use their own retype string; every other fix is sent with
                        // "100".
                        point.d = Retype.fromString(location instanceof AmapLocationNetwork ? ((AmapLocationNetwork) location).getRetype() : "100");
                        int age = (int) ((now - location.getLocationUtcTime()) / 1000);
                        // Same 0..65535 clamp and short cast as accuracy.
                        short clampedAge = age < 0 ? (short) 0 : age > 65535 ? (short) 65535 : (short) age;
                        point.e = clampedAge;
                        trackPoints.add(point);
                    }
                    requestData.trackPoints = trackPoints;
                }
            } catch (Exception e) {
                GatewayUtils.logError("RequestDataBuilder", e);
            }
        }
    }

    /**
     * Sets the main WiFi entry, then up to maxCount neighbor entries. In "age" mode (h_2.i equals
     * "age") up to 50 scans are sent, newest first, trimmed by age groups, and only the first 10
     * carry an SSID. Otherwise up to 25 are sent, strongest first, each with its SSID. fps.wifis
     * is sorted in place, and in age mode its contents may be replaced.
     */
    public static void fillWifis(LocationRequestData requestData, AmapFps fps) {
        try {
            boolean ageMode = h_2.i.equals("age");
            int maxCount = ageMode ? 50 : 25;
            long now = ServiceLocator.cipher.currentUtcMillis();
            // No main WiFi, or a mac of 0, means no mainWifi entry is written.
            long mainMac = fps.mainWifi != null ? fps.mainWifi.mac : 0L;
            if (mainMac != 0) {
                MainWifi mainWifi = new MainWifi();
                cn.thinkingdata.analytics.autotrack.a_2 macAddress = new cn.thinkingdata.analytics.autotrack.a_2();
                macAddress.b(AmapWifi.longToMac(mainMac));
                mainWifi.mac = macAddress;
                // An rssi outside the byte range is sent as -113; neighbor entries use the same
                // default.
                mainWifi.rssi = toByteOrDefault(fps.mainWifi.rssi, -113);
                mainWifi.ssid = fps.mainWifi.ssid;
                // Age is clamped between a_2.d and a_2.c, the WiFi bounds, which differ from the
                // cell bounds a_2.b and a_2.a.
                int mainAge = (int) ((now - fps.mainWifi.lastUpdateUtcMills) / 1000);
                if (mainAge > com.autonavi.aps.protocol.aps.common.constant.a_2.c.intValue()) {
                    mainAge = com.autonavi.aps.protocol.aps.common.constant.a_2.c.intValue();
                }
                mainWifi.age = (short) (mainAge < com.autonavi.aps.protocol.aps.common.constant.a_2.d.intValue() ? com.autonavi.aps.protocol.aps.common.constant.a_2.d.intValue() : mainAge);
                mainWifi.move = ((ActionManager) ServiceLocator.signer.getActionManager()).isNetworkMetered();
                mainWifi.wifiStandard = WifiStandard.getWifiStandardCode((short) ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).getWifiStandard());
                requestData.mainWifi = mainWifi;
            }
            // Returns only after the main WiFi is set, so an empty scan list still reports it.
            if (fps.wifis.size() <= 0) {
                return;
            }
            List<AmapWifi> wifis = fps.wifis;
            if (ageMode) {
                Collections.sort(wifis, wifiTimeComparator);
                // After the newest-first sort, element 0 gives the smallest age, and every other
                // scan's age is compared against it.
                int newestAge = (int) ((now - wifis.get(0).lastUpdateUtcMills) / 1000);
                // Lists of at most maxCount scans keep their newest-first order untouched.
                if (wifis.size() > maxCount) {
                    // group the scans by age in seconds, dropping those too much older than the newest one
                    TreeMap<Integer, List<AmapWifi>> byAge = new TreeMap<>(new IntegerAscComparator());
                    for (AmapWifi wifi : wifis) {
                        int wifiAge = (int) ((now - wifi.lastUpdateUtcMills) / 1000);
                        // A scan is kept when its age exceeds the newest age by at most h_2.j
                        // seconds. For example, with a newest age of 2 and a limit of 10, a scan
                        // aged 13 is dropped.
                        if (wifiAge - newestAge <= h_2.j) {
                            List<AmapWifi> group = byAge.get(wifiAge);
                            if (group == null) {
                                group = new ArrayList<>();
                            }
                            group.add(wifi);
                            byAge.put(wifiAge, group);
                        }
                    }
                    List<AmapWifi> selected = new ArrayList<>();
                    // The TreeMap yields groups from youngest age up. Whole groups are taken while
                    // they fit the remaining slots, and the first group that does not fit is
                    // sampled and ends the loop.
                    for (Map.Entry<Integer, List<AmapWifi>> entry : byAge.entrySet()) {
                        List<AmapWifi> group = entry.getValue();
                        if (group.size() <= maxCount - selected.size()) {
                            selected.addAll(entry.getValue());
                            continue;
                        }
                        // the group does not fit: keep an evenly spaced sample of it, ordered by signal strength
                        Collections.sort(group, wifiRssiComparator);
                        int remaining = maxCount - selected.size();
                        List<AmapWifi> sampled = new ArrayList<>();
                        try {
                            int size = group.size();
                            if (size > remaining) {
                                // Picks remaining evenly spaced indices from the rssi-sorted
                                // group: with 10 scans and 4 slots, step is 2.5 and indices 0, 2,
                                // 5 and 7 are taken.
                                double step = (size * 1.0d) / remaining;
                                for (int i = 0; i < remaining; i++) {
                                    int index = (int) (i * step);
                                    // Since i < remaining, i * step stays below size in exact
                                    // arithmetic; the check catches floating-point rounding.
                                    if (index >= size) {
                                        break;
                                    }
                                    sampled.add(group.get(index));
                                }
                                group = sampled;
                            }
                        } catch (Exception e) {
                            GatewayUtils.logError("RequestDataBuilder", e);
                            // On failure, whatever was sampled so far is used, possibly nothing.
                            group = sampled;
                        }
                        if (group.size() > 0) {
                            selected.addAll(group);
                        }
                        break;
                    }
                    // Replaces the contents of the caller's fps.wifis with the selected scans.
                    wifis.clear();
                    wifis.addAll(selected);
                }
            } else {
                Collections.sort(wifis, wifiRssiComparator);
            }
            // In age mode the list already holds at most maxCount scans here; in the other mode
            // this cut keeps the 25 strongest.
            int min = Math.min(maxCount, wifis.size());
            if (min > 0) {
                NbWifis nbWifis = new NbWifis();
                for (int i = 0; i < min; i++) {
                    AmapWifi wifi = wifis.get(i);
                    // Null elements are skipped but still use one of the slots.
                    if (wifi != null) {
                        NbWifis.a_2 wifiEntry = new NbWifis.a_2();
                        wifiEntry.a = new cn.thinkingdata.analytics.autotrack.a_2(AmapWifi.longToMac(wifi.mac));
                        int age = (int) ((now - wifi.lastUpdateUtcMills) / 1000);
                        if (age > com.autonavi.aps.protocol.aps.common.constant.a_2.c.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.c.intValue();
                        }
                        if (age < com.autonavi.aps.protocol.aps.common.constant.a_2.d.intValue()) {
                            age = com.autonavi.aps.protocol.aps.common.constant.a_2.d.intValue();
                        }
                        wifiEntry.d = (short) age;
                        // Frequency is narrowed to short without a range check.
                        wifiEntry.e = (short) wifi.frequency;
                        wifiEntry.c = toByteOrDefault(wifi.rssi, -113);
                        if (!ageMode || i < 10) {
                            String ssid = wifi.ssid;
                            if (StringUtils.isEmpty(ssid)) {
                                ssid = "";
                            } else {
                                // "*" becomes ".". An SSID of 32 or more UTF-8 bytes, or one that
                                // fails to encode, is replaced by the entry's index, such as "3".
                                String replaced = ssid.replace("*", ".");
                                try {
                                    if (replaced.getBytes("UTF-8").length >= 32) {
                                        replaced = String.valueOf(i);
                                    }
                                    ssid = replaced;
                                } catch (Exception e) {
                                    ssid = String.valueOf(i);
                                }
                            }
                            wifiEntry.b_4 = ssid;
                        }
                        nbWifis.add(wifiEntry);
                    }
                }
                // Seconds from wifiUpdateSystemTime to elapsedMillis, unclamped, cast to int.
                nbWifis.setMacsAge((int) ((ServiceLocator.cipher.elapsedMillis() - fps.wifiUpdateSystemTime) / 1000));
                requestData.nbWifis = nbWifis;
            }
        } catch (Exception e) {
            GatewayUtils.logError("RequestDataBuilder", e);
        }
    }

    /**
     * Returns value as a byte when it lies in -128..127, else defaultValue cast to byte: (200, 99)
     * gives 99 and (-70, 99) gives -70. Callers pass defaults of 127, 99 or -113, which all fit a
     * byte.
     */
    public static byte toByteOrDefault(int value, int defaultValue) {
        return (value > 127 || value < -128) ? (byte) defaultValue : (byte) value;
    }
}
