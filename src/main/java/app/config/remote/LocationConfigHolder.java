/*
 * Keeps the current LocationConfig in a static field and exposes it through PROVIDER as a
 * NetworkState. Every provider getter reads the static field at call time, so assigning a new
 * config takes effect on the next call without rebuilding the provider. While no config is
 * assigned, each getter returns a literal default that matches the corresponding LocationConfig
 * initializer, so callers see the same values whether no config was loaded or the loaded JSON
 * lacked that key.
 */
package app.config.remote;

import app.location.settings.NetworkState;

public final class LocationConfigHolder {
    public static ConfigSource configSource;
    /**
     * Null until a parsed config is assigned; every getter in ConfigProvider checks for null
     * before reading.
     */
    public static LocationConfig config = null;
    /**
     * Single shared instance; it holds no state of its own and only forwards to the static config.
     */
    public static final ConfigProvider PROVIDER = new ConfigProvider();

    // Serves the remote values, or the defaults while no config has been loaded
    public static final class ConfigProvider implements NetworkState {
        @Override // app.location.settings.NetworkState
        public final boolean isEnabled() {
            // The static is copied into a local once, so the null check and the field read use the
            // same object even if another thread reassigns config in between.
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.enabled : true;
        }

        @Override // app.location.settings.NetworkState
        public final long getCacheTimeMillis() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            // The fallback literals here and below must stay equal to LocationConfig's
            // initializers; if one changes alone, "no config yet" and "config without that key"
            // would return different values.
            return locationConfig != null ? locationConfig.cacheTimeMillis : 0L;
        }

        @Override // app.location.settings.NetworkState
        public final boolean isAutoStart() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.autoStart : false;
        }

        @Override // app.location.settings.NetworkState
        public final int getLocTimeout() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            // Example: returns 6 both before any config is assigned and when the loaded JSON had
            // no "lott" key.
            return locationConfig != null ? locationConfig.locTimeout : 6;
        }

        @Override // app.location.settings.NetworkState
        public final int getMaxWifiNum() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.maxWifiNum : 8;
        }

        @Override // app.location.settings.NetworkState
        public final int getMaxRetryTimes() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.maxRetryTimes : 10;
        }

        @Override // app.location.settings.NetworkState
        public final int getNoWifiRetryTimes() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.noWifiRetryTimes : 5;
        }

        @Override // app.location.settings.NetworkState
        public final int getNetPriority() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.netPriority : 100;
        }

        @Override // app.location.settings.NetworkState
        public final boolean isNoFirstDelay() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.noFirstDelay : false;
        }

        @Override // app.location.settings.NetworkState
        public final float getDecayFactor() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            // Falls back to 0.95f, the same value LocationConfig keeps when "sdecay" is missing or
            // fails to parse.
            return locationConfig != null ? locationConfig.decayFactor : 0.95f;
        }

        @Override // app.location.settings.NetworkState
        public final int getSampleFrequency() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.sampleFrequency : 100;
        }

        @Override // app.location.settings.NetworkState
        public final float getSearchRadius() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            // Falls back to 1000.0f, matching the parse-failure default for "sradius".
            return locationConfig != null ? locationConfig.searchRadius : 1000.0f;
        }

        @Override // app.location.settings.NetworkState
        public final int getCacheAge() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.cacheAge : 60;
        }

        @Override // app.location.settings.NetworkState
        public final int getWifiAge() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.wifiAge : 16;
        }

        @Override // app.location.settings.NetworkState
        public final boolean isLogOnlyEnabled() {
            LocationConfig locationConfig = LocationConfigHolder.config;
            return locationConfig != null ? locationConfig.logOnlyEnabled : false;
        }
    }
}
