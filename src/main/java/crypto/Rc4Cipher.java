/*
 * Runs the RC4 key schedule over a 256-entry state with an embedded key, then XORs each input byte
 * with the generated keystream. Applying it twice from a fresh state therefore restores the input.
 */
package crypto;

/**
 * <p>RC4流密码</p>
 */

public final class Rc4Cipher {

    public static byte[] rc4Transform(byte[] plainBytes) {
        byte[] outBytes;
        CipherState cipherState = new CipherState();
        int i, j = 0;
        int[] state = cipherState.state;
        for (i = 0; i < 256; i++) {
            state[i] = i;
        }

        i = j = 0;
        int keyPos = 0;
        int length = 256;
        String rc4Key = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK";
        try {
            // Key scheduling: j accumulates state[i] plus the next key character modulo 256, then
            // the two entries swap. If reading the key throws, the method returns null.
            while (i < length) {
                j += state[i] + rc4Key.charAt(keyPos);
                j %= 256;

                int t = state[i];
                state[i] = state[j];
                state[j] = t;

                keyPos++;
                keyPos %= 256;
                i++;
            }
        } catch (Exception e) {
            cipherState = null;
        }

        if (cipherState == null) {
            return null;
        }

        // The input array is rewritten in place and returned, so the caller's own buffer holds the
        // result.
        outBytes = plainBytes;
        i = j = 0;
        length = outBytes.length;
        for (int k = 0; k < length; k++) {
            i++;
            i %= 256;

            int t = state[i];
            j += t;
            j %= 256;

            state[i] = state[j];
            state[j] = t;
            // The keystream byte is state[(state[i] + state[j]) mod 256], read after the swap.
            t = state[i] + t;
            t %= 256;
            byte plain = outBytes[k];
            byte cipher = (byte) (state[t] ^ plain);

            outBytes[k] = cipher;
        }

        cipherState.keyIndex = i;
        cipherState.swapIndex = j;

        return outBytes;
    }

    public static final class CipherState {
        public final int[] state = new int[256];
        public int keyIndex;
        public int swapIndex;
    }

}
