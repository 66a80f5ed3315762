/*
 * Applies a configurable gateway to outgoing HTTP requests: optional host replacement from a
 * domain map, then throttling per host and path. update installs a GatewayConfig and rebuilds the
 * domain map. The first time limiting is on, it also loads unexpired strategies from storage.
 * onServerConfig turns the LIMIT-T, LIMIT-E and LIMIT-I response headers into a LimitStrategy for
 * the request's host and path, or drops it when the server sends neither buckets nor interval.
 * resolveLimit runs before a request and returns null to proceed or a LimitResult telling how long
 * to wait, deleting strategies that have expired.
 */
package gateway.limit;

import android.content.SharedPreferences;

import app.core.ServiceLocator;
import app.download.HttpRequest;
import app.download.HttpResponse;
import app.storage.SettingsStore;
import app.text.StringUtils;
import app.utils.GatewayUtils;

import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalGateway
{
    /**
     * Source host to replacement host, filled by update.
     */
    public final ConcurrentHashMap domainMap = new ConcurrentHashMap();
    /**
     * Host-and-path key to its LimitStrategy, filled from storage and from server headers.
     */
    public final ConcurrentHashMap strategies = new ConcurrentHashMap();
    /**
     * Set on the first update with limiting on; later updates never reload from storage.
     */
    public boolean initialized;
    public boolean enabled;
    public boolean domainReplaceEnabled;
    public boolean limitEnabled;

    public final LimitResult resolveLimit(final HttpRequest httpRequest) {
        if (!enabled) {
            return null;
        }
        if (httpRequest == null) {
            return null;
        }
        // An unparsable URL yields an empty host and no replacement.
        if (domainReplaceEnabled) {
            final String url = httpRequest.url;
            String host;
            try {
                host = new URL(url).getHost();
            }
            catch (Exception ex) {
                host = "";
            }
            if (!StringUtils.isEmpty(host)) {
                final String replacement = (String) domainMap.get(host);
                if (!StringUtils.isEmpty(replacement)) {
                    // replace swaps every occurrence of the host text in the URL.
                    httpRequest.url = httpRequest.url.replace(host, replacement);
                }
            }
        }
        if (!limitEnabled) {
            return null;
        }
        // Every request reaching this point gets the header, with or without a strategy.
        httpRequest.headers.put("LIMIT-S", "TI");
        // Uses the URL after any host replacement.
        final String hostAndPath = GatewayUtils.getHostAndPath(httpRequest.url);
        if (!StringUtils.isEmpty(hostAndPath)) {
            final LimitStrategy limitStrategy = (LimitStrategy) strategies.get(hostAndPath);
            if (limitStrategy != null && limitStrategy.getRemainingMillis() > 0L) {
                final long currentTimeMillis = ServiceLocator.cipher.currentTimeMillis();
                long waitMillis = 0L;
                if (!limitStrategy.validTimeBuckets.isEmpty()) {
                    // second of the day in UTC+8
                    final int secondOfDay = (int) ((currentTimeMillis / 1000L + 28800L) % 86400L);
                    // Starts at a full day; buckets already past today are skipped, so with none
                    // ahead the wait is 86400 s before the lifetime cap.
                    int nearestWait = 86400;
                    final Iterator<int[]> iterator = limitStrategy.validTimeBuckets.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            waitMillis = nearestWait * 1000L;
                            break;
                        }
                        final int[] bucket = iterator.next();
                        if (bucket == null) {
                            continue;
                        }
                        if (bucket.length != 2) {
                            continue;
                        }
                        // Inside a bucket the loop breaks with waitMillis still 0 and the interval
                        // check decides. Example: buckets [3600,5400] and [36000,39600] at second
                        // 7200 give nearestWait 28800, so 28,800,000 ms.
                        if (bucket[0] <= secondOfDay && secondOfDay <= bucket[1]) {
                            break;
                        }
                        final int untilStart = bucket[0] - secondOfDay;
                        if (untilStart <= 0) {
                            continue;
                        }
                        if (untilStart >= nearestWait) {
                            continue;
                        }
                        nearestWait = untilStart;
                    }
                }
                LimitResult limitResult;
                if (waitMillis > 0L) {
                    // The wait never outlasts the strategy, whose expiry clears it on the next
                    // call.
                    waitMillis = Math.min(waitMillis, limitStrategy.getRemainingMillis());
                    limitResult = new LimitResult(1);
                } else {
                    long intervalWait = 0L;
                    if (limitStrategy.limitIntervalMillis > 0) {
                        // Example: interval 30000 with the last pass 10000 ms ago waits 20000;
                        // with lastPassTime 0 the elapsed time is huge and the request passes.
                        intervalWait = limitStrategy.limitIntervalMillis - (currentTimeMillis - limitStrategy.lastPassTime);
                        if (intervalWait <= 0L) {
                            intervalWait = 0L;
                        }
                    }
                    if (intervalWait <= 0L) {
                        // Only passing requests move lastPassTime, so delayed ones do not push the
                        // window forward.
                        limitStrategy.lastPassTime = currentTimeMillis;
                        return null;
                    }
                    waitMillis = Math.min(intervalWait, limitStrategy.getRemainingMillis());
                    limitResult = new LimitResult(2);
                }
                limitResult.delayMillis = waitMillis;
                return limitResult;
            }
            // Reaching here with a strategy means its time ran out, so it is deleted from memory
            // and storage.
            if (limitStrategy != null) {
                GatewayUtils.logInfo("LocalGateway", "strategy delete as timeout of " + limitStrategy.urlKey);
                limitStrategy.clearStrategy();
                strategies.remove(hostAndPath);
            }
        }
        return null;
    }


    public final void onServerConfig(final HttpResponse httpResponse, final HttpRequest httpRequest) {
        if (!enabled) {
            return;
        }
        if (httpRequest == null) {
            return;
        }
        if (httpResponse == null) {
            return;
        }
        if (!limitEnabled) {
            return;
        }
        try {
            final String timeBuckets = httpResponse.getHeader("LIMIT-T");
            final String expireHours = httpResponse.getHeader("LIMIT-E");
            final String limitInterval = httpResponse.getHeader("LIMIT-I");
            final String hostAndPath = GatewayUtils.getHostAndPath(httpRequest.url);
            // An expiry header alone is not a rule; with neither buckets nor interval any existing
            // strategy is dropped.
            if (StringUtils.isEmpty(timeBuckets) && StringUtils.isEmpty(limitInterval)) {
                final LimitStrategy limitStrategy = (LimitStrategy) strategies.remove(hostAndPath);
                if (limitStrategy != null) {
                    GatewayUtils.logInfo("LocalGateway", "strategy delete as server of " + limitStrategy.urlKey);
                    limitStrategy.clearStrategy();
                }
                return;
            }
            LimitStrategy strategy = (LimitStrategy) strategies.get(hostAndPath);
            if (strategy == null) {
                // An existing strategy is updated in place, keeping its lastPassTime.
                strategy = new LimitStrategy(hostAndPath);
                strategies.put(hostAndPath, strategy);
            }
            strategy.update(timeBuckets, expireHours, limitInterval);
        }
        catch (Exception ex) {}
    }


    public void update(final GatewayConfig gatewayConfig) {
        this.enabled = gatewayConfig.enabled;
        // Both features require the master switch.
        this.domainReplaceEnabled = (gatewayConfig.domainReplaceEnabled && this.enabled);
        this.limitEnabled = (gatewayConfig.limitEnabled && this.enabled);
        this.domainMap.clear();
        // Example: "h1_h2&h3_h4" maps h1 to h2 and h3 to h4; entries without "_" are skipped, and
        // only the first two parts of each entry are used.
        if (gatewayConfig.domainReplaceEnabled && !StringUtils.isEmpty(gatewayConfig.domains)) {
            try {
                for (final String entry : gatewayConfig.domains.split("&")) {
                    final String[] pair = entry.split("_");
                    // Entries whose source host is the excluded literal are never mapped.
                    if (pair.length > 1 && !"control.gateway.example".equals(pair[0])) {
                        this.domainMap.put(pair[0], pair[1]);
                    }
                }
            }
            catch (Exception ex) {}
        }
        // Runs once; strategies is emptied before loading.
        if (this.limitEnabled && !this.initialized) {
            this.initialized = true;
            try {
                this.strategies.clear();
                final SettingsStore settings = (SettingsStore) GatewayUtils.getSettings();
                Map<String, ?> all;
                synchronized (settings) {
                    final SettingsStore preferences = settings;
                    if (preferences != null) {
                        try {
                            all = preferences.getAll();
                        }
                        catch (Exception ex) {
                            GatewayUtils.logError("LocationKeyValue", ex);
                            all = null;
                        }
                    } else {
                        all = null;
                    }
                }
                for (final String key : all.keySet()) {
                    if (!StringUtils.isEmpty(key)) {
                        if (key.startsWith("GATEWAY_STRATEGY_")) {
                            // replace strips the prefix to recover the key used by resolveLimit.
                            final String urlKey = key.replace("GATEWAY_STRATEGY_", "");
                            final LimitStrategy limitStrategy = new LimitStrategy(urlKey);
                            limitStrategy.loadFromStorage();
                            // Expired stored strategies are removed from storage instead of
                            // loaded.
                            if (limitStrategy.getRemainingMillis() > 0L) {
                                this.strategies.put(urlKey, limitStrategy);
                            } else {
                                GatewayUtils.logInfo("LocalGateway", "limit strategy delete when init of " + urlKey);
                                limitStrategy.clearStrategy();
                            }
                        }
                    }
                }
            }
            catch (Exception ex) {}
        }
        GatewayUtils.logInfo("LocalGateway", "update enable:" + this.enabled + "，domain:" + this.domainReplaceEnabled + "，limit:" + this.limitEnabled);
    }
}
