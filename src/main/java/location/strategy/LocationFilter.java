/*
 * Screens each incoming location for implausible speed and signals a GNSS algorithm manager, while
 * forwarding the algorithm's own fixes to a receiver. onLocation compares the new fix with the
 * previous one, with a history of up to four recent fixes, and with the latest fix from the
 * algorithm callback. A rejected fix posts message 2 with the shared GnssSession and arms a
 * three-second timeout that posts message 3. The history is written under the write lock and read
 * under the read lock.
 */
package location.strategy;

import com.amap.location.support.bean.location.AmapLocation;
import com.google.common.collect.f3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.gnss4.LocationReceiver;

import app.core.ServiceLocator;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;
import app.scheduler.AlarmScheduler;
import app.runtime.Locator;
import app.task.TaskHandle;
import device.info.DeviceInfo;
import app.util.CoreUtils;
import gnss.algo.GnssAlgoManager;
import gnss.algo2.GnssSession;
import gnss.algo2.LocationCallback;
import app.text.StringUtils;

public final class LocationFilter {
    /**
     * Read from cloud config only on platform type 8. When true, every fix that reaches the checks
     * is flagged for rejection without running the speed tests.
     */
    public static boolean keepAlgoDrift;

    public boolean softStarted = false;
    public final LocationReceiver callback;
    public final GnssAlgoManager algoManager;
    public final GnssSession session = new GnssSession();
    /**
     * Holds at most four fixes, oldest at index 0, guarded by historyLock.
     */
    public final ArrayList recentLocations = new ArrayList<>();
    public final ReentrantReadWriteLock historyLock = new ReentrantReadWriteLock();
    public AmapLocation lastLocation;

    public final AlarmScheduler handler;
    public final Runnable timeoutTask;
    /**
     * True from when a rejection arms the timeout until timeoutTask runs. While it is true,
     * accepted fixes also post message 2.
     */
    public boolean timeoutPending;
    /**
     * Latest fix delivered by the algorithm callback, used as the reference for the cross-check
     * against the history.
     */
    public AmapLocation lastAgnssLocation;
    public LocationFilter(GnssAlgoManager controller, LocationReceiver receiver, TaskHandle taskHandle) {
        LocationCallback algoCallback = new LocationCallback() {
            @Override
            public final void onLocation(int i, AmapLocation amapLocation) {
                // Null results are ignored and do not replace lastAgnssLocation.
                if (amapLocation == null) {
                    return;
                }
                LocationReceiver locationReceiver = callback;
                if (locationReceiver != null) {
                    locationReceiver.handleLocation(amapLocation);
                }
                lastAgnssLocation = amapLocation;
                GatewayUtils.logInfo("gnssloc", "agnss soft:" + StringUtils.toLogString(amapLocation));
            }
        };
        this.timeoutTask = new Runnable() {
            @Override
            public final void run() {
                // Posts message 3 only when the manager is ready, but always clears
                // timeoutPending, so accepted fixes stop posting message 2.
                GnssAlgoManager manager = algoManager;
                if (manager != null && manager.ready) {
                    manager.postMessage(3, 2, null);
                }
                timeoutPending = false;
            }
        };
        this.callback = receiver;
        this.algoManager = controller;
        // The algorithm's results reach algoCallback through session.engine.
        this.session.engine = algoCallback;
        this.handler = android.support.v4.media.a_2.b((Locator) ServiceLocator.collector, taskHandle, null);
        if (DeviceInfo.platformType == 8) {
            keepAlgoDrift = BasicCloudConfig.InstanceHolder.instance.getBoolean("KeepAlgoDrift", keepAlgoDrift);
        }
    }

    /**
     * Takes the distance between the two fixes, divides it by their time gap in whole seconds, and
     * multiplies by 3.6. Example: 500 over 50 s gives 10, then 36. Argument order does not matter.
     * A gap under one second returns the widened Float.MAX_VALUE, so any comparison treats the
     * pair as too fast.
     */
    public static double speedKmh(AmapLocation a, AmapLocation b) {
        long deltaSeconds = (a.getLocationUtcTime() - b.getLocationUtcTime()) / 1000;
        long absDelta = Math.abs(deltaSeconds);
        if (absDelta == 0) {
            return 3.4028234663852886E38;
        }
        return (CoreUtils.calculateDistance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()) / absDelta) * 3.6;
    }

    public final void onLocation(AmapLocation current) {
        // Nothing happens unless f3_2.s is set and a manager exists; then lastLocation and the
        // history are not updated either.
        if (f3_2.s && algoManager != null) {
            algoManager.requestUpdate();
            boolean reject;
            if (keepAlgoDrift) {
                reject = true;
            } else {
                reject = false;
                // The speed tests run only when both fixes pass isLocationCorrect. Otherwise, as
                // on the first fix, reject stays false and the fix is just recorded.
                if (AmapLocation.isLocationCorrect(current) && AmapLocation.isLocationCorrect(lastLocation)) {
                    // Multiplying by 3.6 puts reported speeds on the same scale as speedKmh.
                    float curSpeed = current.getSpeed() * 3.6F;
                    float lastSpeed = lastLocation.getSpeed() * 3.6F;
                    // Both speeds slow: nothing to check.
                    if (!(curSpeed >= -1.0F && curSpeed <= 10.0 && lastSpeed >= -1.0F && lastSpeed <= 10.0)) {
                        // Rejects outright in any of these cases: the gap since the last fix
                        // exceeds f3_2.z seconds; the current speed is below -1; the current speed
                        // exceeds f3_2.w and the derived speed differs from the mean reported
                        // speed by more than f3_2.t; or the reported speed jumps by more than
                        // f3_2.u. Because && binds tighter than ||, the f3_2.t test applies only
                        // together with the f3_2.w test.
                        if (current.getLocationUtcTime() - lastLocation.getLocationUtcTime() > f3_2.z * 1000
                                || curSpeed < -1.0F
                                || curSpeed > f3_2.w
                                    && Math.abs(speedKmh(current, lastLocation) - (curSpeed + lastSpeed) / 2.0) > f3_2.t
                                || Math.abs(curSpeed - lastSpeed) > f3_2.u) {
                            reject = true;
                        } else {
                            // Example: reported 60 and 70 km/h average 65, so a derived 100 km/h
                            // deviates by 35, which is compared with f3_2.v.
                            double speedDeviation = Math.abs(speedKmh(current, lastLocation) - (curSpeed + lastSpeed) / 2.0);
                            if (speedDeviation > f3_2.v) {
                                boolean steady;
                                // With a full history, the three consecutive speeds count as
                                // steady when each lies within 20 km/h of their mean. Example: 50,
                                // 55 and 60 have a mean of 55, so they are steady and the
                                // deviating fix is rejected. Erratic or short history lets the fix
                                // through to the next check.
                                if (recentLocations.size() >= 4) {
                                    historyLock.readLock().lock();
                                    try {
                                        double d0 = speedKmh((AmapLocation) recentLocations.get(3), (AmapLocation) recentLocations.get(2));
                                        double d1 = speedKmh((AmapLocation) recentLocations.get(2), (AmapLocation) recentLocations.get(1));
                                        double d2 = speedKmh((AmapLocation) recentLocations.get(1), (AmapLocation) recentLocations.get(0));
                                        double avg = (d0 + d1 + d2) / 3.0;
                                        steady = !(Math.abs(d0 - avg) > 20.0 || Math.abs(d1 - avg) > 20.0 || Math.abs(d2 - avg) > 20.0);
                                    } finally {
                                        historyLock.readLock().unlock();
                                    }
                                } else {
                                    steady = false;
                                }
                                if (steady) {
                                    reject = true;
                                }
                            }
                            // Cross-check: find the history fix closest in time to the latest
                            // algorithm fix, within 2 s of it.
                            if (!reject && AmapLocation.isLocationCorrect(lastAgnssLocation)) {
                                // Starting above the 2000 ms cap leaves bestSample null when no
                                // fix qualifies. The test below then fails on bestTimeDelta before
                                // bestSample is read.
                                long bestTimeDelta = 3000L;
                                AmapLocation bestSample = null;
                                historyLock.readLock().lock();
                                try {
                                    for (Iterator iterator = recentLocations.iterator(); iterator.hasNext(); ) {
                                        AmapLocation candidate = (AmapLocation) iterator.next();
                                        long absDelta = Math.abs(candidate.getLocationUtcTime() - lastAgnssLocation.getLocationUtcTime());
                                        if (absDelta > 2000L) {
                                            continue;
                                        }
                                        // The strict comparison keeps the older fix when two are
                                        // equally close.
                                        if (absDelta < bestTimeDelta) {
                                            bestTimeDelta = absDelta;
                                            bestSample = candidate;
                                        }
                                    }
                                } finally {
                                    historyLock.readLock().unlock();
                                }
                                // Acts only when the matched history fix and the algorithm fix
                                // differ in speed by more than 20 km/h.
                                if (bestTimeDelta <= 2000L
                                        && !(Math.abs(bestSample.getSpeed() * 3.6F - lastAgnssLocation.getSpeed() * 3.6F) <= 20.0)) {
                                    // getOptAttrInt gives -1 when the satunms attribute is absent,
                                    // so that case never meets the f3_2.x threshold.
                                    int satCount = lastAgnssLocation.getOptAttrInt("satunms", -1);
                                    double speedAccuracyKmh = lastAgnssLocation.getSpeedAccuracyMetersPerSecond() * 3.6F;
                                    // The current fix is rejected when the algorithm fix's speed
                                    // accuracy is under 20 km/h and its satunms count reaches
                                    // f3_2.x.
                                    if (speedAccuracyKmh < 20.0 && satCount >= f3_2.x) {
                                        reject = true;
                                    } else {
                                        // An absent confidence becomes -3.6 and never rejects.
                                        // Otherwise the fix is rejected when the confidence
                                        // exceeds four times the speed accuracy. Example: 100
                                        // against an accuracy of 20 gives a ratio of 5, so it is
                                        // rejected.
                                        double chipSpeedConfidence = lastAgnssLocation.getOptAttrDouble("chipSpeedConfidence", -1.0) * 3.5999999046325684;
                                        reject = !(chipSpeedConfidence < 0.0) && speedAccuracyKmh != 0.0 && chipSpeedConfidence / speedAccuracyKmh > 4.0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            GnssSession state = session;
            // removeCallbacks before postDelayed means repeated rejections push the 3 s deadline
            // back instead of stacking tasks.
            if (reject) {
                if (algoManager.ready) {
                    algoManager.postMessage(2, 2, state);
                }
                AlarmScheduler h = handler;
                if (h != null) {
                    Runnable task = timeoutTask;
                    h.removeCallbacks(task);
                    h.postDelayed(task, 3000L);
                    timeoutPending = true;
                }
            } else if (timeoutPending && algoManager.ready) {
                algoManager.postMessage(2, 2, state);
            }
            // Every fix that passes the outer guard becomes the new reference and enters the
            // history, whether rejected or not.
            lastLocation = current;
            historyLock.writeLock().lock();
            try {
                recentLocations.add(current);
                // Removing index 0 keeps the four newest fixes in order, with index 3 newest, as
                // the steadiness check expects.
                if (recentLocations.size() > 4) {
                    recentLocations.remove(0);
                }
            } finally {
                historyLock.writeLock().unlock();
            }
        }
    }
}
