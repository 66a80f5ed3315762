package payload;

/** The cell context the server handed back with the last answer, sent again with the next request. */
public final class CellContext {
    public byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }
}
