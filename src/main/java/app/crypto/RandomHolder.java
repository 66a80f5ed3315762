/*
 * Holds a shared SecureRandom reference; volatile makes a new assignment visible across threads.
 */
package app.crypto;

import java.security.SecureRandom;

public final class RandomHolder {
    public static volatile SecureRandom secureRandom;

    static {
        // Result is discarded
        "0123456789ABCDEF".toCharArray();
    }

}
