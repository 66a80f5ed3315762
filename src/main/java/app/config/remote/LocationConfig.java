/*
 * Reads a JSON object of short keys into the location tuning fields; each field starts at its
 * default and keeps it when its key is absent or unusable. A null object leaves every field at its
 * initializer. Parsing also writes the offline URL into the static OfflineConfig.offlineUrl and
 * stores the offline random time and peak time through TimeUtils, so building an instance has
 * effects beyond the object itself.
 */
package app.config.remote;

import app.text.StringUtils;
import app.time.TimeUtils;
import app.offline.OfflineConfig;
import org.json.JSONObject;

public final class LocationConfig {
    public boolean enabled = true;
    public long cacheTimeMillis = 0;
    public boolean autoStart = false;
    public int locTimeout = 6;
    public int maxWifiNum = 8;
    public int maxRetryTimes = 10;
    public int noWifiRetryTimes = 5;
    public int netPriority = 100;
    public boolean noFirstDelay = false;
    public int updateQuota = 3;
    public int sampleFrequency = 100;
    public float decayFactor = 0.95f;
    public float searchRadius = 1000.0f;
    public int cacheAge = 60;
    public int wifiAge = 16;
    public boolean logOnlyEnabled = false;
    public int offlineRandomTime = 0;

    /**
     * Each optX fallback equals the field's initializer, so a partial object changes only the keys
     * it carries: {"lott":10} gives locTimeout 10 while maxWifiNum stays 8.
     */
    public LocationConfig(JSONObject json) {
        if (json != null) {
            this.enabled = json.optBoolean("loe", true);
            cn.hutool.core.lang.b.C(this.enabled);
            this.cacheTimeMillis = json.optLong("loct", 0L);
            this.autoStart = json.optBoolean("loca", false);
            this.locTimeout = json.optInt("lott", 6);
            this.maxWifiNum = json.optInt("lomwn", 8);
            try {
                String value = json.optString("locpl", "");
                if (!StringUtils.isBlank(value)) {
                    value.split(",");
                }
            } catch (Exception e) {
            }
            this.maxRetryTimes = json.optInt("lomrt", 10);
            this.noWifiRetryTimes = json.optInt("lomnwrt", 5);
            this.netPriority = json.optInt("lomnpr", 100);
            this.noFirstDelay = json.optBoolean("lonfd", false);
            this.updateQuota = json.optInt("louq", 3);
            this.sampleFrequency = json.optInt("sfe", this.sampleFrequency);
            try {
                // sdecay and sradius are read as text and parsed; a missing key or non-numeric
                // text throws, and the empty catch keeps 0.95f or 1000.0f.
                this.decayFactor = Float.parseFloat(json.getString("sdecay"));
            } catch (Exception e) {
            }
            try {
                this.searchRadius = Float.parseFloat(json.getString("sradius"));
            } catch (Exception e) {
            }
            this.cacheAge = json.optInt("cage", this.cacheAge);
            this.wifiAge = json.optInt("wage", this.wifiAge);
            this.logOnlyEnabled = json.optBoolean("logoe", false);
            OfflineConfig.offlineUrl = json.optString("offline_url", OfflineConfig.offlineUrl);
            // The fallback is the current field value (0 at this point), and the result is kept
            // both on the instance and under "offline_randomtime_key".
            int randomTime = json.optInt("odrt", this.offlineRandomTime);
            this.offlineRandomTime = randomTime;
            TimeUtils.putInt(randomTime, "offline_randomtime_key");
            // Stored as an empty string when "opeaktime" is absent, replacing any earlier stored
            // value.
            TimeUtils.putString("offline_peaktime_key", json.optString("opeaktime", ""));
            OfflineConfig.offlineUrl = json.optString("offline_url", OfflineConfig.offlineUrl);
            return;
        }
        // Reached only for a null object; every field keeps its initializer.
        cn.hutool.core.lang.b.C(true);
    }
}
