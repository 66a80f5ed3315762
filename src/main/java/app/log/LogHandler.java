package app.log;

/**
 * The logger the host hands in with the init config; the engine forwards its logs to it.
 */
public interface LogHandler extends Logger {
}
