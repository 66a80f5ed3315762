/*
 * Holds a main MAC and the set of all MACs, with a toString showing both.
 */
package location.cell;

import java.util.HashSet;

public final class MacSnapshot {

    public long mainMac;
    public final HashSet<Long> allMacs = new HashSet();

    @Override
    public final String toString() {
        return "main: " + this.mainMac + ", all: " + this.allMacs.toString();
    }
}
