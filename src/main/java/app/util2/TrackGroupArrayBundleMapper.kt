/*
 * Provides a Guava Function that serializes a media3 TrackGroupArray to a Bundle. The companion
 * adds static helpers for creating a LinearLayout with an id, summarizing a SparseArray through
 * TrackGroupArrayBuilder, and building a KProperty1 reference. It also has a helper that appends a
 * string to a builder after passing it through UMLogUtils.makeUrl. The helpers keep no state, and
 * each call builds fresh objects.
 */
package app.util2

import android.content.Context
import android.util.SparseArray
import android.widget.LinearLayout
import androidx.media3.exoplayer.source.TrackGroupArray
import com.google.common.base.Function
import com.umeng.commonsdk.debug.UMLogUtils
import track.TrackGroupArrayBuilder
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

class TrackGroupArrayBundleMapper : Function<Any?, Any?> {
    companion object {
        @JvmStatic
        fun Context.factoryName(viewId: Int): LinearLayout = LinearLayout(this).apply { id = viewId }

        @JvmStatic
        fun SparseArray<*>.signature(): TrackGroupArrayBuilder.TrackGroupArraySummary =
            TrackGroupArrayBuilder(this).toSummary()

        @JvmStatic
        fun provideRegistry(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
            Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))

        @JvmStatic
        fun String.appendSource(builder: StringBuilder): String =
            builder.apply { append(UMLogUtils.makeUrl(this@appendSource)) }.toString()
    }

    /**
     * Any input that is not a TrackGroupArray throws ClassCastException.
     */
    override fun apply(source: Any?): Any? = (source as TrackGroupArray).toBundle()
}
