/*
 * Writes a byte array as lower-case hex, two digits per byte, with dashes between the UUID groups.
 */
package crypto;

/** Formats 16 bytes as a UUID text (8-4-4-4-12 lower-case hex digits). */
public final class UuidGenerator {
    private UuidGenerator() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(36);
        for (int i = 0; i < bytes.length; i++) {
            if (i == 4 || i == 6 || i == 8 || i == 10) sb.append('-');
            // Masking after the shift keeps a negative byte right: 0xAB gives 'a' then 'b'.
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16)).append(Character.forDigit(bytes[i] & 0xf, 16));
        }
        return sb.toString();
    }
}
