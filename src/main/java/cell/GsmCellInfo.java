package cell;

/** A serving GSM cell read through the legacy cell API, as a network-location request sends it. */
public final class GsmCellInfo {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public byte signalStrength;
    /** Seconds since the cell was seen. */
    public short age;
}
