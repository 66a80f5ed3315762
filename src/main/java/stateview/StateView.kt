package stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Empty state of a list page: the layout [Builder.emptyViewResId], put next to the list, shows
 * while the list has no items.
 */
class StateView(private val emptyView: View?) {

    fun showEmpty(empty: Boolean) {
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    class Builder {
        var emptyViewResId: Int = 0

        fun build(list: View): StateView {
            val parent = list.parent as? ViewGroup
            if (emptyViewResId == 0 || parent == null) return StateView(null)
            val view = LayoutInflater.from(list.context).inflate(emptyViewResId, parent, false)
            view.visibility = View.GONE
            parent.addView(view)
            return StateView(view)
        }
    }
}
