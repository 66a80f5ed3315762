/*
 * Turns a GIF drawable's encoded data buffer into a byte array resource and leaves the input
 * resource unrecycled.
 */
package app.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Nullable
    @Override
    public final Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull app.transform.Options options) {
        byte[] bytes;
        GifDrawable gifData = toTranscode.get();
        ByteBuffer buffer = gifData.getBuffer().asReadOnlyBuffer();
        AtomicReference bufferRef = ba.a_2.a;
        ba.a_2.b safeArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new ba.a_2.b(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            safeArray = null;
        }
        // the backing array is used directly only when it holds exactly the buffer's bytes
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
            bytes = buffer.array();
        } else {
            // A fresh read-only view is read from index 0 up to its limit, so the copy covers the
            // whole buffer whatever position the view inherited, and the drawable's own buffer
            // keeps its position. With a limit of 1024, the array holds 1024 bytes.
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            bytes = new byte[copySource.limit()];
            ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        return new com.bumptech.glide.load.resource.bytes.BytesResource(bytes);
    }
}
