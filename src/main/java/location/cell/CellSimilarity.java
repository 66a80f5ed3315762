/*
 * Compares cell and Wi-Fi observations: it checks whether two cells share a key, scores the
 * overlap of two ID sets, collects MAC addresses from a fingerprint, and converts a cell into a
 * record. intSetSimilarity and longSetSimilarity both turn their sets into 0/1 membership vectors
 * over the union and pass them to cosineSimilarity, which returns a three-element result. The
 * class holds no mutable state, and its only shared member is a stateless comparator that orders
 * cells by cell ID.
 */
package location.cell;

import cellinfo.LocationCallback;
import com.amap.location.support.bean.AmapFps;
import com.amap.location.support.bean.cell.AmapCell;
import com.amap.location.support.bean.cell.AmapCellCdma;
import com.amap.location.support.bean.wifi.AmapWifi;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CellSimilarity
{

    /**
     * The comparator keeps no state, so this one instance can be shared by all callers.
     */
    public static final CellIdComparator CELL_ID_COMPARATOR = new CellIdComparator();

    /**
     * Two identical references match, including two nulls. A single null does not match, and
     * neither does a null key on cell1; otherwise equals on the keys decides.
     */
    public static boolean isSameCell(AmapCell cell1, AmapCell cell2)
    {
        if (cell1 == cell2) {
            return true;
        }

        if (cell1 == null || cell2 == null) {
            return false;
        }

        if (cell1.getKey() == null) {
            return false;
        }

        return cell1.getKey().equals(cell2.getKey());
    }

    /**
     * Both vectors follow the same union iteration order, so that order does not change the score.
     * Elements are cast to Integer, so any other element type throws ClassCastException, and an
     * empty union yields {0, 0, 0}.
     */
    public static double[] intSetSimilarity(HashSet cells1, HashSet cells2) {
        double[] result = new double[]{0, 0, 0};
        HashSet unionSet = new HashSet();
        unionSet.addAll(cells1);
        unionSet.addAll(cells2);
        if (unionSet.size() == 0)
            return result;

        double[] x = new double[unionSet.size()];
        double[] y = new double[unionSet.size()];
        int i = 0;
        for (Iterator localIterator = unionSet.iterator(); localIterator.hasNext(); ) {
            Integer value = (Integer)localIterator.next();
            x[i] = (cells1.contains(value) ? 1 : 0);
            y[i] = (cells2.contains(value) ? 1 : 0);
            i++;
        }
        return cosineSimilarity(x, y);
    }

    /**
     * Returns {cosine, share of vector2's ones also set in vector1, number of shared ones}; only
     * the first two are capped at 1 and rounded to two decimals. If vector2 holds no 1.0, all
     * three stay 0. vector2 must be at least as long as vector1. Example: {1,2,3} against {2,3,4}
     * gives dot 2 over sqrt3·sqrt3, so the result is {0.67, 0.67, 2}.
     */
    public static double[] cosineSimilarity(double[] vector1, double[] vector2) {
        double[] result = new double[]{0, 0, 0};
        double x = 0.0D;
        double y = 0.0D;
        double vectorMulti = 0.0D;
        int sum1 = 0;
        int sum2 = 0;
        for (int i = 0; i < vector1.length; i++) {
            x += vector1[i] * vector1[i];
            y += vector2[i] * vector2[i];
            vectorMulti += vector1[i] * vector2[i];

            // Only exact 1.0 entries are counted, which fits the 0/1 vectors built by the set
            // methods; other weights change result[0] but not result[1] or result[2].
            if (vector2[i] == 1.0D) {
                sum1++;
                if (vector1[i] == 1.0D)
                    sum2++;
            }
        }
        if (sum1 == 0)
            return result;

        x = Math.sqrt(x);
        y = Math.sqrt(y);
        result[0] = (vectorMulti / (x * y));
        result[1] = (sum2 * 1.0D / sum1);
        result[2] = sum2;
        for (int i = 0; i < 2; i++)
        {
            if (result[i] > 1.0D) {
                result[i] = 1.0D;
            }
            result[i] = (Math.round(result[i] * 100.0D) / 100.0D);
        }
        return result;
    }

    /**
     * Puts the main Wi-Fi MAC first, then the listed MACs, skipping nulls, zeros and copies of the
     * main MAC, and writes the filled count to valid[0]. The array can end in unused zero slots:
     * main A with list [A, B, 0] gives [A, B, 0, 0] and valid[0] = 2. Returns null when the list
     * is empty and there is no main MAC. fps.wifis must be non-null and valid needs at least one
     * slot.
     */
    public static long[] extractMacs(AmapFps fps, int[] valid) {
        long mac = 0;

        if ((fps.mainWifi != null) && (fps.mainWifi.mac != 0L)) {
            mac = fps.mainWifi.mac;
        }

        long[] macs = null;
        if (fps.wifis.size() > 0)
        {
            int index = 0;

            List<AmapWifi> wifis = fps.wifis;
            if (mac != 0L) {
                macs = new long[wifis.size() + 1];
                macs[(index++)] = mac;
            } else {
                macs = new long[wifis.size()];
            }

            for (AmapWifi wifi : wifis) {
                if ((wifi != null) && (wifi.mac != 0L) && (wifi.mac != mac)) {
                    macs[(index++)] = wifi.mac;
                }
            }
            valid[0] = index;
        }
        else if (mac != 0L) {
            macs = new long[1];
            macs[0] = mac;
            valid[0] = 1;
        }
        else {
            valid[0] = 0;
        }
        return macs;
    }

    /**
     * Returns null for a null cell. For a CDMA cell the mnc field holds the sid, and isMain is 1
     * only when destCell is non-null and has the same key.
     */
    public static LocationCallback toCellRecord(AmapCell destCell, AmapCell cell) {
        LocationCallback cellRecord = null;
        if (cell != null) {
            cellRecord = new LocationCallback();
            cellRecord.mcc = cell.getMccInt();
            cellRecord.mnc = cell.getMncInt();
            cellRecord.lac = cell.getAreaID();
            cellRecord.cid = cell.getCellID();
            if ((cell instanceof AmapCellCdma)) {
                cellRecord.mnc = ((AmapCellCdma)cell).sid;
            }
            cellRecord.isMain = ((destCell != null) && (destCell.getKey().equals(cell.getKey())) ? 1 : 0);
        }

        return cellRecord;
    }

    /**
     * Same scoring as intSetSimilarity, with MAC values compared as Long.
     */
    public static double[] longSetSimilarity(HashSet<Long> macs1, HashSet<Long> macs2) {
        double[] result = new double[]{0, 0, 0};
        HashSet unionSet = new HashSet();
        unionSet.addAll(macs1);
        unionSet.addAll(macs2);
        if (unionSet.size() == 0)
            return result;

        double[] x = new double[unionSet.size()];
        double[] y = new double[unionSet.size()];
        int i = 0;
        for (Iterator localIterator = unionSet.iterator(); localIterator.hasNext(); ) {
            Long value = (Long)localIterator.next();
            x[i] = (macs1.contains(value) ? 1 : 0);
            y[i] = (macs2.contains(value) ? 1 : 0);
            i++;
        }
        return cosineSimilarity(x, y);
    }

    /**
     * Orders cells by ascending cell ID; both arguments are cast to AmapCell, so any other type
     * throws ClassCastException.
     */
    public static final class CellIdComparator implements Comparator
    {

        @Override
        public final int compare(Object obj1, Object obj2)
        {
            AmapCell amapCell1 = (AmapCell)obj1;
            AmapCell amapCell2 = (AmapCell)obj2;
            return Long.compare(amapCell1.getCellID(), amapCell2.getCellID());
        }
    }
}
