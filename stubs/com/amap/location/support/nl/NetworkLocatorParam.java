package com.amap.location.support.nl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the location SDK's per-request network-locator parameters: values put by the
 * engine (iod state, GPS cache) wait here until the next network request takes them all as
 * "key=value" pairs joined by '&'.
 */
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

    /** The pairs put since the last call ("" when none); they are cleared. */
    public synchronized String toStringAndClear() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        params.clear();
        return sb.toString();
    }
}
