/*
 * Creates each of six services on its first request and returns that same instance afterwards,
 * typed as the interface or base type its getter declares. Every getter uses double-checked
 * locking: a volatile read outside the lock, a second check inside synchronized (this), then
 * construction. Concurrent first calls therefore build only one instance. All six getters share
 * this object's monitor, so the first construction of one service waits while another is being
 * built.
 */
package app.services;

import app.bluetooth.BluetoothManager;
import app.bluetooth.api.BluetoothModuleListener;
import app.events.EventBus;
import app.gnss4.GnssController;
import app.location.cell.CellSource;
import sensing.SensorController;
import app.sensor.bridge.SensorServiceBridge;
import wifi.WifiScanCallbackBase;
import app.wifi.scan.WifiScanProvider;
import torlanex.CellScanner;
import gateway.action.ActionManager;
import gnss.GnssLocationManager;

public final class LazyServices {

    /**
     * dispatcher holds the BluetoothManager, config the GnssLocationManager, store the
     * ActionManager, tracker the SensorServiceBridge, logger the CellScanner and scheduler the
     * WifiScanProvider.
     */
    public volatile BluetoothManager dispatcher;
    public volatile GnssLocationManager config;
    public volatile ActionManager store;
    public volatile SensorServiceBridge tracker;
    public volatile CellScanner logger;
    public volatile WifiScanProvider scheduler;

    public final BluetoothModuleListener getBluetoothManager() {
        if (dispatcher == null) {
            synchronized (this) {
                if (dispatcher == null) {
                    dispatcher = new BluetoothManager();
                }
            }
        }
        return dispatcher;
    }

    public final GnssController getGnssController() {
        if (config == null) {
            synchronized (this) {
                if (config == null) {
                    config = new GnssLocationManager();
                }
            }
        }
        return config;
    }

    /**
     * Returned as an EventBus, although the field holds an ActionManager.
     */
    public final EventBus getActionManager() {
        if (store == null) {
            synchronized (this) {
                if (store == null) {
                    store = new ActionManager();
                }
            }
        }
        return store;
    }

    public final SensorController getSensorHub() {
        if (tracker == null) {
            synchronized (this) {
                if (tracker == null) {
                    tracker = new SensorServiceBridge();
                }
            }
        }
        return tracker;
    }

    public final CellSource getCellScanner() {
        if (logger == null) {
            synchronized (this) {
                if (logger == null) {
                    logger = new CellScanner();
                }
            }
        }
        return logger;
    }

    public final WifiScanCallbackBase getWifiScanProvider() {
        if (scheduler == null) {
            synchronized (this) {
                if (scheduler == null) {
                    scheduler = new WifiScanProvider();
                }
            }
        }
        return scheduler;
    }

}
