/*
 * Holds a Vector of LogEntry records plus a count and a size limit; the no-argument constructor
 * ends with maxSize 10, the int constructor with 100.
 */
package loc.engine;

import java.util.Vector;

public final class EventBuffer {
    public final Vector<LogEntry> entries;
    public int count;
    public int maxSize;

    public EventBuffer() {
        this.maxSize = 100;
        this.count = 0;
        this.maxSize = 10;
        this.entries = new Vector<>();
    }

    public EventBuffer(int item) {
        this.maxSize = 100;
        this.count = 0;
        this.entries = new Vector<>();
    }
}
