package selection

import androidx.databinding.ObservableBoolean

/**
 * A list item that can be selected; the select adapters toggle it.
 */
interface SelectableItem {
    fun isSelect(): ObservableBoolean

    fun setSelect(select: Boolean)
}
