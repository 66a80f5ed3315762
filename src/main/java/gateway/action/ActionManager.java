/*
 * Keeps one combined action mask for all registered EventListeners and re-broadcasts actions to
 * them. createEntry wraps each listener in an ActionDispatcher. onListenersChanged ORs the
 * listeners' masks and starts or stops the StateService registration. dispatchAction splits a mask
 * into two ints and sends event type 1 through dispatchEvent, where each dispatcher filters it
 * against its own listener. The remaining methods answer state queries through StateService,
 * PermissionUtil or PowerManager.
 */
package gateway.action;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import app.core.ServiceLocator;
import app.events.EventBus;
import app.events.EventListener;
import app.facade.StateService;
import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;
import app.task.TaskHandle;
import location.util.PermissionUtil;

import org.json.JSONObject;

/**
 * Combines the action masks of all registered listeners and holds one StateService registration
 * while that combined mask is positive. The state queries below go straight to
 * StateService.INSTANCE.
 */
public final class ActionManager extends ListenerRegistry
    implements EventListener, EventBus
{
    /**
     * Combined mask seen by the previous onListenersChanged, so a restart happens only when the
     * mask changes.
     */
    public long lastActionFlags = 0L;
    /**
     * Bitwise OR of every registered listener's getAction, returned as this manager's own mask.
     */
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
        // Recomputed from the current snapshot each time, not merged into the old mask.
        long newActionFlags = 0;
        for (Object target : snapshotTargets()) {
            newActionFlags |= ((EventListener) target).getAction();
        }
        actionFlags = newActionFlags;
        if (actionFlags > 0) {
            // StateService.start runs again when not active or when the mask changed, e.g. going
            // from 0b01 to 0b11 after a second listener registers.
            if (!active || actionFlags != lastActionFlags) {
                // active takes start's return value, so a false result makes the next listener
                // change try again.
                active = StateService.INSTANCE.start(
                    ActionManager.this,
                    ServiceLocator.sensor);
            }
        } else if (actionFlags == 0) {
            active = false;
            StateService.INSTANCE.stop(ActionManager.this);
        }
        // Recorded after both branches so the next call compares against this mask.
        lastActionFlags = actionFlags;
    }

    @Override
    public final long getAction() {
        return actionFlags;
    }

    @Override
    public final void dispatchAction(JSONObject extend, long actionType) {
        // Example: 0x0000000500000003 is sent as arg1 = 5, arg2 = 3 and rebuilt by
        // ActionDispatcher.
        dispatchEvent(1, (int) (actionType >> 32), (int) (actionType), extend);
    }

    @Override
    public final boolean hasPhoneStatePermission() {
        return StateService.INSTANCE.hasPhoneStatePermission();
    }

    @Override
    public final boolean isScreenOn() {
        return StateService.INSTANCE.isScreenOn();
    }

    @Override
    public final boolean hasFineLocationPermission() {
        return StateService.INSTANCE.hasFineLocationPermission();
    }

    @Override
    public final boolean isNetworkMetered() {
        return StateService.INSTANCE.isNetworkMetered();
    }

    @Override
    public final boolean hasStoragePermission() {
        return StateService.INSTANCE.hasStoragePermission();
    }

    @Override
    public final boolean isLocationEnabled2() {
        return StateService.INSTANCE.isLocationEnabled2();
    }

    @Override
    public final boolean isAirplaneModeOn() {
        return StateService.INSTANCE.isAirplaneModeOn();
    }

    @Override
    public final boolean hasLocationPermission() {
        return StateService.INSTANCE.hasLocationPermission();
    }

    @Override
    public final boolean hasApproximateLocation() {
        return StateService.INSTANCE.hasApproximateLocation();
    }

    @Override
    public final boolean hasCoarseLocationPermission() {
        return StateService.INSTANCE.hasCoarseLocationPermission();
    }

    @Override
    public final int getStatus() {
        return StateService.INSTANCE.getStatus();
    }

    /** Whether location may be used from the background (before Android 10 any location grant). */
    public final boolean isBackgroundAuthorized() {
        // SDK 29 is Android 10, where background location became a separate permission.
        return Build.VERSION.SDK_INT < 29 ? hasLocationPermission() : PermissionUtil.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    /** Whether the extra location provider commands are granted. */
    public final boolean isExtraAuthorized() {
        return PermissionUtil.checkPermission("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS");
    }

    public final boolean isPowerSaveMode() {
        // powerManager returns null without a context, so both power checks report false then.
        PowerManager power = powerManager();
        return power != null && power.isPowerSaveMode();
    }

    /** Whether the device is in doze. */
    public final boolean isIdle() {
        PowerManager power = powerManager();
        return power != null && power.isDeviceIdleMode();
    }

    private static PowerManager powerManager() {
        Object context = ServiceLocator.getContext();
        return context == null ? null : (PowerManager) ((Context) context).getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }
}
