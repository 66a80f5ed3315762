/*
 * Drives GnssService.INSTANCE against Robolectric's shadow LocationManager. Receivers registered
 * through requestLocationUpdates or requestSingleLocation get fixes and provider switches through
 * a LooperHandler on the main looper. Those callbacks are queued, so every assertion comes after
 * the looper is idled. The setup grants fine location, replaces the ServiceLocator and DeviceInfo
 * statics, and clears SystemServices.locationManager, so each test starts without state left by
 * another.
 */
package app.devicestate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ServiceLocator;
import app.facade.GnssService;
import app.gnss4.LocationReceiver;
import app.runtime.LooperHandler;
import app.util.SettingsProvider;
import device.info.DeviceInfo;
import location.util.SystemServices;

/**
 * GNSS fixes: a system GPS fix reaches the engine's receiver as an AmapLocation; other providers do not.
 * A provider switched off or on reaches the passive and the gps receiver as that switch.
 */
@RunWith(RobolectricTestRunner.class)
public class GnssServiceTest {

    private Application app;

    @Before
    public void grantLocationAndFreshServices() {
        app = RuntimeEnvironment.getApplication();
        // The platform location calls require ACCESS_FINE_LOCATION, so it is granted before any
        // receiver registers.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceLocator.appContext = app;
        ServiceLocator.clock = new cn.hutool.core.date.a_2();
        DeviceInfo.sdkConfig = new SettingsProvider(new SettingsProvider.SettingsLoader());
        // Cleared so that no LocationManager from an earlier test's application is carried into
        // this one.
        SystemServices.locationManager = null;
    }

    @Test
    public void gpsFixesReachTheReceiver() {
        List<AmapLocation> fixes = new ArrayList<>();
        LocationReceiver receiver = new LocationReceiver() {
            @Override
            public void handleLocation(AmapLocation location) {
                fixes.add(location);
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChange(int status, String provider) {
            }
        };

        // Callbacks go through the main-looper handler, so nothing arrives in fixes until the
        // looper is idled below.
        GnssService.INSTANCE.requestLocationUpdates(receiver, new LooperHandler(Looper.getMainLooper()));
        LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);
        // The network fix comes first and must be dropped; only the gps fix may appear in fixes.
        shadowOf(manager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 31.2, 121.5));
        shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 39.9, 116.3));
        shadowOf(Looper.getMainLooper()).idle();

        // A single fix with the gps coordinates and the 8 m accuracy set in fix() shows that the
        // conversion to AmapLocation kept those fields.
        assertEquals(1, fixes.size());
        assertEquals(39.9, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(116.3, fixes.get(0).getLongitude(), 1e-9);
        assertEquals(8.0f, fixes.get(0).getAccuracy(), 1e-6f);
    }

    @Test
    public void providerSwitchesReachBothReceiversAsTheyHappen() {
        List<String> passive = new ArrayList<>();
        List<String> gps = new ArrayList<>();
        LooperHandler handle = new LooperHandler(Looper.getMainLooper());
        // The passive receiver comes from requestLocationUpdates and the gps receiver from
        // requestSingleLocation, and both share one main-looper handler.
        GnssService.INSTANCE.requestLocationUpdates(switchRecorder(passive), handle);
        GnssService.INSTANCE.requestSingleLocation(switchRecorder(gps), handle);
        LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);

        // Off, then on: both lists must record the two switches in this order.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow tells only the gps registration of a gps switch; the passive one gets it as the platform hands it on.
        LocationListener platformPassive = ((SystemGnssProvider) GnssService.INSTANCE.get()).passiveLocationListener;
        // The cast reaches SystemGnssProvider's own passive listener, so these calls enter the
        // service by the same callback the platform uses.
        platformPassive.onProviderDisabled(LocationManager.GPS_PROVIDER);
        platformPassive.onProviderEnabled(LocationManager.GPS_PROVIDER);
        // Switch callbacks are posted to the handler too, so the two lists fill only when the
        // looper runs here.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("disabled gps", "enabled gps"), passive);
        assertEquals(List.of("disabled gps", "enabled gps"), gps);
    }

    /**
     * Returns a receiver that records only provider switches, as "disabled <provider>" or "enabled
     * <provider>" in call order. It ignores fixes and status changes.
     */
    private static LocationReceiver switchRecorder(List<String> events) {
        return new LocationReceiver() {
            @Override
            public void handleLocation(AmapLocation location) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                events.add("disabled " + provider);
            }

            @Override
            public void onProviderEnabled(String provider) {
                events.add("enabled " + provider);
            }

            @Override
            public void onStatusChange(int status, String provider) {
            }
        };
    }

    /**
     * Builds a platform Location with a fixed 8 m accuracy. Its wall-clock time and
     * elapsed-realtime nanoseconds are both set to now, so the fix carries a current time in each
     * time base.
     */
    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(8.0f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }
}
