/*
 * Sets ServiceLocator's static services by hand, turns location off in the shadow LocationManager
 * and starts a ConfigHolder with an empty callback. It then reads guardState as the main looper's
 * clock advances. With no location permission the state is code -100 and type -1; once fine
 * location is granted, a later check reports -200, and the authorization bits show fine access.
 */
package guard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.runtime.Locator;
import app.runtime.LooperHandler;
import app.services.LazyServices;
import app.tracking.Tracker;

/** Every 5 s the location guarder names the first thing that keeps a fix from coming. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHolderTest {

    @Test
    public void namesTheFirstMissingCondition() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.appContext = app;
        ServiceLocator.cipher = new CipherImpl();
        ServiceLocator.collector = new Locator();
        ServiceLocator.sensor = new LooperHandler(Looper.getMainLooper());
        ServiceLocator.signer = new LazyServices();
        // Location stays off for the whole test, so granting the permission moves the code on
        // instead of clearing it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);

        ConfigHolder guarder = new ConfigHolder();
        guarder.start(new Tracker.Callback() {
        });
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(-100, guarder.guardState.code);
        assertEquals(-1, guarder.guardState.type);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Another five seconds, eight in all, leaves room for at least one check that sees the
        // granted permission.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(-200, guarder.guardState.code);
        // fine location granted, not limited to an approximate one
        assertEquals(2, guarder.guardState.auth & 3);
        // stop is called so the guarder is not left running after the test.
        guarder.stop();
    }
}
