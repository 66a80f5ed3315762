/*
 * Turns the command numbers that SystemStateMonitor's AlarmScheduler delivers after debouncing
 * into event bits. It then hands each bit, with any JSONObject payload, to the monitor's current
 * EventListener. The request is read when the message fires, so it is the one set by the latest
 * start.
 */
package app.devicestate;

import org.json.JSONObject;

import app.utils.GatewayUtils;
import app.events.EventListener;
import app.task.Callback;

public final class StateChangeDispatcher implements Callback {

    public final SystemStateMonitor monitor;

    public StateChangeDispatcher(SystemStateMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Maps a scheduled command back to the event bit it was registered for.
     */
    @Override
    public final void onEvent(int cmd, int arg1, int arg2, Object data) {
        GatewayUtils.logInfo("systemphnprd", "phone state changed:" + cmd);
        EventListener request = null;
        long event = 0;
        // Commands 1 to 6 map to bits 1 to 32, and commands 7 and 8 map to 128 and 256. Bit 64 has
        // no command because the receiver dispatches shutdown directly. For example, a Bluetooth
        // on/off change posts 8 and arrives here as 256. Unknown commands are dropped.
        switch (cmd) {
            case 1:
                event = 1L;
                request = monitor.request;
                break;
            case 2:
                event = 2L;
                request = monitor.request;
                break;
            case 3:
                event = 4L;
                request = monitor.request;
                break;
            case 4:
                event = 8L;
                request = monitor.request;
                break;
            case 5:
                event = 16L;
                request = monitor.request;
                break;
            case 6:
                event = 32L;
                request = monitor.request;
                break;
            case 7:
                event = 128L;
                request = monitor.request;
                break;
            case 8:
                event = 256L;
                request = monitor.request;
                break;
            default:
                return;
        }
        request.dispatchAction(data instanceof JSONObject ? (JSONObject) data : null, event);
    }
}
