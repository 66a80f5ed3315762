/*
 * Writes a fence file in which each line passes through TextTransform.encode, and hands it to
 * SpecificFenceManager's loader. It then feeds fixes through onLocationUpdate and reads the
 * current fence of bucket 2. onFileLoaded is called before start, so the bucket already holds both
 * fences when fixes arrive.
 */
package app.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.amap.location.support.bean.location.AmapLocation;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import text.TextTransform;

/** Specific fences: a loaded fence file is matched against fixes; the second fix inside enters the fence. */
@RunWith(RobolectricTestRunner.class)
public class SpecificFenceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * ageMillis moves the fix's UTC time back: 0 gives a fix taken now, and 60000 gives one a
     * minute old.
     */
    private static AmapLocation fix(double lat, double lng, long ageMillis) {
        AmapLocation location = new AmapLocation("gps", 1, 0);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setLocationUtcTime(System.currentTimeMillis() - ageMillis);
        return location;
    }

    @Test
    public void secondFixInsideEntersTheFence() throws Exception {
        ServiceLocator.cipher = new CipherImpl();
        cn.hutool.core.lang.b.h = tmp.getRoot().getPath();
        SpecificFenceManager manager = new SpecificFenceManager("", false, Looper::getMainLooper);
        // Both fences use locatorType 2 and pri 2 and end up in bucket 2. The mall box spans
        // latitude 39.90 to 40.00 and longitude 116.30 to 116.40, so it contains both test fixes;
        // the far box does not.
        String mall = "{\"minLat\":39.90,\"minLon\":116.30,\"maxLat\":40.00,\"maxLon\":116.40,\"poi\":\"B001\","
                + "\"locatorType\":2,\"locator\":[{\"code\":\"7\",\"iod\":-2,\"scene\":\"mall\",\"pri\":2}]}";
        String far = "{\"minLat\":31.00,\"minLon\":121.00,\"maxLat\":31.10,\"maxLon\":121.10,\"poi\":\"B002\","
                + "\"locatorType\":2,\"locator\":[{\"code\":\"7\",\"iod\":-2,\"scene\":\"mall\",\"pri\":2}]}";
        File file = tmp.newFile("fence.blds");
        // The middle line is not a fence. The later count of two fences shows it is skipped and
        // does not stop the rest of the file from loading.
        Files.write(file.toPath(), (TextTransform.encode(far) + "\nnot a fence\n" + TextTransform.encode(mall) + "\n")
                .getBytes(StandardCharsets.UTF_8));
        // a fix older than 20 s: starting does not check it again at once
        manager.lastLocation = fix(39.95, 116.35, 60000L);
        manager.specificLoader.onFileLoaded(file);
        manager.start();

        SpecificFenceManager.PriorityBucket bucket = (SpecificFenceManager.PriorityBucket) manager.buckets.get(2);
        assertEquals(2, bucket.state.fences.size());
        // One fix inside the mall box leaves currentFence null. The second, at 39.96, 116.36 and
        // also inside, sets it to B001.
        manager.onLocationUpdate(fix(39.95, 116.35, 0L));
        assertNull(bucket.fenceManager.currentFence);
        manager.onLocationUpdate(fix(39.96, 116.36, 0L));
        assertEquals("B001", bucket.fenceManager.currentFence.amapId);
    }
}
