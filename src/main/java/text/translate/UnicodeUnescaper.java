/*
 * Translates one escape at the given index, a backslash, one or more u's, an optional '+' and four
 * hex digits, into a single char. It returns how many input chars were consumed, or 0 when no
 * escape starts there.
 */
package text.translate;

import java.io.IOException;
import java.io.StringWriter;

public final class UnicodeUnescaper extends CharSequenceTranslator {
    @Override
    public final int translate(String input, int index, StringWriter writer) throws IOException {
        if (input.charAt(index) == '\\') {
            int next = index + 1;
            if (next < input.length() && input.charAt(next) == 'u') {
                int count = 2;
                int pos;
                // skip any repeated 'u' characters
                while (true) {
                    pos = index + count;
                    if (pos >= input.length() || input.charAt(pos) != 'u') {
                        break;
                    }
                    count++;
                }

                if (pos < input.length() && input.charAt(pos) == '+') {
                    count++;
                }

                int start = index + count;
                int end = start + 4;
                if (end > input.length()) {
                    throw new IllegalArgumentException("Less than 4 hex digits in unicode value: '"
                            + input.subSequence(index, input.length()) + "' due to end of CharSequence");
                }

                CharSequence hex = input.subSequence(start, end);
                try {
                    // Exactly four chars are parsed as hex. Anything unparsable among them becomes
                    // an IllegalArgumentException with the cause attached.
                    writer.write((char) Integer.parseInt(hex.toString(), 16));
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Unable to parse unicode value: " + hex, e);
                }

                count += 4;
                return count;
            }
        }
        return 0;
    }

}
