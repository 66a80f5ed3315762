/*
 * Serializes a location report into protobuf wire format through ProtoWriter. Every writeTo writes
 * its fields in ascending field-number order and skips zero numbers, null messages, and strings or
 * byte arrays that ByteUtils rejects, so a field that is really 0 looks the same as an unset one.
 * Nested messages go through writeMessage, and each list becomes a repeated field with one
 * occurrence per element. 64-bit times are written as a wire-type 0 tag plus a varint, byte arrays
 * as a wire-type 2 tag, a varint length and the raw bytes, and a few signed ints are
 * zigzag-encoded.
 */
package app.proto.message;

import app.util.codec.ByteUtils;

import java.util.ArrayList;

public final class WifiLocationMessage extends ProtoMessageBase {

    public ScanSessionInfo sessionInfo;

    /**
     * Raw list whose elements are cast to ProtoMessageBase when written, so any other element type
     * fails with ClassCastException; the same holds for fixList and cellList.
     */
    public final ArrayList signalList = new ArrayList();

    public final ArrayList fixList = new ArrayList();

    public ArrayList cellList = new ArrayList();
    public GpsStatusInfo gpsStatus;
    public ScanResultBatch batchInfo;
    public DeviceInfo deviceInfo;

    public byte[] rawPayload = new byte[0];

    @Override
    public final void writeTo(ProtoWriter writer) {
        if (sessionInfo != null) {
            writer.writeMessage(1, sessionInfo);
        }

        // calculatedLength is only a loop index here, reset to 0 before each of the three lists so
        // that each is written in list order.
        int calculatedLength = 0;
        while (calculatedLength < signalList.size()) {
            writer.writeMessage(2, (ProtoMessageBase) signalList.get(calculatedLength));
            calculatedLength++;
        }
        calculatedLength = 0;

        while (calculatedLength < fixList.size()) {
            writer.writeMessage(3, (ProtoMessageBase) fixList.get(calculatedLength));
            calculatedLength++;
        }
        calculatedLength = 0;
        while (calculatedLength < cellList.size()) {
            writer.writeMessage(4, (ProtoMessageBase) cellList.get(calculatedLength));
            calculatedLength++;
        }
        if (gpsStatus != null) {
            writer.writeMessage(5, gpsStatus);
        }
        if (batchInfo != null) {
            writer.writeMessage(6, batchInfo);
        }
        if (deviceInfo != null) {
            writer.writeMessage(7, deviceInfo);
        }
        if (ByteUtils.hasBytes(rawPayload)) {
            // Field 15 is written by hand as a bytes field: the tag with wire type 2, the length
            // as a varint, then the bytes straight to writer.out.
            writer.writeTag(15, 2);
            writer.writeVarint32(rawPayload.length);
            writer.out.write(rawPayload, 0, rawPayload.length);
        }
    }

    /**
     * Session counters, start and end times, and identifying strings as fields 1 to 15; the two
     * times bypass writeInt32 and are written as 64-bit varints.
     */
    public static final class ScanSessionInfo extends ProtoMessageBase {

        public int sessionId;

        public int startCount;

        public int scanCount;

        public long startTime;

        public long endTime;

        public int status;

        public int errorCode;

        public int retry;

        public int source;

        public int mode;

        public String deviceId;

        public String appKey;

        public String appVersion;

        public String sdkVersion;

        public String traceId;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (sessionId != 0) {
                writer.writeInt32(1, sessionId);
            }
            if (startCount != 0) {
                writer.writeInt32(2, startCount);
            }
            if (scanCount != 0) {
                writer.writeInt32(3, scanCount);
            }
            if (startTime != 0) {
                // The explicit wire-type 0 tag followed by writeVarint64 keeps the full long
                // value, which writeInt32 would not take.
                writer.writeTag(4, 0);
                writer.writeVarint64(startTime);
            }
            if (endTime != 0) {
                writer.writeTag(5, 0);
                writer.writeVarint64(endTime);
            }
            if (status != 0) {
                writer.writeInt32(6, status);
            }
            if (errorCode != 0) {
                writer.writeInt32(7, errorCode);
            }
            if (retry != 0) {
                writer.writeInt32(8, retry);
            }
            if (source != 0) {
                writer.writeInt32(9, source);
            }
            if (mode != 0) {
                writer.writeInt32(10, mode);
            }
            if (ByteUtils.hasText(deviceId)) {
                writer.writeString(11, deviceId);
            }
            if (ByteUtils.hasText(appKey)) {
                writer.writeString(12, appKey);
            }
            if (ByteUtils.hasText(appVersion)) {
                writer.writeString(13, appVersion);
            }
            if (ByteUtils.hasText(sdkVersion)) {
                writer.writeString(14, sdkVersion);
            }
            if (ByteUtils.hasText(traceId)) {
                writer.writeString(15, traceId);
            }
        }
    }

    /**
     * One location reading as fields 1 to 12. Field 5, bearing, is zigzag-encoded, while the other
     * ints go through writeInt32.
     */
    public static final class LocationFixInfo extends ProtoMessageBase {

        public long timestampMs;

        public byte[] fixData;

        public int accuracy;

        public int altitude;

        public int bearing;

        public int speed;

        public int provider;

        public String source;

        public int quality;

        public int satelliteCount;

        public int heading;

        public int elevation;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (timestampMs != 0) {
                writer.writeTag(1, 0);
                writer.writeVarint64(timestampMs);
            }
            if (ByteUtils.hasBytes(fixData)) {
                // The array's length is read only after ByteUtils.hasBytes has accepted it.
                writer.writeTag(2, 2);
                writer.writeVarint32(fixData.length);
                writer.out.write(fixData, 0, fixData.length);
            }
            if (accuracy != 0) {
                writer.writeInt32(3, accuracy);
            }
            if (altitude != 0) {
                writer.writeInt32(4, altitude);
            }
            if (bearing != 0) {
                // For example, bearing -3 gives (-6) ^ (-1) = 5 and bearing 3 gives 6, so small
                // negative values stay small as varints.
                int temp = bearing;
                // zigzag encoding for signed values
                int v = (temp << 1) ^ (temp >> 31);
                writer.writeTag(5, 0);
                writer.writeVarint32(v);
            }
            if (speed != 0) {
                writer.writeInt32(6, speed);
            }
            if (provider != 0) {
                writer.writeInt32(7, provider);
            }
            if (ByteUtils.hasText(source)) {
                writer.writeString(8, source);
            }
            if (quality != 0) {
                writer.writeInt32(9, quality);
            }
            if (satelliteCount != 0) {
                writer.writeInt32(10, satelliteCount);
            }
            if (heading != 0) {
                writer.writeInt32(11, heading);
            }
            if (elevation != 0) {
                writer.writeInt32(12, elevation);
            }
        }
    }

    /**
     * Five signal ints as fields 1 to 5, each omitted when 0, so an rssi of exactly 0 does not
     * reach the receiver.
     */
    public static final class WifiSignalInfo extends ProtoMessageBase {

        public int signalType;

        public int frequency;

        public int rssi;

        public int age;

        public int channel;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (signalType != 0) {
                writer.writeInt32(1, signalType);
            }
            if (frequency != 0) {
                writer.writeInt32(2, frequency);
            }
            if (rssi != 0) {
                writer.writeInt32(3, rssi);
            }
            if (age != 0) {
                writer.writeInt32(4, age);
            }
            if (channel != 0) {
                writer.writeInt32(5, channel);
            }
        }
    }

    /**
     * Cell identity ints as fields 1 to 5. A zero mnc or lac is omitted, and the receiver sees the
     * field's default.
     */
    public static final class CellSignalInfo extends ProtoMessageBase {

        public int cellType;

        public int mcc;

        public int mnc;

        public int lac;

        public int cellId;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (cellType != 0) {
                writer.writeInt32(1, cellType);
            }
            if (mcc != 0) {
                writer.writeInt32(2, mcc);
            }
            if (mnc != 0) {
                writer.writeInt32(3, mnc);
            }
            if (lac != 0) {
                writer.writeInt32(4, lac);
            }
            if (cellId != 0) {
                writer.writeInt32(5, cellId);
            }
        }
    }

    /**
     * Satellite counts and status as fields 1 to 3, each written only when non-zero.
     */
    public static final class GpsStatusInfo extends ProtoMessageBase {

        public int satellites;

        public int usedSatellites;

        public int status;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (satellites != 0) {
                writer.writeInt32(1, satellites);
            }
            if (usedSatellites != 0) {
                writer.writeInt32(2, usedSatellites);
            }
            if (status != 0) {
                writer.writeInt32(3, status);
            }
        }
    }

    /**
     * Three byte arrays as fields 1 to 3, followed by three repeated message lists as fields 4 to
     * 6; the lists start empty, so no repeated field is written until elements are added.
     */
    public static final class ScanResultBatch extends ProtoMessageBase {

        public byte[] sessionKey = new byte[0];

        public byte[] scanData = new byte[0];

        public byte[] scanSignature = new byte[0];

        public ArrayList wifiSignals = new ArrayList();
        public ArrayList cellSignals = new ArrayList();
        public ArrayList gpsFixes = new ArrayList();

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (ByteUtils.hasBytes(sessionKey)) {
                writer.writeTag(1, 2);
                writer.writeVarint32(sessionKey.length);
                writer.out.write(sessionKey, 0, sessionKey.length);
            }
            if (ByteUtils.hasBytes(scanData)) {
                writer.writeTag(2, 2);
                writer.writeVarint32(scanData.length);
                writer.out.write(scanData, 0, scanData.length);
            }
            if (ByteUtils.hasBytes(scanSignature)) {
                writer.writeTag(3, 2);
                writer.writeVarint32(scanSignature.length);
                writer.out.write(scanSignature, 0, scanSignature.length);
            }
            // One shared index i walks each list in turn and is reset to 0 before the next list.
            int i = 0;
            while (i < wifiSignals.size()) {
                writer.writeMessage(4, (ProtoMessageBase) wifiSignals.get(i));
                i++;
            }
            i = 0;
            while (i < cellSignals.size()) {
                writer.writeMessage(5, (ProtoMessageBase) cellSignals.get(i));
                i++;
            }
            i = 0;
            while (i < gpsFixes.size()) {
                writer.writeMessage(6, (ProtoMessageBase) gpsFixes.get(i));
                i++;
            }
        }
    }

    /**
     * Device identification strings as fields 1 to 13, each written only when ByteUtils.hasText
     * accepts it.
     */
    public static final class DeviceInfo extends ProtoMessageBase {

        public String imei;

        public String imsi;

        public String mac;

        public String androidId;

        public String serial;

        public String model;

        public String brand;

        public String manufacturer;

        public String osVersion;

        public String appVersion;

        public String packageName;

        public String sdkVersion;

        public String locale;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (ByteUtils.hasText(imei)) {
                writer.writeString(1, imei);
            }
            if (ByteUtils.hasText(imsi)) {
                writer.writeString(2, imsi);
            }
            if (ByteUtils.hasText(mac)) {
                writer.writeString(3, mac);
            }
            if (ByteUtils.hasText(androidId)) {
                writer.writeString(4, androidId);
            }
            if (ByteUtils.hasText(serial)) {
                writer.writeString(5, serial);
            }
            if (ByteUtils.hasText(model)) {
                writer.writeString(6, model);
            }
            if (ByteUtils.hasText(brand)) {
                writer.writeString(7, brand);
            }
            if (ByteUtils.hasText(manufacturer)) {
                writer.writeString(8, manufacturer);
            }
            if (ByteUtils.hasText(osVersion)) {
                writer.writeString(9, osVersion);
            }
            if (ByteUtils.hasText(appVersion)) {
                writer.writeString(10, appVersion);
            }
            if (ByteUtils.hasText(packageName)) {
                writer.writeString(11, packageName);
            }
            if (ByteUtils.hasText(sdkVersion)) {
                writer.writeString(12, sdkVersion);
            }
            if (ByteUtils.hasText(locale)) {
                writer.writeString(13, locale);
            }
        }
    }

    /**
     * Scan limits, a time, a signed offset, counts and a nested CellSignalInfo, with flags written
     * under field 15.
     */
    public static final class ScanSettings2 extends ProtoMessageBase {

        public int wifiLimit;

        public int cellLimit;

        public int gpsLimit;

        public long scanTime;

        public int offset;

        public int interval;

        public int batchSize;

        public int mode;

        public int priority;

        public CellSignalInfo cellSettings;

        public int flags;

        @Override
        public final void writeTo(ProtoWriter writer) {
            // Integer.MAX_VALUE is sent as 65535
            if (wifiLimit != 0) {
                // Any other value, including a negative one, is written unchanged.
                writer.writeInt32(1, wifiLimit == Integer.MAX_VALUE ? 65535 : wifiLimit);
            }

            if (cellLimit != 0) {
                writer.writeInt32(2, cellLimit == Integer.MAX_VALUE ? 65535 : cellLimit);
            }

            if (gpsLimit != 0) {
                writer.writeInt32(3, gpsLimit == Integer.MAX_VALUE ? 65535 : gpsLimit);
            }

            if (scanTime != 0) {
                writer.writeTag(4, 0);
                writer.writeVarint64(scanTime);
            }

            if (offset != 0) {
                // Zigzag again: offset -1 becomes 1 and offset 1 becomes 2.
                int v = (offset << 1) ^ (offset >> 31);
                writer.writeTag(5, 0);
                writer.writeVarint32(v);
            }
            if (interval != 0) {
                writer.writeInt32(6, interval);
            }
            if (batchSize != 0) {
                writer.writeInt32(7, batchSize);
            }
            if (mode != 0) {
                writer.writeInt32(8, mode);
            }
            if (priority != 0) {
                writer.writeInt32(9, priority);
            }
            // Reuses CellSignalInfo as the nested message for field 10.
            if (cellSettings != null) {
                writer.writeMessage(10, cellSettings);
            }
            if (flags != 0) {
                writer.writeInt32(15, flags);
            }
        }
    }

    /**
     * Sensor description as fields 1 to 5, plus extra under field 15; type is zigzag-encoded like
     * bearing and offset.
     */
    public static final class SensorInfo extends ProtoMessageBase {

        public long timestampMs;
        public int type;
        public String name;
        public int vendorId;
        public int versionCode;
        public int extra;

        @Override
        public final void writeTo(ProtoWriter writer) {
            if (timestampMs != 0L) {
                writer.writeTag(1, 0);
                writer.writeVarint64(timestampMs);
            }
            if (type != 0) {
                int temp = type;
                // For example, type -2 gives (-4) ^ (-1) = 3.
                int v = (temp << 1) ^ (temp >> 31);
                writer.writeTag(2, 0);
                writer.writeVarint32(v);
            }
            if (ByteUtils.hasText(name)) {
                writer.writeString(3, name);
            }
            if (vendorId != 0) {
                writer.writeInt32(4, vendorId);
            }
            if (versionCode != 0) {
                writer.writeInt32(5, versionCode);
            }
            if (extra != 0) {
                writer.writeInt32(15, extra);
            }
        }
    }
}
