/*
 * Holds one URL key's throttling rule: allowed time-of-day buckets, a lifetime in hours and a
 * minimum interval between passing requests. The three raw strings arrive from server headers
 * through update, which stamps the current time, parses them and saves them as JSON under
 * GATEWAY_STRATEGY_ plus the key. They can also come from that saved JSON through loadFromStorage.
 * parseValues turns them into validTimeBuckets, expirationTimeMillis and limitIntervalMillis,
 * discarding out-of-range or malformed values. LocalGateway reads these fields and lastPassTime to
 * compute delays, and clearStrategy wipes a rule from memory and storage.
 */
package gateway.limit;

import android.content.SharedPreferences;

import app.core.ServiceLocator;
import app.storage.SettingsStore;
import app.text.StringUtils;
import app.utils.GatewayUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class LimitStrategy
{
    public final String urlKey;
    public String timeBuckets;
    public String expireHours;
    public String limitInterval;
    /**
     * Time the rule was received; expiry is counted from here, and loadFromStorage restores it
     * rather than using load time.
     */
    public long updateTimeMillis;
    public long expirationTimeMillis;
    public int limitIntervalMillis;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Time LocalGateway last let a request through; neither reset nor storage touches it, so it
     * survives update.
     */
    public long lastPassTime;
    /**
     * Holds int[]{start, end} in seconds of the day; copy-on-write lets LocalGateway iterate while
     * parseValues rebuilds the list.
     */
    public final CopyOnWriteArrayList validTimeBuckets;

    public LimitStrategy(final String urlKey) {
        lastPassTime = 0;
        validTimeBuckets = new CopyOnWriteArrayList();
        this.urlKey = urlKey;
        reset();
    }

    /**
     * No zero padding: 3725 gives "1:2:5".
     */
    public static String formatTime(final int secondOfDay) {
        return secondOfDay / 3600 + ":" + secondOfDay % 3600 / 60 + ":" + secondOfDay % 60;
    }

    public final void reset() {
        timeBuckets = "";
        expireHours = "";
        limitInterval = "";
        updateTimeMillis = 0L;
        expirationTimeMillis = 0L;
        limitIntervalMillis = 0;
        validTimeBuckets.clear();
    }

    /**
     * Removes both the in-memory values and the persisted JSON; the storage step is skipped when
     * no settings store exists.
     */
    public final void clearStrategy() {
        GatewayUtils.logInfo("LimitStrategy", this.urlKey + " strategy destory");
        reset();
        final String key = "GATEWAY_STRATEGY_" + this.urlKey;
        final SettingsStore settings = (SettingsStore) GatewayUtils.getSettings();
        final SettingsStore editor = settings;
        if (editor != null) {
            editor.remove(key);
        }
    }

    /**
     * Example: expiry 10000, now 4000 gives 6000; past expiry it is 0, which callers treat as
     * expired.
     */
    public final long getRemainingMillis() {
        final long currentTimeMillis = ServiceLocator.cipher.currentTimeMillis();
        return Math.max(this.expirationTimeMillis - currentTimeMillis, 0L);
    }

    public final void parseValues() {
        this.validTimeBuckets.clear();
        if (!StringUtils.isEmpty(this.timeBuckets)) {
            // buckets are "start-length" pairs in seconds of the day, joined by "_"
            try {
                final String[] buckets = this.timeBuckets.split("_");
                for (int length = buckets.length, i = 0; i < length; ++i) {
                    final String[] range = buckets[i].split("-");
                    final int start = Integer.parseInt(range[0]);
                    // The second number is a length: "3600-1800" becomes [3600, 5400].
                    final int end = start + Integer.parseInt(range[1]);
                    // Buckets past midnight are dropped, e.g. "86000-1000" ends at 87000; a
                    // malformed bucket throws and ends parsing, keeping the buckets already added.
                    if (start >= 0 && end >= start && end <= 86400) {
                        this.validTimeBuckets.add(new int[] { start, end });
                    }
                }
            }
            catch (Exception ex) {}
        }
        // Zeroed first, so a missing or invalid expiry leaves the strategy already expired.
        this.expirationTimeMillis = 0L;
        if (!StringUtils.isEmpty(this.expireHours)) {
            try {
                final long hours = Long.parseLong(this.expireHours);
                if (hours > 0L && hours <= 720L) {
                    // Capped at 720 hours (30 days); "2" gives updateTimeMillis + 7,200,000.
                    this.expirationTimeMillis = this.updateTimeMillis + 1000L * (hours * 3600L);
                }
            }
            catch (Exception ex) {}
        }
        this.limitIntervalMillis = 0;
        if (!StringUtils.isEmpty(this.limitInterval)) {
            try {
                final int seconds = Integer.parseInt(this.limitInterval);
                if (seconds > 0 && seconds <= 86400) {
                    // "30" gives 30000; the 86400 cap keeps the product inside int range.
                    this.limitIntervalMillis = seconds * 1000;
                }
            }
            catch (Exception ex) {}
        }
    }

    public final void loadFromStorage() {
        // Reset first, so a missing or unreadable entry leaves a strategy with no remaining time.
        this.reset();
        final String key = "GATEWAY_STRATEGY_" + this.urlKey;
        final String stored = ((SettingsStore) GatewayUtils.getSettings()).getString(key, "");
        if (!StringUtils.isEmpty(stored)) {
            try {
                final JSONObject jsonObject = new JSONObject(stored);
                this.timeBuckets = jsonObject.optString("LIMIT-T", "");
                this.expireHours = jsonObject.optString("LIMIT-E", "");
                this.limitInterval = jsonObject.optString("LIMIT-I", "");
                this.updateTimeMillis = jsonObject.optLong("UPDATE-TIME", 0L);
                this.parseValues();
            }
            catch (Exception ex) {
                GatewayUtils.ignore(ex);
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("mUrlKey:");
        sb.append(this.urlKey);
        sb.append("\nvalid:");
        sb.append(this.getRemainingMillis() > 0L);
        sb.append("\nmUpdateTimeMillis:");
        sb.append(this.dateFormat.format(this.updateTimeMillis));
        sb.append("\nmExpirationTimeMillis:");
        sb.append(this.dateFormat.format(this.expirationTimeMillis));
        sb.append("\nmLimitIntervalMillis:");
        sb.append(this.limitIntervalMillis);
        sb.append("\nmLastPassTime:");
        sb.append(this.lastPassTime);
        sb.append("\nmValidTimeBuckets:");
        for (final int[] bucket : (CopyOnWriteArrayList<int[]>) this.validTimeBuckets) {
            sb.append("[");
            sb.append(formatTime(bucket[0]));
            sb.append(",");
            sb.append(formatTime(bucket[1]));
            sb.append("] ");
        }
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Parses before persisting, so a storage failure still leaves the new rule active in memory.
     */
    public void update(final String timeBuckets, final String expireHours, final String limitInterval) {
        this.timeBuckets = timeBuckets;
        this.expireHours = expireHours;
        this.limitInterval = limitInterval;
        // Each server update restarts the expiry clock.
        this.updateTimeMillis = ServiceLocator.cipher.currentTimeMillis();
        this.parseValues();
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("LIMIT-T", this.timeBuckets);
            jsonObject.put("LIMIT-E", this.expireHours);
            jsonObject.put("LIMIT-I", this.limitInterval);
            jsonObject.put("UPDATE-TIME", this.updateTimeMillis);
            final String key = "GATEWAY_STRATEGY_" + urlKey;
            final String value = jsonObject.toString();
            ((SettingsStore) GatewayUtils.getSettings()).putString(key, value);
            ((SettingsStore) GatewayUtils.getSettings()).commit();
        }
        catch (Exception ex) {
            GatewayUtils.ignore(ex);
        }
    }
}
