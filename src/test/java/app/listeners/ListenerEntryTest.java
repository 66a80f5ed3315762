/*
 * Subclasses ListenerEntry with an onEvent that records each call. It then posts two events
 * through the entry's sink and runs the main looper that the entry was built with.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.runtime.LooperHandler;

/** Events sent to an entry's queue reach its listener on the entry's thread, in order. */
@RunWith(RobolectricTestRunner.class)
public class ListenerEntryTest {

    @Test
    public void queuedEventsReachTheEntryOnItsLooper() {
        List<String> seen = new ArrayList<>();
        ListenerEntry<String> entry = new ListenerEntry<String>("target", new LooperHandler(Looper.getMainLooper())) {
            @Override
            public void onEvent(int what, int arg1, int arg2, Object obj) {
                seen.add(target + ":" + what + "," + arg1 + "," + arg2 + "," + obj);
            }
        };
        entry.sink.sendEvent(3, 1, 2, "fix");
        // sendMessage passes only what and obj, so arg1 and arg2 arrive as 0, as the second
        // expected string shows.
        entry.sink.sendMessage(4, null);
        // Nothing runs before the looper is idled, so sending only queues the events.
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("target:3,1,2,fix", "target:4,0,0,null"), seen);
    }
}
