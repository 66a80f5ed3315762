package collection;

/**
 * Switches of the crowd-sourced collection ("c" cloud config): the overall flag, the show, collect
 * and extra options, and the fps (signal frame) and track parts.
 */
public final class CollectionConfig {
    public boolean enabled;
    public final Option showOption = new Option();
    public final Option collectOption = new Option();
    public final Option extraOption = new Option();
    public final FpsConfig fps = new FpsConfig();
    public final TrackConfig track = new TrackConfig();

    public static class Option {
        public boolean enabled;
    }

    /** Signal frames (cells and Wi-Fi around a GPS fix). */
    public static final class FpsConfig extends Option {
    }

    /** GPS track points. */
    public static final class TrackConfig extends Option {
    }
}
