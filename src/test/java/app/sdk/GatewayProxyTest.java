/*
 * Drives a GatewayProxy over a stub HttpClient that answers every call with LIMIT-I and LIMIT-E
 * headers. startProxy clears the cached gateway settings, builds the proxy, pushes a cloud config
 * with gateway and limit enabled, and drains the main looper before any request is made. The test
 * checks that repeats of one URL are held back without reaching the server, and that a proxy
 * rebuilt from the stored settings keeps the rule.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ServiceLocator;
import app.crypto.CipherImpl;
import app.download.HttpClient;
import app.download.HttpRequest;
import app.download.HttpResponse;
import app.runtime.LooperHandler;
import app.utils.GatewayUtils;
import cloud.torranor.BasicCloudConfig;
import gateway.limit.LimitResult;
import location.network.LocationRequest;

/** The cloud "gateway" switch turns on the server's LIMIT-* throttling, which is kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class GatewayProxyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private int serverCalls;

    /** A server that asks for at most one call a minute, for one hour. */
    private final HttpClient server = new HttpClient() {
        @Override
        public HttpResponse execute(HttpRequest request) {
            // Counts only the calls that reach the server, so a request that is held back leaves
            // the count unchanged.
            serverCalls++;
            HttpResponse response = new HttpResponse();
            response.statusCode = 200;
            Map<String, List<String>> headers = new HashMap<>();
            headers.put("LIMIT-I", List.of("60"));
            headers.put("LIMIT-E", List.of("1"));
            response.headers = headers;
            return response;
        }

        @Override
        public HttpResponse loadCached(HttpRequest request) {
            // With no cached response, every request the proxy lets through reaches execute.
            return null;
        }

        @Override
        public void saveCached(LocationRequest request) {
        }

        @Override
        public void executeAsync(HttpRequest request, ResponseCallback callback) {
        }

        @Override
        public void executeWithCallback(HttpRequest request, ResponseCallback callback) {
        }
    };

    private static HttpRequest request() {
        HttpRequest request = new HttpRequest();
        // Each call builds the same URL; the key check below shows that the stored rule is keyed
        // by host and path, without the scheme or the query.
        request.url = "https://loc.example.org/v1/fix?seq=1";
        return request;
    }

    private GatewayProxy startProxy() throws Exception {
        // Nulling the settings makes each new proxy load them again, which the restarted half of
        // the test relies on.
        GatewayUtils.settings = null;
        GatewayProxy proxy = new GatewayProxy(server);
        BasicCloudConfig.InstanceHolder.instance.updateCache(new JSONObject("{\"gateway\":{\"enable\":true,\"limit\":true}}"));
        // Running the main looper until it is idle lets work queued there by the config update
        // finish before startProxy returns.
        shadowOf(Looper.getMainLooper()).idle();
        return proxy;
    }

    @Test
    public void serverLimitHoldsBackRepeatsAndIsStored() throws Exception {
        cn.hutool.core.lang.b.h = folder.getRoot().getPath();
        ServiceLocator.cipher = new CipherImpl();
        ServiceLocator.sensor = new LooperHandler(Looper.getMainLooper());

        GatewayProxy proxy = startProxy();
        assertEquals(200, proxy.execute(request()).statusCode);
        // the rule counts from the first request it lets through
        assertEquals(200, proxy.execute(request()).statusCode);
        HttpResponse held = proxy.execute(request());
        assertTrue(held instanceof LimitResult);
        assertEquals(2, ((LimitResult) held).type);
        // The rule allows one call per 60 seconds, so the remaining delay stays above 50 s, since
        // only moments have passed since the counted request.
        assertTrue(((LimitResult) held).delayMillis > 50_000L);
        // Two server calls: the held third request never reached the stub.
        assertEquals(2, serverCalls);

        // a new engine run loads the rule from the settings file
        GatewayProxy restarted = startProxy();
        assertTrue(restarted.cache.strategies.containsKey("loc.example.org/v1/fix"));
        // On the restarted proxy, resolveLimit gives null for the request, yet execute still holds
        // it back without another server call.
        assertNull(restarted.cache.resolveLimit(request()));
        assertTrue(restarted.execute(request()) instanceof LimitResult);
        assertEquals(2, serverCalls);
    }
}
