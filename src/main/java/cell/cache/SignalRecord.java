/*
 * Common view of a cell or Wi-Fi sample that CellCache merges by key, signal and time.
 */
package cell.cache;

public interface SignalRecord {
    long getKey();

    int getSignal();

    long getTime();
}
