// Stand-in for the location SDK's network-locator parameter holder: named values that go out with the next network-location request, written from its callers.
package com.amap.location.support.nl;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NetworkLocatorParam {
    private static final NetworkLocatorParam INSTANCE = new NetworkLocatorParam();

    private final Map<String, String> params = new LinkedHashMap<>();

    private NetworkLocatorParam() {
    }

    public static NetworkLocatorParam getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String value) {
        params.put(key, value);
    }

    public synchronized void putAll(Map<String, String> values) {
        params.putAll(values);
    }

    /** The pending parameters as one JSON object text ("" when there are none); the holder is empty afterwards. */
    public synchronized String toStringAndClear() {
        if (params.isEmpty()) return "";
        String text = new JSONObject(params).toString();
        params.clear();
        return text;
    }
}
