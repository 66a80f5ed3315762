package location.model;

import androidx.core.app.n0_2;

/**
 * Holds one entry's flags, counters, two times, an elapsed value and accuracy, and serializes them
 * as an '@'-separated string.
 */
public final class LocationRecord {
    public boolean active;
    public boolean enabled;
    public int countC;
    public long timeA;
    public long timeB;
    public long elapsed;
    public int countE;
    public int countF;
    public int countG;
    public float accuracy;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{")
                .append(timeB).append("@")
                .append(timeA).append("@")
                .append(countC).append("@")
                .append(accuracy).append("@")
                .append(enabled).append("@")
                .append(countE).append("@")
                .append(countF).append("@")
                .append(countG).append("@")
                .append(active).append("@");

        // Fields go out in the order timeB, timeA, countC, accuracy, enabled, countE, countF,
        // countG, active. elapsed and the closing brace are passed with the builder to n0_2.a,
        // which returns the string.
        return n0_2.a(sb, elapsed, '}');
    }
}
