/*
 * Provides a Guava Function that turns a media3 Cue into its serializable Bundle, for use wherever
 * a Function-based transform is expected. The companion adds static helpers: setting a TextView's
 * id and building layout params, appending a RecyclerView value to a builder, joining three
 * strings, and reading a metadata boolean flag with a not-null check. The helpers share no state.
 */
package app.util2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.common.text.Cue
import com.bytedance.sdk.component.widget.recycler.RecyclerView
import com.google.common.base.Function
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

class CueBundleMapper : Function<Any?, Any?> {
    companion object {
        @JvmStatic
        fun TextView.applySize(viewId: Int, width: Int, height: Int): LinearLayout.LayoutParams {
            this.id = viewId
            return LinearLayout.LayoutParams(width, height)
        }

        @JvmStatic
        fun RecyclerView.attachTarget(target: StringBuilder): String =
            target.apply { append(this@attachTarget.b()) }.toString()

        @JvmStatic
        fun joinText(prefix: String?, middle: String?, suffix: String?): String =
            "$prefix$middle$suffix"

        @JvmStatic
        fun Flags.BooleanFlagField.requireEnabled(flags: Int, expression: String): Boolean {
            val enabled = get(flags)
            // Throws NullPointerException naming the expression if the flag read returned null, so
            // callers get a non-null Boolean.
            Intrinsics.checkNotNullExpressionValue(enabled, expression)
            return enabled
        }
    }

    /**
     * Any input that is not a Cue throws ClassCastException.
     */
    override fun apply(source: Any?): Any? = (source as Cue).toSerializableBundle()
}
