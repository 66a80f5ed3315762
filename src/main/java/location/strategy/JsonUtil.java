/*
 * Returns true only for a non-null JSON object that contains the given key; a null object gives
 * false.
 */
package location.strategy;

import org.json.JSONObject;

public final class JsonUtil {
    public static boolean hasKey(String key, JSONObject record) {
        if (record != null && record.has(key)) {
            return true;
        }
        return false;
    }
}
