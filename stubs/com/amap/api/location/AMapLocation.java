// Stand-in for the map vendor's location SDK fix (the served com.amap.api:location jar keeps the members this app calls private or under other names): a Location with the SDK's real location type, district and area code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The real location type (network, GNSS, cache ...). */
    public int p;
    /** The area code of the fix (the vendor fills it from its server; null without it). */
    public String e;
    private String district;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getDistrict() {
        return district;
    }

    void setDistrict(String district) {
        this.district = district;
    }
}
