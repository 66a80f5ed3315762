/*
 * Calls JumpDetector's static checks on fixes built by fix(). fix() stores the time that isJump
 * uses in the "jumpTime" option attribute, and leaves it out when the time is negative.
 */
package app.iod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;

/** Location jump checks: a fix too far for the time since the last one, and an out-and-back path. */
public class JumpDetectorTest {

    @Test
    public void jumpNeedsSpeedOver1200KmhWithin15Seconds() {
        AmapLocation first = fix(39.90, 116.30, 1_000L);
        // About 5 km further north.
        AmapLocation tenSecondsLater = fix(39.945, 116.30, 11_000L);
        // 0.045 degrees of latitude is about 5 km. Over 10 s that is about 1800 km/h and counts as
        // a jump; over 20 s it is about 900 km/h and does not.
        AmapLocation twentySecondsLater = fix(39.945, 116.30, 21_000L);
        assertTrue(JumpDetector.isJump(first, tenSecondsLater));
        assertFalse(JumpDetector.isJump(first, twentySecondsLater));
        // With no jumpTime on either fix, the same 5 km step is not reported.
        assertFalse(JumpDetector.isJump(fix(39.90, 116.30, -1L), fix(39.945, 116.30, -1L)));
    }

    @Test
    public void sharpTurnIsAnOutAndBackPath() {
        AmapLocation before = fix(39.90, 116.30, 0L);
        AmapLocation current = fix(39.95, 116.30, 0L);
        // The third fix comes back to within about 85 m of the start, which is an out-and-back
        // path. Going on north to 40.00 is not.
        assertTrue(JumpDetector.isSharpTurn(before, current, fix(39.90, 116.301, 0L)));
        assertFalse(JumpDetector.isSharpTurn(before, current, fix(40.00, 116.30, 0L)));
        // Legs shorter than 1000 m never count.
        assertFalse(JumpDetector.isSharpTurn(before, fix(39.905, 116.30, 0L), before));
    }

    private static AmapLocation fix(double lat, double lon, long jumpTime) {
        AmapLocation location = new AmapLocation("gps", 0, 0);
        location.setLatitude(lat);
        location.setLongitude(lon);
        if (jumpTime >= 0) {
            location.putOptAttr("jumpTime", jumpTime);
        }
        return location;
    }
}
