/*
 * Adapts LocationReceiver by making provider enable and disable no-ops, and requires each subclass
 * to supply onLocation.
 */
package app.location2;

import app.gnss4.LocationReceiver;
import com.amap.location.support.bean.location.AmapLocation;

public abstract class LocationListener2 extends LocationReceiver {
    public abstract void onLocation(AmapLocation amapLocation);

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

}
