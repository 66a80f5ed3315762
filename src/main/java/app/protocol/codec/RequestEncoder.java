/*
 * Turns a LocationRequestData into a binary request in two steps: buildRequest gathers the app,
 * cell, wifi, bluetooth, location, GPS and device sections into a RequestModel held by an
 * EncodeContext, then encode serialises that model through a ByteOutput and can transform the
 * bytes. The static builders each read one slice of the input and turn it into RequestModel
 * entries, preferring text overrides from the params map over the plain input fields. Failures are
 * not thrown to the caller; they mark the context with REQ_ENC_ERROR. encode must receive the
 * context that buildRequest returned, because it casts its argument and reads that context's
 * model, options and params.
 */
package app.protocol.codec;

import app.protocol.base.BaseCodec;

import app.protocol.cell.CdmaCellInfo;
import app.protocol.cell.GsmCellInfo;

import app.protocol.context.EncodeContext;

import app.protocol.extra.CellContext;
import app.protocol.extra.RawBytesBlock;

import app.protocol.message.RequestPayload;

import app.protocol.model.RequestModel;

import app.protocol.payload.EncodedPayload;

import app.protocol.request.LocationRequestData;

import app.protocol.result.EncodedRequest;

import app.sensor.SensorFeature;

import app.protocol.snapshot.LocationSnapshot;

import app.protocol.stream.ByteOutput;

import app.wifi.MainWifi;

import app.util.codec.ByteUtils;

import cn.thinkingdata.analytics.utils.f_2;

import com.autonavi.aps.protocol.aps.common.constant.Constant$EncryptException;
import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs;
import com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public final class RequestEncoder extends BaseCodec {

    /**
     * Lazy-holder singleton: INSTANCE is created when Holder is first touched, and class
     * initialisation makes sure it is created only once.
     */
    public static final class Holder {
        public static final RequestEncoder INSTANCE = new RequestEncoder();
    }

    /**
     * Unavailable values (Integer.MAX_VALUE) are sent as 65535
     */
    public static void fillCell(RequestModel.CellEntry cellEntry, int mcc, int mnc, long cid, int lac, byte level, int rssi, int timingAdvance, int channel, int physicalId) {
        // Only mcc, mnc and lac get the Integer.MAX_VALUE to 65535 mapping; cid, timingAdvance,
        // channel and the other values are stored as given, so a caller that passes
        // Integer.MAX_VALUE as timingAdvance keeps that value. Example: an mnc of
        // Integer.MAX_VALUE becomes 65535, and an mnc of 1 stays 1.
        if (mcc == Integer.MAX_VALUE) mcc = 65535;
        if (mnc == Integer.MAX_VALUE) mnc = 65535;
        cellEntry.mcc = mcc;
        cellEntry.mnc = mnc;
        cellEntry.cid = cid;
        if (lac == Integer.MAX_VALUE) lac = 65535;
        cellEntry.lac = lac;
        cellEntry.level = level;
        cellEntry.rssi = rssi;
        cellEntry.timingAdvance = timingAdvance;
        cellEntry.channel = channel;
        cellEntry.physicalId = physicalId;
    }

    /**
     * Copies only mcc, level and rssi into the entry, and puts the CDMA bid, nid, sid and
     * coordinates into a fresh CellExtra; mnc, cid and lac keep their defaults. The result has no
     * flags, so callers must set them.
     */
    public static void fillCellFromHistory(CdmaCellInfo cdmaCellInfo, RequestModel.CellEntry cellEntry) {
        cellEntry.mcc = cdmaCellInfo.mcc;
        RequestModel.CellExtra cellExtra = new RequestModel.CellExtra();
        cellExtra.bid = cdmaCellInfo.bid;
        cellExtra.nid = cdmaCellInfo.nid;
        cellExtra.sid = cdmaCellInfo.sid;
        cellExtra.longitude = cdmaCellInfo.longitude;
        cellExtra.latitude = cdmaCellInfo.latitude;
        cellEntry.cdmaExtra = cellExtra;
        cellEntry.level = cdmaCellInfo.level;
        // The mask keeps the low 16 bits as an unsigned value, so an rssi of -80 is stored as
        // 65456.
        cellEntry.rssi = cdmaCellInfo.rssi & 0xffff;
    }

    /**
     * Build device info summary
     */
    public static RequestModel.DeviceInfo buildDeviceInfo(LocationRequestData data) {
        // Every text field follows one rule: the value in data.params under the field's name wins
        // when ByteUtils.hasText accepts it, and otherwise the matching field of data is used,
        // even if that field is empty. Example: a params model of "X1" with data.model "Y" gives
        // "X1"; params with no model entry give "Y".
        RequestModel.DeviceInfo deviceInfo = new RequestModel.DeviceInfo();
        String property = data.model;
        String notNullValue = data.params.get("model");
        if (!ByteUtils.hasText(notNullValue)) {
            notNullValue = property;
        }
        deviceInfo.model = notNullValue;
        String property2 = data.os;
        String notNullValue2 = data.params.get("os");
        if (!ByteUtils.hasText(notNullValue2)) {
            notNullValue2 = property2;
        }
        deviceInfo.os = notNullValue2;
        String property3 = data.appName;
        String notNullValue3 = data.params.get("appName");
        if (!ByteUtils.hasText(notNullValue3)) {
            notNullValue3 = property3;
        }
        deviceInfo.appName = notNullValue3;
        // deviceId, subscriberId and androidId have no params override and are set only when they
        // have text; otherwise the DeviceInfo defaults remain.
        if (ByteUtils.hasText(data.getDeviceId())) {
            deviceInfo.deviceId = data.getDeviceId();
        }
        if (ByteUtils.hasText(data.getSubscriberId())) {
            deviceInfo.subscriberId = data.getSubscriberId();
        }
        // The MAC address object is sent in its toString form; a null address leaves the field
        // unset.
        if (data.getMacAddress() != null) {
            deviceInfo.macAddress = data.getMacAddress().toString();
        }
        String str = data.sdkVer;
        String notNullValue4 = data.params.get("sdkVer");
        if (!ByteUtils.hasText(notNullValue4)) {
            notNullValue4 = str;
        }
        deviceInfo.sdkVer = notNullValue4;
        String str2 = data.colVer;
        String notNullValue5 = data.params.get("colVer");
        if (!ByteUtils.hasText(notNullValue5)) {
            notNullValue5 = str2;
        }
        deviceInfo.colVer = notNullValue5;
        String str3 = data.utdId;
        String notNullValue6 = data.params.get("utdId");
        if (!ByteUtils.hasText(notNullValue6)) {
            notNullValue6 = str3;
        }
        deviceInfo.utdId = notNullValue6;
        String str4 = data.sn;
        String notNullValue7 = data.params.get("sn");
        if (!ByteUtils.hasText(notNullValue7)) {
            notNullValue7 = str4;
        }
        deviceInfo.sn = notNullValue7;
        String str5 = data.oaid;
        String notNullValue8 = data.params.get("oaid");
        if (!ByteUtils.hasText(notNullValue8)) {
            notNullValue8 = str5;
        }
        deviceInfo.oaid = notNullValue8;
        if (ByteUtils.hasText(data.getAndroidId())) {
            deviceInfo.androidId = data.getAndroidId();
        }
        String str6 = data.serverIp;
        String notNullValue9 = data.params.get("serverIp");
        if (!ByteUtils.hasText(notNullValue9)) {
            notNullValue9 = str6;
        }
        deviceInfo.serverIp = notNullValue9;
        return deviceInfo;
    }

    /**
     * Build location info summary
     */
    public static RequestModel.LocationInfo buildLocationInfo(LocationRequestData data) {
        RequestModel.LocationInfo locationInfo = new RequestModel.LocationInfo();
        CellContext cellContext = data.cellContext;
        if (cellContext != null) {
            // The encoded cell context is cached on the input's own CellContext, so later builds
            // from the same data reuse that encoding instead of calling encode again.
            if (cellContext.encoded == null) cellContext.encoded = cellContext.encode();
            locationInfo.cellContext = cellContext.encoded;
        }
        RawBytesBlock rawBytesBlock = data.rawBlock;
        if (rawBytesBlock != null) {
            locationInfo.rawData = rawBytesBlock.bytes;
        }
        byte[] extraBytes = data.extraBytes;
        if (extraBytes != null) {
            locationInfo.extraBytes = extraBytes;
        }
        ArrayList<HistoryCells.f_2> historyCells = data.historyCells;
        // A null historyCells list leaves the field unset, while an empty list yields an empty
        // list. Each source item becomes one entry whose type comes from b(): types 1, 3, 4 and 5
        // carry cid, rssi and lac, type 2 carries sid, nid and bid in a CellExtra, and each known
        // type gets flags packed from its type, 0 and its registered bit.
        if (historyCells != null) {
            ArrayList<RequestModel.CellEntry> historyEntries = new ArrayList<RequestModel.CellEntry>();
            Iterator<HistoryCells.f_2> it = historyCells.iterator();
            while (it.hasNext()) {
                HistoryCells.f_2 historyCellInfo = it.next();
                RequestModel.CellEntry cellEntry = new RequestModel.CellEntry();
                byte historyType = historyCellInfo.b();
                int cellType = 1;
                boolean registered = false;
                if (historyType != 1) {
                    if (historyType != 2) {
                        // For types 3 and 4 the registered bit starts true and is cleared when the
                        // item's a field is false, while type 5 copies a directly; both give the
                        // same bit.
                        boolean cellRegistered = true;
                        if (historyType == 3) {
                            HistoryCells.c_2 historyCell = (HistoryCells.c_2) historyCellInfo;
                            cellEntry.cid = historyCell.c;
                            cellEntry.rssi = historyCell.c();
                            cellEntry.lac = historyCell.b_4;
                            if (!historyCell.a) cellRegistered = false;
                            cellType = 3;
                        } else if (historyType != 4) {
                            if (historyType != 5) {
                                // Unknown types are added without flags
                                historyEntries.add(cellEntry);
                                // The continue skips the packBits call below, so the flags of an
                                // unknown-type entry keep their default.
                                continue;
                            }
                            HistoryCells.d historyCell2 = (HistoryCells.d) historyCellInfo;
                            cellEntry.cid = historyCell2.c;
                            // Type 5 masks its d value to unsigned 16 bits, whereas types 1, 3 and
                            // 4 take their rssi from c().
                            cellEntry.rssi = historyCell2.d & 0xffff;
                            cellEntry.lac = historyCell2.b;
                            cellRegistered = historyCell2.a;
                            cellType = 5;
                        } else {
                            HistoryCells.e_2 historyCell3 = (HistoryCells.e_2) historyCellInfo;
                            cellEntry.cid = historyCell3.c;
                            cellEntry.rssi = historyCell3.c();
                            cellEntry.lac = historyCell3.b_4;
                            if (!historyCell3.a) cellRegistered = false;
                            cellType = 4;
                        }
                        registered = cellRegistered;
                    } else {
                        HistoryCells.a_2 historyCell4 = (HistoryCells.a_2) historyCellInfo;
                        cellEntry.rssi = historyCell4.e & 0xffff;
                        if (historyCell4.a) {
                            registered = true;
                        }
                        RequestModel.CellExtra cellExtra = new RequestModel.CellExtra();
                        cellExtra.sid = historyCell4.b_4;
                        cellExtra.nid = historyCell4.c;
                        cellExtra.bid = historyCell4.d;
                        cellEntry.cdmaExtra = cellExtra;
                        cellType = 2;
                    }
                    cellEntry.flags = ByteUtils.packBits((byte) cellType, (byte) 0, registered ? (byte) 1 : 0);
                    historyEntries.add(cellEntry);
                } else {
                    HistoryCells.b historyCell5 = (HistoryCells.b) historyCellInfo;
                    cellEntry.cid = historyCell5.c;
                    cellEntry.rssi = historyCell5.c();
                    cellEntry.lac = historyCell5.b_4;
                    if (historyCell5.a) {
                        registered = true;
                    }
                    cellEntry.flags = ByteUtils.packBits((byte) 1, (byte) 0, registered ? (byte) 1 : 0);
                    historyEntries.add(cellEntry);
                }
            }
            locationInfo.historyCells = historyEntries;
        }
        ArrayList<TrackPoints.a_2> trackPointList = data.trackPoints;
        // Track points are skipped entirely when the list is null or empty, which leaves
        // trackPoints unset. Longitude is scaled by 1,000,000 and rounded to an int, so 116.397128
        // becomes 116397128; accuracy and time are copied, and flags is the byte value of the
        // item's code.
        if (!(trackPointList == null || trackPointList.size() <= 0)) {
            ArrayList<RequestModel.TrackPoint> trackEntries = new ArrayList<RequestModel.TrackPoint>();
            Iterator<TrackPoints.a_2> it2 = trackPointList.iterator();
            while (it2.hasNext()) {
                TrackPoints.a_2 trackPoint = it2.next();
                RequestModel.TrackPoint trackPoint2 = new RequestModel.TrackPoint();
                trackPoint2.longitude = (int) Math.round(trackPoint.b * 1000000.0d);
                trackPoint2.latitude = (int) Math.round(trackPoint.a * 1200000.0d);
                trackPoint2.accuracy = trackPoint.c;
                trackPoint2.flags = trackPoint.d.getCode().byteValue();
                trackPoint2.time = trackPoint.e;
                trackEntries.add(trackPoint2);
            }
            locationInfo.trackPoints = trackEntries;
        }
        ArrayList<HisLocCtxs.a_2> historyLocationList = data.hisLocCtxs;
        // History locations already hold integer coordinates, so they are copied without scaling;
        // as with track points, a null or empty list leaves historyLocations unset.
        if (!(historyLocationList == null || historyLocationList.size() <= 0)) {
            ArrayList<RequestModel.TrackPoint> historyPoints = new ArrayList<RequestModel.TrackPoint>();
            Iterator<HisLocCtxs.a_2> it3 = historyLocationList.iterator();
            while (it3.hasNext()) {
                HisLocCtxs.a_2 historyLocation = it3.next();
                RequestModel.TrackPoint historyPoint = new RequestModel.TrackPoint();
                historyPoint.longitude = historyLocation.c;
                historyPoint.latitude = historyLocation.b_4;
                historyPoint.accuracy = historyLocation.d;
                HisLocCtxs.a_2.a_3 context = historyLocation.e;
                int high = context.a;
                int middle = context.b_4;
                // Packs the three context parts into one 16-bit value
                historyPoint.flags = (short) ((context.c | (high << 13 | middle + 64 << 6)) & 0xffff);
                historyPoint.time = historyLocation.a;
                historyPoints.add(historyPoint);
            }
            locationInfo.historyLocations = historyPoints;
        }
        return locationInfo;
    }

    /**
     * Build app info summary
     */
    public static RequestModel.AppInfo buildAppInfo(LocationRequestData data) {
        // Version, request type and network type are stored as their byte codes; license, key, src
        // and adiu follow the same params-override rule as the device fields.
        RequestModel.AppInfo appInfo = new RequestModel.AppInfo();
        appInfo.version = data.version.toByte();
        appInfo.requestType = data.requestType.toByte();
        appInfo.networkType = data.networkType.toByte();
        String str = data.license;
        String notNullValue = data.params.get("license");
        if (!ByteUtils.hasText(notNullValue)) {
            notNullValue = str;
        }
        appInfo.license = notNullValue;
        String str2 = data.key;
        String notNullValue2 = data.params.get("key");
        if (!ByteUtils.hasText(notNullValue2)) {
            notNullValue2 = str2;
        }
        appInfo.key = notNullValue2;
        String str3 = data.src;
        String notNullValue3 = data.params.get("src");
        if (!ByteUtils.hasText(notNullValue3)) {
            notNullValue3 = str3;
        }
        appInfo.src = notNullValue3;
        String str4 = data.adiu;
        String notNullValue4 = data.params.get("adiu");
        if (!ByteUtils.hasText(notNullValue4)) {
            notNullValue4 = str4;
        }
        appInfo.adiu = notNullValue4;
        // Coordinates are scaled by 1,000,000 and rounded to int, so a latitude of 39.908722
        // becomes 39908722. Accuracy, provider, timestamp and elapsed are copied unchanged.
        appInfo.latitude = (int) Math.round(data.latitude * 1000000.0d);
        appInfo.longitude = (int) Math.round(data.longitude * 1000000.0d);
        appInfo.accuracy = data.accuracy;
        appInfo.provider = data.provider;
        appInfo.timestamp = data.timestamp;
        appInfo.elapsed = data.elapsed;
        LocationSnapshot locationSnapshot = data.snapshot;
        // Snapshot data and tag are optional: a null snapshot, or a tag without text, leaves the
        // matching field unset.
        if (locationSnapshot != null) {
            appInfo.snapshotData = locationSnapshot.data;
        }
        if (ByteUtils.hasText(data.tag)) {
            appInfo.tag = data.tag;
        }
        return appInfo;
    }

    @Override
    public final f_2 encode(RequestPayload requestPayload) {
        EncodeContext encodeContext = (EncodeContext) requestPayload;
        EncodedPayload encodedPayload = new EncodedPayload();
        // The request version is written into the params object before serialising. Because
        // buildRequest stored data.params itself on the context, the caller's params map is
        // updated too.
        encodeContext.params.setVersion(encodeContext.getVersion());
        try {
            ByteOutput byteOutput = new ByteOutput();
            encodeContext.model.writeTo(byteOutput);
            byte[] dataBytes = byteOutput.stream.toByteArray();
            // When the options ask for encryption, the serialised bytes are replaced by the
            // helper's output. Any failure there is rethrown as the encrypt exception, and the
            // outer catch turns that into REQ_ENC_ERROR with no body set.
            if (encodeContext.options.encrypt) {
                try {
                    dataBytes = cn.hutool.core.lang.b.h(dataBytes);
                } catch (Exception unused) {
                    throw new Constant$EncryptException();
                }
            }
            encodedPayload.body = dataBytes;
        } catch (Exception unused2) {
            // On failure the payload is still returned, with its body unset, so callers must check
            // the context status rather than wait for an exception.
            encodeContext.status = Status.REQ_ENC_ERROR;
        }
        return encodedPayload;
    }

    @Override
    public final EncodedRequest buildRequest(LocationRequestData data) {
        // Sections are built in a fixed order into one RequestModel, and the model is attached to
        // the context only after every section succeeds. If any builder throws, the model is not
        // attached and the status becomes REQ_ENC_ERROR; the context is returned either way.
        EncodeContext encodeContext = new EncodeContext();
        try {
            encodeContext.options = data.options;
            encodeContext.params = data.params;
            RequestModel requestModel = new RequestModel();
            requestModel.appInfo = buildAppInfo(data);
            ArrayList<RequestModel.CellEntry> cellList = buildCellList(data);
            requestModel.cells.addAll(cellList);
            ArrayList<RequestModel.WifiEntry> wifiList = buildWifiList(data);
            requestModel.wifis.addAll(wifiList);
            requestModel.bluetooths = buildBluetoothList(data);
            requestModel.locationInfo = buildLocationInfo(data);
            RequestModel.GpsInfo gpsInfo = new RequestModel.GpsInfo();
            SensorFeature sensorFeature = data.sensorFeature;
            // Without a sensor feature, the GpsInfo keeps its default values but is still
            // attached.
            if (sensorFeature != null) {
                gpsInfo.lux = sensorFeature.lux;
                gpsInfo.satelliteSnr0 = sensorFeature.satelliteSnr0;
                gpsInfo.satelliteSnr20 = sensorFeature.satelliteSnr20;
            }
            requestModel.gpsInfo = gpsInfo;
            requestModel.deviceInfo = buildDeviceInfo(data);
            encodeContext.model = requestModel;
        } catch (Exception unused) {
            encodeContext.status = Status.REQ_ENC_ERROR;
        }
        return encodeContext;
    }

    /**
     * The connected wifi, when present, comes first with flag bit 0 set. Neighbours follow in
     * their list order with flags 0 and an age copied from the source. MACs are turned from byte
     * arrays into longs and frequencies are masked to unsigned 16 bits. A null or empty neighbour
     * list adds nothing.
     */
    public final ArrayList<RequestModel.WifiEntry> buildWifiList(LocationRequestData data) {
        ArrayList<RequestModel.WifiEntry> wifiEntries = new ArrayList<RequestModel.WifiEntry>();
        MainWifi mainWifi = data.mainWifi;
        if (mainWifi != null) {
            RequestModel.WifiEntry wifiEntry = new RequestModel.WifiEntry();
            wifiEntry.mac = ByteUtils.bytesToLong((byte[]) mainWifi.mac.c);
            wifiEntry.rssi = mainWifi.rssi;
            String str = mainWifi.ssid;
            if (ByteUtils.hasText(str)) {
                wifiEntry.ssid = str;
            }
            wifiEntry.frequency = mainWifi.frequency & 0xffff;
            int hiddenBit = mainWifi.hidden ? 1 : 0;
            // Bit 0 marks the main wifi
            wifiEntry.flags = (byte) (mainWifi.band << 4 | hiddenBit << 1 | 1);
            wifiEntries.add(wifiEntry);
        }
        ArrayList<NbWifis.a_2> nbWifiList = data.nbWifis;
        if (!(nbWifiList == null || nbWifiList.size() <= 0)) {
            Iterator<NbWifis.a_2> it2 = nbWifiList.iterator();
            while (it2.hasNext()) {
                NbWifis.a_2 nbWifi = it2.next();
                RequestModel.WifiEntry wifiEntry2 = new RequestModel.WifiEntry();
                wifiEntry2.mac = ByteUtils.bytesToLong((byte[]) nbWifi.a.c);
                wifiEntry2.rssi = nbWifi.c;
                String str2 = nbWifi.b_4;
                if (ByteUtils.hasText(str2)) {
                    wifiEntry2.ssid = str2;
                }
                wifiEntry2.frequency = nbWifi.d & 0xffff;
                wifiEntry2.age = nbWifi.e;
                wifiEntry2.flags = 0;
                wifiEntries.add(wifiEntry2);
            }
        }
        return wifiEntries;
    }

    public final ArrayList<RequestModel.CellEntry> buildCellList(LocationRequestData data) {
        // Entries are added in this order: the CDMA serving cell, the GSM serving cell, then each
        // new-API cell. Both serving cells are packed with a middle value of 0 and a registered
        // bit of 1. New-API cells use 1 as the middle value and their a() result as the registered
        // bit.
        ArrayList<RequestModel.CellEntry> cellEntries = new ArrayList<RequestModel.CellEntry>();
        CdmaCellInfo cdmaCellInfo = data.cdmaCell;
        if (cdmaCellInfo != null) {
            RequestModel.CellEntry cellEntry = new RequestModel.CellEntry();
            fillCellFromHistory(cdmaCellInfo, cellEntry);
            cellEntry.flags = ByteUtils.packBits(cdmaCellInfo.i(), (byte) 0, (byte) 1);
            cellEntries.add(cellEntry);
        }
        GsmCellInfo gsmCellInfo = data.gsmCell;
        if (gsmCellInfo != null) {
            RequestModel.CellEntry cellEntry2 = new RequestModel.CellEntry();
            // The GSM serving cell sends 0 for timing advance, channel and physical id.
            fillCell(cellEntry2, gsmCellInfo.mcc, gsmCellInfo.mnc, gsmCellInfo.cid, gsmCellInfo.lac, gsmCellInfo.level, gsmCellInfo.rssi & 0xffff, 0, 0, 0);
            cellEntry2.flags = ByteUtils.packBits(gsmCellInfo.i(), (byte) 0, (byte) 1);
            cellEntries.add(cellEntry2);
        }
        ArrayList<NewApiCells.a_2> newApiCellList = data.newApiCells;
        if (!(newApiCellList == null || newApiCellList.size() <= 0)) {
            Iterator<NewApiCells.a_2> it5 = newApiCellList.iterator();
            while (it5.hasNext()) {
                NewApiCells.a_2 newApiCellInfo = it5.next();
                RequestModel.CellEntry cellEntry3 = new RequestModel.CellEntry();
                // i() picks the cell kind. Kind 1 adds timing advance, channel and physical id
                // after fillCell; kind 2 goes through the CDMA path; kinds 3 and 5 pass their own
                // values; kind 4 passes Integer.MAX_VALUE as timing advance. Any other code leaves
                // the entry empty, but it is still added with flags.
                if (1 == newApiCellInfo.i()) {
                    NewApiCells.c_2 gsmCell = (NewApiCells.c_2) newApiCellInfo;
                    fillCell(cellEntry3, gsmCell.mcc, gsmCell.mnc, gsmCell.cid, gsmCell.lac, gsmCell.level, gsmCell.rssi & 0xffff, 0, 0, 0);
                    cellEntry3.timingAdvance = gsmCell.j;
                    cellEntry3.channel = gsmCell.h & 0xffff;
                    cellEntry3.physicalId = gsmCell.i;
                } else if (2 == newApiCellInfo.i()) {
                    fillCellFromHistory((NewApiCells.b) newApiCellInfo, cellEntry3);
                } else if (3 == newApiCellInfo.i()) {
                    NewApiCells.d wcdmaCell = (NewApiCells.d) newApiCellInfo;
                    fillCell(cellEntry3, wcdmaCell.mcc, wcdmaCell.mnc, wcdmaCell.cid, wcdmaCell.lac, wcdmaCell.level, wcdmaCell.rssi & 0xffff, wcdmaCell.timingAdvance, wcdmaCell.channel & 0xffff, wcdmaCell.physicalId);
                } else if (4 == newApiCellInfo.i()) {
                    NewApiCells.f_2 lteCell = (NewApiCells.f_2) newApiCellInfo;
                    fillCell(cellEntry3, lteCell.mcc, lteCell.mnc, lteCell.cid, lteCell.lac, lteCell.level, lteCell.rssi & 0xffff, Integer.MAX_VALUE, lteCell.channel & 0xffff, lteCell.physicalId);
                } else if (5 == newApiCellInfo.i()) {
                    NewApiCells.e_2 nrCell = (NewApiCells.e_2) newApiCellInfo;
                    fillCell(cellEntry3, nrCell.mcc, nrCell.mnc, nrCell.cid, nrCell.lac, nrCell.level, nrCell.rssi & 0xffff, nrCell.timingAdvance, nrCell.channel & 0xffff, nrCell.physicalId);
                }
                cellEntry3.flags = (int) (newApiCellInfo.a() ? ByteUtils.packBits(newApiCellInfo.i(), (byte) 1, (byte) 1) : ByteUtils.packBits(newApiCellInfo.i(), (byte) 1, (byte) 0));
                cellEntries.add(cellEntry3);
            }
        }
        return cellEntries;
    }

    public final ArrayList<RequestModel.BluetoothEntry> buildBluetoothList(LocationRequestData data) throws UnsupportedEncodingException {
        ArrayList<Bluetooths.a_2> bluetoothList = data.bluetooths;
        ArrayList<RequestModel.BluetoothEntry> bluetoothEntries = new ArrayList<RequestModel.BluetoothEntry>();
        // A null or empty bluetooth list yields an empty list. Each MAC is parsed as hex from the
        // source's toString form, and names are sent as UTF-8 bytes. The uuid is set only when it
        // has text, and the remaining fields are copied unchanged.
        if (bluetoothList != null && bluetoothList.size() > 0) {
            Iterator it = bluetoothList.iterator();
            while (it.hasNext()) {
                Bluetooths.a_2 bluetooth = (Bluetooths.a_2) it.next();
                RequestModel.BluetoothEntry bluetoothEntry = new RequestModel.BluetoothEntry();
                bluetoothEntry.mac = ByteUtils.parseHexLong(bluetooth.a.toString());
                if (ByteUtils.hasText(bluetooth.b_4)) {
                    bluetoothEntry.name = bluetooth.b_4.getBytes("UTF-8");
                }
                bluetoothEntry.rssi = bluetooth.c;
                bluetoothEntry.txPower = bluetooth.d;
                bluetoothEntry.deviceClass = bluetooth.e;
                bluetoothEntry.major = bluetooth.f;
                bluetoothEntry.minor = bluetooth.g;
                if (ByteUtils.hasText(bluetooth.h)) {
                    bluetoothEntry.uuid = bluetooth.h;
                }
                bluetoothEntry.time = bluetooth.i;
                bluetoothEntry.manufacturerId = bluetooth.j;
                bluetoothEntry.connectable = bluetooth.k;
                bluetoothEntry.advertiseInterval = bluetooth.l;
                bluetoothEntries.add(bluetoothEntry);
            }
        }
        return bluetoothEntries;
    }

    @Override
    public final RequestPayload decode(f_2 payload) {
        throw null;
    }
}
