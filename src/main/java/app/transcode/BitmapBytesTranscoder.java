/*
 * Encodes a Bitmap resource as JPEG at quality 100 into a byte array resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        // JPEG has no alpha channel, so transparent pixels lose their transparency in the output.
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull app.transform.Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(format, quality, os);
        // The input resource is recycled once its bytes are written, so callers must not use it or
        // its bitmap afterwards; the returned resource holds its own array.
        toTranscode.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
    }
}
