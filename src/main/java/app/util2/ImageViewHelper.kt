/*
 * Static extension helpers that create an ImageView with a given id, name a number's runtime
 * class, null-check a sequence before returning its iterator, and log an exception message.
 */
package app.util2

import android.content.Context
import android.widget.ImageView
import com.tencent.mm.opensdk.utils.Log
import kotlin.jvm.internal.Intrinsics
import kotlin.sequences.Sequence

object ImageViewHelper {
    @JvmStatic
    fun Context.createImageView(viewId: Int): ImageView = ImageView(this).apply { id = viewId }

    @JvmStatic
    fun Number.describeName(suffix: String): String = javaClass.name + suffix

    @JvmStatic
    fun <T> Sequence<T>.concatSequence(name: String, transform: (T) -> Any?, transformName: String): Iterator<T> {
        Intrinsics.checkNotNullParameter(this, name)
        Intrinsics.checkNotNullParameter(transform, transformName)
        // The iterator yields the sequence's own elements; transform is only null-checked.
        return iterator()
    }

    @JvmStatic
    fun Exception.reportFailure(builder: StringBuilder, tag: String) {
        // A null message is appended as "null".
        builder.append(message)
        Log.e(tag, builder.toString())
    }
}
