/*
 * Holds the latest cell and Wi-Fi signal snapshots as two double-buffered pairs of maps, each pair
 * guarded by its own lock. A refresh merges the incoming records against the live map into the
 * buffer. It then swaps the two references and clears the old live map, leaving the buffer empty
 * for the next refresh. signedAge reports how long ago a key's signal last changed, and its sign
 * tells whether that change was measured against an earlier snapshot.
 */
package cell.cache;

import app.core.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CellCache {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built cache to other
     * threads.
     */
    public static volatile CellCache instance;
    public static final Object instanceLock = new Object();
    public final Object primaryLock = new Object();
    public final Object secondaryLock = new Object();
    public Map<Long, CacheSlot> primaryMap = new HashMap<>();
    public Map<Long, CacheSlot> primaryBuffer = new HashMap<>();
    public Map<Long, CacheSlot> secondaryMap = new HashMap<>();
    public Map<Long, CacheSlot> secondaryBuffer = new HashMap<>();

    public static CellCache getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CellCache();
                }
            }
        }
        return instance;
    }

    // Returns the lock that guards the given map; each map object stays with its own pair.
    private static Object lockFor(Map map) {
        // Before any instance exists, or for a map in neither pair, the map itself is the lock.
        // The fields are compared under their locks because the refresh methods reassign them.
        CellCache c = instance;
        if (c == null) {
            return map;
        }
        synchronized (c.primaryLock) {
            if (map == c.primaryMap || map == c.primaryBuffer) {
                return c.primaryLock;
            }
        }
        synchronized (c.secondaryLock) {
            if (map == c.secondaryMap || map == c.secondaryBuffer) {
                return c.secondaryLock;
            }
        }
        return map;
    }

    // Age in seconds, clamped to [1, 32767]; negative when the entry was not marked fresh.
    public static short signedAge(Map map, long k) {
        synchronized (lockFor(map)) {
            CacheSlot slot = (CacheSlot) map.get(k);
            if (slot == null) {
                return 0;
            }
            // Example: a slot stamped 90,500 ms before now gives t = 90. A future timestamp gives
            // t <= 0, which is raised to 1, so 0 is returned only for an absent key.
            long t = (ServiceLocator.cipher.currentTimeMillis() - slot.time) / 1000;
            short s = (short) t;
            if (t > 32767) {
                s = Short.MAX_VALUE;
            }
            if (t < 1) {
                s = 1;
            }
            // A slot that is not fresh turns 90 into -90; only mergeInto sets the fresh flag.
            if (!slot.fresh) {
                s = (short) (-s);
            }
            return s;
        }
    }

    // With an empty previous map every record is stored as not fresh; otherwise new or changed signals are marked fresh.
    public static void mergeInto(ArrayList arrayList, Map signalMap, Map mergeBuffer) {
        ServiceLocator.cipher.currentTimeMillis();
        int signalSize = signalMap.size();
        Iterator iterator = arrayList.iterator();
        if (signalSize == 0) {
            while (iterator.hasNext()) {
                SignalRecord record = (SignalRecord) iterator.next();
                CacheSlot slot = new CacheSlot();
                slot.signal = record.getSignal();
                slot.time = record.getTime();
                slot.fresh = false;
                mergeBuffer.put(Long.valueOf(record.getKey()), slot);
            }
        } else {
            while (iterator.hasNext()) {
                SignalRecord record = (SignalRecord) iterator.next();
                long key = record.getKey();
                // An existing slot whose signal is unchanged is carried over untouched, keeping
                // its old time and fresh flag, so its age keeps growing.
                CacheSlot slot = (CacheSlot) signalMap.get(Long.valueOf(key));
                if (slot == null) {
                    slot = new CacheSlot();
                    slot.signal = record.getSignal();
                    slot.time = record.getTime();
                    slot.fresh = true;
                } else if (slot.signal != record.getSignal()) {
                    slot.signal = record.getSignal();
                    slot.time = record.getTime();
                    slot.fresh = true;
                }
                // Keys absent from arrayList are not carried over, so the new snapshot holds only
                // the records just fed.
                mergeBuffer.put(Long.valueOf(key), slot);
            }
        }
    }

    /**
     * Per-key state: the last signal value, the time it last changed, and whether that change was
     * seen against a non-empty earlier snapshot.
     */
    public static final class CacheSlot {
        public int signal;
        public long time;
        public boolean fresh;
    }

    /**
     * Elements must implement SignalRecord. An empty list keeps the current snapshot instead of
     * wiping it.
     */
    public final void refreshPrimary(ArrayList cellRecords) {
        if (cellRecords.isEmpty()) {
            return;
        }
        synchronized (primaryLock) {
            mergeInto(cellRecords, primaryMap, primaryBuffer);
            Map liveMap = primaryMap;
            // Swapping references makes the merged buffer live without copying. Clearing the old
            // map readies it as the next buffer. Doing all of this under primaryLock keeps
            // signedAge from reading a half-built map.
            primaryMap = primaryBuffer;
            primaryBuffer = liveMap;
            liveMap.clear();
        }
    }

    /**
     * Same merge-and-swap as refreshPrimary, applied to the Wi-Fi pair under secondaryLock.
     */
    public final void refreshSecondary(ArrayList wifiRecords) {
        if (wifiRecords.isEmpty()) {
            return;
        }
        synchronized (secondaryLock) {
            mergeInto(wifiRecords, secondaryMap, secondaryBuffer);
            Map liveMap = secondaryMap;
            secondaryMap = secondaryBuffer;
            secondaryBuffer = liveMap;
            liveMap.clear();
        }
    }
}
