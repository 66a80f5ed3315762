package d2;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties is hidden from apps) and calls
 * static methods of classes the host may or may not hold.
 */
public final class Packet {
    public static String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Calls a public static no-argument method by class and method name; throws when either is missing. */
    public static Object invokeStaticMethod(String className, String methodName) throws Exception {
        return Class.forName(className).getMethod(methodName).invoke(null);
    }
}
