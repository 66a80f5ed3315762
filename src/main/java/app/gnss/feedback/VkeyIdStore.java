/*
 * Stores string values in a private SharedPreferences file named vkeyid_settings, passing each
 * value through helper calls on write and reverse helper calls on read. Both methods lock on the
 * class object, so a read never interleaves with a write from another thread. Errors are
 * swallowed: the reader returns null and the writer does nothing.
 */
package app.gnss.feedback;

import android.content.Context;

import cn.hutool.core.date.k_2;

import java.util.HashMap;
import java.util.Map;

public final class VkeyIdStore {

    private static final String VKEYID_SETTINGS_NAME = "vkeyid_settings";

    /** Reads the stored value for the key and returns it decrypted, or null if absent or unreadable. */
    public static String readEncrypted(Context context, String key) {
        synchronized (VkeyIdStore.class) {
            // A null context or a rejected name or key returns before any preferences file is
            // opened.
            if (context == null || k_2.c(VKEYID_SETTINGS_NAME) || k_2.c(key)) {
                return null;
            }
            try {
                String encrypted = context.getSharedPreferences(VKEYID_SETTINGS_NAME, Context.MODE_PRIVATE)
                        .getString(key, "");
                if (k_2.c(encrypted)) {
                    return null;
                }
                return com.google.android.exoplayer2.c_2.d(com.google.android.exoplayer2.c_2.a(), encrypted);
            } catch (Throwable ignored) {
                return null;
            }
        }
    }

    /** Encrypts the value and stores it under the key; failures are ignored. */
    public static void writeEncrypted(Context context, String key, String value) {
        synchronized (VkeyIdStore.class) {
            if (context == null || k_2.c(VKEYID_SETTINGS_NAME) || k_2.c(key)) {
                return;
            }
            try {
                String encrypted = com.google.android.exoplayer2.c_2.b(com.google.android.exoplayer2.c_2.a(), value);
                // The value is wrapped in a one-entry map because the shared writer accepts a map
                // of keys to strings.
                HashMap<String, String> md = new HashMap<>();
                md.put(key, encrypted);
                SharedPrefsWriter.saveStringMap(context, VKEYID_SETTINGS_NAME, md);
            } catch (Throwable ignored) {
            }
        }
    }
}
