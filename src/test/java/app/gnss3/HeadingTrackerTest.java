package app.gnss3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.Collections;

import org.junit.Test;

public class HeadingTrackerTest {

    private static RtkSolM fix(double east, double north) {
        RtkSolM sol = new RtkSolM();
        sol.c[3] = east;
        sol.c[4] = north;
        return sol;
    }

    @Test
    public void headingReversalWithoutSensorTurnScoresAndStaleFixDoesNot() {
        HeadingTracker tracker = new HeadingTracker();
        // first fix only seeds the state
        double[] seed = tracker.update(fix(0.0, 10.0), 1000L, Collections.emptyList());
        assertEquals(0.0, seed[0], 0.0);
        // heading turns north -> south in 1 s at 10 m/s with no rotation seen by the sensor
        double[] flipped = tracker.update(fix(0.0, -10.0), 2000L, Collections.emptyList());
        assertTrue(flipped[0] > 1.0);
        // fixes 4 s or more apart are not scored
        double[] stale = tracker.update(fix(0.0, 10.0), 6000L, Collections.emptyList());
        assertEquals(0.0, stale[0], 0.0);
    }
}
