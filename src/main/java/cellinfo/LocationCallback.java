package cellinfo;

/**
 * One cell as location.cell.CellSimilarity records it: its ids (for a CDMA cell mnc holds the
 * system id) and whether it is the serving cell (isMain 1, else 0).
 */
public final class LocationCallback {
    public int mcc;
    public int mnc;
    public int lac;
    public long cid;
    public int isMain;
}
