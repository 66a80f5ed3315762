/*
 * Passes raw JSON answers to CloudUpdater.parseResponse with platformType set to 6. Only a code-1
 * answer whose opensdk section has status 1 gives a config, parsed from that section's value
 * string.
 */
package cloud.torranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.info.DeviceInfo;

/** The cloud answer holds one section per product; only an accepted section of ours is taken. */
@RunWith(RobolectricTestRunner.class)
public class CloudUpdaterTest {

    @Test
    public void takesOnlyThisProductsAcceptedSection() {
        // With platform type 6 the opensdk section is the one taken; the auto section on its own
        // gives null below.
        DeviceInfo.platformType = 6;
        String ours = "{\"code\":1,\"data\":{\"opensdk\":{\"status\":1,\"value\":\"{\\\"gateway\\\":{\\\"enable\\\":true}}\"},"
                + "\"auto\":{\"status\":1,\"value\":\"{}\"}}}";
        JSONObject config = CloudUpdater.parseResponse(ours);
        assertEquals(true, config.optJSONObject("gateway").optBoolean("enable"));

        // Code 0, status 2 or a missing opensdk section each give null.
        assertNull(CloudUpdater.parseResponse("{\"code\":0,\"message\":\"busy\"}"));
        assertNull(CloudUpdater.parseResponse("{\"code\":1,\"data\":{\"opensdk\":{\"status\":2,\"value\":\"{}\"}}}"));
        assertNull(CloudUpdater.parseResponse("{\"code\":1,\"data\":{\"auto\":{\"status\":1,\"value\":\"{}\"}}}"));
    }
}
