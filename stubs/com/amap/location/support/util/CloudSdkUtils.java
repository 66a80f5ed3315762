// Stand-in for the location SDK's cloud helper (outside code): a(key) counts the named engine runs in memory.
package com.amap.location.support.util;

import java.util.HashMap;
import java.util.Map;

public final class CloudSdkUtils {
    private static final Map<String, Integer> counts = new HashMap<>();

    private CloudSdkUtils() {
    }

    public static synchronized void a(String key) {
        counts.merge(key, 1, Integer::sum);
    }
}
