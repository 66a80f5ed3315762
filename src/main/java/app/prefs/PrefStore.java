/*
 * Wraps one SharedPreferences file opened in private mode (0). Reads go straight to the
 * preferences, removals are staged on an editor created on first use, and commitAndReload writes
 * them synchronously and then fetches the preferences again. Without a Context, every call does
 * nothing or returns "".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import crypto.StringUtils;

/**
 *  配置文件的读写封装
 */
public final class PrefStore {

    public String fileName = "";
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean initialized = false;

    public PrefStore(Context context, String fileName) {
        this.initialized = true;
        this.fileName = fileName;
        this.context = context;
        if (context != null) {
            this.preferences = context.getSharedPreferences(fileName, 0);
        }
    }

    public final String getValue(String key) {
        if (preferences != null) {
            // A missing value and an empty value both come back as "".
            String val = preferences.getString(key, "");
            if (!StringUtils.isEmpty(val)) {
                return val;
            }
        }
        return "";
    }

    public final void commitAndReload() {
        long now = System.currentTimeMillis();
        if (editor != null) {
            // The "t" timestamp is written only when initialized is false, but the constructor
            // sets it to true.
            if (!initialized && preferences != null) {
                editor.putLong("t", now);
            }

            editor.commit();
        }

        if (preferences != null && context != null) {
            // 重新读取配置
            preferences = context.getSharedPreferences(fileName, 0);
        }
    }


    public final void removeKey(String key) {
        // Empty keys and the reserved "t" key are ignored.
        if (StringUtils.isEmpty(key)) {
            return;
        } else if ("t".equals(key)) {
            return;
        }
        // 只移除key
        // 创建editor并且移除改key的值
        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }

        if (editor != null) {
            editor.remove(key);
        }
    }
}
