package app.text;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * Text checks shared by the location code.
 */
public final class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True for null, "" or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** One-line summary of a fix for the logs: provider, type, position, accuracy and time. */
    public static String summarize(AmapLocation location) {
        if (location == null) return "null";
        return new StringBuilder("provider:").append(location.getProvider())
                .append(" type:").append(location.getType()).append('/').append(location.getSubType())
                .append(" lat:").append(location.getLatitude()).append(" lng:").append(location.getLongitude())
                .append(" acc:").append(location.getAccuracy()).append(" time:").append(location.getTime()).toString();
    }

    public static String toLogString(AmapLocation location) {
        return toLogString(location, null);
    }

    /** The fix's summary, with the caller's note (an error code) when it gives one. */
    public static String toLogString(AmapLocation location, String note) {
        String text = summarize(location);
        return note == null ? text : text + " note:" + note;
    }
}
