/*
 * Data binding adapters for two layout attributes: gone switches a view between GONE and VISIBLE,
 * and radius clips it to a rounded rectangle.
 */
package app.databinding

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.BindingAdapter

object ViewBindingAdapters {

    @BindingAdapter(value = ["gone"], requireAll = false)
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("radius")
    fun setRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                val width = v.width
                val height = v.height
                val density = Resources.getSystem().displayMetrics.density
                // radius is taken as dp, scaled by the system display density, plus 0.5; e.g. 8 at
                // density 2.0 gives a 16.5 px corner.
                outline.setRoundRect(0, 0, width, height, radius * density + 0.5f)
            }
        }
        view.clipToOutline = true
    }


}
