package app.plugin;

/**
 * Hook through which the device-state providers hand each fresh signal (1 GNSS fix, 2 cells,
 * 8 GNSS measurements, 16 satellites, 32 beacons) to a loaded plugin. This build loads no
 * plugin, so the signals go nowhere.
 */
public final class SignalDispatcher {
    private SignalDispatcher() {
    }

    public static void dispatchSignal(Object[] args, long signalType) {
    }
}
