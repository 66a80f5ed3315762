package security;

/**
 * The cipher of the downloaded GNSS fence strings (mode 2 decrypts). Its algorithm and key are not in the tree and
 * are not written here: decode refuses every input, so no fence string is read and the fence lists stay empty.
 */
public final class Decoder {

    private Decoder() {
    }

    public static byte[] decode(int mode, byte[] data) {
        throw new UnsupportedOperationException("fence cipher not available");
    }
}
