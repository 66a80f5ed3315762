/*
 * Decides whether a stream of location fixes looks like vehicle travel, from a sliding history of
 * at most 30 fixes. update appends each fix and drops the whole history after a gap of more than
 * two minutes. Once more than 10 fixes span over a minute, it checks whether most fixes have sub
 * type 3, picks up to four spaced points of that majority type, and sets carDetected. The flag is
 * set either from long hops between those points or from a track that keeps moving away from its
 * newest picked point. A new verdict needs more than 20 s of fix time since the last one; reset
 * clears everything.
 */
package app.location.motion;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.LinkedList;

public final class CarMotionFilter implements MotionFilter {
    /**
     * Ordered oldest first, since update adds at the tail and polls from the head.
     */
    public final LinkedList<AmapLocation> locationHistory = new LinkedList();
    /**
     * Fix time of the last verdict; 0 means none yet, so the first eligible fix passes the 20 s
     * gate.
     */
    public long lastCheckTime = 0L;
    public boolean carDetected;

    @Override
    public final synchronized void update(AmapLocation amapLocation) {

        // A gap of more than two minutes starts a fresh history
        if (this.locationHistory.size() > 0 && amapLocation.getLocationUtcTime() - this.locationHistory.peekLast().getLocationUtcTime() > 120000L) {
            this.locationHistory.clear();
        }

        // With 30 entries already stored, the oldest is dropped before the add, so the size stays
        // at 30.
        if (this.locationHistory.size() >= 30) {
            this.locationHistory.poll();
        }

        this.locationHistory.add(amapLocation);

        // Example: 12 fixes spanning 65 s, with 25 s since the last verdict, runs a check; 10
        // fixes, or a 50 s span, do not.
        if (amapLocation.getLocationUtcTime() - this.lastCheckTime > 20000L && this.locationHistory.size() > 10 && this.locationHistory.peekLast().getLocationUtcTime() - this.locationHistory.peekFirst().getLocationUtcTime() > 60000L) {

            int carCount = 0;
            for (AmapLocation location : this.locationHistory) {
                if (location.getSubType() == 3) {
                    ++carCount;
                }
            }

            // Example: 7 of 11 car-typed fixes gives 0.636, a car trip; 6 of 11 gives 0.545, not
            // one.
            boolean isCarTrip = (float) carCount / this.locationHistory.size() > 0.6;

            ArrayList filteredPoints = new ArrayList();

            // Pick up to four recent points, at least 20 s apart, of the dominant sub type
            for (int idx = this.locationHistory.size() - 1; idx > 1; --idx) {

                // The walk runs newest to oldest and stops above index 1, so the two oldest fixes
                // are never picked. A candidate qualifies once it is 20 s older than the last
                // picked point; the first candidate always qualifies.
                if (filteredPoints.size() <= 0 || ((AmapLocation) filteredPoints.get(filteredPoints.size() - 1)).getLocationUtcTime() - this.locationHistory.get(idx).getLocationUtcTime() >= 20000L) {

                    // Reads as (subType == 3) == isCarTrip, keeping only points whose car typing
                    // matches the majority.
                    boolean matchTripMode = this.locationHistory.get(idx).getSubType() == 3 == isCarTrip;
                    if (matchTripMode) {
                        filteredPoints.add(this.locationHistory.get(idx));
                    }

                    if (filteredPoints.size() >= 4) {
                        break;
                    }
                }
            }

            // Picking stops at four, so this means exactly four points; with fewer, neither
            // carDetected nor lastCheckTime changes, and the next fix tries again.
            if (filteredPoints.size() > 3) {

                int largeDistanceCount = 0;

                for (int j = 1; j < filteredPoints.size(); ++j) {

                    double distance = ((AmapLocation) filteredPoints.get(j)).distanceTo((AmapLocation) filteredPoints.get(j - 1));

                    if (distance > 200.0d) {
                        ++largeDistanceCount;
                    } else if (filteredPoints.size() > 3 && isCarTrip && distance < 30.0d) {
                        largeDistanceCount = 0;
                        break;
                    }
                }

                // Four points give three hops and a threshold of 4 / 2 = 2. Hops of 250, 120 and
                // 210 m count 2, so the flag is set.
                if (largeDistanceCount >= filteredPoints.size() / 2) {
                    this.carDetected = true;
                } else {

                    boolean linearTrajectory = false;

                    if (filteredPoints.size() >= 3) {

                        linearTrajectory = true;

                        for (int k = 1; k < filteredPoints.size(); ++k) {
                            // Any hop under 50 m rules out a straight track.
                            if (((AmapLocation) filteredPoints.get(k)).distanceTo((AmapLocation) filteredPoints.get(k - 1)) < 50.0d) {
                                linearTrajectory = false;
                                break;
                            }
                        }

                        if (linearTrajectory) {
                            // distToStart[m] is the distance from point m+1 to point 0, the newest
                            // picked point; segmentDistances[m] is the hop from point m to point
                            // m+1.
                            double[] distToStart = new double[filteredPoints.size() - 1];
                            double[] segmentDistances = new double[filteredPoints.size() - 1];

                            for (int m = 0; m < distToStart.length; ++m) {
                                distToStart[m] = ((AmapLocation) filteredPoints.get(m + 1)).distanceTo((AmapLocation) filteredPoints.get(0));
                                segmentDistances[m] = ((AmapLocation) filteredPoints.get(m + 1)).distanceTo((AmapLocation) filteredPoints.get(m));
                            }

                            boolean monotonicDistance = true;

                            // The distance to the first point must keep growing along the track
                            for (int idx = 1; idx < distToStart.length; ++idx) {
                                // Each reach must also be at least the hop into that point. Points
                                // 100 m apart on a line give reaches 100, 200, 300 and hops of 100
                                // each, so the test passes.
                                if (distToStart[idx] < distToStart[idx - 1] || distToStart[idx] < segmentDistances[idx]) {
                                    monotonicDistance = false;
                                    break;
                                }
                            }

                            linearTrajectory = monotonicDistance;
                        }
                    }

                    // The result replaces any earlier verdict, so a detected trip can turn false
                    // on a later check.
                    this.carDetected = linearTrajectory;
                }

                this.lastCheckTime = amapLocation.getLocationUtcTime();
            }
        }
    }

    @Override
    public final synchronized void reset() {
        // Clearing lastCheckTime lets the next eligible fix run a check without waiting 20 s.
        this.locationHistory.clear();
        this.lastCheckTime = 0L;
        this.carDetected = false;
    }

    @Override
    public final boolean isInVehicle() {
        return this.carDetected;
    }
}
