// Stand-in for the payment SDK's error log: records go to the Android log only.
package logging;

import android.util.Log;

import pay.PayContext;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void record(PayContext ctx, String category, String event, Throwable t) {
        Log.w("ErrorLogger", category + "/" + event, t);
    }
}
