/*
 * Provides a Guava Function that serializes a media3 TrackGroup to a Bundle. The companion
 * collects unrelated static helpers. They create a TextView with an id, summarize a SparseArray
 * through TrackGroupBuilder, and look up an instance through a Koin scope for the receiver class.
 * They also build strings by concatenation, argument formatting, marker description and a fixed
 * type-name choice. None of them shares state.
 */
package app.util2

import android.content.Context
import android.util.SparseArray
import android.widget.TextView
import androidx.media3.common.TrackGroup
import com.google.common.base.Function
import track.TrackGroupBuilder
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.koin.core.scope.d
import parameter.ParametersHolder
import qualifier.Qualifier

class TrackGroupBundleMapper : Function<Any?, Any?> {
    companion object {
        @JvmStatic
        fun Context.render(viewId: Int): TextView = TextView(this).also { it.id = viewId }

        @JvmStatic
        fun SparseArray<*>.toTrackGroupInfo(): TrackGroupBuilder.TrackGroupSummary =
            TrackGroupBuilder(this).toSummary()

        @JvmStatic
        fun Class<*>.requireDependency(
            scope: d,
            resolve: (() -> ParametersHolder)?,
            qualifier: Qualifier?,
            marker: Int,
            typeName: String
        ): Any? {
            // The receiver Java class is converted to a KClass, so the lookup key is the class
            // plus the optional qualifier.
            val instance: Any? = scope.c(resolve, this.kotlin, qualifier)
            Intrinsics.reifiedOperationMarker(marker, typeName)
            return instance
        }

        @JvmStatic
        fun buildKey(first: String, second: String?, third: String?, fourth: String?): String =
            StringBuilder(first).append(second).append(third).append(fourth).toString()

        @JvmStatic
        fun Throwable.appendSource(builder: StringBuilder): String =
            builder.apply { append(this@appendSource.message) }.toString()

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, format: String, expression: String): String {
            val formatted = String.format(format, *Arrays.copyOf(args, count))
            Intrinsics.checkNotNullExpressionValue(formatted, expression)
            return formatted
        }

        @JvmStatic
        fun describeMarker(prefix: String, marker: SimpleTypeMarker?, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(marker).append(suffix)

        @JvmStatic
        fun chooseType(type: Int): String =
            when (type) {
                1 -> "Document"
                2 -> "RenderOptions"
                else -> "null"
            }
    }

    /**
     * Any input that is not a TrackGroup throws ClassCastException.
     */
    override fun apply(source: Any?): Any? = (source as TrackGroup).toBundle()
}
