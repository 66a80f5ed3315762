/*
 * Converts scanned cell and Wi-Fi beans into SignalRecord values and hands them to the CellCache
 * singleton, which merges cells into its primary pair of maps and Wi-Fi into its secondary pair.
 * Every entry point is static synchronized on this class, so feeds and clears run one at a time.
 * Each one also takes the cache's lock for a map before touching it. Cells are keyed by packing an
 * area code and a cell id into one long, and Wi-Fi records are keyed by their mac value unchanged.
 */
package cell.cache;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheFeeder {
    /**
     * Each map is cleared under its own lock, so signedAge, which locks the same objects, never
     * sees a map mid-clear. Afterwards the next addCells or addWifis finds an empty map, so
     * mergeInto stores those records as not fresh.
     */
    public static synchronized void clearAll() {
        CellCache cache = CellCache.getInstance();
        synchronized (cache.primaryLock) {
            cache.primaryMap.clear();
        }
        synchronized (cache.secondaryLock) {
            cache.secondaryMap.clear();
        }
    }
    /**
     * Null or empty input returns before touching the cache, so the current primary snapshot stays
     * live.
     */
    public static synchronized void addCells(List<AmapCell> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList cellRecords = new ArrayList(list.size());
        Iterator cellIterator = list.iterator();
        while (cellIterator.hasNext()) {
            AmapCell amapCell = (AmapCell) cellIterator.next();
            // A cell of any other subclass leaves cellRecord null and is dropped.
            CellRecord cellRecord = null;
            if (amapCell instanceof AmapCellGsm) {
                AmapCellGsm amapCellGsm = (AmapCellGsm) amapCell;
                cellRecord = new CellRecord(amapCellGsm.lac, amapCellGsm.cid, amapCellGsm.signalStrength, amapCellGsm.lastUpdateUtcMills);
            } else if (amapCell instanceof AmapCellLte) {
                AmapCellLte amapCellLte = (AmapCellLte) amapCell;
                cellRecord = new CellRecord(amapCellLte.tac, amapCellLte.ci, amapCellLte.signalStrength, amapCellLte.lastUpdateUtcMills);
            } else if (amapCell instanceof AmapCellWcdma) {
                AmapCellWcdma amapCellWcdma = (AmapCellWcdma) amapCell;
                cellRecord = new CellRecord(amapCellWcdma.lac, amapCellWcdma.cid, amapCellWcdma.signalStrength, amapCellWcdma.lastUpdateUtcMills);
            } else if (amapCell instanceof AmapCellCdma) {
                AmapCellCdma amapCellCdma = (AmapCellCdma) amapCell;
                // For CDMA, the network id and base station id fill the area and cell slots of the
                // key.
                cellRecord = new CellRecord(amapCellCdma.nid, amapCellCdma.bid, amapCellCdma.signalStrength, amapCellCdma.lastUpdateUtcMills);
            } else if (amapCell instanceof AmapCellNr) {
                AmapCellNr amapCellNr = (AmapCellNr) amapCell;
                // The long NR cell identity is narrowed to int, so only its low 32 bits reach the
                // key.
                cellRecord = new CellRecord(amapCellNr.tac, (int) amapCellNr.nci, amapCellNr.signalStrength, amapCellNr.lastUpdateUtcMills);
            }
            if (cellRecord != null) {
                cellRecords.add(cellRecord);
            }
        }
        CellCache cache = CellCache.getInstance();
        // If no cell had a handled type the list is empty and refreshPrimary returns without
        // changing the snapshot.
        cache.refreshPrimary(cellRecords);
    }

    /**
     * Immutable cell sample whose key combines the area code and the cell id.
     */
    public static final class CellRecord implements SignalRecord {
        public final int lac;
        public final int cid;
        public final int signalStrength;
        public final long time;
        public CellRecord(int lac, int cid, int signalStrength, long time) {
            this.lac = lac;
            this.cid = cid;
            this.signalStrength = signalStrength;
            this.time = time;
        }
        // Area code in the high 32 bits, cell id in the low 32 bits.
        @Override
        public long getKey() {
            // Masking with 0xffffffffL stops sign extension: lac 1 and cid -1 give 0x1FFFFFFFF
            // rather than -1.
            long high = this.lac & 0xffffffffL;
            long low = this.cid & 0xffffffffL;
            return high << 32 | low;
        }

        @Override
        public int getSignal() {
            return this.signalStrength;
        }

        @Override
        public long getTime() {
            return this.time;
        }
    }

    /**
     * Every element is cast to AmapWifi, so a list holding anything else throws
     * ClassCastException. Null or empty lists are ignored.
     */
    public static synchronized void addWifis(ArrayList wifiList) {
        if (wifiList != null && !wifiList.isEmpty()) {
            ArrayList wifiRecords = new ArrayList(wifiList.size());
            Iterator wifiIterator = wifiList.iterator();
            while (wifiIterator.hasNext()) {
                AmapWifi amapWifi = (AmapWifi) wifiIterator.next();
                // The mac becomes the key unchanged, so two entries with the same mac collapse to
                // one in the merge, and the later one wins.
                wifiRecords.add(new WifiRecord(amapWifi.mac, amapWifi.rssi, amapWifi.lastUpdateUtcMills));
            }
            CellCache cache = CellCache.getInstance();
            cache.refreshSecondary(wifiRecords);
        }
    }

    /**
     * Wi-Fi sample keyed by its mac value; rssi is the signal that mergeInto compares.
     */
    public static final class WifiRecord implements SignalRecord {
        public final long mac;
        public final int rssi;
        public final long time;

        public WifiRecord(long mac, int rssi, long time) {
            this.mac = mac;
            this.rssi = rssi;
            this.time = time;
        }

        @Override
        public long getKey() {
            return this.mac;
        }

        @Override
        public int getSignal() {
            return this.rssi;
        }

        @Override
        public long getTime() {
            return this.time;
        }
    }
}
