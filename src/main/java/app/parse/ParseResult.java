/*
 * Pairs a parsed decimal value with the index just after its last digit.
 */
package app.parse;

public final class ParseResult {
    public final long value;
    public final int endIndex;
    public ParseResult(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }
    /**
     * Reads digits from start up to end or the first non-digit, and returns null if no digit is
     * read or the value exceeds Integer.MAX_VALUE. For example, "12a" from 0 to 3 gives 12 with
     * endIndex 2.
     */
    public static ParseResult parseDigits(int start, int end, String buf) {
        long val = 0;
        int i = start;
        while (i < end) {
            char c = buf.charAt(i);
            if (c >= '0' && c <= '9') {
                val = val * 10 + (c - '0');
                i++;
                if (val > Integer.MAX_VALUE) {
                    return null; // 超出int范围
                }
            } else {
                break;
            }
        }
        if (i == start) {
            return null; // 没有数字
        }
        return new ParseResult(val, i);
    }
}
