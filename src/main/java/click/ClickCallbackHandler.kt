package click

import android.view.View

/** The click listener a binding gives to its views: it hands each click back to the binding with the id it was built with. */
class ClickCallbackHandler(private val listener: ClickCallback, private val sourceId: Int) : View.OnClickListener {

    interface ClickCallback {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) {
        listener._internalCallbackOnClick(sourceId, view)
    }
}
