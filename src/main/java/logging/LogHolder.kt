/*
 * Writes messages to Android's log at debug, info or error level. Members marked JvmField and
 * JvmStatic let Java callers reach the logger and the calls without going through the object
 * instance.
 */
package logging

import android.util.Log

/**
 * The app's log helper: every message goes to Android's log under the tag [TAG].
 */
object LogHolder {

    private const val TAG = "LogHolder"

    /**
     * A logger with its own tag, in which log and debug both write at debug level.
     */
    class Logger(private val tag: String) {
        fun log(message: String?) {
            // toString turns a null message into the text "null" instead of failing.
            Log.d(tag, message.toString())
        }

        fun debug(message: String?) {
            Log.d(tag, message.toString())
        }
    }

    @JvmField
    val logger = Logger(TAG)

    @JvmField
    val instance = logger

    @JvmStatic
    fun log(message: String?) = logger.log(message)

    @JvmStatic
    fun debug(message: String?) = logger.debug(message)

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun error(error: Throwable?) {
        // A null error logs the text "null" with no stack trace.
        Log.e(TAG, error?.message.toString(), error)
    }

    @JvmStatic
    fun logError(error: Throwable?) = error(error)
}
