package app.config;

/**
 * The offline store's tuning: how far a used record's frequency rises and how the periodic scaling
 * shrinks all frequencies.
 */
public final class AppConfig {

    public static volatile AppConfig instance;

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

        public int getBumpValue() {
            return bumpValue;
        }

        public double getScaleFactor() {
            return scaleFactor;
        }
    }
}
