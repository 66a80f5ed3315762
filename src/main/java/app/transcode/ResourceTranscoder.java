package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i9.w_2;

public interface ResourceTranscoder<Z, R> {

    /**
     * null means the input could not be converted
     */
    @Nullable
    w_2<R> transcode(@NonNull w_2<Z> toTranscode, @NonNull g9.e_2 options);
}
