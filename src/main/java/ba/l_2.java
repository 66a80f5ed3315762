package ba;

import com.bumptech.glide.util.Util;

/** Hash helpers under the short name signature.IntKeySignature calls: Glide's Util. */
public final class l_2 {
    private l_2() {
    }

    /** Folds the object's hash into the int value's. */
    public static int f(int value, Object object) {
        return Util.hashCode(object, Util.hashCode(value));
    }
}
