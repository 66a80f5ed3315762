/*
 * Percent-encodes a string, keeping letters, digits, the marks _-!.~'()* and any characters in the
 * allowed string. It alternates between copying a run of kept characters and encoding the next run
 * of other characters as UTF-8 bytes. A string with nothing to encode comes back as the same
 * instance.
 */
package app.download;

public final class UrlEncoder {
   public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

   public static String encode(String value, String allowed) {
      StringBuilder builder = null;
      if (value == null) {
         return null;
      }

      int length = value.length();
      int start = 0;
      while (start < length) {
         int end;
         for (end = start; end < length && isUnreserved(value.charAt(end), allowed); end++) {
         }

         // When the rest is all unreserved, start 0 means nothing was encoded, so the input is
         // returned; otherwise builder already exists and the tail is appended.
         if (end == length) {
            if (start == 0) {
               return value;
            }

            return builder.append(value, start, length).toString();
         }

         if (builder == null) {
            builder = new StringBuilder();
         }

         if (end > start) {
            builder.append(value, start, end);
         }

         // Collect the run of characters that need percent-encoding
         for (start = end + 1; start < length && !isUnreserved(value.charAt(start), allowed); start++) {
         }

         // The whole run is converted at once so a surrogate pair becomes one UTF-8 sequence.
         // Example: in "a b" the space is the byte 0x20 and gives "a%20b", and "é" becomes two
         // bytes, %C3%A9.
         String reserved = value.substring(end, start);
         try {
            byte[] bytes = reserved.getBytes("UTF-8");
            int count = bytes.length;
            for (int i = 0; i < count; i++) {
               builder.append('%');
               char[] digits = HEX_DIGITS;
               builder.append(digits[(bytes[i] & 0xf0) >> 4]);
               builder.append(digits[bytes[i] & 0xf]);
            }
         } catch (Exception e) {
         }
      }

      return builder != null ? builder.toString() : value;
   }

   public static boolean isUnreserved(char c, String allowed) {
      return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || "_-!.~'()*".indexOf(c) != -1
            || allowed != null && allowed.indexOf(c) != -1;
   }
}
