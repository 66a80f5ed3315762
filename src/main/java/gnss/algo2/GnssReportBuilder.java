/*
 * Packs one GNSS epoch (raw measurements, receiver clock, fused and network locations, satellite
 * vectors and solver statistics) into a FlatBuffers table, passes the bytes through GZipUtils.a
 * and TextCodec.encode, and hands the text to EventReporter. Each static encode helper builds one
 * child object and returns its offset, or -1 when there is nothing to encode. sendReport calls
 * them all before opening the root table, because FlatBuffers cannot start a new object while a
 * table is being built, then adds only the fields whose offsets are positive. Instance fields hold
 * per-session state that callers set between reports.
 */
package gnss.algo2;

import app.gnss3.HeadingTracker;
import app.gnss3.TimestampedVector;
import app.sensor.encode.EncoderConstants;
import app.sensor.encode.SensorFrameEncoder;
import app.sensor.encode.SensorFrameEncoderExtended;
import app.sensor.encode.SensorFrameEncoderFull;
import app.utils.GatewayUtils;
import cn.hutool.core.lang.b;
import loc.engine.TextCodec;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;
import com.amap.location.support.util.GZipUtils;
import com.google.common.collect.f3_2;
import device.info.DeviceInfo;
import flatbuffer.BufferBuilder;
import schema.LocationEncoder;
import report.EventReporter;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class GnssReportBuilder {
    /**
     * Incremented at the start of every sendReport call, even one that is skipped or fails;
     * written as field 0.
     */
    public int reportCount = 0;
    public long startTimeNanos;
    public int sessionId;
    /**
     * Sent as field 3, 1 when true and 0 otherwise.
     */
    public boolean hasFix = false;

    public final double[] pseudoPosition = new double[2];
    /**
     * Written as a double vector into field 14; holds six zeros until a caller replaces it, and
     * null omits the field.
     */
    public double[] covariance = new double[6];
    /**
     * Written as an int vector into field 13; two zeros by default, null omits it.
     */
    public int[] indices = new int[2];
    /**
     * Null until assigned, so field 15 is absent by default.
     */
    public double[] residualValues;

    public final HeadingTracker statsBuffer = new HeadingTracker();
    public int version;
    /**
     * Not read by sendReport, whose sourceType parameter shadows it and fills field 2.
     */
    public int sourceType;

    /**
     * 编码 AmapGnssClock 到 FlatBuffers
     *
     * @param builder FlatBufferBuilder
     * @param clock   AmapGnssClock对象
     * @return FlatBuffers中的Clock对象的偏移量
     */
    public static int encodeClock(BufferBuilder builder, AmapGnssClock clock) {
        // 检查 SDK 版本
        if (DeviceInfo.getSdkApiLevel() < 26 || clock == null) {
            // -1 tells sendReport to leave field 19 unset.
            return -1;
        }
        // A value equal to its not-set marker (MAX_VALUE for bias, drift and full bias, -1 for
        // uncertainties and leap second) is written as -9999; a biasUncertaintyNanos of -1.0
        // becomes -9999.
        double biasNanos = clock.biasNanos != Double.MAX_VALUE
                ? clock.biasNanos
                : -9999;
        double biasUncertaintyNanos = clock.biasUncertaintyNanos != -1.0
                ? clock.biasUncertaintyNanos
                : -9999;
        double driftNanosPerSecond = clock.driftNanosPerSecond != Double.MAX_VALUE
                ? clock.driftNanosPerSecond
                : -9999;
        double driftUncertaintyNanosPerSecond = clock.driftUncertaintyNanosPerSecond != -1.0
                ? clock.driftUncertaintyNanosPerSecond
                : -9999;
        long fullBiasNanos = clock.fullBiasNanos != Long.MAX_VALUE
                ? clock.fullBiasNanos
                : -9999;
        // The discontinuity count and timeNanos are copied without any marker check.
        int hardwareClockDiscontinuityCount = clock.hardwareClockDiscontinuityCount;
        int leapSecond = clock.leapSecond != -1
                ? clock.leapSecond
                : -9999;
        long timeNanos = clock.timeNanos;
        double timeUncertaintyNanos = clock.timeUncertaintyNanos != -1.0
                ? clock.timeUncertaintyNanos
                : -9999;
        // Elapsed-realtime fields need API 29 and their has-flag; otherwise they are -9999.
        long elapsedRealtimeNanos = (DeviceInfo.getSdkApiLevel() < 29 || !clock.hasElapsedRealtimeNanos())
                ? -9999
                : clock.elapsedRealtimeNanos;
        double elapsedRealtimeUncertaintyNanos;
        if ( DeviceInfo.getSdkApiLevel() < 29 ||  !clock.hasElapsedRealtimeUncertaintyNanos()) {
            elapsedRealtimeUncertaintyNanos=-9999;
        }else {
            elapsedRealtimeUncertaintyNanos=clock.elapsedRealtimeUncertaintyNanos;
        }
        // Argument order must match the parameter order of SensorFrameEncoderExtended.encode; all
        // values are plain numbers, so a swap would still compile.
        return SensorFrameEncoderExtended.encode(builder,
                biasNanos,
                biasUncertaintyNanos,
                driftNanosPerSecond,
                driftUncertaintyNanosPerSecond,
                fullBiasNanos,
                hardwareClockDiscontinuityCount,
                leapSecond,
                timeNanos,
                timeUncertaintyNanos,
                elapsedRealtimeNanos,
                elapsedRealtimeUncertaintyNanos
        );
    }

    public static int encodeLocation(BufferBuilder builder, AmapLocation location) {
        // A null network location returns -1 and field 17 is left out.
        if (location == null) {
            return -1;
        }
        int emptyStringOffset = builder.createString("");
        // Builds "cacheType;retype" for network locations, with either part blank when it is
        // empty; any other location type yields only the separator.
        StringBuilder s = new StringBuilder()
                .append(location instanceof AmapLocationNetwork && !StringUtils.isEmpty(((AmapLocationNetwork) location).getCacheType())
                        ? ((AmapLocationNetwork) location).getCacheType() : "")
                .append(";");
        s.append(location instanceof AmapLocationNetwork && !StringUtils.isEmpty(((AmapLocationNetwork) location).getRetype())
                ? ((AmapLocationNetwork) location).getRetype()
                : "");
        // Both strings are created before the encode call, which receives only their offsets.
        int offset = builder.createString(s.toString());
        return SensorFrameEncoder.encode(
                builder,
                location.getLocationUtcTime(),
                location.getLongitude(),
                location.getLatitude(),
                location.getAccuracy(),
                location.getSpeed(),
                emptyStringOffset,
                offset
        );
    }

    /**
     * Has no null check: a null location throws NullPointerException, which sendReport's catch
     * logs, and that whole report is not sent.
     */
    public static int encodeLocationFix(BufferBuilder builder, AmapLocation location, long sessionId, long startTimeNanos) {
        int provider = builder.createString(StringUtils.isEmpty(location.getProvider()) ? "" : location.getProvider());
        // sendReport supplies its locationTime and gridId as the sessionId and startTimeNanos
        // values here.
        return LocationEncoder.encode(builder,
                sessionId,
                startTimeNanos,
                location.getLocationUtcTime(),
                provider,
                location.getLongitude(),
                location.getLatitude(),
                location.getAltitude(),
                location.getAccuracy(),
                location.getSpeed(),
                location.getBearing(),
                location.getLocationTickTime(),
                location.getSubType()
        );
    }

    /**
     * Each entry becomes a table holding its timestamp and a float vector of its values; those
     * tables are then gathered into one vector whose offset is returned.
     */
    public static int encodeSatelliteData(BufferBuilder builder, List<TimestampedVector> satelliteList) {
        int size = satelliteList.size();
        // An empty list returns -1 so field 21 is omitted; a null list throws.
        if (size == 0) {
            return -1;
        }

        int[] offsets = new int[size];
        for (int i = 0; i < size; i++) {
            float[] floatList = satelliteList.get(i).values;
            int satellitesOffset = EncoderConstants.DEFAULT_MODE;
            // Elements are pushed last to first because FlatBuffers fills the buffer from the end,
            // so readers see list order: [a, b, c] is pushed as c, b, a.
            builder.startVector(4, floatList.length, 4);
            for (int j = floatList.length - 1; j >= 0; --j) {
                float value = floatList[j];
                builder.prep(4, 0);
                builder.putFloat(value);
            }
            // The float vector is closed before startTable, since no other object may be built
            // while a table is open.
            int satellites = builder.endVector();
            long timestamp = satelliteList.get(i).timestamp;
            // Slot 0 is always 0, slot 1 the timestamp, slot 2 the vector offset.
            builder.startTable(3);
            builder.addLong(1, timestamp);
            builder.addOffset(2, satellites);
            builder.addInt(0, 0);
            offsets[i] = builder.endTable();
        }

        int satellitesOffset = EncoderConstants.DEFAULT_MODE;
        // Table offsets also go in reverse, so vector element i matches list entry i.
        builder.startVector(4, size, 4);
        for (int i = size - 1; i >= 0; --i) {
            builder.addOffsetElement(offsets[i]);
        }
        return builder.endVector();
    }

    public static int encodeMeasurements(BufferBuilder builder, List<AmapGnssMeasurement> measurements) {
        // -1 below API 26 or for a null list; field 18 then stays unset.
        if (DeviceInfo.getSdkApiLevel() < 26 || measurements == null) {
            return -1;
        }
        // Null entries are dropped first so the offset slots count only real measurements: [m1,
        // null, m2] encodes two.
        List<AmapGnssMeasurement> validMeasurements = new ArrayList<>();
        for (AmapGnssMeasurement measurement : measurements) {
            if (measurement != null) {
                validMeasurements.add(measurement);
            }
        }
        int size = validMeasurements.size();
        if (size == 0) {
            return -1;
        }
        int[] measurementOffsets = new int[size];
        for (int i = 0; i < size; i++) {
            AmapGnssMeasurement measurement = validMeasurements.get(i);
            // codeType is read only on API 29 and above; earlier or empty values are sent as the
            // literal text "null".
            int codeType = builder.createString(DeviceInfo.getSdkApiLevel() < 29 || StringUtils.isEmpty(measurement.codeType) ? "null" : measurement.codeType);
            int accumulatedDeltaRangeState = measurement.accumulatedDeltaRangeState;
            double accumulatedDeltaRangeMeters = measurement.accumulatedDeltaRangeMeters;
            double accumulatedDeltaRangeUncertaintyMeters = measurement.accumulatedDeltaRangeUncertaintyMeters;
            // Not-set markers (MAX_VALUE, or -1.0F for carrier frequency) become -9999; fields
            // such as cn0DbHz and state pass through unchanged.
            double automaticGainControlLevelDb = measurement.automaticGainControlLevelDb == Double.MAX_VALUE ? -9999 : measurement.automaticGainControlLevelDb;

            float carrierFrequencyHz = measurement.carrierFrequencyHz == -1.0F ? -9999 : measurement.carrierFrequencyHz;
            long carrierCycles = measurement.carrierCycles == Long.MAX_VALUE ? -9999 : measurement.carrierCycles;
            double carrierPhase = measurement.carrierPhase == Double.MAX_VALUE ? -9999 : measurement.carrierPhase;
            double carrierPhaseUncertainty = measurement.carrierPhaseUncertainty == Double.MAX_VALUE ? -9999 : measurement.carrierPhaseUncertainty;
            double cn0DbHz = measurement.cn0DbHz;
            int constellationType = measurement.constellationType;
            int multipathIndicator = measurement.multipathIndicator;
            double pseudorangeRateMetersPerSecond = measurement.pseudorangeRateMetersPerSecond;
            double pseudorangeRateUncertaintyMetersPerSecond = measurement.pseudorangeRateUncertaintyMetersPerSecond;
            long receivedSvTimeNanos = measurement.receivedSvTimeNanos;
            long receivedSvTimeUncertaintyNanos = measurement.receivedSvTimeUncertaintyNanos;
            double snrInDb = measurement.snrInDb == Double.MAX_VALUE ? -9999 : measurement.snrInDb;
            int state = measurement.state;
            int svid = measurement.svid;
            double timeOffsetNanos = measurement.timeOffsetNanos;

            // The codeType string was created before this call, which takes only its offset.
            measurementOffsets[i] = SensorFrameEncoderFull.encode(builder,
                    accumulatedDeltaRangeState,
                    accumulatedDeltaRangeMeters,
                    accumulatedDeltaRangeUncertaintyMeters,
                    automaticGainControlLevelDb,
                    carrierFrequencyHz,
                    carrierCycles,
                    carrierPhase,
                    carrierPhaseUncertainty,
                    cn0DbHz,
                    codeType,
                    constellationType,
                    multipathIndicator,
                    pseudorangeRateMetersPerSecond,
                    pseudorangeRateUncertaintyMetersPerSecond,
                    receivedSvTimeNanos,
                    receivedSvTimeUncertaintyNanos,
                    snrInDb,
                    state,
                    svid,
                    timeOffsetNanos);
        }

        int measurementsOffset = EncoderConstants.DEFAULT_MODE;
        // Reverse insertion keeps vector order equal to the filtered list order.
        builder.startVector(4, size, 4);
        for (int i = size - 1; i >= 0; --i) {
            builder.addOffsetElement(measurementOffsets[i]);
        }
        return builder.endVector();
    }

    public final void sendReport(int sourceType, int reportType, int fixStatus, List<AmapGnssMeasurement> measurements, AmapGnssClock clock,
                                AmapLocation fusion, long locationTime, long gridId, AmapLocation network,
                                int mode, String sourceLabel, List<TimestampedVector> satelliteRawData) {
        this.reportCount++;
        // Once reportCount reaches f3_2.h no more reports are built; with f3_2.h = 3 only the
        // first two calls encode.
        if (this.reportCount >= f3_2.h) {
            return;
        }
        try {
            // Every child object below is created before startTable(23); building one after the
            // root table opens would break construction.
            BufferBuilder builder = new BufferBuilder();
            int appVersion = builder.createString(DeviceInfo.getAppVersion());
            int locationFix = encodeLocationFix(builder, fusion, locationTime, gridId);
            int measurementsOffset = encodeMeasurements(builder, measurements);
            int clockOffset = encodeClock(builder, clock);
            int networkLocation = encodeLocation(builder, network);
            // f3_2.a_6 holds the path text last stored by RtkNavManager's ephemeris callback; when
            // empty the literal "null" is sent.
            String host = StringUtils.isEmpty(f3_2.a_6) ? "null" : f3_2.a_6;
            int hostOffset = builder.createString(host);

            int statsOffset = -1;
            // Ints use 4-byte elements and are pushed in reverse so the stored order matches the
            // array.
            if (this.indices != null) {
                int type = EncoderConstants.DEFAULT_MODE;
                builder.startVector(4, this.indices.length, 4);
                for (int i = this.indices.length - 1; i >= 0; --i) {
                    builder.addIntElement(this.indices[i]);
                }
                statsOffset = builder.endVector();
            }

            int errorOffset = -1;
            // Doubles use 8-byte element size and alignment, unlike the 4-byte int vector above.
            if (this.covariance != null) {
                int vectorType = EncoderConstants.DEFAULT_MODE;
                builder.startVector(8, this.covariance.length, 8);
                for (int i = this.covariance.length - 1; i >= 0; --i) {
                    builder.addDouble(this.covariance[i]);
                }
                errorOffset = builder.endVector();
            }

            int mergeRawAvgMeasureOffset = -1;
            if (this.residualValues != null) {
                int vectorType = EncoderConstants.DEFAULT_MODE;
                builder.startVector(8, this.residualValues.length, 8);
                for (int i = this.residualValues.length - 1; i >= 0; --i) {
                    builder.addDouble(this.residualValues[i]);
                }
                mergeRawAvgMeasureOffset = builder.endVector();
            }

            // With b.b empty the version is "null"; otherwise it is b.b joined to f3_2.l by an
            // underscore.
            String versionName = StringUtils.isEmpty(b.b) ? "null" : b.b + "_" + f3_2.l;
            int versionOffset = builder.createString(versionName);
            String cacheType = StringUtils.isEmpty(sourceLabel) ? "null" : sourceLabel;
            int cacheTypeOffset = builder.createString(cacheType);
            int location_java = encodeSatelliteData(builder, satelliteRawData);

            // Field 10 holds the raw list size, including null entries that encodeMeasurements
            // drops, or -1 for a null list.
            int locationType = measurements == null ? -1 : measurements.size();
            int type = EncoderConstants.DEFAULT_MODE;
            // Slots 0 to 12, 20 and 22 are always written; the others only when their child offset
            // is positive.
            builder.startTable(23);
            builder.addInt(0, reportCount);
            builder.addLong(1, this.startTimeNanos);
            builder.addInt(2, sourceType);
            builder.addInt(3, hasFix ? 1 : 0);
            builder.addInt(4, f3_2.m);
            builder.addOffset(5, versionOffset);
            builder.addInt(6, mode);
            builder.addOffset(7, cacheTypeOffset);
            int fixedAreaOffset = f3_2.f;
            builder.addInt(8, fixedAreaOffset);
            int grassAreaOffset = f3_2.g;
            builder.addInt(9, grassAreaOffset);
            builder.addInt(10, locationType);
            builder.addInt(11, reportType);
            builder.addInt(12, fixStatus);
            // A -1 from a helper or from a null array fails this test, so the slot is simply
            // absent.
            if (statsOffset > 0) {
                builder.addOffset(13, statsOffset);
            }
            if (errorOffset > 0) {
                builder.addOffset(14, errorOffset);
            }
            if (mergeRawAvgMeasureOffset > 0) {
                builder.addOffset(15, mergeRawAvgMeasureOffset);
            }
            if (locationFix > 0) {
                builder.addOffset(16, locationFix);
            }
            if (networkLocation > 0) {
                builder.addOffset(17, networkLocation);
            }
            if (measurementsOffset > 0) {
                builder.addOffset(18, measurementsOffset);
            }
            if (clockOffset > 0) {
                builder.addOffset(19, clockOffset);
            }
            builder.addOffset(20, hostOffset);
            if (location_java > 0) {
                builder.addOffset(21, location_java);
            }
            builder.addOffset(22, appVersion);
            // endTable must close the root before finish, and finish must come before the bytes
            // are taken.
            builder.finish(builder.endTable());

            byte[] sizedBytes = builder.sizedBytes();
            // The finished bytes pass through GZipUtils.a and TextCodec.encode; only a non-empty
            // text result is reported, under id 100212.
            byte[] blob = GZipUtils.a(sizedBytes);
            String base64 = TextCodec.encode(blob);
            if (!StringUtils.isEmpty(base64)) {
                EventReporter.report(100212, base64.getBytes());
            }
        } catch (Exception e) {
            // Any exception drops this report after logging, and reportCount keeps its increment.
            GatewayUtils.logError("gnssalgo", e);
        }
    }
}
