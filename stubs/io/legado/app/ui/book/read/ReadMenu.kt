// Stand-in for the outside e-book reader module's ReadMenu: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View

open class ReadMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        @JvmStatic
        fun onViewClicked(menu: ReadMenu, view: View?) {
        }

        @JvmStatic
        fun e(menu: ReadMenu, view: View?) {
        }

        @JvmStatic
        fun onBackClick(menu: ReadMenu, view: View?) {
        }
    }
}
