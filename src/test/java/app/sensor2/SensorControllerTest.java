/*
 * Wires the SensorController singleton to the SensorAggregator singleton, sets mode 2, and
 * registers a listener that records which callbacks fire. It then passes a barometer reading
 * (Android sensor type 6) and an accelerometer reading (type 1) to the controller's listener, and
 * checks the aggregator's fields and the callbacks that fired.
 */
package app.sensor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.services.LazyServices;
import listeners.SensorListener;
import loc.engine.SensorAggregator;

/** Sensor events in motion mode: barometer pressure becomes altitude, the accelerometer feeds gravity, and listeners are told. */
@RunWith(RobolectricTestRunner.class)
public class SensorControllerTest {

    @Test
    public void sensorEventsReachTheAggregator() {
        ServiceLocator.appContext = RuntimeEnvironment.getApplication();
        ServiceLocator.cipher = new CipherImpl();
        ServiceLocator.signer = new LazyServices();
        SensorController controller = SensorController.INSTANCE;
        SensorAggregator aggregator = SensorAggregator.getInstance();
        List<String> events = new ArrayList<>();
        // Each callback appends its name; the checks use contains, so neither the order nor the
        // number of callbacks is tested.
        aggregator.listeners.add(new SensorListener() {
            @Override
            public void onTemperatureChanged() {
                events.add("temperature");
            }

            @Override
            public void onOrientationChanged() {
                events.add("orientation");
            }

            @Override
            public void onAltitudeChanged() {
                events.add("altitude");
            }

            @Override
            public void onAccelerationChanged() {
                events.add("acceleration");
            }

            @Override
            public void onGyroscopeChanged() {
                events.add("gyroscope");
            }
        });
        // Pointing motionAnalyzer at the aggregator sends the readings to the object whose fields
        // are checked below.
        controller.motionAnalyzer = aggregator;
        controller.mode = 2;

        // 1000 hPa against the standard 1013.25 hPa is about 110.90 m.
        controller.listener.h(6, 1_000_000L, new float[]{1000f});
        // The tolerance of 0.011 m accepts altitudes from about 110.889 to 110.911.
        assertEquals(110.90f, aggregator.altitude, 0.011f);
        assertTrue(events.contains("altitude"));

        // 1 g straight down: the low-pass takes a fifth of it into gravity, the rest is linear.
        controller.listener.h(1, 2_000_000L, new float[]{0f, 0f, 9.80665f});
        // Expected gravity z is 9.80665 x 0.2 = 1.96133 and linear z is 9.80665 x 0.8 = 7.84532,
        // each within 0.001.
        assertEquals(9.80665 * 0.2, aggregator.gravity[2], 1e-3);
        assertEquals(9.80665 * 0.8, aggregator.linearZ, 1e-3);
        assertTrue(events.contains("acceleration"));
        // The accelerometer reading also raises the orientation callback.
        assertTrue(events.contains("orientation"));
    }
}
