package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i9.w_2;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Nullable
    @Override
    public final w_2<byte[]> transcode(@NonNull w_2<Bitmap> toTranscode, @NonNull g9.e_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, os);
        // the source resource is recycled right after compression, so its bitmap must not be used
        // by the caller afterwards
        toTranscode.recycle();
        return new q9.b(os.toByteArray());
    }
}
