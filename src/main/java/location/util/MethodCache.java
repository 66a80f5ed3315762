/*
 * Holds one shared reflective Method slot, null until assigned.
 */
package location.util;

import java.lang.reflect.Method;

public final class MethodCache {
  public static Method cachedMethod;
}
