/*
 * Adapts event 1 from the registry back into an NmeaListener callback, dropping null messages.
 */
package app.gnss2;

import app.gnss4.NmeaListener;
import app.listeners.ListenerEntry;
import app.task.TaskHandle;

public final class EventDispatcher extends ListenerEntry<NmeaListener> {

    public EventDispatcher(NmeaListener listener, TaskHandle task) {
        super(listener, task);
    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Object data) {
        if (eventType == 1) {
            // Masking the low word stops a negative arg2 from sign-extending over arg1; arg1 1 and
            // arg2 -1 give 0x1FFFFFFFF.
            long timestamp = ((long) arg1 << 32) | ((long) arg2 & 0xffffffffL);
            if (data != null) {
                this.target.onNmeaMessage(timestamp, (String) data);
            }
        }
    }
}
