// Stand-in for the outside e-book reader module's SearchMenu: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View

open class SearchMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        @JvmStatic
        fun onViewClicked(menu: SearchMenu, view: View?) {
        }

        @JvmStatic
        fun f(menu: SearchMenu, view: View?) {
        }
    }
}
