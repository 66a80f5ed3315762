package app.gnss.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;

public final class SharedPrefsWriter {
    /**
     * Writes every entry of the map as a string into the named preferences and commits.
     */
    public static void saveStringMap(Context prefs, String prefName, HashMap map) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = prefs.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor sprefsEditor = sp.edit();
        if (sprefsEditor != null) {
            // Every value must be a String. A cast failure throws before commit, so none of the
            // entries are saved.
            for (String key : (Set<String>) map.keySet()) {
                sprefsEditor.putString(key, (String) map.get(key));
            }
            // commit writes synchronously and blocks until the file is written.
            sprefsEditor.commit();
        }
    }
}
