package com.haibin.calendarview;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import com.amap.location.support.bean.gnss.AmapMergeSoftRgm;

/**
 * The app's short-named IO helpers: log a caught throwable, close quietly, read a stream as text,
 * pack a soft-RTK epoch.
 */
public final class g_2 {

    /** Logs a caught throwable with its stack trace. */
    public static void g(Throwable t) {
        Log.w("app", Log.getStackTraceString(t));
    }

    /** Closes anything closeable and ignores a failure; null is allowed. */
    public static void q(Object closeable) {
        if (closeable instanceof AutoCloseable) {
            try {
                ((AutoCloseable) closeable).close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Reads the whole stream as UTF-8 text. */
    public static String v(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = input.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Packs a soft-RTK epoch little-endian: time, tick time, type, satellite count, the six solution values. */
    public static byte[] t(AmapMergeSoftRgm rgm) {
        ByteBuffer buf = ByteBuffer.allocate(8 + 8 + 4 + 4 + 8 * rgm.solution.length).order(ByteOrder.LITTLE_ENDIAN);
        buf.putDouble(rgm.time).putLong(rgm.tickTime).putInt(rgm.type).putInt(rgm.satNum);
        for (double v : rgm.solution) buf.putDouble(v);
        return buf.array();
    }
}
