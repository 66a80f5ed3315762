/*
 * Turns GNSS clocks, measurements, satellites and locations into tables through a ProtoWriter,
 * then compresses, text-encodes and reports each finished record as an event; it also resolves a
 * network location from native cell and wifi lookups. The encode helpers return the offset of what
 * they wrote, or -1 when there is nothing to write, and callers add a field only for an offset
 * above zero. The three send methods build every string, vector and nested table first, then open
 * one root table, fill its slots, finish it, and pass the bytes through GZipUtils.a and
 * TextCodec.encode before EventReporter.reportData. Measurement events carry an isUpLoad flag that
 * encodeMeasurementEvents sets, so a later call skips events an earlier call already took. The
 * remaining static helpers parse key={value} result strings and hex strings, and split an int into
 * bytes.
 */
package app.gnss.feedback;

import android.text.TextUtils;

import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.util.GZipUtils;
import com.autonavi.jni.location.security.NativeCore;
import com.google.common.collect.f3_2;
import com.haibin.calendarview.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ServiceLocator;
import app.location3.InitListener;
import app.sensor.encode.SensorFrameEncoder;
import app.sensor.encode.SensorFrameEncoderExtended;
import app.sensor.encode.SensorFrameEncoderFull;
import app.utils.GatewayUtils;
import loc.engine.TextCodec;
import device.info.DeviceInfo;
import gnss.AgnssResult;
import gnss.LinkRequestReporter;
import gnss.algo2.GnssSession;
import location.model.LocationBuffer;
import location.model.LocationState;
import logging.ErrorLogger;
import pay.PayContext;
import proto.ProtoWriter;
import report.EventReporter;
import schema.LocationEncoder;
import schema.SatelliteEncoder;
import app.text.StringUtils;

/**
 * Encodes GNSS feedback data (locations, clocks, measurements, satellites) into compressed
 * tables and reports them; also holds a few result-string parsing helpers.
 */
public final class GnssFeedbackEncoder {
    /**
     * Marked volatile so a listener set by one thread is seen by reads on other threads.
     */
    public static volatile InitListener engine;

    /**
     * Encodes an AmapGnssClock; returns -1 below API 26 or when the clock is null.
     * Unavailable values are written as -9999.
     */
    public static int encodeGnssClock(ProtoWriter writer, AmapGnssClock clock) {
        // The API check runs before the clock is touched, so below API 26 the result is -1 even
        // for a non-null clock, and callers then leave the clock slot empty.
        if (DeviceInfo.getSdkApiLevel() < 26) {
            return -1;
        }
        if (clock != null) {
            double bias = clock.biasNanos;
            // Each optional value is mapped from its unknown marker to -9999, so a reader sees one
            // uniform marker: Double.MAX_VALUE or Long.MAX_VALUE for the bias, drift and full
            // bias, and -1 for the uncertainties and the leap second. For example, a
            // biasUncertaintyNanos of -1.0 is written as -9999.0.
            if (bias == Double.MAX_VALUE) {
                bias = -9999.0;
            }

            double biasUnc = clock.biasUncertaintyNanos;
            if (biasUnc == -1.0) {
                biasUnc = -9999.0;
            }

            double drift = clock.driftNanosPerSecond;
            if (drift == Double.MAX_VALUE) {
                drift = -9999.0;
            }

            double driftUnc = clock.driftUncertaintyNanosPerSecond;
            if (driftUnc == -1.0) {
                driftUnc = -9999.0;
            }

            long fullBias = clock.fullBiasNanos;
            if (fullBias == Long.MAX_VALUE) {
                fullBias = -9999L;
            }

            // The discontinuity count and timeNanos are passed on unchanged, with no marker
            // mapping.
            int discount = clock.hardwareClockDiscontinuityCount;

            int leap = clock.leapSecond;
            if (leap == -1) {
                leap = -9999;
            }

            long timeNanos = clock.timeNanos;

            double timeUnc = clock.timeUncertaintyNanos;
            if (timeUnc == -1.0) {
                timeUnc = -9999.0;
            }

            // The elapsed-realtime pair starts at -9999 and is replaced only on API 29 or later
            // when the clock reports that value as present, so older devices send the marker for
            // both.
            long elapsedNanos = -9999L;
            if (DeviceInfo.getSdkApiLevel() >= 29 && clock.hasElapsedRealtimeNanos()) {
                elapsedNanos = clock.elapsedRealtimeNanos;
            }

            double elapsedUnc = -9999.0;
            if (DeviceInfo.getSdkApiLevel() >= 29 && clock.hasElapsedRealtimeUncertaintyNanos()) {
                elapsedUnc = clock.elapsedRealtimeUncertaintyNanos;
            }

            // Returns the offset SensorFrameEncoderExtended.encode gives for these eleven values,
            // in this exact argument order; callers add it as a field only when it is above zero.
            return SensorFrameEncoderExtended.encode(
                    writer,
                    bias,
                    biasUnc,
                    drift,
                    driftUnc,
                    fullBias,
                    discount,
                    leap,
                    timeNanos,
                    timeUnc,
                    elapsedNanos,
                    elapsedUnc);
        }
        return -1;
    }

    /**
     * Encodes an AmapLocation together with two timestamps; returns -1 when the location is null.
     */
    public static int encodeLocation(ProtoWriter writer, AmapLocation location, long sensorTimestamp, long callerTimestamp) {
        if (location != null) {
            String provider = location.getProvider();
            // A null or empty provider becomes an empty string, so createString gets a non-null
            // value; its offset is written before LocationEncoder.encode is called with it.
            if (StringUtils.isEmpty(provider)) {
                provider = "";
            }
            int providerOffset = writer.createString(provider);

            // Argument order matters: the two caller timestamps come first, then UTC time,
            // provider offset, coordinates, accuracy, speed, bearing, tick time and subtype. The
            // send methods pass different timestamp pairs here, such as session start and end
            // times or the current UTC and tick times.
            return LocationEncoder.encode(
                    writer,
                    sensorTimestamp,
                    callerTimestamp,
                    location.getLocationUtcTime(),
                    providerOffset,
                    location.getLongitude(),
                    location.getLatitude(),
                    location.getAltitude(),
                    location.getAccuracy(),
                    location.getSpeed(),
                    location.getBearing(),
                    location.getLocationTickTime(),
                    location.getSubType());
        }
        return -1;
    }

    /**
     * Resolves the current best network location from the native cell ("file") and wifi ("wifioff")
     * lookups, stores both on the inputs and reports the related statistics events.
     */
    public static AmapLocationNetwork resolveNetworkLocation(LocationState state, LocationBuffer buffer, int wifiCount) {
        AmapLocationNetwork gclNetwork = null;

        // The native cell lookup runs only for a valid state whose errorCode is above 60; for
        // example, errorCode 60 skips it and leaves the cell location null.
        if (state.valid) {
            if (state.errorCode > 60) {
                try {
                    String gclResult;
                    try {
                        // A throw from the native call is logged and handled like a null result,
                        // so the wifi lookup below still runs.
                        gclResult = NativeCore.gcl(state.subCode, state.typeCode, state.levelCode);
                    } catch (Throwable t) {
                        GatewayUtils.logError("a", t);
                        gclResult = null;
                    }
                    if (gclResult != null) {
                        // result format: longitude,latitude,accuracy
                        String[] parts = gclResult.split(",");
                        // The result must hold at least three comma-separated fields with an
                        // integer accuracy. Text such as "116.3,39.9,25.5" makes Integer.parseInt
                        // throw, and the outer catch then drops the whole cell location instead of
                        // keeping a half-filled one.
                        gclNetwork = new AmapLocationNetwork();
                        gclNetwork.setLocationUtcTime(ServiceLocator.cipher.getUtcTime());
                        gclNetwork.setCoord(String.valueOf(0));
                        gclNetwork.setCacheType("file");
                        gclNetwork.setLongitude(Double.parseDouble(parts[0]));
                        gclNetwork.setLatitude(Double.parseDouble(parts[1]));
                        gclNetwork.setAccuracy(Integer.parseInt(parts[2]));
                    }
                } catch (Throwable t) {
                    // an unusable result leaves no cell location
                    gclNetwork = null;
                }
            }
        }

        AmapLocationNetwork wifiNetwork = null;
        int levelCode = state.levelCode;
        // The wifi lookup runs only when the buffer holds wifi text; an empty buffer leaves the
        // wifi location null, and the result falls back to the cell location.
        if (buffer.textB.length() > 0) {
            String wifiInfo = buffer.textB.toString();
            try {
                String coord = null;
                if (gclNetwork != null) {
                    // When a cell location was found, its coordinates go to the wifi lookup as
                    // "longitude,latitude"; otherwise null is passed.
                    coord = gclNetwork.getLongitude() + "," + gclNetwork.getLatitude();
                }
                String gwlResult;
                try {
                    // levelCode was read from the state above and is passed on together with the
                    // buffer's total and the caller's wifiCount.
                    gwlResult = NativeCore.gwl(wifiInfo, buffer.total, wifiCount, coord, levelCode);
                } catch (Throwable t) {
                    GatewayUtils.logError("a", t);
                    gwlResult = null;
                }
                // Parsed the same way as the cell result but tagged "wifioff" instead of "file"; a
                // malformed result is dropped by the catch below, without logging.
                if (gwlResult != null) {
                    String[] parts = gwlResult.split(",");
                    wifiNetwork = new AmapLocationNetwork();
                    wifiNetwork.setLocationUtcTime(ServiceLocator.cipher.getUtcTime());
                    wifiNetwork.setCoord(String.valueOf(0));
                    wifiNetwork.setCacheType("wifioff");
                    wifiNetwork.setLongitude(Double.parseDouble(parts[0]));
                    wifiNetwork.setLatitude(Double.parseDouble(parts[1]));
                    wifiNetwork.setAccuracy(Integer.parseInt(parts[2]));
                }
            } catch (Throwable t) {
                wifiNetwork = null;
            }
        }

        // Both results are stored before the statistics below, because those checks read
        // state.network and buffer.network rather than the local variables.
        state.network = gclNetwork;
        buffer.network = wifiNetwork;

        // the wifi location is preferred over the cell location
        AmapLocationNetwork result = wifiNetwork != null ? wifiNetwork : gclNetwork;

        // The cell events nest: 100501 needs a non-empty provider, 100503 also needs a valid
        // state, and 100505 also needs a cell location, so each later event is counted only
        // together with the earlier ones.
        if (!StringUtils.isEmpty(state.provider)) {
            EventReporter.reportEvent(100501);
            if (state.valid) {
                EventReporter.reportEvent(100503);
                if (state.network != null) {
                    EventReporter.reportEvent(100505);
                }
            }
        }

        // The wifi events nest the same way, on buffer.count, then buffer.total, then the wifi
        // location.
        if (buffer.count > 0) {
            EventReporter.reportEvent(100502);
            if (buffer.total > 0) {
                // Picks 100504 when the buffer holds at least wifiCount entries, otherwise 100514;
                // for example, total 3 with wifiCount 5 reports 100514.
                int wifiEvent = buffer.total >= wifiCount ? 100504 : 100514;
                EventReporter.reportEvent(wifiEvent);
                if (buffer.network != null) {
                    EventReporter.reportEvent(100506);
                }
            }
        }

        // Only the returned object gets retype "1"; when wifi wins, the cell location stored on
        // the state keeps its retype.
        if (result != null) {
            result.setRetype("1");
        }
        return result;
    }

    /**
     * Parses a 12-digit hex string (':' and '|' are skipped), e.g. a MAC address.
     * Returns 0 for null, empty or invalid input.
     */
    public static long parseHexLong(String hexStr) {
        // Walks from the last character to the first, so each hex digit lands four bits above the
        // digit after it; separators are skipped without advancing the shift.
        if (hexStr == null || hexStr.length() == 0) return 0L;
        int shift = 0;
        long result = 0L;
        for (int i = hexStr.length() - 1; i >= 0; i--) {
            long c = hexStr.charAt(i);
            long nibble;
            if (c >= 48 && c <= 57) {  // '0'-'9'
                nibble = c - 48;
            } else if (c >= 97 && c <= 102) {  // 'a'-'f'
                nibble = c - 97 + 10;
            } else if (c >= 65 && c <= 70) {  // 'A'-'F'
                nibble = c - 65 + 10;
            } else if (c == 58 || c == 124) {  // ':' or '|'
                continue;
            } else {
                return 0L;
            }
            // Example: "00:1A:2B:3C:4D:5E" has twelve digits, so shift ends at 48 and the result
            // is 0x001A2B3C4D5E.
            result += nibble << shift;
            shift += 4;
        }
        // Exactly twelve hex digits are required. Eleven or thirteen digits leave shift at 44 or
        // 52, and the method returns 0, as it does for any other character.
        if (shift == 48) {
            return result;
        }
        return 0L;
    }

    /**
     * Returns the content of the "key={...}" block in the given string, or "?" if there is none.
     */
    public static String extractBlock(String json, String key) {
        try {
            // The key must start the string or follow a ';', and the lazy group stops at the first
            // '}'. For example, "memo={};result={ok}" with key "result" yields "ok".
            Pattern p = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}");
            Matcher m = p.matcher(json);
            if (m.find()) {
                return m.group(2);
            }
        } catch (Throwable t) {
            // Any exception from compiling or matching is passed to g_2.g, and the method then
            // falls through to "?".
            g_2.g(t);
        }
        return "?";
    }

    /**
     * Splits on ';' and maps each part's text before "={" to the text between that marker and the
     * part's last '}', so "a={1};b={x}" gives {a=1, b=x}. A part lacking "={" or '}' makes
     * substring throw, and the exception reaches the caller; a later part with the same key
     * replaces the earlier value.
     */
    public static HashMap parseKeyValueMap(String json) {
        String[] parts = json.split(";");
        HashMap map = new HashMap();
        for (String part : parts) {
            String key = part.substring(0, part.indexOf("={"));
            String marker = key + "={";
            int start = part.indexOf(marker);
            // Using lastIndexOf keeps inner braces, so "a={x{y}}" gives "x{y}".
            String value = part.substring(start + marker.length(), part.lastIndexOf("}"));
            map.put(key, value);
        }
        return map;
    }

    /**
     * Parses a "key={value};..." result string into a map; the default is a canceled result.
     */
    public static HashMap parseAlipayResult(PayContext ctx, String resultStr) {
        // The defaults come from the status built from CANCELED and fill the keys resultStatus,
        // memo and result, so a failed parse still returns a map with those three keys.
        com.alipay.sdk.m.l.c_2 status = com.alipay.sdk.m.l.c_2.a(com.alipay.sdk.m.l.c_2.CANCELED.c());
        HashMap formatResult = new HashMap();
        formatResult.put("resultStatus", Integer.toString(status.c()));
        formatResult.put("memo", status.b());
        formatResult.put("result", "");
        try {
            // On success the parsed map replaces the defaults entirely, so keys missing from
            // resultStr are absent rather than defaulted. An empty or null resultStr throws inside
            // parseKeyValueMap, is recorded under "FormatResultEx", and the defaults are returned.
            formatResult = parseKeyValueMap(resultStr);
        } catch (Throwable t) {
            ErrorLogger.record(ctx, "biz", "FormatResultEx", t);
        }
        return formatResult;
    }

    /**
     * Extracts the "externalSdkData" field value from a result string.
     */
    public static String extractExternalSdkData(String content) {
        // Stays null when no part has the key, when content is null, or when parsing fails before
        // a match.
        String sdkData = null;
        try {
            String[] parts = content.split(";");
            for (int i = 0; i < parts.length; i++) {
                // A limit of 2 splits only at the first '=', so a value that contains '=' stays
                // whole; parts with no '=' are skipped, and keys and values are trimmed.
                String[] pair = parts[i].split("=", 2);
                if (pair.length != 2) continue;
                String key = pair[0].trim();
                String value = pair[1].trim();
                // A later matching part overwrites an earlier one. For
                // "resultStatus={9000};externalSdkData={abc}", the value "{abc}" loses its first
                // and last characters and gives "abc". A value shorter than two characters makes
                // substring throw, and the catch returns any earlier match.
                if (android.text.TextUtils.equals(key, "externalSdkData")) {
                    // strip the surrounding braces
                    sdkData = value.substring(1, value.length() - 1);
                }
            }
        } catch (Throwable t) {
            g_2.g(t);
        }
        return sdkData;
    }

    /**
     * Writes the four bytes most significant first; for 258 the bytes are 0, 0, 1, 2.
     */
    public static byte[] intToBytes(int val) {
        byte[] bytes = new byte[4];
        // For negative input, % 256 gives a negative remainder, but the byte cast keeps the low
        // eight bits and >>= keeps the sign. So -1 becomes FF FF FF FF, and -255 becomes FF FF FF
        // 01.
        bytes[3] = (byte) (val % 256);
        val >>= 8;
        bytes[2] = (byte) (val % 256);
        val >>= 8;
        bytes[1] = (byte) (val % 256);
        val >>= 8;
        bytes[0] = (byte) (val % 256);
        return bytes;
    }

    /**
     * Encodes all events not uploaded yet, marks them as uploaded and returns their table offsets.
     * The offsets are not put into a vector here; the caller does that.
     */
    public static int[] encodeMeasurementEvents(ProtoWriter writer, List events) {
        // Events are marked uploaded while they are collected, before any encoding, so a later
        // call skips them even if encoding below throws.
        ArrayList unuploaded = new ArrayList();
        for (Iterator it = events.iterator(); it.hasNext();) {
            AmapGnssMeasurementsEvent evt = (AmapGnssMeasurementsEvent) it.next();
            if (!evt.isUpLoad) {
                unuploaded.add(evt);
                evt.isUpLoad = true;
            }
        }
        int msCount = unuploaded.size();
        int[] msIds = new int[msCount];
        for (int i = 0; i < msCount; i++) {
            AmapGnssMeasurementsEvent evt = (AmapGnssMeasurementsEvent) unuploaded.get(i);
            // The measurements and clock are written before startTable, since the table slots take
            // only their offsets; a result of -1 leaves that slot empty.
            int measureResult = encodeMeasurements(writer, evt.measurementList);
            int clockResult = encodeGnssClock(writer, evt.clock);
            // Four slots: 0 unixTimeMillis, 1 tick time, 2 measurement vector, 3 clock.
            // sendSatelliteFeedback builds the same layout inline.
            writer.startTable(4);
            writer.addLongField(0, evt.unixTimeMillis);
            writer.addLongField(1, evt.tickTime);
            if (clockResult > 0) {
                writer.addOffsetField(3, clockResult);
            }
            if (measureResult > 0) {
                writer.addOffsetField(2, measureResult);
            }
            // The offsets follow the order of the unuploaded events; an empty events list gives an
            // empty array, from which the callers build a zero-length vector.
            msIds[i] = writer.endTable();
        }
        return msIds;
    }

    /**
     * Encodes a GNSS measurement list into a vector; returns -1 below API 26, for a null list
     * or when no non-null measurement is left. Unavailable values are written as -9999.
     */
    public static int encodeMeasurements(ProtoWriter writer, List measurements) {
        // Either condition returns -1 before anything is written, so the caller leaves the
        // measurement slot empty.
        if (DeviceInfo.getSdkApiLevel() < 26 || measurements == null) {
            return -1;
        }
        // Null entries are dropped first, so the vector length matches the number of encoded
        // measurements.
        ArrayList filtered = new ArrayList();
        for (Iterator it = measurements.iterator(); it.hasNext();) {
            AmapGnssMeasurement m = (AmapGnssMeasurement) it.next();
            if (m != null) {
                filtered.add(m);
            }
        }
        int count = filtered.size();
        if (count == 0) {
            return -1;
        }
        int[] entityIds = new int[count];
        for (int i = 0; i < count; i++) {
            AmapGnssMeasurement m = (AmapGnssMeasurement) filtered.get(i);

            // the code type is only available from API 29
            String codeType = DeviceInfo.getSdkApiLevel() >= 29 && !StringUtils.isEmpty(m.codeType)
                    ? m.codeType
                    : "null";
            // The literal text "null" stands for a missing code type, both below API 29 and for an
            // empty value.
            int codeTypeOffset = writer.createString(codeType);

            int accumulatedDeltaRangeState = m.accumulatedDeltaRangeState;
            double accumulatedDeltaRangeMeters = m.accumulatedDeltaRangeMeters;
            double accumulatedDeltaRangeUncertaintyMeters = m.accumulatedDeltaRangeUncertaintyMeters;
            // Optional values use Double.MAX_VALUE or Long.MAX_VALUE as their unknown marker, and
            // the carrier frequency uses -1.0f; each is rewritten to -9999, matching
            // encodeGnssClock.
            double automaticGainControlLevelDb =
                    m.automaticGainControlLevelDb != Double.MAX_VALUE
                            ? m.automaticGainControlLevelDb
                            : -9999.0;
            float carrierFrequencyHz =
                    m.carrierFrequencyHz != -1.0f
                            ? m.carrierFrequencyHz
                            : -9999.0f;
            long carrierCycles =
                    m.carrierCycles != Long.MAX_VALUE
                            ? m.carrierCycles
                            : -9999L;
            double carrierPhase =
                    m.carrierPhase != Double.MAX_VALUE
                            ? m.carrierPhase
                            : -9999.0;
            double carrierPhaseUncertainty =
                    m.carrierPhaseUncertainty != Double.MAX_VALUE
                            ? m.carrierPhaseUncertainty
                            : -9999.0;
            // The remaining values, including cn0, pseudorange rate, received satellite time and
            // time offset, are passed on without marker mapping.
            double cn0DbHz = m.cn0DbHz;
            int constellationType = m.constellationType;
            int multipathIndicator = m.multipathIndicator;
            double pseudorangeRateMetersPerSecond = m.pseudorangeRateMetersPerSecond;
            double pseudorangeRateUncertaintyMps = m.pseudorangeRateUncertaintyMetersPerSecond;
            long receivedSvTimeNanos = m.receivedSvTimeNanos;
            long receivedSvTimeUncertaintyNanos = m.receivedSvTimeUncertaintyNanos;
            double snrInDb =
                    m.snrInDb != Double.MAX_VALUE
                            ? m.snrInDb
                            : -9999.0;
            int state = m.state;
            int svid = m.svid;
            double timeOffsetNanos = m.timeOffsetNanos;

            // SensorFrameEncoderFull.encode takes these twenty values in this exact order, with
            // the code type given as the string offset written above.
            entityIds[i] = SensorFrameEncoderFull.encode(
                    writer,
                    accumulatedDeltaRangeState,
                    accumulatedDeltaRangeMeters,
                    accumulatedDeltaRangeUncertaintyMeters,
                    automaticGainControlLevelDb,
                    carrierFrequencyHz,
                    carrierCycles,
                    carrierPhase,
                    carrierPhaseUncertainty,
                    cn0DbHz,
                    codeTypeOffset,
                    constellationType,
                    multipathIndicator,
                    pseudorangeRateMetersPerSecond,
                    pseudorangeRateUncertaintyMps,
                    receivedSvTimeNanos,
                    receivedSvTimeUncertaintyNanos,
                    snrInDb,
                    state,
                    svid,
                    timeOffsetNanos);
        }
        // Offsets are handed to the vector from last to first, the pattern every vector in this
        // class follows; count is above zero here because the empty case returned earlier.
        writer.startVector(4, count, 4);
        for (int i = count - 1; i >= 0; i--) {
            writer.addOffset(entityIds[i]);
        }
        return writer.endVector();
    }

    /**
     * Encodes the session's fix, satellites and latest measurement event and reports them
     * as event 100840.
     */
    public static void sendSatelliteFeedback(long sensorTimestamp, AgnssResult result, GnssSession session, boolean sendMeasurement) {
        try {
            // A fresh writer is used for each report; every string, vector and nested table is
            // created before startTable(13) below, because the root table takes only their
            // offsets.
            ProtoWriter writer = new ProtoWriter();
            int appVersion = writer.createString(DeviceInfo.getAppVersion());

            // field 1: encode location from fix
            int fixEntity = encodeLocation(
                    writer,
                    session.lastLocation,
                    session.startTime,
                    session.endTime);

            // field 10: sdk name
            String sdkName = f3_2.a_6;
            // An empty sdk name is sent as the text "null", and so is an empty session tag below.
            if (StringUtils.isEmpty(sdkName)) {
                sdkName = "null";
            }
            int sdkNameOffset = writer.createString(sdkName);

            // field 12: session detail
            String detail = session.tag;
            if (StringUtils.isEmpty(detail)) {
                detail = "null";
            }
            int detailOffset = writer.createString(detail);

            // field 8: codes
            int codesEntity = -1;
            // Status codes become an int vector only when the array is non-null; a null array
            // leaves slot 8 unset.
            int[] codes = result.status;
            if (codes != null) {
                writer.startVector(4, codes.length, 4);
                for (int i = codes.length - 1; i >= 0; i--) {
                    writer.addInt(codes[i]);
                }
                codesEntity = writer.endVector();
            }

            // field 9: fix location
            int fixLocationEntity = encodeLocation(
                    writer,
                    result.location,
                    ServiceLocator.cipher.getUtcTime(),
                    ServiceLocator.cipher.getTickTime());

            // field 3: satellite list
            int satelliteEntity = -1;
            // Satellites and the latest measurement event are encoded only when sendMeasurement is
            // true; otherwise slots 2 and 3 stay empty.
            if (sendMeasurement) {
                List satellites = session.satellites;
                long startTime = session.firstTime;
                long endTime = session.lastTime;

                if (satellites != null) {
                    // This inner catch logs the error and keeps satelliteEntity at -1, so a
                    // satellite failure still lets the rest of the report go out.
                    try {
                        int satListEntity = encodeSatellites(writer, satellites);
                        writer.startTable(3);
                        // Slot 0 holds session.lastTime and slot 1 holds session.firstTime, in
                        // that order.
                        writer.addLongField(0, endTime);
                        writer.addLongField(1, startTime);
                        if (satListEntity > 0) {
                            writer.addOffsetField(2, satListEntity);
                        }
                        satelliteEntity = writer.endTable();
                    } catch (Exception t) {
                        GatewayUtils.logError("gnss_fb", t);
                    }
                }
            }

            // field 2: latest measurement event (if available)
            int measurementEntity = -1;
            if (sendMeasurement) {
                List measEvents = session.events;
                AmapGnssMeasurementsEvent lastEvent = null;
                // Only the last event in the list is sent, and its isUpLoad flag is neither read
                // nor set here, unlike in encodeMeasurementEvents.
                if (measEvents != null && measEvents.size() != 0) {
                    lastEvent = (AmapGnssMeasurementsEvent) measEvents.get(measEvents.size() - 1);
                }

                if (lastEvent != null) {
                    int msId = encodeMeasurements(writer, lastEvent.measurementList);
                    int clkId = encodeGnssClock(writer, lastEvent.clock);
                    writer.startTable(4);
                    writer.addLongField(0, lastEvent.unixTimeMillis);
                    writer.addLongField(1, lastEvent.tickTime);
                    if (clkId > 0) {
                        writer.addOffsetField(3, clkId);
                    }
                    if (msId > 0) {
                        writer.addOffsetField(2, msId);
                    }
                    measurementEntity = writer.endTable();
                }
            }

            // Slots are added out of index order, and each value goes to the index passed. Offset
            // slots are skipped when the offset is not above zero, while slots 10, 11 and 12 are
            // set on every report.
            writer.startTable(13);
            writer.addLongField(0, sensorTimestamp);
            if (measurementEntity > 0) {
                writer.addOffsetField(2, measurementEntity);
            }
            if (satelliteEntity > 0) {
                writer.addOffsetField(3, satelliteEntity);
            }
            writer.addByteField(4, (byte) f3_2.p);
            if (fixEntity > 0) {
                writer.addOffsetField(1, fixEntity);
            }
            writer.addShortField(6, (short) result.solutionType);
            writer.addShortField(7, (short) result.fixFlag);
            writer.addOffsetField(10, sdkNameOffset);
            writer.addByteField(5, (byte) result.locSource);
            if (codesEntity > 0) {
                writer.addOffsetField(8, codesEntity);
            }
            if (fixLocationEntity > 0) {
                writer.addOffsetField(9, fixLocationEntity);
            }
            writer.addOffsetField(11, appVersion);
            writer.addOffsetField(12, detailOffset);

            // finish closes the root table, and toByteArray is called only after it.
            writer.finish(writer.endTable());

            // The bytes pass through GZipUtils.a and TextCodec.encode, and only a non-empty text
            // result is reported under event 100840. An exception on the way is logged as
            // "gnss_fb", and nothing is reported.
            byte[] raw = writer.toByteArray();
            byte[] compressed = GZipUtils.a(raw);
            String encoded = TextCodec.encode(compressed);
            if (!StringUtils.isEmpty(encoded)) {
                EventReporter.reportData(100840, encoded.getBytes());
            }
        } catch (Exception e) {
            GatewayUtils.logError("gnss_fb", e);
        }
    }

    /**
     * Encodes the non-null satellites into a vector; returns -1 when none is left or on error.
     */
    public static int encodeSatellites(ProtoWriter writer, List satellites) {
        // Any exception while filtering or encoding is logged and turned into -1, so
        // sendSatelliteFeedback builds its satellite table without the list.
        try {
            ArrayList valid = new ArrayList();
            for (Iterator it = satellites.iterator(); it.hasNext(); ) {
                AmapSatellite s = (AmapSatellite) it.next();
                if (s != null) {
                    valid.add(s);
                }
            }

            // An empty list, or one holding only nulls, returns -1 before anything is written.
            if (valid.size() == 0) {
                return -1;
            }

            int[] ids = new int[valid.size()];
            for (int i = 0; i < valid.size(); i++) {
                AmapSatellite s = (AmapSatellite) valid.get(i);
                // The three flags become bytes 1 or 0; the other six values are passed on as the
                // getters return them.
                ids[i] = SatelliteEncoder.encode(
                        writer,
                        s.isUsedInFix() ? (byte) 1 : (byte) 0,
                        s.getSvid(),
                        s.getCn0(),
                        s.getElevation(),
                        s.getAzimuth(),
                        s.getSystemType(),
                        s.isHasEphemeris() ? (byte) 1 : (byte) 0,
                        s.isHasAlmanac() ? (byte) 1 : (byte) 0,
                        s.getCarrierFrequencyHz());
            }

            writer.startVector(4, valid.size(), 4);

            // vector elements are written in reverse order
            for (int i = valid.size() - 1; i >= 0; i--) {
                writer.addOffset(ids[i]);
            }
            return writer.endVector();
        } catch (Exception e) {
            GatewayUtils.logError("gnss_fb", e);
            return -1;
        }
    }

    /**
     * Encodes a location, the pending measurement events and the result's fix and reports them
     * as event 100542.
     */
    public static void sendGnssFeedback(long sensorTimestamp, AgnssResult result, List events, AmapLocation location,
                                       long locationTimestamp, long callerTimestamp, double accuracy) {
        try {
            // Uses the same build order as sendSatelliteFeedback: strings, vectors and nested
            // tables first, then the nine-slot root table.
            ProtoWriter writer = new ProtoWriter();
            int appVersion = writer.createString(DeviceInfo.getAppVersion());

            // field 2: encode location
            int locationEntity = encodeLocation(writer, location, locationTimestamp, callerTimestamp);

            // field 5: encode measurement events list
            int[] msIds = encodeMeasurementEvents(writer, events);
            // The events vector is built even when no event was pending, giving a zero-length
            // vector.
            writer.startVector(4, msIds.length, 4);
            for (int i = msIds.length - 1; i >= 0; i--) {
                writer.addOffset(msIds[i]);
            }
            int eventsEntity = writer.endVector();

            // field 6: sdk name
            String sdkName = f3_2.a_6;
            if (StringUtils.isEmpty(sdkName)) {
                sdkName = "null";
            }
            int sdkNameOffset = writer.createString(sdkName);

            // field 3: codes (if available)
            int measurementEntity = -1;
            // Despite its name, measurementEntity holds the status-code vector, which goes into
            // slot 3; the measurement events go into slot 5.
            int[] codes = result.status;
            if (codes != null) {
                writer.startVector(4, codes.length, 4);
                for (int i = codes.length - 1; i >= 0; i--) {
                    writer.addInt(codes[i]);
                }
                measurementEntity = writer.endVector();
            }

            // field 4: fix location
            int fixEntity = encodeLocation(writer, result.location,
                    ServiceLocator.cipher.getUtcTime(),
                    ServiceLocator.cipher.getTickTime());

            // Nine slots: 0 sensor time, 1 location source byte, 2 location, 3 status codes, 4
            // fix, 5 events, 6 sdk name, 7 accuracy, 8 app version.
            writer.startTable(9);
            writer.addLongField(0, sensorTimestamp);
            if (locationEntity > 0) {
                writer.addOffsetField(2, locationEntity);
            }
            if (eventsEntity > 0) {
                writer.addOffsetField(5, eventsEntity);
            }
            writer.addOffsetField(6, sdkNameOffset);
            writer.addByteField(1, (byte) result.locSource);
            if (measurementEntity > 0) {
                writer.addOffsetField(3, measurementEntity);
            }
            if (fixEntity > 0) {
                writer.addOffsetField(4, fixEntity);
            }
            writer.addDoubleField(7, accuracy);
            writer.addOffsetField(8, appVersion);

            writer.finish(writer.endTable());

            byte[] raw = writer.toByteArray();
            byte[] compressed = GZipUtils.a(raw);
            // Reported under event 100542 only when the text is non-empty; failures anywhere above
            // are logged as "gnss_fb".
            String encoded = TextCodec.encode(compressed);
            if (!StringUtils.isEmpty(encoded)) {
                EventReporter.reportData(100542, encoded.getBytes());
            }
        } catch (Exception e) {
            GatewayUtils.logError("gnss_fb", e);
        }
    }

    /**
     * Encodes a location, the pending measurement events, an optional network location and the
     * result's fix and reports them as event 100541.
     */
    public static void sendGnssFeedbackWithLocation(long sensorTimestamp, AgnssResult result, List events, boolean protocol,
                                                    AmapLocation location, long locationTimestamp, long callerTimestamp,
                                                    AmapLocation networkLocation) {
        try {
            ProtoWriter writer = new ProtoWriter();
            int appVersion = writer.createString(DeviceInfo.getAppVersion());

            // Field 2: location
            int locationEntity = encodeLocation(writer, location, locationTimestamp, callerTimestamp);

            // Field 10: measurement events list
            int[] msIds = encodeMeasurementEvents(writer, events);
            writer.startVector(4, msIds.length, 4);
            for (int i = msIds.length - 1; i >= 0; i--) {
                writer.addOffset(msIds[i]);
            }
            int eventsEntity = writer.endVector();

            // Field 3: network location (if exists)
            int netEntity = -1;
            // The network location table is built only for a non-null networkLocation, and its
            // provider offset is always an empty string.
            if (networkLocation != null) {
                int provOffset = writer.createString("");
                String cacheType = "";
                // A cache type is read only when the object is the network-location subtype, such
                // as those resolveNetworkLocation tags "file" or "wifioff". Any other location, or
                // an empty type, sends an empty string.
                if (networkLocation instanceof AmapLocationNetwork) {
                    String type = ((AmapLocationNetwork) networkLocation).getCacheType();
                    if (!StringUtils.isEmpty(type)) {
                        cacheType = type;
                    }
                }
                int typeOffset = writer.createString(cacheType);
                netEntity = SensorFrameEncoder.encode(
                        writer,
                        networkLocation.getLocationUtcTime(),
                        networkLocation.getLongitude(),
                        networkLocation.getLatitude(),
                        networkLocation.getAccuracy(),
                        networkLocation.getSpeed(),
                        provOffset,
                        typeOffset);
            }

            // Field 11: sdk name
            String sdkName = f3_2.a_6;
            if (StringUtils.isEmpty(sdkName)) {
                sdkName = "null";
            }
            int sdkNameOffset = writer.createString(sdkName);

            // Field 13: result tag (only when f3_2.q == 2)
            int modeOffset = -1;
            if (f3_2.q == 2) {
                modeOffset = writer.createString(result.tag);
            }

            // Field 8: codes (if exist)
            int codesEntity = -1;
            int[] codes = result.status;
            if (codes != null) {
                writer.startVector(4, codes.length, 4);
                for (int i = codes.length - 1; i >= 0; i--) {
                    writer.addInt(codes[i]);
                }
                codesEntity = writer.endVector();
            }

            // Field 9: fix location
            int fixEntity = encodeLocation(writer, result.location,
                    ServiceLocator.cipher.getUtcTime(),
                    ServiceLocator.cipher.getTickTime());

            // Sixteen slots, 0 to 15: slot 12 holds protocol as 1 or 0, slot 14 a fixed 6000, and
            // slot 15 the app version string created first.
            writer.startTable(16);
            writer.addLongField(0, sensorTimestamp);
            writer.addByteField(1, (byte) f3_2.p);
            if (locationEntity > 0) {
                writer.addOffsetField(2, locationEntity);
            }
            if (netEntity > 0) {
                writer.addOffsetField(3, netEntity);
            }
            writer.addShortField(5, (short) result.solutionType);
            writer.addShortField(6, (short) result.fixFlag);
            writer.addShortField(7, (short) result.resultCode);
            if (eventsEntity > 0) {
                writer.addOffsetField(10, eventsEntity);
            }
            writer.addOffsetField(11, sdkNameOffset);
            writer.addByteField(4, (byte) result.locSource);
            if (codesEntity > 0) {
                writer.addOffsetField(8, codesEntity);
            }
            if (fixEntity > 0) {
                writer.addOffsetField(9, fixEntity);
            }
            writer.addByteField(12, (byte) (protocol ? 1 : 0));
            if (modeOffset > 0) {
                writer.addOffsetField(13, modeOffset);
            }
            LinkRequestReporter.getInstance();
            writer.addLongField(14, 6000L);
            writer.addOffsetField(15, appVersion);

            writer.finish(writer.endTable());

            // Uses the same output path as the other send methods, reported under event 100541.
            byte[] raw = writer.toByteArray();
            byte[] compressed = GZipUtils.a(raw);
            String encoded = TextCodec.encode(compressed);
            if (!StringUtils.isEmpty(encoded)) {
                EventReporter.reportData(100541, encoded.getBytes());
            }
        } catch (Exception e) {
            GatewayUtils.logError("gnss_fb", e);
        }
    }
}
