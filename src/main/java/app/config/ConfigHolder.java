package app.config;

import cloud.torranor.BasicCloudConfig;

/**
 * Cloud switches of the indoor/outdoor discerners and their report, read from the cloud config on
 * every query, so a new config takes effect at once. A missing key reads as off.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    /** The scene switch: a weak fix may count as outdoor while GNSS is busy, a tagged unknown scene as indoor. */
    public final Switch settings = new Switch("iod_scene");
    /** Whether network tracing is on; the GNSS loss report carries it. */
    public final Switch networkTrace = new Switch("networktrace");

    private ConfigHolder() {
    }

    public static final class Switch {
        public final String key;

        Switch(String key) {
            this.key = key;
        }

        public boolean isEnabled() {
            return BasicCloudConfig.InstanceHolder.instance.getBoolean(key, false);
        }
    }
}
