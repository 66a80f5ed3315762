package log;

import app.utils.GatewayUtils;

/**
 * Static log calls of the ephemeris code, handed to the SDK's logger (GatewayUtils).
 */
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        GatewayUtils.logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        GatewayUtils.logWarn(tag, msg);
    }

    public static void error(String tag, Throwable thr) {
        GatewayUtils.logError(tag, thr);
    }
}
