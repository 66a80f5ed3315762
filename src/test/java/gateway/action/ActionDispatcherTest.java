/*
 * Wraps an EventListener whose mask is 256 | 32, that is 288, in an ActionDispatcher on the main
 * looper. It feeds three actions through the dispatcher's sink and records what the listener
 * receives. 256 and 288 lie inside the mask and arrive in order; 4 has a bit outside it and is
 * dropped.
 */
package gateway.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.events.EventListener;
import app.runtime.LooperHandler;

/** A device-state action reaches a listener only when the listener's mask covers all its bits. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {

    @Test
    public void actionsOutsideTheMaskAreDropped() {
        List<Long> seen = new ArrayList<>();
        EventListener bluetoothAndScreen = new EventListener() {
            @Override
            public long getAction() {
                return 256L | 32L;
            }

            @Override
            public void dispatchAction(JSONObject extras, long action) {
                seen.add(action);
            }
        };
        ActionDispatcher dispatcher = new ActionDispatcher(bluetoothAndScreen, new LooperHandler(Looper.getMainLooper()));
        // the 64-bit action travels as high and low ints
        dispatcher.sink.sendEvent(1, 0, 256, null);
        // 4 shares no bit with 288, so it never reaches dispatchAction.
        dispatcher.sink.sendEvent(1, 0, 4, null);
        dispatcher.sink.sendEvent(1, 0, 32 | 256, null);
        // Idles the looper the dispatcher was given, so any delivery posted to it runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(256L, 288L), seen);
    }
}
