// Stand-in for the location SDK's registry of vendor-specific fence locators (outside code): the vendor locators are not in this build, so no code resolves and a fence starts no provider.
package com.amap.location.fusion.original.specific;

import app.location.filter.LocationProvider;

public final class LocatorManager {
    private static final LocatorManager INSTANCE = new LocatorManager();

    private LocatorManager() {
    }

    public static LocatorManager getInstance() {
        return INSTANCE;
    }

    /** The provider of a locator code; null for a code no locator serves. */
    public LocationProvider getOrCreate(String code) {
        return null;
    }
}
