package ba;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

/** Argument checks under the short name signature.ObjectKey calls: Glide's Preconditions. */
public final class k_2 {
    private k_2() {
    }

    @NonNull
    public static <T> T b(T arg) {
        return Preconditions.checkNotNull(arg);
    }
}
