/*
 * Routes bus events to one EventListener: event type 1 carries a 64-bit action mask split across
 * two ints, which is rebuilt and passed to the listener's dispatchAction only when the listener's
 * own mask contains every bit of it.
 */
package gateway.action;

import app.events.EventListener;
import app.listeners.ListenerEntry;
import app.task.TaskHandle;

import org.json.JSONObject;

public final class ActionDispatcher extends ListenerEntry<EventListener>
{
    public ActionDispatcher(final EventListener listener, final TaskHandle handle) {
        super(listener, handle);
    }

    @Override
    public final void onEvent(
        final int eventType,
        final int arg1,
        final int arg2,
        final Object obj) {
        if (eventType == 1) {
            // arg1 and arg2 are the high and low halves of the action mask
            final long actionType = (long) arg1 << 32 | arg2 & 0xffffffffL;
            final JSONObject eventData;
            if (obj != null) {
                eventData = (JSONObject) obj;
            } else {
                eventData = null;
            }
            // 只有存在的action才能触发
            final EventListener listener = target;
            if ((listener.getAction() & actionType) == actionType) {
                listener.dispatchAction(eventData, actionType);
            }
        }
    }
}
