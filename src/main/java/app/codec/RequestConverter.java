/*
 * Turns a LocationRequestData into a WifiLocationMessage protobuf and then into bytes for sending.
 * buildRequest calls the builders for session info, cells, wifi, bluetooth, context history and
 * device data, and wraps the message with the request's config and extras in a RequestEnvelope.
 * serialize must run after buildRequest on that envelope. It writes the message through
 * ProtoWriter and, if configured, passes the bytes through the encryption step. Failures while
 * building or encoding are caught and recorded as Status.REQ_ENC_ERROR on the envelope rather than
 * thrown, so callers must check its status.
 */
package app.codec;

import app.cell.CdmaCellInfo;
import app.cell.GsmCellInfo;
import app.cell.LteCellInfo;
import app.cell.TdscdmaCellInfo;
import app.cell.WcdmaCellInfo;
import app.codec.base.BaseCodec;
import app.codec.envelope.RequestEnvelope;
import app.codec.model.RequestPayload;
import app.codec.payload.EncodedPayload;
import app.codec.result.EncodedRequest;
import app.context.CellContext;
import app.context.RawBytesBlock;
import app.location.LocationSnapshot;
import app.proto.message.ProtoWriter;
import app.proto.message.WifiLocationMessage;
import app.request.LocationRequestData;
import app.sensor.SensorFeature;
import app.util.codec.ByteUtils;
import app.wifi.MainWifi;

import cn.thinkingdata.analytics.utils.f_2;

import com.autonavi.aps.protocol.aps.common.constant.Constant;
import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.request.model.fields.HisLocCtxs;
import com.autonavi.aps.protocol.aps.request.model.fields.bluetooth.Bluetooths;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.HistoryCells;
import com.autonavi.aps.protocol.aps.request.model.fields.cell.NewApiCells;
import com.autonavi.aps.protocol.aps.request.model.fields.context.TrackPoints;
import com.autonavi.aps.protocol.aps.request.model.fields.wifi.NbWifis;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class RequestConverter extends BaseCodec {
    // Integer.MAX_VALUE marks an unavailable value and is sent as 65535.
    public static void fillCellFields(WifiLocationMessage.ScanSettings2 target, int sid, int nid, long cellId, int bid, byte radioType, int signal, int pci, int lac, int psc) {
        // Only sid, nid and bid get this mapping; cellId, radioType, signal, pci, lac and psc are
        // copied unchanged. A caller that passes Integer.MAX_VALUE for pci, as the type 4 branch
        // of buildCellList does, sends that value as is. Example: sid Integer.MAX_VALUE and nid 12
        // give sid 65535 and nid 12.
        target.sid = sid == Integer.MAX_VALUE ? 65535 : sid;
        target.nid = nid == Integer.MAX_VALUE ? 65535 : nid;
        target.cellId = cellId;
        target.bid = bid == Integer.MAX_VALUE ? 65535 : bid;
        target.radioType = radioType;
        target.signal = signal;
        target.pci = pci;
        target.lac = lac;
        target.psc = psc;
    }

    /**
     * Used for the legacy CDMA cell and for new-API type 2 records. Unlike fillCellFields, sid is
     * copied without the Integer.MAX_VALUE mapping. nid, bid, latitude, longitude and extra go
     * into a nested CellSignalInfo instead of the top-level fields.
     */
    public static void copyCellInfo(CdmaCellInfo cdma, WifiLocationMessage.ScanSettings2 target) {
        target.sid = cdma.sid;
        WifiLocationMessage.CellSignalInfo cell = new WifiLocationMessage.CellSignalInfo();
        cell.latitude = cdma.latitude;
        cell.bid = cdma.bid;
        cell.nid = cdma.nid;
        cell.extra = cdma.extra;
        cell.longitude = cdma.longitude;
        target.cellInfo = cell;
        target.radioType = cdma.radioType;
        // Masking keeps the low 16 bits, so a negative reading such as -90 is sent as 65446.
        target.signal = cdma.signal & 0xFFFF;
    }

    /**
     * Expects the RequestEnvelope produced by buildRequest. The cast happens outside the try, so
     * any other payload type throws ClassCastException instead of setting a status.
     */
    @Override
    public final f_2 serialize(RequestPayload data) {
        RequestEnvelope requestData = (RequestEnvelope) data;
        EncodedPayload encodedPayload = new EncodedPayload();

        // The key is stored in params before encoding starts, so it is set even when encoding
        // later fails.
        requestData.params.setKey(requestData.requestKey());

        try {
            ProtoWriter protoWriter = new ProtoWriter();
            requestData.message.writeTo(protoWriter);
            // The bytes are taken from the writer's output stream only after writeTo has returned,
            // so they hold the whole message.
            byte[] protoData = protoWriter.out.toByteArray();

            byte[] result = protoData;
            // When config.encrypted is set, the protobuf bytes go through cn.hutool.core.lang.b.h.
            // Any exception there becomes Constant.EncryptException, which the outer catch turns
            // into REQ_ENC_ERROR.
            if (requestData.config.encrypted) {
                try {
                    result = cn.hutool.core.lang.b.h(protoData);
                } catch (Exception e2) {
                    throw new Constant.EncryptException();
                }
            }
            // data is assigned only on success. On failure the returned payload keeps its default
            // data, and the error is recorded on requestData.status, not on the returned object.
            encodedPayload.data = result;
        } catch (Exception e) {
            requestData.status = Status.REQ_ENC_ERROR;
        }
        return encodedPayload;
    }

    @Override
    public final RequestPayload deserialize(f_2 data) {
        throw null;
    }

    /**
     * Builds every section in a fixed order inside one try. The first exception from any builder,
     * for example the UnsupportedEncodingException declared by buildBluetoothList, stops the
     * remaining steps, leaves envelope.message unset and sets REQ_ENC_ERROR.
     */
    @Override
    public final EncodedRequest buildRequest(LocationRequestData request) {
        RequestEnvelope envelope = new RequestEnvelope();

        try {
            // config and params are set before the message is built, so they are on the envelope
            // even when a later step fails.
            envelope.config = request.config;
            envelope.params = request.extras;

            WifiLocationMessage message = new WifiLocationMessage();
            message.sessionInfo = buildBaseInfo(request);

            // Cells go into signalList, wifi entries into fixList and bluetooth entries into
            // cellList.
            ArrayList cellList = buildCellList(request);
            message.signalList.addAll(cellList);

            ArrayList wifiList = buildWifiList(request);
            message.fixList.addAll(wifiList);

            ArrayList bluetoothList = buildBluetoothList(request);
            message.cellList = bluetoothList;

            WifiLocationMessage.ScanResultBatch locationInfo = buildLocationInfo(request);
            message.batchInfo = locationInfo;

            // GpsStatusInfo is attached even when there is no sensor data; its fields then keep
            // their defaults.
            WifiLocationMessage.GpsStatusInfo gpsInfo = new WifiLocationMessage.GpsStatusInfo();
            SensorFeature sensor = request.sensor;
            if (sensor != null) {
                gpsInfo.lux = sensor.lux;
                gpsInfo.satelliteSnr0 = sensor.satelliteSnr0;
                gpsInfo.satelliteSnr20 = sensor.satelliteSnr20;
            }
            message.gpsStatus = gpsInfo;

            WifiLocationMessage.DeviceInfo deviceInfo = buildDeviceInfo(request);
            message.deviceInfo = deviceInfo;

            envelope.message = message;
        } catch (Exception ex) {
            envelope.status = Status.REQ_ENC_ERROR;
        }
        return envelope;
    }

    /**
     * Most fields follow one rule: a non-blank value in request.extras under the field's name
     * overrides the request's own field. For example, an extras model of "X" beats request.model,
     * while an empty extras value falls back to request.model. request.extras must be non-null.
     */
    public static WifiLocationMessage.DeviceInfo buildDeviceInfo(LocationRequestData request) {
        WifiLocationMessage.DeviceInfo deviceInfo = new WifiLocationMessage.DeviceInfo();

        String model = request.model;
        String value = request.extras.get("model");
        deviceInfo.model = ByteUtils.hasText(value) ? value : model;

        String os = request.os;
        String value2 = request.extras.get("os");
        deviceInfo.os = ByteUtils.hasText(value2) ? value2 : os;

        String appName = request.appName;
        String value3 = request.extras.get("appName");
        deviceInfo.appName = ByteUtils.hasText(value3) ? value3 : appName;

        // imei, imsi, androidId and wifiMac have no extras override and are set only when they
        // have text; otherwise the message fields keep their defaults.
        if (ByteUtils.hasText(request.imei())) {
            deviceInfo.imei = request.imei();
        }

        if (ByteUtils.hasText(request.imsi())) {
            deviceInfo.imsi = request.imsi();
        }

        // The null check must come first because toString() is then called on androidId().
        if (request.androidId() != null && ByteUtils.hasText(request.androidId().toString())) {
            deviceInfo.androidId = request.androidId().toString();
        }

        String sdkVer = request.sdkVer;
        String value4 = request.extras.get("sdkVer");
        deviceInfo.sdkVer = ByteUtils.hasText(value4) ? value4 : sdkVer;

        String colVer = request.colVer;
        String value5 = request.extras.get("colVer");
        deviceInfo.colVer = ByteUtils.hasText(value5) ? value5 : colVer;

        String utdId = request.utdId;
        String value6 = request.extras.get("utdId");
        deviceInfo.utdId = ByteUtils.hasText(value6) ? value6 : utdId;

        String sn = request.sn;
        String value7 = request.extras.get("sn");
        deviceInfo.sn = ByteUtils.hasText(value7) ? value7 : sn;

        String oaid = request.oaid;
        String value8 = request.extras.get("oaid");
        deviceInfo.oaid = ByteUtils.hasText(value8) ? value8 : oaid;

        if (ByteUtils.hasText(request.wifiMac())) {
            deviceInfo.wifiMac = request.wifiMac();
        }

        String serverIp = request.serverIp;
        String value9 = request.extras.get("serverIp");
        deviceInfo.serverIp = ByteUtils.hasText(value9) ? value9 : serverIp;

        return deviceInfo;
    }

    /**
     * Gathers the context and history parts of the request. Each part is set only when present, so
     * absent parts leave the batch fields at their defaults.
     */
    public static WifiLocationMessage.ScanResultBatch buildLocationInfo(LocationRequestData request) {
        WifiLocationMessage.ScanResultBatch batchInfo = new WifiLocationMessage.ScanResultBatch();

        CellContext serCtx = request.cellContext;
        if (serCtx != null) {
            // The encoded cell context is cached on the CellContext itself, so later calls with
            // the same object reuse those bytes instead of calling encode() again.
            if (serCtx.encoded == null) {
                serCtx.encoded = serCtx.encode();
            }
            batchInfo.cellContext = serCtx.encoded;
        }

        RawBytesBlock gpIdRawBlock = request.rawBlock;
        if (gpIdRawBlock != null) {
            batchInfo.rawBlock = gpIdRawBlock.bytes;
        }

        byte[] rawBlock = request.rawPayload;
        if (rawBlock != null) {
            batchInfo.rawBytes = rawBlock;
        }

        ArrayList hisCellList = request.historyCells;
        // A non-null but empty history list still yields an empty cellList. The track and
        // history-location lists below, by contrast, are skipped when empty.
        if (hisCellList != null) {
            ArrayList cellList = new ArrayList();

            for (HistoryCells.f_2 hisCell : (ArrayList<HistoryCells.f_2>) hisCellList) {
                WifiLocationMessage.ScanSettings2 cellInfo = new WifiLocationMessage.ScanSettings2();
                // cellType chooses the branch below. A value outside 1 to 5 still adds a
                // ScanSettings2 holding only default values.
                byte cellType = hisCell.b();
                // Types 1, 3 and 4 share the same history cell layout.
                HistoryCells.b currentCellHis = null;
                if (cellType == 1) {
                    currentCellHis = (HistoryCells.b) hisCell;
                } else if (cellType == 2) {
                    HistoryCells.a_2 wcdmaHisCell = (HistoryCells.a_2) hisCell;
                    // Type 2 keeps its ids in a nested CellSignalInfo and masks signal to 16 bits.
                    // Its flags pack 2, a zero and the boolean a as 1 or 0.
                    cellInfo.signal = wcdmaHisCell.e & 65535;
                    cellInfo.flags = ByteUtils.packBits((byte) 2, (byte) 0, wcdmaHisCell.a ? (byte) 1 : (byte) 0);

                    WifiLocationMessage.CellSignalInfo cellSignalInfo = new WifiLocationMessage.CellSignalInfo();
                    cellSignalInfo.nid = wcdmaHisCell.b_4;
                    cellSignalInfo.bid = wcdmaHisCell.c;
                    cellSignalInfo.latitude = wcdmaHisCell.d;
                    cellInfo.cellInfo = cellSignalInfo;
                } else if (cellType == 3) {
                    currentCellHis = (HistoryCells.c_2) hisCell;
                } else if (cellType == 4) {
                    currentCellHis = (HistoryCells.e_2) hisCell;
                } else if (cellType == 5) {
                    // Type 5 fills cellId, signal and bid directly, like the shared path below but
                    // from its own record class.
                    HistoryCells.d currentCell5gHis = (HistoryCells.d) hisCell;
                    cellInfo.cellId = currentCell5gHis.c;
                    cellInfo.signal = currentCell5gHis.d & 65535;
                    cellInfo.bid = currentCell5gHis.b;
                    cellInfo.flags = ByteUtils.packBits((byte) 5, (byte) 0, currentCell5gHis.a ? (byte) 1 : (byte) 0);
                }

                // Shared path for types 1, 3 and 4. Flags carry the record's own cellType, so the
                // three types stay distinguishable in the output.
                if (currentCellHis != null) {
                    cellInfo.cellId = currentCellHis.c;
                    cellInfo.signal = currentCellHis.c();
                    cellInfo.bid = currentCellHis.b_4;
                    cellInfo.flags = ByteUtils.packBits(cellType, (byte) 0, currentCellHis.a ? (byte) 1 : (byte) 0);
                }

                cellList.add(cellInfo);
            }

            batchInfo.cellList = cellList;
        }

        ArrayList routeList = request.trackPoints;
        // Track points are included only when the list is non-empty; otherwise trackList stays
        // unset.
        if (routeList != null && routeList.size() > 0) {
            ArrayList trackList = new ArrayList();

            for (TrackPoints.a_2 routeWifiPoint : (ArrayList<TrackPoints.a_2>) routeList) {
                WifiLocationMessage.WifiSignalInfo routeWifi = new WifiLocationMessage.WifiSignalInfo();
                // The value stored as latitude is scaled by a million and rounded, e.g. 39.9042
                // becomes 39904200.
                routeWifi.latitude = (int) Math.round(routeWifiPoint.b * 1.0E6D);
                routeWifi.longitude = (int) Math.round(routeWifiPoint.a * 1200000.0D);
                routeWifi.accuracy = routeWifiPoint.c;
                // The code is narrowed with byteValue(), so only its low 8 bits are sent.
                routeWifi.typeCode = routeWifiPoint.d.getCode().byteValue();
                routeWifi.timestamp = routeWifiPoint.e;
                trackList.add(routeWifi);
            }

            batchInfo.trackList = trackList;
        }

        ArrayList hisRouteList = request.hisLocCtxs;
        if (hisRouteList != null && hisRouteList.size() > 0) {
            ArrayList hisList = new ArrayList();

            for (HisLocCtxs.a_2 hisRoutePoint : (ArrayList<HisLocCtxs.a_2>) hisRouteList) {
                WifiLocationMessage.WifiSignalInfo hisRouteWifi = new WifiLocationMessage.WifiSignalInfo();
                hisRouteWifi.latitude = hisRoutePoint.c;
                hisRouteWifi.longitude = hisRoutePoint.b_4;
                hisRouteWifi.accuracy = hisRoutePoint.d;
                HisLocCtxs.a_2.a_3 hzp = hisRoutePoint.e;
                // Packs the three context values into 16 bits: bits 13+, bits 6-12 (offset by 64), bits 0-5.
                short value = (short) (hzp.a << 13 | hzp.b_4 + 64 << 6 | hzp.c);
                hisRouteWifi.typeCode = (short) (value & 65535);
                hisRouteWifi.timestamp = hisRoutePoint.a;
                hisList.add(hisRouteWifi);
            }

            batchInfo.hisLocList = hisList;
        }

        return batchInfo;
    }

    /**
     * license, key, src and adiu follow the same extras-override rule as buildDeviceInfo.
     * countryCode, networkCode and systemType are converted with toByte() and must be non-null.
     */
    public static WifiLocationMessage.ScanSessionInfo buildBaseInfo(LocationRequestData request) {
        WifiLocationMessage.ScanSessionInfo baseInfo = new WifiLocationMessage.ScanSessionInfo();

        baseInfo.countryCode = request.countryCode.toByte();
        baseInfo.networkCode = request.networkCode.toByte();
        baseInfo.systemType = request.systemType.toByte();

        String license = request.license;
        String value = request.extras.get("license");
        baseInfo.license = ByteUtils.hasText(value) ? value : license;

        String key = request.key;
        String keyValue = request.extras.get("key");
        baseInfo.key = ByteUtils.hasText(keyValue) ? keyValue : key;

        String src = request.src;
        String srcValue = request.extras.get("src");
        baseInfo.src = ByteUtils.hasText(srcValue) ? srcValue : src;

        String adiu = request.adiu;
        String adiuValue = request.extras.get("adiu");
        baseInfo.adiu = ByteUtils.hasText(adiuValue) ? adiuValue : adiu;

        // Degrees become rounded millionths, e.g. 31.2304 gives 31230400. Any value within ±180
        // degrees fits in an int.
        baseInfo.lat = (int) Math.round(request.lat * 1000000.0);
        baseInfo.lon = (int) Math.round(request.lon * 1000000.0);

        baseInfo.cellFlag = request.cellFlag;
        baseInfo.wifiFlag = request.wifiFlag;
        baseInfo.btFlag = request.btFlag;
        baseInfo.gpsFlag = request.gpsFlag;

        LocationSnapshot lasLocation = request.snapshot;
        // lastLocation and sessionId are set only when present and non-blank, leaving the defaults
        // otherwise.
        if (lasLocation != null) {
            baseInfo.lastLocation = lasLocation.data;
        }

        if (ByteUtils.hasText(request.sessionId)) {
            baseInfo.sessionId = request.sessionId;
        }

        return baseInfo;
    }

    /**
     * Builds the cell list in a fixed order: the legacy CDMA cell, the legacy GSM cell, then each
     * new-API record. Legacy entries pack their signalType with 0 and 1 into flags. New-API
     * entries pack their type with 1 and their a() result, so the middle value tells the two
     * sources apart.
     */
    public final ArrayList buildCellList(LocationRequestData request) {
        ArrayList cellList = new ArrayList();

        CdmaCellInfo cdma = request.cdma;
        if (cdma != null) {
            WifiLocationMessage.ScanSettings2 cellInfo = new WifiLocationMessage.ScanSettings2();

            copyCellInfo(cdma, cellInfo);
            cellInfo.flags = ByteUtils.packBits(cdma.signalType(), (byte) 0, (byte) 1);

            cellList.add(cellInfo);
        }

        GsmCellInfo gsm = request.gsm;
        if (gsm != null) {
            WifiLocationMessage.ScanSettings2 cellInfo = new WifiLocationMessage.ScanSettings2();

            // GSM supplies no pci, lac or psc here, so zeros are passed. signal is masked to 16
            // bits before the call.
            fillCellFields(cellInfo, gsm.sid, gsm.nid, gsm.cellId, gsm.bid, gsm.radioType, gsm.signal & 65535, 0, 0, 0);
            cellInfo.flags = ByteUtils.packBits(gsm.signalType(), (byte) 0, (byte) 1);

            cellList.add(cellInfo);
        }

        ArrayList newApiCells = request.newApiCells;
        if (newApiCells != null && newApiCells.size() > 0) {
            for (NewApiCells.a_2 newApiCell : (ArrayList<NewApiCells.a_2>) newApiCells) {
                WifiLocationMessage.ScanSettings2 cellInfo = new WifiLocationMessage.ScanSettings2();

                // The value of newApiCell.i() chooses the layout. A value outside 1 to 5 fills no
                // fields, but the entry still gets flags and is added.
                if (1 == newApiCell.i()) {
                    NewApiCells.c_2 cellNrRecord = (NewApiCells.c_2) newApiCell;
                    fillCellFields(cellInfo, cellNrRecord.a, cellNrRecord.b_4, cellNrRecord.d, cellNrRecord.c, cellNrRecord.e, cellNrRecord.f & 65535, 0, 0, 0);
                    // The zeros passed for pci, lac and psc are overwritten right after the call
                    // with this record's own values.
                    cellInfo.pci = cellNrRecord.j;
                    cellInfo.lac = cellNrRecord.h & 65535;
                    cellInfo.psc = cellNrRecord.i;
                } else if (2 == newApiCell.i()) {
                    NewApiCells.b cdmaRecord = (NewApiCells.b) newApiCell;
                    copyCellInfo(cdmaRecord, cellInfo);
                } else if (3 == newApiCell.i()) {
                    WcdmaCellInfo wcdmaRecord = (NewApiCells.d) newApiCell;
                    fillCellFields(cellInfo, wcdmaRecord.sid, wcdmaRecord.nid, wcdmaRecord.cellId, wcdmaRecord.bid, wcdmaRecord.radioType, wcdmaRecord.signal & 65535, wcdmaRecord.pci, wcdmaRecord.lac & 65535, wcdmaRecord.psc);
                } else if (4 == newApiCell.i()) {
                    TdscdmaCellInfo tdscdmaRecord = (NewApiCells.f_2) newApiCell;
                    // Type 4 passes Integer.MAX_VALUE as pci. fillCellFields copies pci unchanged,
                    // so that value is sent as is rather than as 65535.
                    fillCellFields(cellInfo, tdscdmaRecord.sid, tdscdmaRecord.nid, tdscdmaRecord.cellId, tdscdmaRecord.bid, tdscdmaRecord.radioType, tdscdmaRecord.signal & 65535, Integer.MAX_VALUE, tdscdmaRecord.lac & 65535, tdscdmaRecord.psc);
                } else if (5 == newApiCell.i()) {
                    LteCellInfo lteRecord = (NewApiCells.e_2) newApiCell;
                    fillCellFields(cellInfo, lteRecord.sid, lteRecord.nid, lteRecord.cellId, lteRecord.bid, lteRecord.radioType, lteRecord.signal & 65535, lteRecord.pci, lteRecord.lac & 65535, lteRecord.psc);
                }

                // Both branches make the same packBits call except for the last value, which is 1
                // when newApiCell.a() is true and 0 otherwise.
                if (newApiCell.a()) {
                    cellInfo.flags = (int) ByteUtils.packBits(newApiCell.i(), (byte) 1, (byte) 1);
                } else {
                    cellInfo.flags = (int) ByteUtils.packBits(newApiCell.i(), (byte) 1, (byte) 0);
                }

                cellList.add(cellInfo);
            }
        }

        return cellList;
    }

    /**
     * The connected wifi, if any, comes first and is the only entry with bit 0 of flags set; every
     * neighbor gets flags 0.
     */
    public final ArrayList buildWifiList(LocationRequestData request) {
        ArrayList wifiList = new ArrayList();

        MainWifi mainWifi = request.mainWifi;
        if (mainWifi != null) {
            WifiLocationMessage.SensorInfo itemInfo = new WifiLocationMessage.SensorInfo();

            // The MAC bytes become a long through ByteUtils.bytesToLong. ssid is set only when it
            // has text.
            itemInfo.mac = ByteUtils.bytesToLong((byte[]) mainWifi.mac.bytes);
            itemInfo.rssi = mainWifi.rssi;

            String ssid = mainWifi.ssid;
            if (ByteUtils.hasText(ssid)) {
                itemInfo.ssid = ssid;
            }

            // Age is masked to 16 bits, so -1 would be sent as 65535.
            itemInfo.age = mainWifi.age & 65535;

            // Wifi standard in the high nibble, movement at bit 1, bit 0 marks the connected wifi.
            int hasRoute = mainWifi.move ? 1 : 0;
            // Example: wifiStandard 5 with move true gives 80 | 2 | 1 = 83. The byte cast keeps
            // only the low 8 bits.
            itemInfo.flags = (byte) (mainWifi.wifiStandard << 4 | 0 | hasRoute << 1 | 1);

            wifiList.add(itemInfo);
        }

        ArrayList neighborWifis = request.neighborWifis;
        if (neighborWifis != null && neighborWifis.size() > 0) {
            for (NbWifis.a_2 neighborWifi : (ArrayList<NbWifis.a_2>) neighborWifis) {
                WifiLocationMessage.SensorInfo itemInfo = new WifiLocationMessage.SensorInfo();

                itemInfo.mac = ByteUtils.bytesToLong((byte[]) neighborWifi.a.c);
                itemInfo.rssi = neighborWifi.c;

                String ssid = neighborWifi.b_4;
                if (ByteUtils.hasText(ssid)) {
                    itemInfo.ssid = ssid;
                }

                itemInfo.age = neighborWifi.d & 65535;
                itemInfo.extra = neighborWifi.e;
                itemInfo.flags = 0;

                wifiList.add(itemInfo);
            }
        }

        return wifiList;
    }

    /**
     * Returns an empty list, never null, when there are no bluetooth records, and buildRequest
     * assigns the result directly to the message. The throws clause comes from String.getBytes
     * with a charset name.
     */
    public final ArrayList buildBluetoothList(LocationRequestData request) throws UnsupportedEncodingException {
        ArrayList bluetooths = request.bluetooths;
        ArrayList bluetoothList = new ArrayList();

        if (bluetooths != null && bluetooths.size() > 0) {
            for (Bluetooths.a_2 bluetooth : (ArrayList<Bluetooths.a_2>) bluetooths) {
                WifiLocationMessage.LocationFixInfo itemInfo = new WifiLocationMessage.LocationFixInfo();

                // The toString() text of the value stored as mac is parsed as hexadecimal by
                // ByteUtils.parseHexLong.
                itemInfo.mac = ByteUtils.parseHexLong(bluetooth.a.toString());
                if (ByteUtils.hasText(bluetooth.b_4)) {
                    // The name and uuid are set only when they have text. The name is sent as
                    // UTF-8 bytes.
                    itemInfo.name = bluetooth.b_4.getBytes("UTF-8");
                }

                itemInfo.rssi = bluetooth.c;
                itemInfo.txPower = bluetooth.d;
                itemInfo.timestamp = bluetooth.e;
                itemInfo.deviceClass = bluetooth.f;
                itemInfo.bondState = bluetooth.g;

                if (ByteUtils.hasText(bluetooth.h)) {
                    itemInfo.uuid = bluetooth.h;
                }
                itemInfo.major = bluetooth.i;
                itemInfo.minor = bluetooth.j;
                itemInfo.manufacturerId = bluetooth.k;
                itemInfo.connectable = bluetooth.l;

                bluetoothList.add(itemInfo);
            }
        }
        return bluetoothList;
    }

    /**
     * The instance is created when this holder class is first initialized, which Java does on the
     * first access to instance.
     */
    public static final class SingletonHolder {
        public static final RequestConverter instance = new RequestConverter();
    }
}
