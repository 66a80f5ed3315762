/*
 * Builds a DrawableBytesTranscoder from a bitmap pool adapter and the bitmap and GIF byte
 * transcoders. It then transcodes a 4 x 4 ARGB_8888 bitmap wrapped in a BitmapDrawable, and a
 * plain ColorDrawable.
 */
package app.transcode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.transform.Options;

/** Drawables turn into image bytes: bitmaps are compressed, other kinds give none. */
@RunWith(RobolectricTestRunner.class)
public class DrawableBytesTranscoderTest {

    @Test
    public void bitmapDrawableBecomesBytesAndOtherDrawablesGiveNull() {
        DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(new BitmapPoolAdapter(),
                new BitmapBytesTranscoder(), new GifDrawableBytesTranscoder());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Drawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);

        Resource<byte[]> bytes = transcoder.transcode(new SimpleResource<>(drawable), new Options());
        assertNotNull(bytes);
        // Only a non-empty result is checked, not the image format or its size.
        assertTrue(bytes.get().length > 0);

        // A ColorDrawable gives null rather than an empty resource.
        assertNull(transcoder.transcode(new SimpleResource<Drawable>(new ColorDrawable(0xff00ff00)), new Options()));
    }
}
