/*
 * Starts a NetLocStrategy whose listener collects fixes, then calls the loader's SensorCallback
 * directly with an HttpResponse. The response answers a request already in RequestManager.pending.
 * setUp sets ServiceLocator.cipher, starts the strategy, queues one request and gives the callback
 * a PendingRemover for that manager as owner. Both tests check that the request leaves pending
 * whether the answer succeeds or fails. Fixes reach the listener through the main looper, so each
 * test idles it before asserting.
 */
package app.location.net;

import static app.protocol.ProtoBodies.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.download.HttpResponse;
import app.location2.LocationListener2;
import app.sensor.manager.SensorCallback;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.bean.location.AmapLocationNetwork;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import location.network.LocationRequest;
import location.network.RequestManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's answer to a network-location request reaches the strategy's listener. */
@RunWith(RobolectricTestRunner.class)
public class NetLocStrategyTest {
    private final List<AmapLocation> fixes = new ArrayList<>();
    private NetLocStrategy strategy;
    private RequestManager requests;
    private LocationRequest request;
    private SensorCallback callback;

    @Before
    public void setUp() {
        ServiceLocator.cipher = new CipherImpl();
        strategy = new NetLocStrategy(new JSONObject(), Looper::getMainLooper);
        strategy.listener = new LocationListener2() {
            @Override
            public void onLocation(AmapLocation location) {
            }

            @Override
            public void handleLocation(AmapLocation location) {
                fixes.add(location);
            }

            @Override
            public void onStatusChange(int status, String provider) {
            }
        };
        strategy.start();
        // A request the loader has sent and that waits for its answer.
        requests = new RequestManager();
        request = new LocationRequest(null, null, new ArrayList(), null);
        requests.pending.add(request);
        // Built on the strategy's own loader, so that a parsed answer reaches strategy.listener.
        callback = new SensorCallback(strategy.netClient.loader);
        callback.owner = new RequestManager.PendingRemover(requests);
    }

    @Test
    public void answerIsDeliveredAsAnAmapnlFix() throws IOException {
        HttpResponse response = new HttpResponse();
        // The body is a nested protobuf message keyed by field numbers. Field 1 holds place names.
        // Field 2 holds longitude and latitude in millionths of a degree plus accuracy 40. Field 4
        // holds the two type codes.
        response.body = new ByteArrayInputStream(message(
                1, message(3, "Beijing", 4, "Dongcheng"),
                2, message(1, 116397128, 2, 39908823, 3, 40),
                4, message(3, 5, 4, 1)));
        callback.onResponse(response, request);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(requests.pending.isEmpty());
        assertEquals(1, fixes.size());
        AmapLocationNetwork fix = (AmapLocationNetwork) fixes.get(0);
        assertEquals("amapnl", fix.getSource());
        // 116397128 divided by 1e6 rounds to the same double as 116.397128, hence the zero
        // tolerance.
        assertEquals(116.397128, fix.getLongitude(), 0);
        assertEquals(39.908823, fix.getLatitude(), 0);
        assertEquals(40f, fix.getAccuracy(), 0);
        // Retype and resubtype come back as the strings of the two integers in field 4.
        assertEquals("5", fix.getRetype());
        assertEquals("1", fix.getResubtype());
        // The fix carries the trace id of the request it answers.
        assertEquals(request.traceId, fix.getServerTraceId());
    }

    @Test
    public void failedRequestDeliversNoFix() {
        HttpResponse response = new HttpResponse();
        // A response with retryCount 3 and no body counts as a failure. The request still leaves
        // pending, but no fix reaches the listener.
        response.retryCount = 3;
        callback.onResponse(response, request);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(requests.pending.isEmpty());
        assertTrue(fixes.isEmpty());
    }
}
