package app.utils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import app.core.ServiceLocator;
import app.registry.LocationListenerRegistry;

import cn.hutool.core.date.k_2;
import cn.hutool.core.exceptions.UtilException;

import com.amap.api.location.AMapLocation;
import com.amap.location.support.bean.location.AmapLocation;
import com.google.common.collect.f3_2;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.Locale;

import app.log.Logger;

import loc.engine.ErrorReporter;



import security.DeviceIdSource;

import storage.StorageInfo;

import app.storage.SettingsStore;

public final class GatewayUtils implements NativeExpressMediaListener {

    /**
     * Tunables
     */
    public static long timeoutMs = 1000L;
    public static int maxRetries = 10;
    public static int retryDelay = 15;
    public static boolean debugEnabled = true;
    public static boolean verboseEnabled = true;

    /**
     * Logger
     */
    public static volatile Logger logger;

    /**
     * Stores
     */
    public static SettingsStore settings;

    /**
     * Network type cache
     */
    public static long lastNetworkCheckTime = 0;
    public static int cachedNetworkType = 0;
    /**
     * Network types
     */
    public static final String[] networkTypeNames = {
            "UNKWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT", "HSDPA",
            "HSUPA", "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA",
            "IWLAN", "LTE_CA", "NR"
    };

    /**
     * Compute SHA-1 hex digest of a string.
     * <p>
     * • UTF-8 encoding<br>
     * • lowercase hex result
     *
     * @param input raw string
     * @return SHA-1 digest in hex, or <code>null</code> on failure
     */
    public static String sha1Hex(String input) {
        try {
            if (k_2.c(input)) {
                return null;
            }

            // Create SHA-1 digest
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            // Hash input
            digest.update(input.getBytes("UTF-8"));
            byte[] bytes = digest.digest();

            // Convert bytes → hex
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // %02x zero-pads each byte, and a negative byte prints as its unsigned value, so
                // the digest is always 40 characters.
                sb.append(String.format("%02x", bytes[i]));
            }

            return sb.toString();
        } catch (Exception e) {
            // A failure returns null, just like rejected input, so callers cannot tell the two
            // apart.
            return null;
        }
    }

    /**
     * Copy the fix time, position, accuracy, speed and bearing from one AmapLocation instance to another.
     *
     * @param target destination location (modified)
     * @param source source location (read-only)
     */
    public static void copyLocation(AmapLocation target, AmapLocation source) {
        // Time
        target.setLocationUtcTime(source.getLocationUtcTime());

        // Geo info
        target.setLongitude(source.getLongitude());
        // Neither argument is checked for null. Fields not listed here keep their values on the
        // target.
        target.setLatitude(source.getLatitude());
        target.setAltitude(source.getAltitude());

        // Quality
        target.setAccuracy(source.getAccuracy());

        // Movement
        target.setSpeed(source.getSpeed());
        target.setBearing(source.getBearing());
    }

    /**
     * Decode obfuscated byte array.
     * <p>
     * • Encoded input format: comma-separated bytes, reversed order<br>
     * • Decoding steps:
     * <ol>
     *   <li>Rebuild byte array</li>
     *   <li>Decode via f3_2.e()</li>
     *   <li>Reverse the UTF-8 result and parse its comma-separated bytes</li>
     * </ol>
     *
     * @param encoded obfuscated byte string
     * @return decoded byte array, or <code>null</code> on failure
     */
    public static byte[] decodeByteArray(String encoded) {
        // The whole input is read back to front before splitting, so the digits inside each number
        // are reversed too. Example: "3,21" becomes "12,3", which gives the bytes 12 and 3.
        try {
            // Reverse → split by comma
            String[] parts = new StringBuffer(encoded)
                    .reverse()
                    .toString()
                    .split(",");

            // Rebuild raw byte array
            byte[] raw = new byte[parts.length];
            for (int i = 0; i < raw.length; i++) {
                // Each part must parse as -128..127. Anything else, including an empty part,
                // throws and the method returns null.
                raw[i] = Byte.parseByte(parts[i]);
            }

            // Decode
            byte[] decrypted = f3_2.e(new String(raw));

            // Reverse the UTF-8 text
            String recovered = new String(decrypted, "UTF-8");
            // The decoded text is reversed in the same way as the input before it is split again.
            recovered = new StringBuffer(recovered).reverse().toString();

            // Convert back to byte array
            String[] outParts = recovered.split(",");
            byte[] result = new byte[outParts.length];
            for (int i = 0; i < outParts.length; i++) {
                result[i] = Byte.parseByte(outParts[i]);
            }

            return result;
        } catch (Throwable e) {
            // Catches Throwable, so Errors also end up here and give null.
            ErrorReporter.report("AMU", "rcs", e);
            return null;
        }
    }

    /**
     * Get external storage stats.
     *
     * @return total and available bytes of external storage, or <code>null</code> when it is not mounted
     */
    public static StorageInfo getExternalStorageInfo() {
        // Check external storage availability
        String state = Environment.getExternalStorageState();
        // A read-only mount still counts, since only sizes are read.
        boolean available =
                Environment.MEDIA_MOUNTED.equals(state)
                        || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);

        // Any other state, such as removed or unmounted, gives null.
        if (!available) return null;

        // Read storage stats
        File root = Environment.getExternalStorageDirectory();
        StorageInfo info = new StorageInfo();
        info.directory = root;

        StatFs stat = new StatFs(root.getAbsolutePath());

        long blockSize = stat.getBlockSize();
        long total = stat.getBlockCount();
        // Counts only the blocks available to applications, so it can be lower than the truly free
        // space.
        long free = stat.getAvailableBlocks();

        // The block size is widened to long before multiplying. Example: 4096-byte blocks times
        // 1,000,000 blocks is 4,096,000,000 bytes, which is beyond int range.
        info.totalBytes = total * blockSize;
        info.availableBytes = free * blockSize;

        return info;
    }

    /**
     * Store the real location type in the AMapLocation extras, unless already present.
     * @param aMapLocation AMapLocation object
     */
    public static void attachRealLocationType(AMapLocation aMapLocation) {
        if(aMapLocation == null){
            return;
        }
        BaseBundle extras = aMapLocation.getExtras();
        if(null == extras) {
            Bundle bundle = new Bundle();
            bundle.putInt("realLocationType", aMapLocation.p);
            aMapLocation.setExtras(bundle);
        }else {
            // An existing value is never overwritten, so repeat calls keep the first value stored.
            if (!extras.containsKey("realLocationType")) {
                extras.putInt("realLocationType", aMapLocation.p);
            }
        }
    }

    /**
     * Log debug.
     * <p>
     * Short description:<br>
     * Forwards a debug-level message to the logger, if one is set.
     *
     * @param tag tag
     * @param msg message
     */
    public static void logDebug(String tag, String msg) {
        // Without a logger, messages are dropped silently.
        if (logger != null) {
            logger.d(tag, msg);
        }
    }

    /**
     * Log verbose.
     * <p>
     * Short description:<br>
     * Forwards a message to Logger.s(), if a logger is set.
     *
     * @param tag tag
     * @param msg message
     */
    public static void logVerbose(String tag, String msg) {
        if (logger != null) {
            logger.s(tag, msg);
        }
    }

    /**
     * Log warn (no exception).
     * <p>
     * Short description:<br>
     * Forwards a warn-level message to the logger.
     *
     * @param tag tag
     * @param msg warn message
     */
    public static void logWarn(String tag, String msg) {
        if (logger != null) {
            logger.w(tag, msg);
        }
    }

    /**
     * Log warn with exception stack trace.
     * <p>
     * Short description:<br>
     * Warn-level version of logError(tag, msg, thr).
     *
     * @param tag  tag
     * @param msg  warning message
     * @param thr  throwable to log
     */
    public static void logWarn(String tag, String msg, Throwable thr) {
        logWarn(tag, msg + " " + stackTraceToString(thr));
    }

    /**
     * Log warn for throwable (no custom message).
     * <p>
     * Short description:<br>
     * Warn-level version of logError(tag, thr).
     *
     * @param tag  tag
     * @param thr  throwable to log
     */
    public static void logWarn(String tag, Throwable thr) {
        if (logger != null) {
            logger.w(tag, stackTraceToString(thr));
        }
    }

    /**
     * Log error (no exception).
     * Short description:<br>
     * Forwards an error-level message to the logger.
     *
     * @param tag tag
     * @param msg error message
     */
    public static void logError(String tag, String msg) {
        if (logger != null) {
            logger.e(tag, msg);
        }
    }

    /**
     * Ignore silently.
     *
     * @param t ignored
     */
    public static void ignore(Throwable t) {
        // Intentionally empty
    }

    /**
     * Log info (no exception).
     * Short description:<br>
     * Informational logs forwarded to the logger.
     *
     * @param tag tag
     * @param msg info message
     */
    public static void logInfo(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        }
    }

    /**
     * Log error with exception stack trace.
     * <p>
     * Short description:<br>
     * Log error message + full stack trace.
     *
     * @param tag  tag
     * @param msg  error message
     * @param thr  throwable to log
     */
    public static void logError(String tag, String msg, Throwable thr) {
        // The message and the trace are joined by a single space.
        logError(tag, msg + " " + stackTraceToString(thr));
    }

    /**
     * Log error for throwable (no custom message).
     * <p>
     * Short description:<br>
     * Error-level version of logError(tag, msg, thr).
     *
     * @param tag  tag
     * @param thr  throwable to log
     */
    public static void logError(String tag, Throwable thr) {
        logError(tag, stackTraceToString(thr));
    }

    /**
     * Get network type (cached).
     * <p>
     * Short description:<br>
     * Refresh only when more than 2s have passed since the last check.
     *
     * @return network type int
     */
    public static int getNetworkType() {
        long now = ServiceLocator.cipher.currentTimeMillis();
        // The initial timestamp of 0 makes the first call refresh. After that, calls within 2000
        // ms return the cached type.
        if (now - lastNetworkCheckTime > 2000L) {
            cachedNetworkType = ServiceLocator.signer.getCellScanner().getState();
            // The time is taken after the lookup, so the window starts when the refresh ends.
            lastNetworkCheckTime = ServiceLocator.cipher.currentTimeMillis();
        }
        return cachedNetworkType;
    }

    /**
     * Derive a value in [0..31].
     * <p>
     * Short description:<br>
     * Uses bits of the last two bytes from DeviceIdSource; 1 when they are unavailable.
     *
     * @return value [0..31]
     */
    public static long getPseudoRandomValue() {
        byte[] raw = null;
        try {
            raw = DeviceIdSource.getBytes();
        } catch (UtilException ex) {
            // Ignored
        }

        // Used as-is when no bytes could be read.
        long value = 1;
        if (raw != null) {
            // Masking with 0xFF keeps each byte in 0..255, so a byte of -1 adds 255 instead of
            // sign-extending to all ones. At least two bytes are needed here, and only
            // UtilException is caught above.
            int lo = raw[raw.length - 2] & 0xFF;
            int hi = raw[raw.length - 1] & 0xFF;
            // Bytes are combined with the last byte as the high half, then the low 6 bits are
            // dropped and 5 bits kept. Example: last two bytes 0x34, 0x12 give 0x1234 = 4660, 4660
            // >> 6 = 72, 72 % 32 = 8.
            value = ((hi << 8) | lo) >> 6;
            value %= 32;
        }
        return value;
    }

    /**
     * Lazy-init settings store.
     *
     * @return settings store instance
     */
    public static SettingsStore getSettings() {
        if (settings == null) {
            // The store name is fixed on the first call. Later changes to
            // LocationListenerRegistry.started do not switch stores.
            String name = LocationListenerRegistry.started
                    ? "sp_gateway_setting_main"
                    : "sp_gateway_setting";
            settings = new SettingsStore(name);
        }
        return settings;
    }

    /**
     * Compute next slot index.
     * <p>
     * Short description:<br>
     * Given current index and mask flags, choose next available index.
     * Index 0 is always available; 1 and 2 only when their mask bit is set.
     *
     * @param current current index
     * @param mask    bitmask (bit0 enables index 1, bit1 enables index 2)
     * @return next index
     */
    public static int nextSlot(int current, int mask) {
        for (int step = 1; step <= 2; step++) {
            // Example: current 0 with mask 2 skips 1 and returns 2. Current 2 with any mask
            // returns 0. A negative current gives a negative remainder, matches no candidate and
            // is returned unchanged.
            int candidate = (current + step) % 3;
            boolean allow =
                    (candidate == 0)
                            || (candidate == 1 && ((mask & 1) != 0))
                            || (candidate == 2 && ((mask & 2) != 0));

            if (allow) {
                return candidate;
            }
        }
        // For current in 0..2, this is reached only when current is 0 and mask bits 0 and 1 are
        // both clear.
        return current;
    }

    /**
     * Convert throwable to stack trace string.
     * <p>
     * Short description:<br>
     * Special-case UnknownHostException → return message text only.
     *
     * @param thr throwable
     * @return stack trace
     */
    public static String stackTraceToString(Throwable thr) {
        // A null throwable gives fixed text, so callers may pass null.
        if (thr == null) {
            return "exception in null";
        }

        Throwable cur = thr;
        // Walks the whole cause chain. An UnknownHostException at any depth replaces the full
        // trace with its message alone, which may be null.
        while (cur != null) {
            if (cur instanceof UnknownHostException) {
                return cur.getMessage();
            }
            cur = cur.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        thr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static String toLowerSafe(String s) {
        // Locale.ENGLISH keeps case mapping independent of the device locale. Null gives "".
        return (s != null) ? s.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * Extract host+path from URL.
     *
     * @param url input URL
     * @return "host + path" or "" on failure
     */
    public static String getHostAndPath(String url) {
        try {
            URL u = new URL(url);
            // Scheme, port, query and fragment are dropped. Malformed or null input gives "".
            return u.getHost() + u.getPath();
        } catch (Exception e) {
            ignore(e);
            return "";
        }
    }

    public static String normalize(String url) {
        // Null input gives "". Lowercasing happens before trimming.
        return toLowerSafe(url).trim();
    }

    /**
     * Every video callback is empty, so this listener ignores all video events.
     */
    @Override
    public void onVideoCached(NativeExpressADView adView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {

    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError adError) {

    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long l) {

    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {

    }
}
