/*
 * Renders 16 bytes as upper-case hexadecimal in the hyphenated 8-4-4-4-12 layout.
 */
package location.util;

import androidx.camera.core.impl.b;

public final class UuidUtil {
  public static final byte[] HEX_CHARS = "0123456789ABCDEF".getBytes();
  
  // formats 16 bytes starting at offset 2 as an upper-case UUID string
  public static String toUuid(byte[] bytes) {
    byte[] uuidBytes = new byte[16];
    // Needs at least 18 input bytes; fewer make arraycopy throw IndexOutOfBoundsException, and
    // bytes past index 17 are ignored.
    System.arraycopy(bytes, 2, uuidBytes, 0, 16);
    byte[] hexBytes = new byte[32];
    for (int i = 0; i < 16; i++) {
      // Shifting a negative byte sign-extends it, so the & 0xF mask keeps only the high nibble.
      // For 0xAB this gives 10, which is 'A', and the low nibble 11 gives 'B'.
      int high = (uuidBytes[i] >> 4) & 0xF;
      hexBytes[i * 2] = HEX_CHARS[high];
      hexBytes[i * 2 + 1] = HEX_CHARS[uuidBytes[i] & 0xF];
    } 
    String hex = new String(hexBytes);
    return b.e(b.c(b.e(b.c(b.e(b.c(b.e(b.c(hex.substring(0, 8), "-"))
        .append(hex.substring(8, 12)).toString(), "-"))
        .append(hex.substring(12, 16)).toString(), "-"))
        .append(hex.substring(16, 20)).toString(), "-"))
        .append(hex.substring(20, 32)).toString();
  }
}
