package loc.engine;

import app.gnss4.LocationReceiver;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A client receiver that wants each delivery with its details: the time of the last fix (0 for a
 * real fix), and two texts (the "success" tag for a real fix, else the city code; and a message).
 */
public abstract class CallbackWrapper extends LocationReceiver {
    public abstract void onNotify(AmapLocation location, long lastFixTime, String tag, String message);

    @Override
    public void handleLocation(AmapLocation location) {
        onNotify(location, 0L, "success", "");
    }
}
