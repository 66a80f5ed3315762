/*
 * Collects static helpers that are shared across the program: int and long arithmetic that throws
 * on overflow, lenient number parsing, ASCII-only case handling, JSON merging, a device identifier
 * with a random fallback, a flat-earth distance estimate, and manufacturer checks. A process-wide
 * block state is kept in blockState and blockIndex. updateBlockState writes that state,
 * getBlockIndex reads it, and a listener is notified only when the state actually changes.
 * Instances of the class also act as callbacks: one supplies empty sorted sets, one reports
 * reserve-WiFi pauses as analytics events, and one forwards crash-log files to every analytics
 * instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.hutool.core.lang.tree.Tree;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;
import cn.thinkingdata.analytics.crash.CrashLogListener;

import com.bytedance.sdk.component.utils.v_2;
import com.google.common.base.l_2;
import com.google.gson.internal.ObjectConstructor;
import com.ss.android.socialbase.downloader.downloader.kc_2;
import com.ss.android.socialbase.downloader.l.qp;
import com.bumptech.glide.manager.h_2;
import com.haibin.calendarview.g_2;

import d2.Packet;

import device.info.DeviceInfo;
import app.utils.GatewayUtils;
import app.gnss.feedback.GnssFeedbackEncoder;
import mh.download.ReserveWifiHelper;
import loc.engine.BlockListener;
import wh.AnalyticsTracker;
import crypto.StringUtils;
import crypto.UuidGenerator;
import zh.WifiStatus;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeSet;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class implements four callback interfaces so that a single instance can be registered for
 * any of them; the int constructor argument is ignored.
 */
public final class CoreUtils implements CrashLogListener, h_2, ObjectConstructor, kc_2 {
    public CoreUtils(int i8) {
    }

    public static volatile Context appContext;
    public static boolean sdkEnabled;
    public static boolean logEnabled = false;
    public static int maxRetryCount = 10;
    public static int maxBatchSize = 20;
    public static long flushIntervalMillis = 20L;
    public static int maxEventsPerBatch = 5;
    /**
     * Six hours expressed in seconds, which is 21600.
     */
    public static long cacheExpireSeconds = 3600 * 6L;
    public static int maxCacheSize = 20;
    public static int threadPoolSize = 4;
    public static long lastTimestamp;
    public static String versionName = "5.6";
    public static boolean debugMode = false;
    public static boolean autoTrackEnabled = true;
    public static boolean sampleEnabled = false;
    /**
     * Kept on a 0 to 100 scale, so the default of 100 reads as the full rate.
     */
    public static float sampleRate = 100;
    public static int[][] gridTable;
    public static boolean reportEnabled = true;
    public static boolean crashReportEnabled = false;
    public static boolean networkEnabled = true;
    /**
     * Only meaningful while blockState is 1; for any other state updateBlockState resets it to -1.
     */
    public static volatile int blockIndex = -1;
    public static volatile int blockState = 2;

    /**
     * Widening both operands to long makes the exact product representable, so a range check on it
     * detects overflow; for example, 65536 * 65536 gives 4294967296, which exceeds the int range
     * and throws.
     */
    public static int multiplyInts(int x, int y) {
        long first = (long) x;
        long second = (long) y;
        long longVal = first * second;
        if (longVal < -2147483648L || longVal > 2147483647L) {
            StringBuilder sb = new StringBuilder("Multiplication overflows an int: ");
            sb.append(x);
            sb.append(" * ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return (int) longVal;
    }

    public static long multiplyIntByLong(int factor, long value) {
        // A factor of -1 is handled apart because Long.MIN_VALUE * -1 wraps back to
        // Long.MIN_VALUE, and dividing that by -1 also yields Long.MIN_VALUE, so the division
        // check below would wrongly accept it.
        if (factor != -1) {
            if (factor == 0) {
                return 0L;
            }
            if (factor == 1) {
                return value;
            }
            long longVal = (long) factor;
            long product = longVal * value;
            // If the multiplication wrapped, dividing back by the factor no longer recovers value;
            // the shortcuts above guarantee the divisor here is neither 0 nor -1.
            if (product / longVal == value) {
                return product;
            }
            StringBuilder sb = new StringBuilder("Multiplication overflows a long: ");
            sb.append(value);
            sb.append(" * ");
            sb.append(factor);
            throw new ArithmeticException(sb.toString());
        } else {
            if (value == Long.MIN_VALUE) {
                StringBuilder sb = new StringBuilder("Multiplication overflows a long: ");
                sb.append(value);
                sb.append(" * ");
                sb.append(factor);
                throw new ArithmeticException(sb.toString());
            }
            return -value;
        }
    }

    public static long multiplyLongs(long x, long y) {
        if (y == 1L) {
            return x;
        }
        if (x == 1L) {
            return y;
        }
        // A zero operand short-circuits to 0, which also keeps the division check below from
        // dividing by zero.
        if (x != 0L && y != 0L) {
            long product = x * y;
            if (product / y == x) {
                // The division check cannot catch MIN_VALUE * -1, because that product wraps to
                // MIN_VALUE and MIN_VALUE / -1 is again MIN_VALUE, so both operand orders are
                // rejected explicitly.
                if (x == Long.MIN_VALUE && y == -1L || y == Long.MIN_VALUE && x == -1L) {
                    StringBuilder sb = new StringBuilder("Multiplication overflows a long: ");
                    sb.append(x);
                    sb.append(" * ");
                    sb.append(y);
                    throw new ArithmeticException(sb.toString());
                }
                return product;
            }
            StringBuilder sb = new StringBuilder("Multiplication overflows a long: ");
            sb.append(x);
            sb.append(" * ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return 0L;
    }

    public static int subtractInts(int x, int y) {
        int result = x - y;
        // Subtraction can only overflow when the operands have opposite signs, and it has
        // overflowed when the result's sign differs from x; for example, Integer.MIN_VALUE - 1
        // wraps to Integer.MAX_VALUE and throws.
        if ((x ^ result) < 0 && (x ^ y) < 0) {
            StringBuilder sb = new StringBuilder("Subtraction overflows an int: ");
            sb.append(x);
            sb.append(" - ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    public static long subtractLongs(long x, long y) {
        long result = x - y;
        if ((x ^ result) < 0 && (x ^ y) < 0) {
            StringBuilder sb = new StringBuilder("Subtraction overflows a long: ");
            sb.append(x);
            sb.append(" - ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    public static int toIntExact(long v) {
        // Casting to int and comparing with the original detects any lost high bits; for example,
        // 2147483648L casts to -2147483648 and throws.
        if (((int) v) != v) {
            StringBuilder sb = new StringBuilder("Calculation overflows an int: ");
            sb.append(v);
            throw new ArithmeticException(sb.toString());
        }
        return (int) v;
    }

    public static void updateBlockState(int state, int index, boolean toMsgQueue) {
        // The comparison has to run before the two fields are overwritten, because it decides
        // whether the listener hears about the call at all; the expected index is normalised to -1
        // for any state other than 1.
        boolean unchanged = blockState == state && blockIndex == (state == 1 ? index : -1);
        blockState = state;
        blockIndex = state == 1 ? index : -1;
        // The listener is called only when notification was requested, the state or index actually
        // changed, and an engine is present.
        if (!toMsgQueue || unchanged || GnssFeedbackEncoder.engine == null) {
            return;
        }
        ((BlockListener) GnssFeedbackEncoder.engine).onStateChanged("block", state);
    }

    public static double parseDoubleSafe(String string) {
        if (string == null) {
            return 0.0;
        }
        try {
            // Any parse failure falls back to 0.0 instead of throwing, so "abc" and "" both give
            // 0.0.
            return Double.parseDouble(string.toString().trim());
        } catch (Exception unused) {
            return 0.0;
        }
    }

    public static int parseIntSafe(Object obj) {
        if (obj == null) {
            return 0;
        }
        try {
            String str = obj.toString().trim();
            // Everything from the last dot onward is cut off, so the value is truncated toward
            // zero: "12.7" gives 12 and "-3.9" gives -3. "1.2.3" becomes "1.2", which fails to
            // parse and gives 0, as do values outside the int range.
            if (str.contains(".")) {
                str = str.substring(0, str.lastIndexOf("."));
            }
            return Integer.parseInt(str);
        } catch (Exception unused) {
            return 0;
        }
    }

    public static long parseLongSafe(Object obj) {
        if (obj == null) {
            return 0L;
        }
        try {
            String str = obj.toString().trim();
            // The same truncation as parseIntSafe is applied, only with long range.
            if (str.contains(".")) {
                str = str.substring(0, str.lastIndexOf("."));
            }
            return Long.parseLong(str);
        } catch (Exception unused) {
            return 0L;
        }
    }

    public static String toLowerCaseAscii(String str) {
        int length = str.length();
        // The input string itself is returned when it has no uppercase ASCII letters; the array
        // copy is made only at the first one, and conversion carries on from that index.
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                char[] chs = str.toCharArray();
                for (; i < length; i++) {
                    char ch2 = chs[i];
                    if (ch2 >= 'A' && ch2 <= 'Z') {
                        // Uppercase and lowercase ASCII letters differ only in bit 0x20, so XOR
                        // with 32 turns 'A' (0x41) into 'a' (0x61); letters outside ASCII are left
                        // unchanged.
                        chs[i] = (char) (ch2 ^ 32);
                    }
                }
                return String.valueOf(chs);
            }
        }
        return str;
    }

    public static String numberToString(Number number) {
        String result = "";
        try {
            // A null number throws NullPointerException here, which is swallowed, so the empty
            // string is returned.
            result = number.toString();
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String toUpperCaseAscii(String str) {
        int length = str.length();
        // This mirrors toLowerCaseAscii, converting lowercase ASCII letters by flipping the same
        // bit.
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch >= 'a' && ch <= 'z') {
                char[] chs = str.toCharArray();
                for (; i < length; i++) {
                    char ch2 = chs[i];
                    if (ch2 >= 'a' && ch2 <= 'z') {
                        chs[i] = (char) (ch2 ^ 32);
                    }
                }
                return String.valueOf(chs);
            }
        }
        return str;
    }

    /**
     * 从设备中获取云UUID，取不到时随机生成
     */
    public static String getDeviceId() {
        String result = null;
        if (StringUtils.isEmpty(null)) {
            // Two system properties are tried in order, and then a reflective static call, which
            // is why invoke receives a null receiver; any reflection failure leaves the empty
            // string.
            result = Packet.getSystemProperty("ro.aliyun.clouduuid");
            if (TextUtils.isEmpty(result)) {
                result = Packet.getSystemProperty("ro.sys.aliyun.clouduuid");
            }
            if (TextUtils.isEmpty(result)) {
                result = "";
                try {
                    Class<?> clazz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID");
                    Method method = clazz.getMethod("getCloudUUID");
                    result = (String) method.invoke(null);
                } catch (Exception e) {
                }
            }
        }
        if (StringUtils.isEmpty(result)) {
            // The 16 fallback bytes are the epoch seconds, the low 32 bits of nanoTime and two
            // random ints, each written as 4 bytes in that order before they are encoded.
            int time = (int) (System.currentTimeMillis() / 1000);
            int nanotime = (int) System.nanoTime();
            int rand1 = new Random().nextInt();
            int rand2 = new Random().nextInt();
            byte[] b1 = GnssFeedbackEncoder.intToBytes(time);
            byte[] b2 = GnssFeedbackEncoder.intToBytes(nanotime);
            byte[] b3 = GnssFeedbackEncoder.intToBytes(rand1);
            byte[] b4 = GnssFeedbackEncoder.intToBytes(rand2);

            byte[] b = new byte[16];
            System.arraycopy(b1, 0, b, 0, 4);
            System.arraycopy(b2, 0, b, 4, 4);
            System.arraycopy(b3, 0, b, 8, 4);
            System.arraycopy(b4, 0, b, 12, 4);
            result = UuidGenerator.encode(b);
        }
        return result;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject merged = new JSONObject();
        try {
            // json1 is copied first and json2 second, so json2's value wins on a duplicate key; a
            // null argument is skipped, and values are shared rather than deep-copied.
            for (JSONObject obj : new JSONObject[]{json1, json2}) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        merged.put(key, obj.get(key));
                    }
                }
            }
        } catch (JSONException ex) {
            g_2.g(ex);
        }
        return merged;
    }

    public static void putBooleanOrRemove(JSONObject json, String string, Boolean value) throws JSONException {
        if (value == null) {
            // A null Boolean deletes the key rather than storing a JSON null.
            json.remove(string);
        } else {
            json.put(string, value);
        }
    }

    public static byte[] generateCipherIv(Cipher cipher, String seed) {
        SecureRandom random = new SecureRandom();
        final int ivSize = cipher.getBlockSize();
        // An absent or empty seed is replaced by the text of a random double, so seedStr is never
        // empty and the modulo below never divides by zero.
        String seedStr = (seed == null || seed.isEmpty()) ? String.valueOf(random.nextDouble()) : seed;
        final byte[] srcIv = new byte[ivSize * 2];
        byte[] iv = new byte[ivSize];
        random.nextBytes(iv);
        // Each byte of the double-length buffer is the low 7 bits of the seed character at i
        // modulo the seed length; bytes in the upper half are also ANDed with byte 0. For seed
        // "ab", the upper bytes alternate between 0x61 and 0x62 & 0x61 = 0x60.
        for (int i = 0; i < srcIv.length; i++) {
            srcIv[i] = (byte) (seedStr.codePointAt(i % seedStr.length()) & 0x7F);
            if (i >= ivSize) {
                srcIv[i] &= srcIv[0];
            }
        }
        // The upper half of srcIv, which is one block size long, is what ends up in the returned
        // IV.
        System.arraycopy(srcIv, ivSize, iv, 0, iv.length);
        return iv;
    }

    /**
     * The caller argument is the current recursion depth, and last is the largest timestamp seen
     * so far; the result is the maximum of last and the timestamps of the file and its
     * descendants.
     */
    public static long lastModifiedRecursive(int caller, long last, File file) {
        if (file == null || !file.exists()) {
            return last;
        }
        last = Math.max(last, file.lastModified());
        // A top-level call with caller 0 counts as depth 1, so subtrees deeper than 50 levels are
        // not visited.
        caller++;
        // depth limit for the recursion
        if (caller >= 50) {
            return last;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                int len = files.length;
                long temp = last;
                for (int i = 0; i < len; i++) {
                    temp = Math.max(temp, lastModifiedRecursive(caller, temp, files[i]));
                }
                last = temp;
            }
        }
        return last;
    }

    public static void checkNumberLength(String input) {
        // Inputs longer than 10000 characters are rejected before parsing, and the message shows
        // only their first 30 characters.
        if (input.length() > 10000) {
            throw new NumberFormatException(
                    "Number string too large: " +
                            input.substring(0, 30) + "...");
        }
    }

    public static byte toByteExact(long v) {
        // The condition holds only for 0 to 255, which the cast maps onto signed bytes, so 200
        // becomes -56.
        l_2.d(v, "out of range: %s", (v >> 8) == 0);
        return (byte) v;
    }

    public static int compareLongs(long v0, long v) {
        return (v0 < v) ? -1 : ((v0 > v) ? 1 : 0);
    }

    public static double calculateDistance(double lat, double lon, double lat2, double lon2) {
        // The radius is interpolated linearly from 6356725 at the poles to 6356725 + 21412 =
        // 6378137 at the equator, so |lat| = 45 gives 6367431.
        double r = 6356725.0 + 21412.0 * (90.0 - Math.abs(lat)) / 90.0;
        // The east-west offset is the longitude difference in radians scaled by the cosine of the
        // first latitude, and the north-south offset is the latitude difference in radians; the
        // result is their Pythagorean sum, in the same unit as the radius.
        double v0 = Math.cos((double) 3.141592653589793f * (double) lat / 180.0) * r * (lon2 * 0.017453292f - 0.017453292f * lon);
        double v2 = r * (lat2 * 0.017453292f - 0.017453292f * lat);
        return Math.pow(v0 * v0 + v2 * v2, 0.5);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        if ((first == null)) {
            return (second == null) ? true : false;
        }
        if (second == null) {
            return false;
        }
        return first.equals(second);
    }

    public static boolean equalsIgnoreCaseAscii(String str0, String str1) {
        // The length is read before the identity check, so a null str0 throws even when str1 is
        // also null.
        int length = str0.length();
        if (str0 == str1) {
            return true;
        }
        if (length != str1.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char cur = str0.charAt(i);
            char peer = str1.charAt(i);
            if (!(cur == peer)) {
                // offset of the lower-cased letter from 'a'; only letters may differ in case
                char offset = (char) (((char) (cur | 0x20)) - 'a');
                // Letters pass when their lowercase forms match; other characters must already be
                // equal. '@' and '`' differ only in bit 0x20, but the offset wraps to 0xFFFF, so
                // the pair is rejected.
                if (offset >= 26 || offset != (char) (((char) (peer | 0x20)) - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }

    public static long floorDivide(long v0, long v2) {
        // For negative dividends this rounds toward negative infinity instead of toward zero: -7 /
        // 2 gives (-6 / 2) - 1 = -4.
        return (v0 >= 0) ? v0 / v2 : ((v0 + 1) / v2) - 1;
    }

    /**
     * uri转换成流
     */
    public static InputStream openInputStream2(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            // Null is returned when the stream cannot be opened, and otherwise the caller must
            // close the stream.
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public static ArrayList getAncestorNames(Tree tree, boolean includeCurrent) {
        ArrayList<CharSequence> list = new ArrayList<>();
        if (tree == null) {
            return list;
        }
        if (includeCurrent) {
            list.add(tree.getName());
        }
        // The walk reads each parent's name before stepping further up, so a null name is skipped
        // only at the topmost ancestor.
        Tree parent = tree.getParent();
        while (parent != null) {
            CharSequence parentName = parent.getName();
            parent = parent.getParent();
            if (parentName != null || parent != null) {
                list.add(parentName);
            }
        }
        return list;
    }

    public static int getBlockIndex() {
        // The index is reported only while the state is 1.
        if (blockState == 1) {
            return blockIndex;
        } else {
            return -1;
        }
    }

    public static String[][] swapPairs(String[][] source) {
        // Each source row must have at least two entries; the output uses fresh rows holding the
        // first two entries swapped, and any extra entries are dropped.
        String[][] output = new String[source.length][2];
        for (int i = 0; i < source.length; i++) {
            output[i][0] = source[i][1];
            output[i][1] = source[i][0];
        }
        return output;
    }

    public static boolean isHonor() {
        try {
            // The manufacturer is compared case-insensitively; any exception, such as a config
            // object of another type, is logged and treated as no match.
            return "HONOR".equalsIgnoreCase(((SdkConfig) DeviceInfo.sdkConfig).getManufacturer());
        } catch (Exception e) {
            GatewayUtils.logError("ManuUtil", e);
            return false;
        }
    }

    public static boolean isHuawei() {
        try {
            // The check works the same way as isHonor, with a different constant.
            return "HUAWEI".equalsIgnoreCase(((SdkConfig) DeviceInfo.sdkConfig).getManufacturer());
        } catch (Exception e) {
            GatewayUtils.logError("ManuUtil", e);
            return false;
        }
    }

    public static boolean isVivo() {
        // The check works the same way as isHonor, with a different constant.
        try {
            return "VIVO".equalsIgnoreCase(((SdkConfig) DeviceInfo.sdkConfig).getManufacturer());
        } catch (Exception e) {
            GatewayUtils.logError("ManuUtil", e);
            return false;
        }
    }

    public static boolean isXiaomi() {
        // The check works the same way as isHonor, with a different constant.
        try {
            return "XIAOMI".equalsIgnoreCase(((SdkConfig) DeviceInfo.sdkConfig).getManufacturer());
        } catch (Exception e) {
            GatewayUtils.logError("ManuUtil", e);
            return false;
        }
    }

    public static BigDecimal parseBigDecimal(String input) {
        checkNumberLength(input);
        BigDecimal result = new BigDecimal(input);
        // The length check comes first, and then scales of magnitude 10000 or more are rejected,
        // so "1e-20000", whose scale is 20000, throws.
        if (Math.abs((long) result.scale()) >= 10000) {
            throw new NumberFormatException("Number has unsupported scale: " + input);
        }
        return result;
    }

    public static void checkNotNull(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException(name.concat(" must not be null"));
        }
    }

    public static int addInts(int x, int y) {
        int result = x + y;
        // Addition can only overflow when both operands share a sign, and it has overflowed when
        // the result's sign differs; for example, Integer.MAX_VALUE + 1 wraps negative and throws.
        if ((x ^ result) < 0 && (x ^ y) >= 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Addition overflows an int: ");
            sb.append(x);
            sb.append(" + ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    public static long addLongs(long x, long y) {
        long result = x + y;
        // The sign test is the same as in addInts, applied with long range.
        if ((x ^ result) < 0 && (x ^ y) >= 0) {
            StringBuilder sb = new StringBuilder("Addition overflows a long: ");
            sb.append(x);
            sb.append(" + ");
            sb.append(y);
            throw new ArithmeticException(sb.toString());
        }
        return result;
    }

    @Override
    public Object construct() {
        // A new, empty set with natural ordering is returned on every call, so callers never share
        // state.
        return new TreeSet();
    }

    @Override
    public void a(Activity activity) {
    }

    @Override
    public void b(qp downloadRequest, int i, int i2) {
        // The WiFi status is looked up for the request before the event is built, so that it can
        // be sent alongside the payload.
        WifiStatus wifiStatusA = ReserveWifiHelper.instance.getWifiStatus(downloadRequest);
        JSONObject jSONObject = new JSONObject();
        try {
            // The source and status arguments are recorded under fixed keys; a JSON failure is
            // passed to the handler, and the event is still sent with whatever was stored.
            jSONObject.putOpt("reserve_wifi_source", Integer.valueOf(i2));
            jSONObject.putOpt("reserve_wifi_status", Integer.valueOf(i));
        } catch (JSONException e) {
            v_2.b(e);
        }
        AnalyticsTracker.sendEvent("pause_reserve_wifi", jSONObject, wifiStatusA);
    }

    @Override
    public void onFile(File file) {
        // The text produced for the file is passed, together with the file, to a callback that is
        // handed to every analytics instance.
        String crashLog = cn.thinkingdata.analytics.autotrack.g_2.a(file);
        ThinkingAnalyticsSDK.allInstances(new cn.thinkingdata.analytics.autotrack.a_2(crashLog, file));
    }
}
