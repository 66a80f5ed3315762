package util

import android.content.Context
import bg.d

/** Size conversion in whole pixels, as the list spacings take it. */
object DensityUtil {
    /** [dp] density-independent pixels in whole pixels on [context]'s screen. */
    fun dpToPx(context: Context, dp: Int): Int = (d.a(context, dp) + 0.5f).toInt()

    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)
}
