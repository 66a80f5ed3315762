// Stand-in for the map vendor's location SDK client: one fix per start, handed on after startLocation returns, from the platform LocationManager (last known fix, else the next one), the district from the platform Geocoder; the vendor's server (area codes) is not part of this build.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private AMapLocationListener listener;
    private LocationListener pending;

    /** The user has been shown the privacy terms (must come before a client is made). */
    public static void f(Context context) {
        privacyShown = true;
    }

    /** The user has agreed to the privacy terms (must come before a client is made). */
    public static void e(Context context) {
        privacyAgreed = true;
    }

    /** Refused (IllegalStateException) until the privacy terms were shown and agreed to. */
    public AMapLocationClient(Context context) {
        if (!privacyShown || !privacyAgreed) {
            throw new IllegalStateException("privacy terms not shown and agreed");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the listener one fix per start, on the main thread after this call returns: the newest
     * last-known one, else the first a provider reports.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        try {
            stopLocation();
            LocationListener once = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onFix(this, location);
                }
            };
            pending = once;
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            if (best != null) {
                Location fix = best;
                new Handler(Looper.getMainLooper()).post(() -> onFix(once, fix));
                return;
            }
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0L, 0f, once, Looper.getMainLooper());
            }
        } catch (SecurityException noPermission) {
            // without a location permission no fix is handed on
        }
    }

    private void stopLocation() {
        if (pending == null) return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) manager.removeUpdates(pending);
        pending = null;
    }

    /** Only the listener of the current start delivers, and only its first fix. */
    private void onFix(LocationListener from, Location location) {
        if (pending != from) return;
        stopLocation();
        deliver(location);
    }

    private void deliver(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    fix.setDistrict(address.getSubLocality() != null ? address.getSubLocality() : address.getLocality());
                }
            } catch (Exception ignored) {
                // no district without the geocoder
            }
        }
        AMapLocationListener l = listener;
        if (l != null) l.onLocationChanged(fix);
    }
}
