package gateway.action;

import app.core.ServiceLocator;
import app.events.EventBus;
import app.events.EventListener;
import app.facade.StateService;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;

import org.json.JSONObject;

/**
 * Combines the action masks of all registered listeners and holds one StateService registration
 * while that combined mask is positive. The state queries below go straight to
 * StateService.INSTANCE.
 */
public final class ActionManager extends ListenerRegistry
    implements EventListener, EventBus
{
    public long lastActionFlags = 0L;
    public long actionFlags = 0L;

    @Override
    public final ListenerEntry createEntry(
        Object listener,
        TaskHandle handle) {
        final EventListener target = (EventListener) listener;
        return new ActionDispatcher(target, handle);
    }

    @Override
    public final void onListenersChanged() {
        // Bitwise OR of every listener's mask: masks 0x1 and 0x4 give 0x5. An empty listener set
        // gives 0, which unregisters below.
        long newActionFlags = 0;
        for (Object target : snapshotTargets()) {
            newActionFlags |= ((EventListener) target).getAction();
        }
        actionFlags = newActionFlags;
        if (actionFlags > 0) {
            // Registers again only when not yet active or when the combined mask differs from the
            // previous pass. Repeated notifications with the same mask leave the registration
            // alone.
            if (!active || actionFlags != lastActionFlags) {
                active = StateService.INSTANCE.registerListener(
                    ActionManager.this,
                    ServiceLocator.sensor);
            }
        } else if (actionFlags == 0) {
            active = false;
            StateService.INSTANCE.unregisterListener(ActionManager.this);
        }
        // Stored after the comparison above, so the next call compares against this pass's mask.
        lastActionFlags = actionFlags;
    }

    @Override
    public final long getAction() {
        return actionFlags;
    }

    @Override
    public final void dispatchAction(JSONObject extend, long actionType) {
        // Splits the 64-bit mask into high and low int halves for the event arguments;
        // ActionDispatcher joins them back. For example, 0x0000000100000002 becomes arg1 1 and
        // arg2 2.
        dispatchEvent(1, (int) (actionType >> 32), (int) (actionType), extend);
    }

    @Override
    public final boolean isSupported() {
        return StateService.INSTANCE.isSupported();
    }

    @Override
    public final boolean isPending() {
        return StateService.INSTANCE.isPending();
    }

    @Override
    public final boolean isRunning() {
        return StateService.INSTANCE.isRunning();
    }

    @Override
    public final boolean isActive() {
        return StateService.INSTANCE.isActive();
    }

    @Override
    public final boolean isEnabled() {
        return StateService.INSTANCE.isEnabled();
    }

    @Override
    public final boolean isValid() {
        return StateService.INSTANCE.isValid();
    }

    @Override
    public final boolean isConnected() {
        return StateService.INSTANCE.isConnected();
    }

    @Override
    public final boolean isReady() {
        return StateService.INSTANCE.isReady();
    }

    @Override
    public final boolean isAvailable() {
        return StateService.INSTANCE.isAvailable();
    }

    @Override
    public final boolean isAllowed() {
        return StateService.INSTANCE.isAllowed();
    }

    @Override
    public final int getStatus() {
        return StateService.INSTANCE.getStatus();
    }
}
