package app.config;

/**
 * The offline store's tuning: how far a used record's frequency rises, how the periodic scaling
 * shrinks all frequencies, and how old a scan may be to be looked up offline.
 */
public final class AppConfig {

    public static volatile AppConfig instance;

    /** Read by OfflineDatabase and OfflineLocator. */
    public final Params config = new Params();

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public static final class Params {
        /** Added to a record's frequency each time it is used. */
        public int bumpValue = 1;
        /** Multiplies every frequency on each scaling pass (the fractional part is dropped). */
        public double scaleFactor = 0.5;
        /** Cells older than this (seconds) are not looked up offline. */
        public int cellMaxAgeSeconds = 60;
        /** Wi-Fi scans older than this (seconds) are not looked up offline. */
        public int wifiMaxAgeSeconds = 60;
        /** Frequency added for a stored point older than 7 days, instead of 1. */
        public int staleFrequencyStep = 2;

        public int getBumpValue() {
            return bumpValue;
        }

        public double getScaleFactor() {
            return scaleFactor;
        }

        public int cellMaxAgeSeconds() {
            return cellMaxAgeSeconds;
        }

        public int wifiMaxAgeSeconds() {
            return wifiMaxAgeSeconds;
        }

        public int staleFrequencyStep() {
            return staleFrequencyStep;
        }
    }
}
