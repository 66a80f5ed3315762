package androidx.appcompat.graphics.drawable;

import java.util.HashMap;

/** The app's outlined map builder: a new HashMap holding one key and its value. */
public final class a_2 {
    private a_2() {
    }

    public static HashMap<String, String> d(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
