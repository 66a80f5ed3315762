package loc.engine;

import app.utils.GatewayUtils;

/**
 * Reports an error caught in a module: logged at error level with the module, the place and the
 * stack trace.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String module, String where, Throwable error) {
        GatewayUtils.logError(module, where, error);
    }
}
