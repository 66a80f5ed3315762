package app.config.remote;

/**
 * Marks the source the remote location config comes from (LocationConfigHolder.configSource).
 */
public interface ConfigSource {
}
