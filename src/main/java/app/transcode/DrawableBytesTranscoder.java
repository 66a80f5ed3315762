/*
 * Turns a Drawable resource into bytes by routing on its runtime type: bitmap drawables go to the
 * bitmap transcoder, GIF drawables go to the GIF transcoder, and anything else yields null. It
 * adds no encoding of its own, so format and quality come from the delegates it was given.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;

    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, @NonNull BitmapBytesTranscoder bitmapTranscoder,
                                   @NonNull GifDrawableBytesTranscoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull app.transform.Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmapData = ((BitmapDrawable) drawable).getBitmap();
            // The drawable's bitmap is wrapped in a new resource tied to bitmapPool, and that
            // wrapper is what the bitmap transcoder recycles; the original Drawable resource is
            // not recycled on this path.
            Resource<Bitmap> bitmapResource = (Resource<Bitmap>) (Resource) com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmapData, bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The same resource is cast rather than wrapped, since it already holds the
            // GifDrawable.
            return gifTranscoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
        } else {
            // Other Drawable types, such as a ColorDrawable, give null, so callers must handle a
            // null result.
            return null;
        }
    }
}
