/*
 * Formats an error message with the exception's stack trace indented below it, or with a short
 * no-network note when any exception in the cause chain is an UnknownHostException. LOCK is shared
 * with GlProgram's error logging.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class LogUtil {
    public static final Object LOCK = new Object();

    @Pure
    public static String formatErrorMessage(String message, @Nullable Exception th) {
        String stacktraceString;
        synchronized (LOCK) {
            Throwable t = th;
            boolean noNetwork = false;
            // A null th ends the walk at once, and Log.getStackTraceString(null) gives an empty
            // string, so the message comes back alone.
            while (true) {
                if (t == null) {
                    break;
                } else if (t instanceof UnknownHostException) {
                    noNetwork = true;
                    break;
                } else t = t.getCause();
            }
            if (noNetwork) {
                stacktraceString = "UnknownHostException (no network)";
            } else {
                stacktraceString = Log.getStackTraceString(th).trim().replace("\t", "    ");
            }
        }
        // Each line break in the trace gets two spaces after it, so for the message "Load failed"
        // the result is "Load failed", a newline, the indented trace and a trailing newline.
        return TextUtils.isEmpty(stacktraceString) ? message
                : androidx.constraintlayout.core.a_2.e(message, "\n  ").append(stacktraceString.replace("\n", "\n  "))
                .append('\n').toString();
    }

    // the formatted message is built but not written anywhere
    @Pure
    public static void logError(String message, @Nullable Exception th) {
        formatErrorMessage(message, th);
        synchronized (LOCK) {
            return;
        }
    }
}
