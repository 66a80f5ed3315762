// Stand-in for the location SDK's cloud helper (outside code): a(key) counts the named engine runs in memory; b() names the debug assets archive.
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

    /** File name, under the working directory, of the assets archive a desktop (debug) run unpacks. */
    public static String b() {
        return "assets.zip";
    }
}
