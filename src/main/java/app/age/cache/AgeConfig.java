/*
 * Holds process-wide WiFi and cell cache limits, which the cache subclasses read on each use, and
 * lets a JSON object replace them.
 */
package app.age.cache;

import org.json.JSONObject;

// AgeConfig 保存各缓存老化阈值与 freshEnabled 开关，既可走默认值也可由云端覆盖。
public final class AgeConfig {

    // 默认 freshEnabled 开启。
    public static boolean freshEnabled = true;

    /**
     * Max ages are in milliseconds: 60 seconds for WiFi and 600 seconds for cells.
     */
    public static int wifiMaxAge = 60_000;
    public static int wifiMaxSize = 1_000;
    public static int cellMaxAge = 600_000;
    public static int cellMaxSize = 100;

    // null 时直接返回；缺失的键保留当前内存值。
    public static void update(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // The JSON keys wlt, wls, clt and cls map in order to these four limits.
            wifiMaxAge = json.optInt("wlt", wifiMaxAge);
            wifiMaxSize = json.optInt("wls", wifiMaxSize);
            cellMaxAge = json.optInt("clt", cellMaxAge);
            cellMaxSize = json.optInt("cls", cellMaxSize);
            AgeConfig.freshEnabled = json.optBoolean("fresh", AgeConfig.freshEnabled);
        } catch (Throwable e) {
        }
    }

}
