/*
 * Data-binding adapter that writes a good's formatted pay price, optionally prefixed by a symbol,
 * into a TextView.
 */
package app.binding

import android.widget.TextView
import androidx.camera.core.impl.b
import androidx.databinding.BindingAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

object VipPriceBinding {
    @JvmStatic
    @BindingAdapter(value = ["bindGoodPayPrice", "bindSymbol", "bindReduced"], requireAll = false)
    fun bindGoodPayPrice(textView: TextView, info: GoodInfo?, symbol: String?, reduced: Boolean) {
        // With requireAll = false the adapter can run before info is bound; in that case the
        // existing text is left unchanged.
        if (info == null) {
            return
        }
        // A null or empty symbol is passed on as an empty string.
        val builder = b.e(if (symbol.isNullOrEmpty()) "" else symbol)
        textView.text = builder.append(AhzyVipViewModel.Companion.formatPrice(info, reduced)).toString()
    }
}
