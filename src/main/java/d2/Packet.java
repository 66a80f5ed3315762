package d2;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden from apps). */
public final class Packet {
    public static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }
}
