/*
 * Registers an EventListener whose action mask selects two kinds of state event, then sends system
 * broadcasts. It advances the main looper's clock in two steps to check when dispatch happens.
 * ServiceLocator.appContext and sensor are set before start, and tearDown calls stop so the
 * registration does not leak into other tests.
 */
package app.devicestate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ServiceLocator;
import app.events.EventListener;
import app.facade.StateService;
import app.runtime.LooperHandler;

/** System-state events: a burst of broadcasts reaches the listener once, a second after the last. */
@RunWith(RobolectricTestRunner.class)
public class StateServiceTest {

    private final List<Long> seen = new ArrayList<>();
    private final EventListener airplaneAndScreen = new EventListener() {
        @Override
        public long getAction() {
            // The mask is the OR of two single-bit values, 2 and 32. dispatchAction receives each
            // bit as a separate action, as the final assertion shows.
            return 2L | 32L;
        }

        @Override
        public void dispatchAction(JSONObject extras, long action) {
            seen.add(action);
        }
    };

    @After
    public void tearDown() {
        StateService.INSTANCE.stop(airplaneAndScreen);
    }

    @Test
    public void burstOfChangesIsDebouncedPerKind() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceLocator.appContext = context;
        ServiceLocator.sensor = new LooperHandler(Looper.getMainLooper());
        StateService.INSTANCE.start(airplaneAndScreen, ServiceLocator.sensor);

        context.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE"));
        context.sendBroadcast(new Intent("android.intent.action.AIRPLANE_MODE"));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // not registered for connectivity
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // After 500 ms, still inside the one-second wait, nothing has been dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(), seen);

        // At 1100 ms in total, each selected kind has fired once. The two airplane broadcasts give
        // a single 2, the screen-off gives 32, and the connectivity broadcast gives nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of(2L, 32L), seen);
    }
}
