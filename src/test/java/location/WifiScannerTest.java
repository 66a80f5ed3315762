/*
 * Sets the CoreUtils and ServiceLocator statics, builds a WifiScanner on the main looper with a
 * default FpsConfig, and starts it by sending message 0 to its scheduler. A scan pushed into the
 * signer's WifiScanProvider then reaches the scanner. Its snapshot holds that single access point
 * and a positive timestamp, and message 2 is left pending on its handler.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.location.support.bean.wifi.AmapWifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.services.LazyServices;
import app.util.CoreUtils;
import app.wifi.scan.WifiScanProvider;
import collection.CollectionConfig;

/** The collection's Wi-Fi scanner: once started it hears the provider's scans and keeps the latest. */
@RunWith(RobolectricTestRunner.class)
public class WifiScannerTest {

    @Test
    public void startedScannerKeepsTheLatestScanAndSchedulesTheNext() {
        CoreUtils.appContext = RuntimeEnvironment.getApplication();
        ServiceLocator.cipher = new CipherImpl();
        ServiceLocator.signer = new LazyServices();
        WifiScanner scanner = new WifiScanner(new CollectionConfig.FpsConfig(), Looper::getMainLooper);

        // The start message is handled before any result is pushed.
        scanner.scheduler.sendMessage(0, null);
        shadowOf(Looper.getMainLooper()).idle();

        AmapWifi wifi = new AmapWifi(false);
        // macToLong turns the text MAC into the long that is compared against the snapshot below.
        wifi.mac = AmapWifi.macToLong("00:11:22:33:44:55");
        List<AmapWifi> scan = new ArrayList<>();
        scan.add(wifi);
        ((WifiScanProvider) ServiceLocator.signer.getWifiScanProvider()).onWifiScanResult(scan, true);
        // Idles again so that any work the pushed result queued has run before the snapshot is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();

        WifiScanner.ScanSnapshot snapshot = scanner.snapshot();
        assertEquals(1, snapshot.results.size());
        assertEquals(wifi.mac, ((AmapWifi) snapshot.results.get(0)).mac);
        assertTrue(snapshot.timestamp > 0);
        assertTrue(scanner.scheduler.handler.hasMessages(2));
    }
}
