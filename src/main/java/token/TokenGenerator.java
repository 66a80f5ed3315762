/*
 * Builds random tokens by drawing each character uniformly from 62 letters and digits, using one
 * shared SecureRandom.
 */
package token;

import java.security.SecureRandom;

/**
 * Random tokens of letters and digits.
 */
public final class TokenGenerator {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private TokenGenerator() {
    }

    public static String generate(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks an index from 0 to 61; a length of 0 gives an empty string.
            sb.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return sb.toString();
    }
}
