package bg

import android.content.Context

/** Size conversion under the short name the app's binding adapters call. */
object d {
    /** [dp] density-independent pixels in pixels on [context]'s screen. */
    @JvmStatic
    fun a(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
