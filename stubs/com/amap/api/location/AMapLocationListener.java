// Stand-in for the map vendor's location SDK listener interface.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
