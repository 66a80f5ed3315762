/*
 * Indoor locator that combines Bluetooth and Wi-Fi. It accepts HD Bluetooth fixes and also Wi-Fi
 * indoor results. It polls at the shorter of the Wi-Fi and Bluetooth intervals and re-registers
 * whenever the busy action arrives.
 */
package indoor;

import app.core.ServiceLocator;
import app.registry.LocationListenerRegistry;
import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class FusionIndoorLocator extends IndoorLocator {

    public FusionIndoorLocator() {
        locatorTag += "_fusion";
        this.locationCallback.indoorEnabled = true;
        this.locationCallback.bluetoothEnabled = true;

        // Setting the min and max to the same value gives a fixed Wi-Fi scan period.
        this.locationCallback.maxScanInterval = wifiScanTimeout;
        this.locationCallback.minScanInterval = wifiScanTimeout;
        // With the defaults, busy gives min(1000, 400) = 400 and idle gives min(1000, 800) = 800.
        this.locationCallback.interval = LocationListenerRegistry.busy ? Math.min(wifiRequestTimeout, blueNaviTimeout) : Math.min(wifiRequestTimeout, blueUnnaTimeout);
    }

    @Override
    public final boolean accept(AmapLocationNetwork loc) {
        if (loc != null && loc.isHDBluetoothLocation()) {
            loc.setSubType(-8);
            return true;
        } else if (loc != null && "-1".equals(loc.getRetype()) && "3".equals(loc.getResubtype())) {
            loc.setSubType(-9);
            loc.putOptAttr("loc_code", Integer.parseInt("6"));
            return true;
        }
        return false;
    }


    @Override
    public final void refreshLocator() {
        int interval = LocationListenerRegistry.busy ? Math.min(wifiRequestTimeout, blueNaviTimeout) : Math.min(wifiRequestTimeout, blueUnnaTimeout);
        locationCallback.interval = interval;
        ServiceLocator.locator.removeRequest(locationCallback);
        ServiceLocator.locator.request(locationCallback, false, ServiceLocator.sensor);
    }
}
