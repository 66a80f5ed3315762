/*
 * Wi-Fi-only indoor locator. Bluetooth is off, and the scan period and request interval come from
 * the config. It accepts only results with retype "-1" and resubtype "3", tagging them with
 * subtype -9 and loc_code 5.
 */
package indoor;

import com.amap.location.support.bean.location.AmapLocationNetwork;

public final class WifiIndoorLocator extends IndoorLocator {

    public WifiIndoorLocator() {
        locatorTag += "_wifi";
        // This is true only for the exact string "age"; the default "rssi" gives false.
        this.locationCallback.sortWifiByAge = wifiSortMode.equals("age");
        this.locationCallback.indoorEnabled = true;
        this.locationCallback.bluetoothEnabled = false;
        this.locationCallback.maxScanInterval = wifiScanTimeout;
        this.locationCallback.minScanInterval = wifiScanTimeout;
        this.locationCallback.interval = wifiRequestTimeout;
    }

    @Override
    public final boolean accept(AmapLocationNetwork loc) {
        if (loc != null && "-1".equals(loc.getRetype()) && "3".equals(loc.getResubtype())) {
            loc.setSubType(-9);
            loc.putOptAttr("loc_code", Integer.parseInt("5"));
            return true;
        }
        return false;
    }


    /**
     * This does nothing, because none of the settings made in the constructor depend on the busy
     * flag.
     */
    @Override
    public final void refreshLocator() {

    }
}
