package location.store;

/**
 * One cached payload for LocationCache: type 0 counts toward the store's primary size, any other
 * type toward its secondary size.
 */
public class CacheRecord implements LocationCache.CacheItem {
    public final int type;
    public final byte[] data;

    public CacheRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public long getSize() {
        return data == null ? 0L : data.length;
    }
}
