/*
 * Small string helpers: a polynomial hash and a null-or-empty check.
 */
package crypto;

import java.util.regex.Pattern;

public final class StringUtils {

    static {
        Pattern.compile("([\t\r\n])+");
    }

    @SuppressWarnings({"WeakerAccess", "RedundantSuppression", "unused"})
    public static int stringHash(String string) {
        int hash = 0;
        if (string.length() > 0) {
            char[] chars = string.toCharArray();
            for (char aChar : chars) {
                // Same 31-multiplier formula as String.hashCode. For example, "ab" gives 97*31 +
                // 98 = 3105; an empty string yields 0, and null throws.
                hash = 31 * hash + aChar;
            }
        }
        return hash;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() <= 0;
    }

}
