/*
 * Orders and filters cell records for selection. The comparator sorts newest first, breaks ties by
 * stronger signal, then by radio rank from getCellRank. isValidCell applies per-type numeric range
 * checks for LTE, NR, WCDMA and GSM and defers every other type to the cell's own valid().
 */
package app.location.cell2;

import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.cell.AmapCellGsm;
import com.amap.location.support.bean.cell.AmapCellLte;
import com.amap.location.support.bean.cell.AmapCellNr;
import com.amap.location.support.bean.cell.AmapCellWcdma;

import java.util.Comparator;

public final class CellUtil {
    public static final CellComparator COMPARATOR = new CellComparator();

    // Newest first, then strongest signal (99 means unknown), then by radio type
    public static final class CellComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object o1, Object o2) {
            AmapCell first = (AmapCell) o1;
            AmapCell second = (AmapCell) o2;
            // Arguments are swapped (second before first) so larger update times sort earlier,
            // giving a descending order.
            int compare = Long.compare(second.lastUpdateUtcMills, first.lastUpdateUtcMills);
            if (compare == 0) {
                int secondStrength = second.signalStrength;
                // A strength of 99 becomes -999 so it loses every tie-break: with equal times and
                // strengths -80 and 99, compare(-999, -80) is negative, so the -80 cell sorts
                // first.
                if (secondStrength == 99) {
                    secondStrength = -999;
                }
                int firstStrength = first.signalStrength;
                if (firstStrength == 99) {
                    firstStrength = -999;
                }
                compare = Integer.compare(secondStrength, firstStrength);
            }
            // Last tie-break by rank, higher first: an NR cell (5) precedes an LTE cell (4) when
            // time and strength are equal.
            return compare == 0 ? Integer.compare(CellUtil.getCellRank(second), CellUtil.getCellRank(first)) : compare;
        }
    }

    /**
     * Ranks NR 5, LTE 4, WCDMA 3, GSM 2, CDMA 1, any other type 0.
     */
    public static int getCellRank(AmapCell amapCell) {
        if (amapCell instanceof AmapCellWcdma) {
            return 3;
        }
        if (amapCell instanceof AmapCellLte) {
            return 4;
        }
        if (amapCell instanceof AmapCellCdma) {
            return 1;
        }
        if (amapCell instanceof AmapCellGsm) {
            return 2;
        }
        return amapCell instanceof AmapCellNr ? 5 : 0;
    }

    public static boolean isValidCell(AmapCell amapCell) {
        if (amapCell instanceof AmapCellLte) {
            AmapCellLte amapCellLte = (AmapCellLte) amapCell;
            int tac = amapCellLte.tac;
            // LTE passes only with tac from 1 to 65534 and ci from 1048576 up to, but not
            // including, 268435456.
            if (tac < 1 || tac >= 65535) {
                return false;
            }
            int ci = amapCellLte.ci;
            return ci >= 1048576 && ci < 268435456;
        }
        if (amapCell instanceof AmapCellNr) {
            AmapCellNr amapCellNr = (AmapCellNr) amapCell;
            int tac = amapCellNr.tac;
            // NR uses wider bounds: tac from 65536 to 16777215 inclusive and nci as a long from
            // 2147483648 up to, but not including, 68719476736.
            if (tac < 65536 || tac > 16777215) {
                return false;
            }
            long nci = amapCellNr.nci;
            return nci >= 2147483648L && nci < 68719476736L;
        }
        if (amapCell instanceof AmapCellWcdma) {
            AmapCellWcdma amapCellWcdma = (AmapCellWcdma) amapCell;
            int lac = amapCellWcdma.lac;
            if (lac < 1 || lac >= 65535) {
                return false;
            }
            int cid = amapCellWcdma.cid;
            return cid >= 65536 && cid < 268435456;
        }
        // CDMA and any unlisted type reach here and are judged by their own valid().
        if (!(amapCell instanceof AmapCellGsm)) {
            return amapCell.valid();
        }
        AmapCellGsm amapCellGsm = (AmapCellGsm) amapCell;
        int lac = amapCellGsm.lac;
        if (lac < 1 || lac >= 65535) {
            return false;
        }
        int cid = amapCellGsm.cid;
        // GSM requires lac from 1 to 65534 and cid from 256 to 65535.
        return cid >= 256 && cid < 65536;
    }
}
