/*
 * Checks that a LocationConfig parsed from JSON and stored in LocationConfigHolder.config changes
 * what LocationConfigHolder.PROVIDER reports and what TimeUtils and OfflineConfig hold. The holder
 * field is static and shared, so the test clears it before and after the run. With the field
 * cleared, the provider answers with its defaults again.
 */
package app.config.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.offline.OfflineConfig;
import app.time.TimeUtils;

/** The cloud's network-location settings replace the defaults the provider serves; unusable numbers keep them. */
@RunWith(RobolectricTestRunner.class)
public class LocationConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cloudValuesReplaceDefaults() throws Exception {
        cn.hutool.core.lang.b.h = folder.getRoot().getPath();
        // With config null the provider reports its default location timeout of 6.
        LocationConfigHolder.config = null;
        assertEquals(6, LocationConfigHolder.PROVIDER.getLocTimeout());

        // "fast" is not a number, so the decay factor checked below stays at the default 0.95. The
        // radius string "250.5" is numeric and is read as 250.5. odrt is stored under a TimeUtils
        // key, and offline_url is stored in OfflineConfig.
        LocationConfigHolder.config = new LocationConfig(new JSONObject(
                "{\"loe\":false,\"lott\":9,\"sdecay\":\"fast\",\"sradius\":\"250.5\",\"odrt\":42,\"offline_url\":\"https://off.example.org/\"}"));
        assertFalse(LocationConfigHolder.PROVIDER.isEnabled());
        assertFalse(cn.hutool.core.lang.b.locEnabled);
        assertEquals(9, LocationConfigHolder.PROVIDER.getLocTimeout());
        assertEquals(0.95f, LocationConfigHolder.PROVIDER.getDecayFactor(), 0f);
        assertEquals(250.5f, LocationConfigHolder.PROVIDER.getSearchRadius(), 0f);
        assertEquals(42, TimeUtils.getInt("offline_randomtime_key"));
        assertEquals("https://off.example.org/", OfflineConfig.offlineUrl);
        // Cleared so later tests see the defaults again.
        LocationConfigHolder.config = null;
    }
}
