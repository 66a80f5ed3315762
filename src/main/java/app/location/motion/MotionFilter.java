/*
 * Contract for detectors that take location fixes and report vehicle travel.
 */
package app.location.motion;

import com.amap.location.support.bean.location.AmapLocation;

public interface MotionFilter {
    boolean isInVehicle();

    void reset();

    void update(AmapLocation location);
}
