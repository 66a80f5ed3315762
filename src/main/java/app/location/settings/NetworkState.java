/*
 * Getters only: callers can read each network-location setting through this view but cannot change
 * one, and no method here states a unit or range for its value.
 */
package app.location.settings;

/**
 * The network-location settings as the remote config gives them (LocationConfigHolder.PROVIDER).
 */
public interface NetworkState {
    boolean isEnabled();

    long getCacheTimeMillis();

    boolean isAutoStart();

    int getLocTimeout();

    int getMaxWifiNum();

    int getMaxRetryTimes();

    int getNoWifiRetryTimes();

    int getNetPriority();

    boolean isNoFirstDelay();

    float getDecayFactor();

    int getSampleFrequency();

    float getSearchRadius();

    int getCacheAge();

    int getWifiAge();

    boolean isLogOnlyEnabled();
}
