package cell;

/** A serving CDMA cell read through the legacy cell API, as a network-location request sends it. */
public final class CdmaCellInfo {
    public int mcc;
    public int sid;
    public int nid;
    public int bid;
    public int latitude;
    public int longitude;
    public byte signalStrength;
    /** Seconds since the cell was seen. */
    public short age;
}
