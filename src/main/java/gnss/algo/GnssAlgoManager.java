/*
 * Runs GNSS measurement-based algorithms for sessions registered by integer type (0 to 3 in the
 * code here). A worker-thread message handler starts or stops the native engine and its listeners
 * and stores each session in algoRequests. The measurement listener adds every raw batch to a
 * bounded event window and then calls runAlgo on its own thread. Each runAlgo call serves at most
 * one type: type 3 when its data is fresh and its detector is ready, otherwise the first
 * registered of 0, 2 and 1. It copies shared fields (events, last location, times, satellites)
 * into that session and either hands it to a helper or classifies or solves it inline. runAlgo
 * does nothing until started is true and rtkStatus is 1.
 */
package gnss.algo;

import com.amap.location.gnss.algo.core.AmapGnssMeasurementsEvent;
import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.gnss.AmapGnssMeasurement;
import com.amap.location.support.bean.gnss.AmapSatellite;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.security.gnssrtk.RtkSolM;
import com.amap.location.support.util.CloudSdkUtils;
import com.autonavi.jni.location.security.NativeCore;
import com.google.common.collect.f3_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.scheduler.AlarmScheduler;
import app.alarm.WorkerThread;
import app.core.ServiceLocator;
import gnss.GnssLocationManager;
import app.gnss.ephemeris.EphemerisManager;
import app.gnss.feedback.GnssFeedbackEncoder;
import app.gnss3.FeatureExtractor;
import app.gnss3.RotationState;
import app.gnss3.StartSensorTask;
import app.gnss3.StateInitializer;
import app.gnss4.GnssMeasurementListener;
import app.gnss4.GpsStatusListener;
import app.math.MathUtils;
import app.packet.Packet;
import report.EventReporter;
import app.task.Callback;
import app.task.Scheduler;
import app.task.TaskHandle;
import app.sensor.bridge.SensorServiceBridge;
import app.utils.GatewayUtils;
import device.info.DeviceInfo;
import gnss.AgnssResult;
import gnss.AgnssSolver;
import gnss.algo2.Gnss3DmaRunner;
import gnss.algo2.GnssDataMonitor;
import gnss.algo2.GnssReportBuilder;
import gnss.algo2.GnssSession;
import gnss.algo2.LocationCallback;
import gnss.algo2.RtkNavManager;
import location.gnss2.LocationCore;

/**
 * Most state is public and is written from listener callbacks and the message handler. postMessage
 * reads the scheduler reference under the read side of stateLock; the other fields are read and
 * written without it.
 */
public final class GnssAlgoManager {

    /**
     * Static, so every instance shares it. startEngine sets it to true and stopEngine sets it to
     * false on every call, even when it already has that value, and runAlgo checks it first.
     */
    public static boolean started = false;

    /**
     * requestUpdate drops its message while this is false. It is volatile, so a write on one
     * thread is visible to requestUpdate on another.
     */
    public volatile boolean ready = false;

    /**
     * periodicTask reschedules itself only while this is true. The type-1 request sets it and
     * removeAlgo(1) clears it.
     */
    public boolean periodicActive;

    /**
     * Grows by 5 on each periodic tick and resets to 0 on each type-1 request. For example, the
     * first tick gives 5 and reports 100793, the sixth gives 30 and reports 100794, and the
     * twelfth gives 60 and reports 100795.
     */
    public int elapsedSeconds;

    /**
     * Only postMessage takes this lock in the code here, and only the read side.
     */
    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();

    /**
     * Sliding window of measurement events, newest last. onMeasurements trims it to f3_2.A
     * entries. Copy-on-write lets runAlgo and latestMeasurement read it while the listener
     * appends.
     */
    public final CopyOnWriteArrayList measurementEvents = new CopyOnWriteArrayList();

    /**
     * Sessions keyed by algo type. Handler message 2 puts them, removeAlgo removes them, and
     * runAlgo returns at once while the map is empty.
     */
    public final HashMap<Integer, GnssSession> algoRequests = new HashMap<>();

    /**
     * Created lazily on the first type-1 run. It keeps the throttle timestamp, the pending flag
     * and the last location delivered.
     */
    public GnssDataMonitor agnssState;

    /**
     * Created lazily on the first type-0 run. It keeps the classifier counters (sessionId,
     * version, sourceType, hasFix) between calls.
     */
    public GnssReportBuilder rtkState;

    /**
     * Type 0 dereferences this with no null check, so it must be set before a type-0 session runs.
     */
    public RotationState rotationSensor;

    /**
     * Created lazily on the first type-3 run; each fresh type-3 session goes to its process
     * method.
     */
    public Gnss3DmaRunner resultCache;

    /**
     * Created lazily on the first type-2 run. Its fillFromSession method is static, so the
     * instance itself is only checked for null.
     */
    public Packet ephemerisHelper;

    /**
     * startEngine dereferences this with no null check. runAlgo also requires its rtkNavResult to
     * be 1.
     */
    public RtkNavManager locationConfig;

    /**
     * Detector that gates type 3. Its fence checker's current fence supplies the session tag.
     */
    public Gnss3DMADetector sensorHelper;

    /**
     * Each use casts it to AlarmScheduler; posts and removals are skipped while it is null.
     */
    public Scheduler scheduler;

    /**
     * Passed when the measurement and satellite listeners are registered. Teardown message 4 quits
     * its looper.
     */
    public TaskHandle platformCallback;

    /**
     * Copied into every session as lastLocation.
     */
    public AmapLocation lastLocation;

    /**
     * Copied into sessions as startTime. Type 2 compares it with currentTimeMillis and with each
     * event's unixTimeMillis, so it is on the wall-clock scale.
     */
    public long lastGnssTime;

    /**
     * Copied into sessions as endTime. Type 3 compares it with event tickTime values.
     */
    public long lastTickTime;

    /**
     * Latest satellite list from satelliteListener; only type 3 uses it.
     */
    public List<AmapSatellite> satellites;

    /**
     * Copied into sessions as fixLocation.
     */
    public AmapLocation referenceLocation;

    /**
     * Wall-clock time of the last satellite callback, passed to type 3 as firstTime.
     */
    public long satellitesTime;

    /**
     * Elapsed-time stamp of the last satellite callback. Type 3 requires it to be within 1200 of
     * the newest event's tickTime.
     */
    public long satellitesRealtime;

    /**
     * Result of rtkNativeInit; 0 after a failed init or after stopEngine. runAlgo runs only when
     * it is 1.
     */
    public int rtkStatus;

    /**
     * Does nothing on platform type 12. Otherwise, while ready is false, each call starts a new
     * named worker thread that runs LooperPreparedListener. This method never sets ready itself.
     */
    public final void initAlgo() {
        if (DeviceInfo.platformType == 12) {
            return;
        }
        if (!this.ready) {
            if (DeviceInfo.platformType == 8) {
                GatewayUtils.logDebug("gnssalgo", "init");
            }
            LooperPreparedListener initTask = new LooperPreparedListener(this);
            // The result of getClass is unused; the call only throws NullPointerException if
            // collector is null.
            ServiceLocator.collector.getClass();
            new WorkerThread("GnssAlgoManager", 10, initTask).start();
        }
    }

    /**
     * Forwards (what, arg1, 0, param) to the scheduler's sendEvent, so it reaches
     * MessageHandler.onEvent with the third int always 0. If no scheduler is set, the message is
     * silently dropped.
     */
    public final void postMessage(int what, int arg1, Object param) {
        this.stateLock.readLock().lock();
        try {
            Scheduler sched = this.scheduler;
            if (sched != null) {
                ((AlarmScheduler) sched).sendEvent(what, arg1, 0, param);
            }
        } finally {
            this.stateLock.readLock().unlock();
        }
    }

    public final void requestUpdate() {
        if (this.ready) {
            // Message 0 makes the handler call startEngine, which returns quickly when the engine
            // is already started.
            postMessage(0, 0, null);
        }
    }

    /**
     * Removing a type that is not registered still runs the listener, engine and periodic checks
     * below.
     */
    public final void removeAlgo(int type) {
        this.algoRequests.remove(type);
        GatewayUtils.logInfo("gnssalgo", "remove gnss algo type is : " + type);
        // Only type 3 registers the satellite listener (handler message 2), so only its removal
        // unregisters it.
        if (type == 3) {
            ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeStatusListener(this.satelliteListener);
        }
        // The engine stays running while any session remains, or while either flag f3_2.o or
        // f3_2.s is set.
        if (this.algoRequests.size() == 0 && !f3_2.o && !f3_2.s) {
            stopEngine();
        }
        // Stops the five-second tick chain started for type 1. Clearing periodicActive also stops
        // any tick that already ran before removeCallbacks.
        if (type == 1 && this.scheduler != null) {
            ((AlarmScheduler) this.scheduler).removeCallbacks(this.periodicTask);
            this.periodicActive = false;
        }
    }

    /**
     * Idempotent through the static started flag. On API level 26 and above it registers the
     * raw-measurement listener, attaches the ephemeris listener once, and stores the native init
     * result in rtkStatus.
     */
    public final void startEngine() {
        if (!started) {
            if (DeviceInfo.getSdkApiLevel() >= 26) {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).addMeasurementListener(this.measurementListener, this.platformCallback);
            }
            RtkNavManager locationConfig = this.locationConfig;
            // The loaded flag prevents a second ephemeris registration. stopEngine leaves the
            // listener attached; only teardown message 4 removes it and clears the flag.
            if (!locationConfig.loaded) {
                EphemerisManager.getInstance().addListener(locationConfig.ephemerisListener, locationConfig.host);
                locationConfig.loaded = true;
            }
            ((LocationCore) ServiceLocator.network).getClass();
            int rgm;
            // A throw from the native init is logged and treated as 0, so runAlgo stays idle
            // rather than failing.
            try {
                rgm = NativeCore.rtkNativeInit();
            } catch (Throwable th) {
                GatewayUtils.logError("a", th);
                rgm = 0;
            }
            this.rtkStatus = rgm;
            GatewayUtils.logInfo("gnssalgo", "rgm start");
        }
        started = true;
    }

    /**
     * Mirror of startEngine for the measurement listener and the native engine. It leaves the
     * ephemeris and satellite listeners registered.
     */
    public final void stopEngine() {
        if (started) {
            if (DeviceInfo.getSdkApiLevel() >= 26) {
                ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeMeasurementListener(this.measurementListener);
            }
            ((LocationCore) ServiceLocator.network).getClass();
            try {
                NativeCore.rtkNativeUnInit();
            } catch (Throwable th) {
                GatewayUtils.logError("a", th);
            }
            // Clearing rtkStatus makes runAlgo return even if started is later set true without a
            // successful init.
            this.rtkStatus = 0;
            GatewayUtils.logInfo("gnssalgo", "rgm stop");
        }
        started = false;
    }

    /**
     * Engine, API level, native status, a non-empty request map and a ready ephemeris state are
     * all required. The type branches form one else-if chain after type 3, so one call serves one
     * type.
     */
    public final void runAlgo() {
        if (started && DeviceInfo.getSdkApiLevel() >= 26 && this.rtkStatus == 1) {
            if (this.algoRequests.size() == 0) {
                return;
            }
            if (!(this.locationConfig.rtkNavResult == 1)) {
                return;
            }
            // Type 3 has priority. If it runs, the method returns without touching types 0, 2 or
            // 1.
            if (this.algoRequests.containsKey(3)) {
                Gnss3DMADetector detector = this.sensorHelper;
                if (detector != null && detector.isReady()) {
                    AmapGnssMeasurementsEvent latest = latestMeasurement();
                    // Type 3 runs only when the newest measurement is within 1200 of both
                    // lastTickTime and satellitesRealtime. If the data is stale, or the detector isn't
                    // ready, control falls through to the type 0/2/1 branches below.
                    if (!(latest == null || Math.abs(latest.tickTime - this.lastTickTime) > 1200L || Math.abs(latest.tickTime - this.satellitesRealtime) > 1200L)) {
                        GnssSession request = this.algoRequests.get(3);
                        if (request != null) {
                            request.events = this.measurementEvents;
                            request.lastLocation = this.lastLocation;
                            request.startTime = this.lastGnssTime;
                            request.endTime = this.lastTickTime;
                            request.fixLocation = this.referenceLocation;
                            // The tag is the current fence's md5Id, or an empty string when no
                            // fence is set.
                            Gnss3DMADetector.Fence boundary = (Gnss3DMADetector.Fence) this.sensorHelper.fenceChecker.currentFence;
                            request.tag = boundary != null ? boundary.md5Id : "";
                            List<AmapSatellite> satellites = this.satellites;
                            long satellitesTime = this.satellitesTime;
                            long satellitesRealtime = this.satellitesRealtime;
                            request.satellites = satellites;
                            request.firstTime = satellitesTime;
                            request.lastTime = satellitesRealtime;
                            if (this.resultCache == null) {
                                this.resultCache = new Gnss3DmaRunner();
                            }
                            this.resultCache.process(request);
                        }
                        // Returns even when the type-3 entry maps to null, so a stale null entry
                        // blocks the lower types while type 3 data is fresh.
                        return;
                    }
                }
            }
            // Type 0 classifies the newest epoch and reports a debounced decision code through the
            // session's engine callback.
            if (this.algoRequests.containsKey(0)) {
                GnssSession request2 = this.algoRequests.get(0);
                if (request2 != null) {
                    request2.events = this.measurementEvents;
                    request2.lastLocation = this.lastLocation;
                    request2.startTime = this.lastGnssTime;
                    request2.endTime = this.lastTickTime;
                    request2.fixLocation = this.referenceLocation;
                    RotationState rotationSensor = this.rotationSensor;
                    // Drains the rotation samples under the write lock, so each sample is handed
                    // to exactly one session. When the sensor is not ready the session gets an
                    // empty list.
                    ArrayList arrayList = new ArrayList();
                    if (rotationSensor.ready) {
                        rotationSensor.lock.writeLock().lock();
                        try {
                            arrayList.addAll(rotationSensor.samples);
                            rotationSensor.samples.clear();
                        } finally {
                            rotationSensor.lock.writeLock().unlock();
                        }
                    }
                    request2.results = arrayList;
                    // Setup runs once, when the builder is first created. In model mode 1 it
                    // requires sensor type 15: if the sensor is absent it reports a "no grv"
                    // event, otherwise it starts the sensor thread unless both timer and scheduler
                    // already exist.
                    if (this.rtkState == null) {
                        this.rtkState = new GnssReportBuilder();
                        RotationState sensorState = this.rotationSensor;
                        if (f3_2.m == 1) {
                            if (((SensorServiceBridge) ServiceLocator.signer.getSensorHub()).getSensorInfo(15) == null) {
                                EventReporter.reportEvent(100225, "no grv".getBytes());
                            } else {
                                GatewayUtils.logInfo("gnssalgo", "模型加载类型:" + f3_2.m);
                                if (sensorState.timer == null || sensorState.scheduler == null) {
                                    StateInitializer initializer = new StateInitializer(sensorState);
                                    ServiceLocator.collector.getClass();
                                    (sensorState.timer = new WorkerThread("GameRotationVectorSensor", 10, initializer)).start();
                                }
                            }
                        }
                    }
                    RotationState rs2 = this.rotationSensor;
                    // Every type-0 run posts a StartSensorTask while the sensor is ready.
                    if (rs2.ready) {
                        Scheduler scheduler = rs2.scheduler;
                        StartSensorTask startSensorTask = new StartSensorTask(rs2);
                        ((AlarmScheduler) scheduler).post(startSensorTask);
                    }
                    GnssReportBuilder builder = this.rtkState;
                    builder.getClass();
                    // Below API level 26 the classifier never runs and the callback always gets 0.
                    if (DeviceInfo.getSdkApiLevel() < 26) {
                        request2.engine.onLocation(0, null);
                        return;
                    }
                    long elapsedRealtime = ServiceLocator.cipher.elapsedRealtime();
                    AmapLocation amapLocation = request2.lastLocation;
                    // A missing last location, or one older than 10000 by this comparison, gives
                    // code 4 with no classification.
                    if (amapLocation == null || elapsedRealtime - amapLocation.getLocationUtcTime() > 10000L) {
                        request2.engine.onLocation(4, null);
                        return;
                    } else if (!(((double) (elapsedRealtime - builder.startTimeNanos)) < f3_2.e * 0.9d)) {
                        // The timestamp is updated before the work, so a run that throws still
                        // counts for the throttle.
                        builder.startTimeNanos = elapsedRealtime;
                        try {
                            List<AmapGnssMeasurementsEvent> list = request2.events;
                            // An empty or missing event list returns without calling the callback
                            // at all.
                            if (list == null) {
                                return;
                            }
                            if (list.size() <= 0) {
                                return;
                            }
                            AmapGnssMeasurementsEvent latestEvent = list.get(list.size() - 1);
                            if (latestEvent == null) {
                                request2.engine.onLocation(0, null);
                                return;
                            }
                            List<AmapGnssMeasurement> measurements = latestEvent.measurementList;
                            AmapGnssClock clock = latestEvent.clock;
                            // Defaults for the non-solver branches. residualLimit {30.0} is passed
                            // to every solver call made here.
                            builder.covariance = new double[6];
                            builder.indices = new int[2];
                            double[] residualLimit = {30.0};
                            RtkSolM rtkSolM = new RtkSolM();
                            int length = latestEvent.measurementList.size();
                            int status;
                            int classification;
                            // Model mode 1 builds a 32-slot feature vector. It holds the fix flag
                            // at 0, the satellite ratio at 1, four covariance values at 2–5, then
                            // 7 summary values, 17 extracted features and 2 statistics, and 6 + 7
                            // + 17 + 2 = 32 fills it exactly.
                            if (f3_2.m == 1) {
                                builder.residualValues = new double[32];
                                // When cn.hutool.core.lang.b.c exceeds 31, f3_2.m is switched to 2
                                // for all later runs and this run reports 0.
                                if (cn.hutool.core.lang.b.c > 31) {
                                    f3_2.m = 2;
                                    EventReporter.reportEvent(100225, ("modle size error:" + cn.hutool.core.lang.b.c).getBytes());
                                    request2.engine.onLocation(0, null);
                                    return;
                                }
                                int offset;
                                if (f3_2.n[0] == 1) {
                                    AgnssResult result = AgnssSolver.computeFix(0, elapsedRealtime, latestEvent, null, null, 0, residualLimit);
                                    int[] indices = result.status;
                                    status = indices[0];
                                    builder.covariance = AgnssSolver.solutionBuffer;
                                    builder.indices = indices;
                                    rtkSolM = AgnssSolver.rtkSolution;
                                    // Solver status -2 or -3 gives code 0 and status -9 gives code
                                    // 3; in both cases no classification or report is made.
                                    if (status == -2 || status == -3) {
                                        request2.engine.onLocation(0, null);
                                        return;
                                    }
                                    if (status == -9) {
                                        request2.engine.onLocation(3, null);
                                        return;
                                    }
                                    if (status == 1) {
                                        builder.residualValues[0] = 1.0d;
                                    } else {
                                        builder.residualValues[0] = 0.0d;
                                    }
                                    // Share of measurements used by the solver; for example 8 of
                                    // 10 gives 0.8.
                                    builder.residualValues[1] = (result.satelliteCount * 1.0d) / measurements.size();
                                    System.arraycopy(builder.covariance, 0, builder.residualValues, 2, 4);
                                    offset = 6;
                                } else {
                                    // Without the solver block the features start at slot 0, and
                                    // status -1 is later passed to sendReport.
                                    offset = 0;
                                    status = -1;
                                }
                                if (f3_2.n[1] == 1) {
                                    System.arraycopy(MathUtils.computeSummary(measurements, request2.thresholds), 0, builder.residualValues, offset, 7);
                                    offset += 7;
                                }
                                if (f3_2.n[2] == 1) {
                                    System.arraycopy(FeatureExtractor.extractFeatures(measurements, clock, builder.reportCount, amapLocation, builder.pseudoPosition), 0, builder.residualValues, offset, 17);
                                    offset += 17;
                                }
                                // The statistics are added only when slot 0 is 1.0, which needs
                                // the solver block to have run and returned status 1.
                                if (f3_2.n[3] == 1 && builder.residualValues[0] == 1.0d) {
                                    System.arraycopy(builder.statsBuffer.update(rtkSolM, builder.startTimeNanos, request2.results), 0, builder.residualValues, offset, 2);
                                }
                                classification = cn.hutool.core.lang.b.d(builder.residualValues);
                            } else if (request2.code != 0) {
                                status = -1;
                                if (DeviceInfo.getSdkApiLevel() >= 26) {
                                    int passedCount = 0;
                                    int failedCount = 0;
                                    for (AmapGnssMeasurement measurement : measurements) {
                                        double automaticGainControlLevelDb = measurement.automaticGainControlLevelDb;
                                        if (automaticGainControlLevelDb != Double.MAX_VALUE) {
                                            if (measurement.cn0DbHz * -0.75d + automaticGainControlLevelDb + 30.0d >= 0.0d) {
                                                passedCount++;
                                            } else {
                                                failedCount++;
                                            }
                                        }
                                    }
                                    int validCount = passedCount + failedCount;
                                    // No testable measurement gives −1. A failed share of at least
                                    // 0.3 gives 1, so 3 failures out of 10 gives 0.3 and class 1.
                                    if (validCount == 0) {
                                        classification = -1;
                                    } else if ((failedCount * 1.0d) / validCount >= 0.3d) {
                                        classification = 1;
                                    } else {
                                        classification = 0;
                                    }
                                } else {
                                    classification = 0;
                                }
                            } else {
                                // With session code 0, the solver output alone decides. Any status
                                // other than 1 (after the early-return statuses) gives −1; status
                                // 1 feeds the threshold tree.
                                int[] indices = AgnssSolver.computeFix(0, elapsedRealtime, latestEvent, null, null, 0, residualLimit).status;
                                status = indices[0];
                                double[] solution = AgnssSolver.solutionBuffer;
                                builder.covariance = solution;
                                builder.indices = indices;
                                if (status == -2 || status == -3) {
                                    request2.engine.onLocation(0, null);
                                    return;
                                }
                                if (status == -9) {
                                    request2.engine.onLocation(3, null);
                                    return;
                                }
                                if (status != 1) {
                                    classification = -1;
                                } else {
                                    // Example: fourth 20 and first 5 satisfy the first clause, so
                                    // the class is 1. With fourth 30 and first 5 no clause holds,
                                    // because 30 is above 22.14 but not above 49.26, so the class
                                    // is 0.
                                    double first = solution[0];
                                    double second = solution[1];
                                    double fourth = solution[3];
                                    // fixed threshold tree over the solver output
                                    classification = fourth <= 22.14d && first <= 9.5d && fourth > 19.74d
                                            || fourth > 49.26d && first <= 18.5d && fourth <= 3882.36d
                                            || fourth > 433681.86d && first <= 18.5d
                                            || fourth > 108.21d && first > 18.5d && fourth <= 18766.16d
                                            || first > 18.5d && fourth > 18766.16d && second <= -149840.56d ? 1 : 0;
                                }
                            }
                            // Debounce: sessionId counts consecutive equal classes and resets when
                            // the class differs from the previous one, stored in version. The
                            // decision fires only when the count equals the threshold exactly.
                            // With f3_2.f = 3, classes 1,1,1 give counts 1,2,3, and the third run
                            // reports 2 and sets hasFix; later runs of the same class report 0.
                            if (classification == 0 || classification == 1) {
                                if (classification != builder.version) {
                                    builder.sessionId = 0;
                                }
                                int decision;
                                // The threshold is f3_2.g while hasFix is set and f3_2.f
                                // otherwise, so leaving the fix state can need a different run
                                // length than entering it.
                                if (++builder.sessionId == (builder.hasFix ? f3_2.g : f3_2.f)) {
                                    boolean hasFix = false;
                                    if (classification != 0) {
                                        hasFix = true;
                                    }
                                    builder.hasFix = hasFix;
                                    if (builder.hasFix) {
                                        decision = 2;
                                    } else {
                                        decision = 1;
                                    }
                                } else {
                                    decision = 0;
                                }
                                builder.version = classification;
                                // sourceType counts consecutive unknown classes; any valid class
                                // resets it.
                                builder.sourceType = 0;
                                request2.engine.onLocation(decision, null);
                                builder.sendReport(classification, length, status, measurements, clock, amapLocation, request2.startTime, request2.endTime, request2.fixLocation, request2.code, request2.tag, request2.results);
                                return;
                            }
                            // Unknown classes (−1) report 0 with a full report until sourceType
                            // reaches f3_2.i. From then on they report 3 with no report, until a
                            // valid class appears. With f3_2.i = 3, the first two unknown runs
                            // report 0 and the third reports 3.
                            if (++builder.sourceType < f3_2.i) {
                                request2.engine.onLocation(0, null);
                                builder.sendReport(classification, length, status, measurements, clock, amapLocation, request2.startTime, request2.endTime, request2.fixLocation, request2.code, request2.tag, request2.results);
                                return;
                            }
                            request2.engine.onLocation(3, null);
                        } catch (Exception e) {
                            GatewayUtils.logError("gnssalgo", e);
                        }
                    } else {
                        request2.engine.onLocation(0, null);
                    }
                }
            } else if (this.algoRequests.containsKey(2)) {
                GnssSession request3 = this.algoRequests.get(2);
                if (request3 != null) {
                    request3.events = this.measurementEvents;
                    request3.lastLocation = this.lastLocation;
                    request3.ready = false;
                    long lastGnssTime3 = request3.startTime = this.lastGnssTime;
                    request3.endTime = this.lastTickTime;
                    if (this.ephemerisHelper == null) {
                        this.ephemerisHelper = new Packet();
                    }
                    // When lastGnssTime is set and more than 1200 older than the current
                    // wall-clock time, the type-2 session is removed. That can also stop the
                    // engine if no other session remains.
                    if (!(lastGnssTime3 == 0L || ServiceLocator.cipher.currentTimeMillis() - this.lastGnssTime <= 1200L)) {
                        removeAlgo(2);
                        return;
                    }
                    AmapGnssMeasurementsEvent latest2 = latestMeasurement();
                    // The session is filled only when the newest event's Unix time is within 500
                    // of lastGnssTime.
                    if (latest2 != null && Math.abs(latest2.unixTimeMillis - this.lastGnssTime) < 500L) {
                        Packet packet = this.ephemerisHelper;
                        packet.getClass();
                        Packet.fillFromSession(request3);
                    }
                }
            } else if (this.algoRequests.containsKey(1)) {
                GnssSession request4 = this.algoRequests.get(1);
                if (request4 != null) {
                    request4.events = this.measurementEvents;
                    request4.lastLocation = this.lastLocation;
                    request4.fixLocation = this.referenceLocation;
                    request4.startTime = this.lastGnssTime;
                    request4.endTime = this.lastTickTime;
                    // Because ready is cleared here, pending read from it below starts as false.
                    // Only mode 6 can change it, by reading it back from state.pending after
                    // updateQualityCount.
                    request4.ready = false;
                    if (this.agnssState == null) {
                        this.agnssState = new GnssDataMonitor();
                    }
                    GnssDataMonitor state = this.agnssState;
                    state.getClass();
                    if (DeviceInfo.getSdkApiLevel() >= 26) {
                        long now = ServiceLocator.cipher.elapsedRealtime();
                        // Runs on every call until a location has been delivered. After that it
                        // runs at most once per 5000 of elapsed time.
                        if (state.lastLocation == null || !(now - state.lastTime < 5000.0F)) {
                            state.lastTime = now;
                            try {
                                List<AmapGnssMeasurementsEvent> events = request4.events;
                                if (events != null && events.size() > 0) {
                                    CloudSdkUtils.a("request_agnss_soft_count");
                                    AmapLocation lastLoc = request4.lastLocation;
                                    AmapLocation fixLoc = request4.fixLocation;
                                    boolean pending = request4.ready;
                                    state.pending = pending;
                                    // f3_2.p selects the solver chain. A later solver is tried
                                    // only while the previous result is non-null and has no
                                    // location. Solver modes 3 and 2 are tried only while pending
                                    // is true.
                                    int mode = f3_2.p;
                                    if (mode == 6) {
                                        state.updateQualityCount(events);
                                        // too few good epochs: fall back to the single-epoch chain of mode 4
                                        mode = state.consecutiveGoodEpochs >= 5 ? f3_2.p : 4;
                                        pending = state.pending;
                                    }
                                    long fixTime = state.lastTime;
                                    double[] solutionBuffer = AgnssSolver.solutionBuffer;
                                    AgnssResult result = new AgnssResult();
                                    AmapGnssMeasurementsEvent latestEvent = events.size() == 0 ? null : events.get(events.size() - 1);
                                    // Modes 0 and 1 try one solver mode each. Mode 2 tries 0 then
                                    // 1. Mode 3 adds 3 after that, and mode 4 adds 2 after that.
                                    // Mode 5 tries the batch solver alone, and mode 6 tries the
                                    // batch solver and then 1, 3 and 2. An unknown mode keeps the
                                    // empty AgnssResult made above.
                                    switch (mode) {
                                        case 0:
                                            result = AgnssSolver.computeFix(0, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                            break;
                                        case 1:
                                            result = AgnssSolver.computeFix(1, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                            break;
                                        case 2:
                                            result = AgnssSolver.computeFix(0, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                            if (result != null && result.location == null) {
                                                result = AgnssSolver.computeFix(1, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                            }
                                            break;
                                        case 3:
                                            result = AgnssSolver.computeFix(0, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                            if (result != null && result.location == null) {
                                                result = AgnssSolver.computeFix(1, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                if (result != null && result.location == null && pending) {
                                                    result = AgnssSolver.computeFix(3, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                }
                                            }
                                            break;
                                        case 4:
                                            result = AgnssSolver.computeFix(0, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                            if (result != null && result.location == null) {
                                                result = AgnssSolver.computeFix(1, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                if (result != null && result.location == null && pending) {
                                                    result = AgnssSolver.computeFix(3, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                    if (result != null && result.location == null && pending) {
                                                        result = AgnssSolver.computeFix(2, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                    }
                                                }
                                            }
                                            break;
                                        case 5:
                                            result = AgnssSolver.solveBatch(fixTime, events, lastLoc, fixLoc, pending, false);
                                            break;
                                        case 6:
                                            result = AgnssSolver.solveBatch(fixTime, events, lastLoc, fixLoc, pending, false);
                                            if (result != null && result.location == null) {
                                                result = AgnssSolver.computeFix(1, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                if (result != null && result.location == null && pending) {
                                                    result = AgnssSolver.computeFix(3, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                    if (result != null && result.location == null && pending) {
                                                        result = AgnssSolver.computeFix(2, fixTime, latestEvent, lastLoc, fixLoc, 0, null);
                                                    }
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    if (result != null) {
                                        int[] indices = result.status;
                                        // Event id is the base (100400 when pending, 100300
                                        // otherwise) plus |status[1]| + 10 × |status[0]|. For
                                        // example, status {−2, 3} gives 100300 + 3 + 20 = 100323.
                                        EventReporter.reportEvent((state.pending ? 100400 : 100300) + (Math.abs(indices[1]) + Math.abs(indices[0]) * 10));
                                        boolean isFixFailed = AgnssSolver.isFixFailed(result.status);
                                        int loadModel = f3_2.q;
                                        // Feedback is sent when f3_2.q is non-zero or the fix
                                        // failed. The raw events go with it only when f3_2.q is 2
                                        // or the fix failed, and fixLoc only when fixFlag is 1.
                                        if (loadModel != 0 || isFixFailed) {
                                            GnssFeedbackEncoder.sendGnssFeedbackWithLocation(now, result, loadModel == 2 || isFixFailed ? events : null, state.pending, lastLoc, request4.startTime, request4.endTime, result.fixFlag == 1 ? fixLoc : null);
                                        }
                                        GnssDataMonitor.reportSoftRgm();
                                        if (result.location != null) {
                                            // Success event: a base of 100547 when pending,
                                            // otherwise 100525, plus the result code.
                                            EventReporter.reportEvent((state.pending ? 100547 : 100525) + result.resultCode);
                                            LocationCallback locationCallback = request4.engine;
                                            if (locationCallback != null) {
                                                CloudSdkUtils.a("agnss_soft_count");
                                                // On platform type 8 the delivered location also
                                                // carries the newest event's Unix and tick times.
                                                if (DeviceInfo.platformType == 8) {
                                                    AmapLocation location2 = result.location;
                                                    List<AmapGnssMeasurementsEvent> list4 = request4.events;
                                                    location2.putOptAttr("eventUnixTime", list4.get(list4.size() - 1).unixTimeMillis);
                                                    AmapLocation location3 = result.location;
                                                    List<AmapGnssMeasurementsEvent> list5 = request4.events;
                                                    location3.putOptAttr("eventTickTime", list5.get(list5.size() - 1).tickTime);
                                                }
                                                result.location.putOptAttr("softGnssType", 1);
                                                locationCallback.onLocation(-1, result.location);
                                                // Storing the delivered location turns on the 5000
                                                // throttle above for later calls.
                                                state.lastLocation = result.location;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e2) {
                                GatewayUtils.logError("gnssalgo", e2);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the newest event, which is the last element, or null when the window is empty.
     */
    public final AmapGnssMeasurementsEvent latestMeasurement() {
        CopyOnWriteArrayList copyOnWriteArrayList = this.measurementEvents;
        if (copyOnWriteArrayList == null || copyOnWriteArrayList.size() == 0) {
            return null;
        }
        return (AmapGnssMeasurementsEvent) copyOnWriteArrayList.get(copyOnWriteArrayList.size() - 1);
    }

    /**
     * Reports a bucket of elapsedSeconds on each tick and re-posts itself every 5000 while
     * periodicActive is true. A null scheduler ends the chain.
     */
    public final Runnable periodicTask = new Runnable() {
        @Override
        public final void run() {
                GnssAlgoManager manager = GnssAlgoManager.this;
                if (manager.periodicActive) {
                    int i = manager.elapsedSeconds + 5;
                    manager.elapsedSeconds = i;
                    // Buckets: below 2, below 5, below 30, below 60, and 60 or more. Each tick
                    // adds 5 before this check.
                    EventReporter.reportEvent(i < 2 ? 100791 : i < 5 ? 100792 : i < 30 ? 100793 : i < 60 ? 100794 : 100795);
                    Scheduler scheduler = manager.scheduler;
                    if (scheduler != null) {
                        ((AlarmScheduler) scheduler).postDelayed(manager.periodicTask, 5000L);
                    }
                }
            }
        };
    /**
     * Each batch is wrapped as one event and added to the window, and runAlgo then runs on the
     * listener's thread.
     */
    public final GnssMeasurementListener measurementListener = new GnssMeasurementListener() {
        @Override
        public final void onStatusChanged(int status) {
        }

        @Override
        public final void onMeasurements(List<AmapGnssMeasurement> list, AmapGnssClock clock) {
                AmapGnssMeasurementsEvent event = new AmapGnssMeasurementsEvent(list, clock);
                GnssAlgoManager manager = GnssAlgoManager.this;
                manager.measurementEvents.add(event);
                CopyOnWriteArrayList copyOnWriteArrayList = manager.measurementEvents;
                // One removal per add keeps the window at f3_2.A once it is full. If f3_2.A
                // shrinks, the window shrinks by only one entry per batch.
                if (copyOnWriteArrayList.size() > f3_2.A) {
                    copyOnWriteArrayList.remove(0);
                }
                manager.runAlgo();
            }
        };
    /**
     * Only onSatellites acts; the status callbacks are empty.
     */
    public final GpsStatusListener satelliteListener = new GpsStatusListener() {
        @Override
        public final void onStatusChanged(int status) {
        }

        @Override
        public final void onStopped() {
        }

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onSatellites(int status, float accuracy, List<AmapSatellite> list) {
                GnssAlgoManager manager = GnssAlgoManager.this;
                // The list and both timestamps are written without locking. Type 3 compares
                // satellitesRealtime with event tick times for freshness.
                manager.satellites = list;
                manager.satellitesTime = ServiceLocator.cipher.currentTimeMillis();
                GnssAlgoManager.this.satellitesRealtime = ServiceLocator.cipher.elapsedRealtime();
            }
        };
    /**
     * Handles scheduler messages: 0 starts the engine, 1 stops it, 2 registers the session in
     * param under type arg1, 3 removes type arg1, and 4 tears everything down.
     */
    public final class MessageHandler implements Callback {
        @Override
        public final void onEvent(int what, int arg1, int unused, Object param) {
                switch (what) {
                    case 0:
                        GnssAlgoManager.this.startEngine();
                        return;
                    case 1:
                        GnssAlgoManager.this.stopEngine();
                        return;
                    case 2:
                        // A registration with no session is ignored.
                        if (param == null) {
                            return;
                        }
                        GnssSession session = (GnssSession) param;
                        GnssAlgoManager algoManager = GnssAlgoManager.this;
                        // The engine is started before the session is stored, so runAlgo's
                        // preconditions can hold as soon as the session is visible.
                        algoManager.startEngine();
                        // A second request for the same type replaces the earlier session.
                        algoManager.algoRequests.put(arg1, session);
                        if (arg1 == 3) {
                            ((GnssLocationManager) ServiceLocator.signer.getGnssController()).addStatusListener(algoManager.satelliteListener, algoManager.platformCallback);
                        }
                        GatewayUtils.logInfo("gnssalgo", "request gnss algo type is : " + arg1);
                        // Restarting type 1 resets the counter and removes any pending tick before
                        // posting, so only one five-second chain runs.
                        if (arg1 == 1 && algoManager.scheduler != null) {
                            algoManager.elapsedSeconds = 0;
                            algoManager.periodicActive = true;
                            ((AlarmScheduler) algoManager.scheduler).removeCallbacks(algoManager.periodicTask);
                            ((AlarmScheduler) algoManager.scheduler).postDelayed(algoManager.periodicTask, 5000L);
                        }
                        // A new type-2 session runs once at once unless type 0 is registered. With
                        // type 0 present, runAlgo's else-if chain would never reach type 2.
                        if (!algoManager.algoRequests.containsKey(0) && arg1 == 2) {
                            algoManager.runAlgo();
                            return;
                        }
                        return;
                    case 3:
                        GnssAlgoManager.this.removeAlgo(arg1);
                        return;
                    // Teardown order: stop the engine, drop the satellite listener, destroy the
                    // native 3DMA state, detach ephemeris, stop the rotation sensor thread, and
                    // finally quit the platform looper.
                    case 4:
                        GnssAlgoManager.this.stopEngine();
                        ((GnssLocationManager) ServiceLocator.signer.getGnssController()).removeStatusListener(GnssAlgoManager.this.satelliteListener);
                        ((LocationCore) ServiceLocator.network).getClass();
                        try {
                            NativeCore.destroy3DMA();
                        } catch (Throwable th) {
                            GatewayUtils.logError("a", th);
                        }
                        RtkNavManager config = GnssAlgoManager.this.locationConfig;
                        // Resetting rtkNavResult and loaded keeps runAlgo idle after a restart
                        // until the ephemeris state becomes ready again. It also lets startEngine
                        // register the listener afresh.
                        if (config != null && config.loaded) {
                            EphemerisManager.getInstance().removeListener(config.ephemerisListener);
                            config.rtkNavResult = 0;
                            config.loaded = false;
                        }
                        RotationState rotationSensor = GnssAlgoManager.this.rotationSensor;
                        if (rotationSensor != null) {
                            try {
                                // The sensor scheduler is stopped before its timer thread quits.
                                // Exceptions are logged so that the looper below still gets quit.
                                if (rotationSensor.timer != null) {
                                    Scheduler sched = rotationSensor.scheduler;
                                    if (sched != null) {
                                        ((AlarmScheduler) sched).stop();
                                        rotationSensor.timer.quit();
                                    }
                                }
                            } catch (Exception e) {
                                GatewayUtils.logError("gnssalgo", e);
                            }
                        }
                        TaskHandle taskHandle = GnssAlgoManager.this.platformCallback;
                        if (taskHandle != null) {
                            taskHandle.getLooper().quit();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
}
