package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import i9.w_2;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final j9.d bitmapPool;

    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;

    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull j9.d bitmapPool, @NonNull BitmapBytesTranscoder bitmapTranscoder,
                                   @NonNull GifDrawableBytesTranscoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public final w_2<byte[]> transcode(@NonNull w_2<Drawable> toTranscode, @NonNull g9.e_2 options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmapData = ((BitmapDrawable) drawable).getBitmap();
            // wraps the drawable's bitmap together with the pool into a resource the bitmap
            // transcoder accepts
            w_2<Bitmap> bitmapResource = (w_2<Bitmap>) (w_2) p9.e_2.a(bitmapData, bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return gifTranscoder.transcode((w_2<GifDrawable>) (w_2) toTranscode, options);
        } else {
            // any drawable that is neither a bitmap nor a GIF yields null, so callers must handle
            // a missing result
            return null;
        }
    }
}
