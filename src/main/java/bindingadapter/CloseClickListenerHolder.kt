package bindingadapter

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the browser page: the text colour given as a "#RRGGBB" string.
 */
object CloseClickListenerHolder {

    @JvmStatic
    @BindingAdapter("textColor")
    fun setTextColor(view: TextView, color: String?) {
        view.setTextColor(Color.parseColor(color ?: return))
    }
}
