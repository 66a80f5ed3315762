package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i9.w_2;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

    @Nullable
    @Override
    public final w_2<Z> transcode(@NonNull w_2<Z> toTranscode, @NonNull g9.e_2 options) {
        // returns the same resource, neither copied nor recycled
        return toTranscode;
    }
}
