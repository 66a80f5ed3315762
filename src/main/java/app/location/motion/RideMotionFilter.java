/*
 * Detects ride-like movement from a short history of fixes, keeping a fix only if it lies more
 * than minDistance metres from the last kept one. The first update reads both limits from cloud
 * config. Every update trims the oldest entry, maybe adds the fix, then rescans each window of
 * four consecutive kept points that starts within the last ten minutes. rideDetected is recomputed
 * from scratch on each update.
 */
package app.location.motion;

import com.amap.location.support.bean.location.AmapLocation;

import app.core.ServiceLocator;

import cloud.torranor.BasicCloudConfig;
import cloud.torranor.CloudConfig;

import java.util.LinkedList;

public final class RideMotionFilter implements MotionFilter {
    public boolean rideDetected;
    public final LinkedList<AmapLocation> locationHistory = new LinkedList();
    /**
     * The size check runs before the add, so the list can reach maxHistory + 1 entries. With 10,
     * 11 entries are polled to 10 and then grow back to 11.
     */
    public int maxHistory = 10;
    /**
     * Metres; keeps stationary jitter out of the history.
     */
    public int minDistance = 76;
    public boolean configured;

    @Override
    public final synchronized void update(AmapLocation amapLocation) {

        if (!this.configured) {

            // Read once per instance, passing the current field values alongside the keys
            // "osdsize" and "osdmindis".
            CloudConfig config = BasicCloudConfig.InstanceHolder.instance;
            this.maxHistory = config.getInt(this.maxHistory, "osdsize");
            this.minDistance = config.getInt(this.minDistance, "osdmindis");
            this.configured = true;
        }

        if (this.locationHistory.size() > this.maxHistory) {
            this.locationHistory.poll();
        }

        AmapLocation lastLocation = this.locationHistory.peekLast();

        // The first fix is always kept.
        if (lastLocation == null || amapLocation.distanceTo(lastLocation) > (double) this.minDistance) {
            this.locationHistory.add(amapLocation);
        }

        // Only points from the last ten minutes start a window
        long cutoffTime = ServiceLocator.cipher.now() - 600000L;

        // At least four kept points are needed to form one window.
        if (this.locationHistory.size() > 3) {

            this.rideDetected = false;

            for (int i = 0; i < this.locationHistory.size() - 3; ++i) {

                if (this.locationHistory.get(i).getLocationUtcTime() >= cutoffTime) {

                    // In the window i..i+3, E (0 to 2) must exceed both hops D and C, and B (0 to
                    // 3) must exceed E and the last hop A. Points 100 m apart on a line give D = C
                    // = A = 100, E = 200 and B = 300, so a ride is flagged.
                    double distA = this.locationHistory.get(i + 3).distanceTo(this.locationHistory.get(i + 2));
                    double distB = this.locationHistory.get(i + 3).distanceTo(this.locationHistory.get(i));
                    double distC = this.locationHistory.get(i + 2).distanceTo(this.locationHistory.get(i + 1));
                    double distD = this.locationHistory.get(i + 1).distanceTo(this.locationHistory.get(i));
                    double distE = this.locationHistory.get(i + 2).distanceTo(this.locationHistory.get(i));

                    // Four points that keep moving away from the first one
                    if (distE > distD && distE > distC && distB > distE && distB > distA) {
                        this.rideDetected = true;
                        break;
                    }
                }
            }

        } else {
            this.rideDetected = false;
        }
    }

    @Override
    public final synchronized void reset() {
        // Leaves configured and the loaded limits untouched.
        this.rideDetected = false;
        this.locationHistory.clear();
    }

    @Override
    public final boolean isInVehicle() {
        return this.rideDetected;
    }
}
