/*
 * Collects GNSS raw measurements and satellite status and reports each batch as an event. Two
 * listeners built in the constructor write a callback's data into a ProtoWriter record holding the
 * device id, the session id and a nested array, plus a clock object for measurements. They then
 * pass the bytes through GZipUtils.a and TextCodec.encode and report the text. The static write
 * methods build the nested parts and return -1 when there is nothing to write. startCollect and
 * stopCollect add or remove both listeners under the object's lock and share the started flag. The
 * cloud mode read in the constructor decides when they run.
 */
package gnss.algo;

import app.core.ServiceLocator;
import app.gnss4.GnssMeasurementListener;
import app.gnss4.GpsStatusListener;
import app.registry.ActionListener;
import app.registry.LocationListenerRegistry;
import app.sensor.encode.EncoderConstants;
import app.sensor.encode.SensorFrameEncoderFull;
import app.sensor.encode.SensorFrameEncoderExtended;
import app.utils.GatewayUtils;
import proto.ProtoWriter;
import cloud.torranor.BasicCloudConfig;
import loc.engine.TextCodec;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.util.GZipUtils;
import device.info.DeviceInfo;
import gnss.GnssLocationManager;
import schema.SatelliteEncoder;
import report.EventReporter;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.task.TaskHandle;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GNSS 信号采集器
 * 负责采集GNSS原始测量值（伪距、载波相位、多普勒等）以及卫星状态信息，
 * 编码并经GZip压缩后上报。
 * 采集模式由云配置 "gnss_signal_collect_mode" 控制：
 *   0=始终停止，1=跟随监听注册表的状态通知启停，2=始终运行
 */
public final class GnssSignalCollector {
    /**
     * Read from cloud config in the constructor. Only values 0, 1 and 2 have an effect, and only
     * mode 1 lets the registry callback start or stop collection. Any other value leaves
     * collection off unless startCollect is called directly.
     */
    public int collectMode;
    /**
     * Guards against double registration. startCollect sets it to true even when registration
     * throws, so a later start does nothing until stopCollect runs.
     */
    public boolean started = false;
    public final GnssMeasurementListener measurementListener;
    public final GpsStatusListener satelliteListener;
    /**
     * Its taskHandle is passed with both listener registrations.
     */
    public final AlarmScheduler handler;

    public GnssSignalCollector(TaskHandle parentHandle) {
        measurementListener = new GnssMeasurementListener() {
            /* GNSS原始测量状态变更回调，此处不处理 */
            @Override
            public final void onStatusChanged(int status) {
            }

            /**
             * GNSS原始测量数据回调
             * 将测量数据和时钟数据编码并经GZip压缩后上报
             */
            @Override
            public final void onMeasurements(List<AmapGnssMeasurement> measurements, AmapGnssClock clock) {
                // Any failure while encoding is logged and the batch is dropped, so no exception
                // escapes into the GNSS callback.
                try {
                    ProtoWriter writer = new ProtoWriter();
                    // The nested parts are written before writeHeader so their handles exist when
                    // fields 2 and 3 refer to them. Each handle is -1 if its input was null, empty
                    // or failed to encode.
                    int measurementsArrayHandle = GnssSignalCollector.writeMeasurements(writer, measurements);
                    int clockHandle = GnssSignalCollector.writeClock(writer, clock);
                    int tableMode = EncoderConstants.DEFAULT_MODE;
                    // The argument matches the four field indices, 0 to 3, written below.
                    writer.writeHeader(4);
                    writer.writeString(0, ServiceLocator.cipher.getDeviceId());
                    writer.writeString(1, ServiceLocator.cipher.getSessionId());
                    // A -1 handle leaves the field out, so a callback with neither measurements
                    // nor a clock still reports a record containing only the two ids.
                    if (measurementsArrayHandle > 0) {
                        writer.writeInt(2, measurementsArrayHandle);
                    }
                    if (clockHandle > 0) {
                        writer.writeInt(3, clockHandle);
                    }
                    // Finishes the record at its current size; the byte array taken afterwards is
                    // what goes through GZipUtils.a and TextCodec.encode.
                    writer.setLength(writer.size());
                    String encoded = TextCodec.encode(GZipUtils.a(writer.toByteArray()));
                    // If the encoded string is empty, nothing is reported for this batch.
                    if (!StringUtils.isEmpty(encoded)) {
                        EventReporter.report(100713, encoded.getBytes());
                    }
                } catch (Exception e) {
                    GatewayUtils.logError("GnssSignalCollector", e);
                }
            }
        };
        satelliteListener = new GpsStatusListener() {
            /* GPS状态变更回调，此处不处理 */
            @Override
            public void onStarted() {
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void onStatusChanged(int status) {
            }

            /**
             * 卫星状态回调
             * 将卫星信息（编号、信噪比、仰角、方位角等）编码并经GZip压缩后上报
             */
            @Override
            public void onSatellites(int fixState, float accuracy, List<AmapSatellite> satellites) {
                // Unlike the measurement callback, a null or empty satellite list reports nothing
                // at all, not even the ids.
                if (satellites == null || satellites.size() <= 0) {
                    return;
                }
                try {
                    ProtoWriter writer = new ProtoWriter();
                    int satellitesArrayHandle = GnssSignalCollector.writeSatellites(writer, satellites);
                    int tableMode = EncoderConstants.DEFAULT_MODE;
                    // This record has three fields: the ids at 0 and 1 and the satellite array at
                    // 2, which is left out when its handle is -1.
                    writer.writeHeader(3);
                    writer.writeString(0, ServiceLocator.cipher.getDeviceId());
                    writer.writeString(1, ServiceLocator.cipher.getSessionId());
                    if (satellitesArrayHandle > 0) {
                        writer.writeInt(2, satellitesArrayHandle);
                    }
                    writer.setLength(writer.size());
                    String encoded = TextCodec.encode(GZipUtils.a(writer.toByteArray()));
                    if (!StringUtils.isEmpty(encoded)) {
                        // Satellite records use event 100712; measurement records use 100713.
                        EventReporter.report(100712, encoded.getBytes());
                    }
                } catch (Exception e) {
                    GatewayUtils.logError("GnssSignalCollector", e);
                }
            }
        };
        handler = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, parentHandle, null);
        // The value is not re-read later, so a changed cloud setting takes effect only for a newly
        // constructed collector.
        collectMode = BasicCloudConfig.InstanceHolder.instance.getInt(0, "gnss_signal_collect_mode");
        // Mode 0 calls stopCollect, which does nothing at construction because started is still
        // false. Mode 2 starts at once. Mode 1 waits for the registry's action 4.
        switch (collectMode) {
            case 0:
                stopCollect();
                break;
            case 2:
                startCollect();
                break;
        }
        // In mode 1, collection follows LocationListenerRegistry.busy: each action 4 notification
        // starts collection when busy is true and stops it when busy is false. Repeated
        // notifications with the same state are harmless because startCollect and stopCollect
        // check started.
        LocationListenerRegistry.addListener(new ActionListener() {
            /** 当定位监听器变为空闲时停止采集（模式1），变为忙碌时启动采集（模式1） */
            @Override
            public final void onAction(int action) {
                if (action == 4) {
                    if (LocationListenerRegistry.busy) {
                        GnssSignalCollector self = GnssSignalCollector.this;
                        if (self.collectMode == 1) {
                            self.startCollect();
                        }
                    } else {
                        GnssSignalCollector self = GnssSignalCollector.this;
                        if (self.collectMode == 1) {
                            self.stopCollect();
                        }
                    }
                }
            }

            @Override
            public final long getAction() {
                // Returns the same action code, 4, that onAction tests for.
                return 4L;
            }
        });
    }

    /**
     * 将GNSS原始测量数据编码到Writer中
     * 包含载波相位、多普勒、伪距、信噪比等字段，不支持的字段使用-9999占位
     */
    public static int writeMeasurements(ProtoWriter writer, List<AmapGnssMeasurement> measurements) {
        // A null list, or one whose entries are all null, returns -1, which the callback treats as
        // an omitted field.
        if (measurements == null) {
            return -1;
        }
        try {
            ArrayList<AmapGnssMeasurement> validMeasurements = new ArrayList<>();
            for (AmapGnssMeasurement measurement : measurements) {
                if (measurement != null) {
                    validMeasurements.add(measurement);
                }
            }
            int count = validMeasurements.size();
            if (count == 0) {
                return -1;
            }
            int[] handles = new int[count];
            for (int i = 0; i < count; i++) {
                AmapGnssMeasurement m = validMeasurements.get(i);
                // This is written first because its handle is an argument of the encode call
                // below; addString is called once per measurement.
                int unknownStringHandle = writer.addString("null");
                int state = m.accumulatedDeltaRangeState;
                double accumulatedDeltaRangeMeters = m.accumulatedDeltaRangeMeters;
                double accumulatedDeltaRangeError = m.accumulatedDeltaRangeUncertaintyMeters;
                double agcLevelDb = m.automaticGainControlLevelDb;
                // Values marked as unavailable are replaced by -9999 before encoding. The markers
                // are Double.MAX_VALUE for AGC level, carrier phase, its uncertainty and SNR,
                // Long.MAX_VALUE for carrier cycles, and -1.0f for carrier frequency. For example,
                // an AGC level of Double.MAX_VALUE is written as -9999.0. Other fields, such as
                // cn0DbHz and the pseudorange rate, pass through unchanged.
                if (agcLevelDb == Double.MAX_VALUE) agcLevelDb = -9999.0;
                float carrierFrequencyHz = m.carrierFrequencyHz;
                if (carrierFrequencyHz == -1.0f) carrierFrequencyHz = -9999.0f;
                long carrierCycles = m.carrierCycles;
                if (carrierCycles == Long.MAX_VALUE) carrierCycles = -9999L;
                double carrierPhase = m.carrierPhase;
                if (carrierPhase == Double.MAX_VALUE) carrierPhase = -9999.0;
                double carrierPhaseError = m.carrierPhaseUncertainty;
                if (carrierPhaseError == Double.MAX_VALUE) carrierPhaseError = -9999.0;
                double cn0DbHz = m.cn0DbHz;
                int constellationType = m.constellationType;
                int multipathIndicator = m.multipathIndicator;
                double pseudorangeRate = m.pseudorangeRateMetersPerSecond;
                double pseudorangeRateError = m.pseudorangeRateUncertaintyMetersPerSecond;
                long receivedSvTimeNanos = m.receivedSvTimeNanos;
                long receivedSvTimeError = m.receivedSvTimeUncertaintyNanos;
                double snr = m.snrInDb;
                if (snr == Double.MAX_VALUE) snr = -9999.0;
                // handles[i] keeps the order of validMeasurements.
                handles[i] = SensorFrameEncoderFull.encode(writer,
                        state, accumulatedDeltaRangeMeters, accumulatedDeltaRangeError,
                        agcLevelDb, carrierFrequencyHz, carrierCycles,
                        carrierPhase, carrierPhaseError, cn0DbHz,
                        unknownStringHandle, constellationType, multipathIndicator,
                        pseudorangeRate, pseudorangeRateError, receivedSvTimeNanos,
                        receivedSvTimeError, snr, m.state, m.svid, m.timeOffsetNanos);
            }
            int tableMode = EncoderConstants.DEFAULT_MODE;
            // Elements are written from last to first; with three handles, the order is
            // handles[2], handles[1], handles[0].
            writer.startArray(4, count, 4);
            for (int i = handles.length - 1; i >= 0; i--) {
                writer.writeIntElement(handles[i]);
            }
            // Returns the array's handle; any exception is logged and turned into -1.
            return writer.finishArray();
        } catch (Exception e) {
            GatewayUtils.logError("GnssSignalCollector", e);
            return -1;
        }
    }

    /**
     * 将GNSS时钟数据编码到Writer中
     * 包含时钟偏差、漂移率、设备时间等字段，API 29以上支持设备时间
     */
    public static int writeClock(ProtoWriter writer, AmapGnssClock clock) {
        if (clock == null) {
            return -1;
        }
        try {
            // Clock markers become -9999 the same way. The markers are Double.MAX_VALUE for bias
            // and drift, -1.0 for the three uncertainties, Long.MAX_VALUE for full bias and -1 for
            // leap second, so a leapSecond of -1 is written as -9999. The discontinuity count and
            // timeNanos are written as they are.
            double bias = clock.biasNanos == Double.MAX_VALUE ? -9999.0 : clock.biasNanos;
            double biasError = clock.biasUncertaintyNanos == -1.0 ? -9999.0 : clock.biasUncertaintyNanos;
            double driftRate = clock.driftNanosPerSecond == Double.MAX_VALUE ? -9999.0 : clock.driftNanosPerSecond;
            double driftRateError = clock.driftUncertaintyNanosPerSecond == -1.0 ? -9999.0 : clock.driftUncertaintyNanosPerSecond;
            long fullBiasNanos = clock.fullBiasNanos == Long.MAX_VALUE ? -9999L : clock.fullBiasNanos;
            int hwClockDiscontinuityCount = clock.hardwareClockDiscontinuityCount;
            int leapSecond = clock.leapSecond == -1 ? -9999 : clock.leapSecond;
            long timeNanos = clock.timeNanos;
            double timeError = clock.timeUncertaintyNanos == -1.0 ? -9999.0 : clock.timeUncertaintyNanos;
            long deviceNanos = -9999L;
            double deviceNanosError = -9999.0;
            // The elapsed-realtime pair stays at -9999 below API 29, or when the clock lacks the
            // field; on API 28 both values are always -9999.
            if (DeviceInfo.getSdkApiLevel() >= 29) {
                if (clock.hasElapsedRealtimeNanos()) {
                    deviceNanos = clock.elapsedRealtimeNanos;
                }
                if (clock.hasElapsedRealtimeUncertaintyNanos()) {
                    deviceNanosError = clock.elapsedRealtimeUncertaintyNanos;
                }
            }
            return SensorFrameEncoderExtended.encode(writer, bias, biasError, driftRate, driftRateError,
                    fullBiasNanos, hwClockDiscontinuityCount, leapSecond, timeNanos, timeError,
                    deviceNanos, deviceNanosError);
        } catch (Exception e) {
            GatewayUtils.logError("GnssSignalCollector", e);
            return -1;
        }
    }

    /**
     * 将卫星状态数据编码到Writer中
     * 包含卫星编号、信噪比、仰角、方位角、星历可用性等字段
     */
    public static int writeSatellites(ProtoWriter writer, List<AmapSatellite> satellites) {
        // Follows the same rules as writeMeasurements: a null list, or one with only null entries,
        // gives -1.
        if (satellites == null) {
            return -1;
        }
        try {
            ArrayList<AmapSatellite> validSatellites = new ArrayList<>();
            for (AmapSatellite satellite : satellites) {
                if (satellite != null) {
                    validSatellites.add(satellite);
                }
            }
            if (validSatellites.size() == 0) {
                return -1;
            }
            int[] handles = new int[validSatellites.size()];
            for (int i = 0; i < handles.length; i++) {
                AmapSatellite satellite = validSatellites.get(i);
                // Boolean flags are encoded as bytes, 1 for true and 0 for false; the other
                // satellite values are passed unchanged.
                handles[i] = SatelliteEncoder.encode(writer,
                        (byte) (satellite.isUsedInFix() ? 1 : 0),
                        satellite.getSvid(),
                        satellite.getCn0(),
                        satellite.getElevation(),
                        satellite.getAzimuth(),
                        satellite.getSystemType(),
                        (byte) (satellite.isHasEphemeris() ? 1 : 0),
                        (byte) (satellite.isHasAlmanac() ? 1 : 0),
                        satellite.getCarrierFrequencyHz());
            }
            int tableMode = EncoderConstants.DEFAULT_MODE;
            // Uses the same reverse element order as the measurement array.
            writer.startArray(4, handles.length, 4);
            for (int i = handles.length - 1; i >= 0; i--) {
                writer.writeIntElement(handles[i]);
            }
            return writer.finishArray();
        } catch (Exception e) {
            GatewayUtils.logError("GnssSignalCollector", e);
            return -1;
        }
    }

    /**
     * 启动GNSS信号采集
     * 向GNSS管理器注册卫星状态监听器和测量数据监听器
     */
    public final synchronized void startCollect() {
        // Registration happens only when collection has not started. The status listener is always
        // added, and the measurement listener only on API 26 and above, both with the handler's
        // taskHandle.
        if (!started) {
            try {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController())
                        .addStatusListener(satelliteListener, handler.taskHandle);
                if (DeviceInfo.getSdkApiLevel() >= 26) {
                    ((GnssLocationManager) ServiceLocator.signer.getGnssController())
                            .addMeasurementListener(measurementListener, handler.taskHandle);
                }
            } catch (Exception e) {
                GatewayUtils.logError("GnssSignalCollector", e);
            }
        }
        // This is set outside the try, so a failed registration still counts as started.
        started = true;
    }

    /**
     * 停止GNSS信号采集
     * 移除卫星状态监听器和测量数据监听器
     */
    public final synchronized void stopCollect() {
        // Removal mirrors startCollect, including the API 26 check, so the measurement listener is
        // removed only where it could have been added.
        if (started) {
            try {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeStatusListener(satelliteListener);
                if (DeviceInfo.getSdkApiLevel() >= 26) {
                    ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeMeasurementListener(measurementListener);
                }
            } catch (Exception e) {
                GatewayUtils.logError("GnssSignalCollector", e);
            }
        }
        // This is cleared even if removal threw, which lets the next startCollect register again.
        started = false;
    }
}
