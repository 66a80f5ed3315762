// Stand-in for the positioning SDK's gzip helper: a compresses, b decompresses (java.util.zip).
package com.amap.location.support.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZipUtils {
    private GZipUtils() {
    }

    /** Gzip of the bytes; null for null input or on failure. */
    public static byte[] a(byte[] data) {
        if (data == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    /** The bytes a gzip stream holds; null for null input or on failure. */
    public static byte[] b(byte[] data) {
        if (data == null) return null;
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = gz.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
