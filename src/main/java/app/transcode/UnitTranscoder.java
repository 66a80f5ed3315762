/*
 * Passes a resource through unchanged and ignores options; INSTANCE is a single shared object that
 * serves any Z, since it keeps nothing type-specific.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

    @Nullable
    @Override
    public final Resource<Z> transcode(@NonNull Resource<Z> toTranscode, @NonNull app.transform.Options options) {
        return toTranscode;
    }
}
