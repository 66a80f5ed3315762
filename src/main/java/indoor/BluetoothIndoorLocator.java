/*
 * Bluetooth-only indoor locator: it turns on indoor and Bluetooth scanning, polls faster while
 * LocationListenerRegistry.busy is set, and accepts only HD Bluetooth fixes, tagging them with
 * subtype -8 and loc_code 3.
 */
package indoor;

import app.registry.LocationListenerRegistry;
import app.core.ServiceLocator;
import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class BluetoothIndoorLocator extends IndoorLocator {

    public BluetoothIndoorLocator() {
        locatorTag += "_blue";
        this.locationCallback.indoorEnabled = true;
        this.locationCallback.bluetoothEnabled = true;
        // With the defaults this is 400 when busy and 800 otherwise.
        this.locationCallback.interval = LocationListenerRegistry.busy ? blueNaviTimeout : blueUnnaTimeout;
    }

    @Override
    public final boolean accept(AmapLocationNetwork loc) {
        if (loc != null && loc.isHDBluetoothLocation()) {
            loc.setSubType(-8);
            loc.putOptAttr("loc_code", Integer.parseInt("3"));
            return true;
        }
        return false;
    }


    @Override
    public final void refreshLocator() {
        int interval = LocationListenerRegistry.busy ? blueNaviTimeout : blueUnnaTimeout;
        locationCallback.interval = interval;
        // The new interval only takes effect because the request is removed and then added again.
        ServiceLocator.locator.removeRequest(locationCallback);
        ServiceLocator.locator.request(locationCallback, false, ServiceLocator.sensor);
    }
}
