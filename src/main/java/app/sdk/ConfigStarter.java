/*
 * Runnable wrapper that calls startSession on the given ConfigManager on whatever thread runs it.
 */
package app.sdk;

/**
 * Runnable that starts the configuration session.
 */
public final class ConfigStarter implements Runnable {
    public final ConfigManager manager;

    public final void run() {
        this.manager.startSession();
    }

    public ConfigStarter(ConfigManager manager) {
        this.manager = manager;
    }
}
