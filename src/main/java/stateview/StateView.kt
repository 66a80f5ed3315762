package stateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Empty state of a list page: the layout [Builder.emptyViewResId], put next to the list, shows
 * while the list has no items; the layout [Builder.loadingLayoutId], when set, while it loads.
 */
class StateView(private val emptyView: View?, private val loadingView: View? = null) {

    fun showLoading(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showEmpty(empty: Boolean) {
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    class Builder {
        var emptyViewResId: Int = 0

        /** The same setting as [emptyViewResId]. */
        var emptyLayout: Int
            get() = emptyViewResId
            set(value) { emptyViewResId = value }

        var loadingLayoutId: Int = 0

        fun build(list: View): StateView {
            val parent = list.parent as? ViewGroup ?: return StateView(null)
            return StateView(inflate(emptyViewResId, parent), inflate(loadingLayoutId, parent))
        }

        private fun inflate(layoutId: Int, parent: ViewGroup): View? {
            if (layoutId == 0) return null
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            view.visibility = View.GONE
            parent.addView(view)
            return view
        }
    }
}
