package app.location.track;

import com.amap.location.support.bean.cell.AmapCell;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cell scan results as the location payload encoder reads them.
 */
public final class CellCollector {

    /**
     * One cell scan: the serving cells, the neighbouring cells, the network operator and the scan
     * flags byte.
     */
    public static final class CellResult {
        public final CopyOnWriteArrayList<AmapCell> cells = new CopyOnWriteArrayList<>();
        public final ArrayList<AmapCell> neighbourCells = new ArrayList<>();
        public String carrier = "";
        public byte flags;
    }
}
