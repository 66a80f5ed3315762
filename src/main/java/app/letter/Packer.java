package app.letter;

import com.haibin.calendarview.g_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

import token.TokenGenerator;

/**
 * Letter packer.
 * <p>
 * Short description:<br>
 * Packs multiple binary parts into 1 payload, each part preceded by its
 * length as 5 digits.
 * <p>
 * Multi-part:
 * <pre>
 * Body1:   [length digits][bytes] ...
 * Body2:   [length digits][bytes] ...
 * ...
 * </pre>
 */
public final class Packer {

    public final String token = TokenGenerator.generate(24);

    /**
     * Pack multiple binary slices.
     * Format:
     * <pre>
     * {length:5 digits}{slice}{length:5 digits}{slice}...
     * </pre>
     *
     * @param slices list of byte slices
     * @return merged payload
     */
    public static byte[] pack(byte[]... slices) {
        // No slices gives null. A null slice throws, is caught below, and also gives null.
        if (slices.length == 0) return null;

        ByteArrayOutputStream dump = null;
        DataOutputStream out = null;
        byte[] result = null;

        try {
            dump = new ByteArrayOutputStream();
            out = new DataOutputStream(dump);

            for (byte[] slice : slices) {
                int len = slice.length;
                // Zero-padded to five digits, so 42 becomes "00042". Lengths above 99999 produce
                // more digits and break the fixed-width prefix.
                String digits = String.format(Locale.ROOT, "%05d", len);

                // The length digits are encoded with the platform default charset.
                out.write(digits.getBytes());
                out.write(slice);
            }

            out.flush();
            // Assigned only after every slice has been written, so any failure returns null rather
            // than a partial payload.
            result = dump.toByteArray();
        } catch (Exception e) {
            g_2.g(e);
        } finally {
            if (dump != null) {
                try {
                    dump.close();
                } catch (Exception e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }
}
