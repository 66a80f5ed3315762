/*
 * Wraps a byte count as an immutable value. It is ordered, compared for equality and hashed by
 * that count alone, and printed as the number followed by B, so 1024 becomes "1024B".
 */
package units;

import java.util.regex.Pattern;

public final class ByteSize implements Comparable {
    public final long bytes;

    static {
        Pattern.compile("^([+-]?\\d+(\\.\\d+)?)([a-zA-Z]{0,2})$");
    }

    public ByteSize(long bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int compareTo(Object o) {
        // Throws ClassCastException for an argument that is not a ByteSize, and
        // NullPointerException for null.
        ByteSize other = (ByteSize) o;
        return Long.compare(bytes, other.bytes);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        return bytes == ((ByteSize) o).bytes;
    }

    public final int hashCode() {
        return Long.hashCode(bytes);
    }

    public final String toString() {
        return String.format("%dB", bytes);
    }


}
