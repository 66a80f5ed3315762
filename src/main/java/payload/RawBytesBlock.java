package payload;

/** A block of bytes carried as is in a request. */
public final class RawBytesBlock {
    public byte[] data;
}
