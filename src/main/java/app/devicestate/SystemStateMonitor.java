/*
 * Watches device state for one EventListener and reports changes as bit flags. start reads the
 * listener's action mask and registers a broadcast receiver for the matching system actions, plus
 * a settings observer for bit 0x80. Both turn what they see into command numbers 1 to 8 and pass
 * them to scheduleUpdate. scheduleUpdate debounces them through a lazily created AlarmScheduler
 * whose StateChangeDispatcher calls dispatchAction with the event bit; shutdown bypasses this and
 * is dispatched at once. stop undoes the registrations, and the remaining methods query
 * permissions, screen, network, airplane mode and location settings directly.
 */
package app.devicestate;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import app.core.ServiceLocator;
import app.util.CoreUtils;
import app.utils.GatewayUtils;
import approx.FallbackApproxLocation;
import approx.HuaweiApproxLocation;
import approx.VivoApproxLocation;
import approx.XiaomiApproxLocation;
import app.scheduler.AlarmScheduler;
import location.util.PermissionUtil;
import location.util.SystemServices;
import app.events.EventBus;
import app.events.EventListener;
import app.task.TaskHandle;

public final class SystemStateMonitor implements EventBus {

    /**
     * Set by start. It is read by the receiver and by StateChangeDispatcher when a debounced
     * update fires, and the receiver ignores broadcasts while it is null.
     */
    public EventListener request;

    /**
     * These flags record what is currently registered, so that start and stop only unregister the
     * receiver or observer when it was registered.
     */
    public boolean receiverRegistered = false;

    public boolean observerRegistered = false;


    /**
     * Created on the first scheduleUpdate. It is volatile so that the double-checked creation
     * there publishes a fully built scheduler to other threads.
     */
    public volatile AlarmScheduler scheduler;

    /**
     * Runs on ServiceLocator.sensor's looper when that exists, otherwise on the main looper. Every
     * change to the watched setting becomes command 7.
     */
    public final ContentObserver settingsObserver = new ContentObserver(new Handler(ServiceLocator.sensor != null ? ServiceLocator.sensor.getLooper() : Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            scheduleUpdate(SystemStateMonitor.this, 7);
        }
    };

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (SystemStateMonitor.this.request == null) {
                    return;
                }
                int cmd;
                // Each action maps to the command for the bit that start registered it under. For
                // example, a screen-on or screen-off broadcast gives 6, which the dispatcher turns
                // into 32.
                if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())
                        || "android.location.MODE_CHANGED".equals(intent.getAction())) {
                    cmd = 1;
                } else if ("android.intent.action.AIRPLANE_MODE".equals(intent.getAction())) {
                    cmd = 2;
                } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    cmd = 3;
                } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())
                        || "android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE".equals(intent.getAction())) {
                    cmd = 4;
                } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    cmd = 5;
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                        || Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    cmd = 6;
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    // Only the final ON and OFF states count. Turning-on and turning-off
                    // broadcasts are ignored, so one toggle produces one update instead of two.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        cmd = 8;
                    } else {
                        return;
                    }
                } else {
                    // Shutdown is reported synchronously with bit 64 instead of going through the
                    // one-second delay. Any other action is ignored.
                    if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
                        SystemStateMonitor.this.request.dispatchAction(null, 64L);
                    }
                    return;
                }
                scheduleUpdate(SystemStateMonitor.this, cmd);
            }
        }
    };

    /**
     * Debounces state changes: a pending update for the same command is dropped
     * and a new one is posted one second later.
     */
    public static void scheduleUpdate(SystemStateMonitor monitor, int cmd) {
        // Double-checked creation under the class lock makes concurrent first calls share one
        // scheduler. That scheduler runs on ServiceLocator.sensor and calls back into a
        // StateChangeDispatcher for this monitor.
        if (monitor.scheduler == null) {
            synchronized (SystemStateMonitor.class) {
                if (monitor.scheduler == null) {
                    monitor.scheduler = new AlarmScheduler(ServiceLocator.sensor, new StateChangeDispatcher(monitor));
                }
            }
        }
        // Example: three Wi-Fi state broadcasts 300 ms apart each remove the pending command-4
        // message, so only one update fires, one second after the last broadcast. A pending
        // command 6 is unaffected, because removal is per command.
        monitor.scheduler.removeMessages(cmd);
        monitor.scheduler.sendMessageDelayed(null, cmd, 0, 1000L);
    }

    @Override
    public boolean start(EventListener request, TaskHandle taskHandle) {
        // The request is replaced before anything is registered, so a repeated start sends all
        // later updates to the new listener.
        this.request = request;

        long action = request.getAction();
        IntentFilter intentFilter = new IntentFilter();
        // Each bit adds its actions; for example, mask 0x21 registers location provider and mode
        // changes plus screen on and off. Bit 0x80 adds no action because the settings observer
        // serves it, and bits above 0x100 are not checked.
        if ((action & 1L) == 1L) {
            intentFilter.addAction("android.location.PROVIDERS_CHANGED");
            intentFilter.addAction("android.location.MODE_CHANGED");
        }
        if ((action & 2L) == 2L) {
            intentFilter.addAction("android.intent.action.AIRPLANE_MODE");
        }
        if ((action & 4L) == 4L) {
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        }
        if ((action & 8L) == 8L) {
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction("android.net.wifi.action.REQUEST_SCAN_ALWAYS_AVAILABLE");
        }
        if ((action & 0x10L) == 0x10L) {
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        }
        if ((action & 0x20L) == 0x20L) {
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        }

        if ((action & 0x40L) == 0x40L) {
            intentFilter.addAction(Intent.ACTION_SHUTDOWN);
        }
        if ((action & 0x100L) == 0x100L) {
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }
        // Earlier registrations are removed first so that a second start replaces them instead of
        // duplicating them. Failures to unregister are only logged.
        if (receiverRegistered) {
            try {
                ((Context) ServiceLocator.getContext()).unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                GatewayUtils.logWarn("systemphnprd", "", e);
            }
        }
        if (observerRegistered) {
            try {
                ((Context) ServiceLocator.getContext()).getContentResolver().unregisterContentObserver(settingsObserver);
            } catch (Exception e) {
                GatewayUtils.logWarn("systemphnprd", "", e);
            }
        }
        boolean succ = false;
        // Watches the global wifi_scan_always_enabled setting itself, not its descendants. If
        // registration fails, the failure is logged and succ is left unchanged.
        if ((action & 0x80L) == 0x80L) {
            try {
                Uri uri = Settings.Global.getUriFor("wifi_scan_always_enabled");
                ((Context) ServiceLocator.getContext()).getContentResolver().registerContentObserver(uri, false, settingsObserver);
                observerRegistered = true;
                succ = true;
            } catch (Exception e) {
                GatewayUtils.logWarn("systemphnprd", "", e);
            }
        }
        // With an empty filter no receiver is registered; for mask 0x80 alone, only the observer
        // is active.
        if (intentFilter.countActions() > 0) {
            try {
                // From Android 14 on, the receiver is registered with an explicit exported flag,
                // as that release expects for receivers registered at runtime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ((Context) ServiceLocator.getContext()).registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    ((Context) ServiceLocator.getContext()).registerReceiver(stateReceiver, intentFilter);
                }
                receiverRegistered = true;
                succ = true;
            } catch (Exception e) {
                GatewayUtils.logWarn("systemphnprd", "", e);
            }
        }
        // True when the observer, the receiver or both registered. For a mask with none of the
        // known bits, the result is false.
        return succ;
    }

    @Override
    public boolean stop(EventListener request) {
        // The request argument is not used. Flags are cleared even when unregistering throws, and
        // the method always returns true.
        if (receiverRegistered) {
            try {
                ((Context) ServiceLocator.getContext()).unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                GatewayUtils.logWarn("systemphnprd", "", e);
            }
            receiverRegistered = false;
        }
        if (observerRegistered) {
            try {
                ((Context) ServiceLocator.getContext()).getContentResolver().unregisterContentObserver(settingsObserver);
            } catch (Exception e) {
                GatewayUtils.logWarn("systemphnprd", "", e);
            }
            observerRegistered = false;
        }
        return true;
    }


    @Override
    public boolean hasPhoneStatePermission() {
        return PermissionUtil.checkPermission(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public boolean isScreenOn() {
        // The PowerManager is cached in a shared static field of SystemServices and created once,
        // under that class's lock, from the application context.
        if (SystemServices.powerManager == null) {
            synchronized (SystemServices.class) {
                if (SystemServices.powerManager == null) {
                    SystemServices.powerManager = (PowerManager) ((Context) ServiceLocator.getContext()).getApplicationContext()
                            .getSystemService("power");
                }
            }
        }
        if (SystemServices.powerManager == null) {
            GatewayUtils.logInfo("SystemServerHelper", "get null power manager");
        }
        // isInteractive reports whether the device is ready for user interaction, which this
        // method takes to mean the screen is on.
        return SystemServices.powerManager.isInteractive();
    }

    @Override
    public boolean hasFineLocationPermission() {
        return PermissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public boolean isNetworkMetered() {
        return SystemServices.getConnectivityManager().isActiveNetworkMetered();
    }

    @Override
    public boolean hasStoragePermission() {
        return PermissionUtil.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public boolean isLocationEnabled2() {
        boolean ret = false;
        try {
            // From Android 9, LocationManager answers directly. Earlier releases first read the
            // secure location mode, where 0 means off, and otherwise count location as on when the
            // GPS or network provider is enabled. Any exception gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ret = SystemServices.getLocationManager().isLocationEnabled();
            } else if (Settings.Secure.getInt(((Context) ServiceLocator.getContext()).getContentResolver(), Settings.Secure.LOCATION_MODE, 0) == 0) {
                ret = false;
            } else {
                ret = SystemServices.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER) || SystemServices.getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            return ret;
        } catch (Exception e) {
            GatewayUtils.ignore(e);
        }
        return ret;
    }

    @Override
    public boolean isAirplaneModeOn() {
        ContentResolver cr = ((Context) ServiceLocator.getContext()).getContentResolver();
        boolean isOpen = false;
        try {
            // Any nonzero setting value means airplane mode is on. Errors while reading are logged
            // and give false.
            isOpen = Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (SecurityException e) {
            GatewayUtils.logWarn("systemphnprd", "", e);
        } catch (Throwable e) {
            GatewayUtils.logWarn("systemphnprd", "", e);
        }
        return isOpen;
    }

    @Override
    public int getStatus() {
        // Always -1; no state is computed.
        return -1;
    }

    @Override
    public boolean hasLocationPermission() {
        return hasFineLocationPermission() || PermissionUtil.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 是否有模糊定位权限
     */
    @Override
    public boolean hasApproximateLocation() {
        // Each vendor branch has its own check. The Huawei branch re-reads the vendor permission;
        // the fallback branch does so when needsCheck says so, else returns the cached result. Independently of
        // the vendor result, on Android 12 and later coarse-without-fine also counts as
        // approximate.
        return (CoreUtils.isXiaomi() ? XiaomiApproxLocation.isSupported() && XiaomiApproxLocation.approximate : (CoreUtils.isVivo() ? VivoApproxLocation.isSupported() && VivoApproxLocation.approximate : (CoreUtils.isHuawei() ? HuaweiApproxLocation.isSupported() && (HuaweiApproxLocation.permissionGranted = PermissionUtil.checkPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION")) : (FallbackApproxLocation.isSupported() && (FallbackApproxLocation.needsCheck() ? FallbackApproxLocation.permissionGranted = PermissionUtil.checkPermission("com.huawei.permission.ACCESS_APPROXIMATELY_LOCATION") : FallbackApproxLocation.permissionGranted)))))
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtil.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtil.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Override
    public boolean hasCoarseLocationPermission() {
        return PermissionUtil.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
