/*
 * Process-wide concurrent map shared through one static field.
 */
package signature;

import java.util.concurrent.ConcurrentHashMap;

public final class InternCache {

  public static final ConcurrentHashMap interned =  new ConcurrentHashMap<>();
}
