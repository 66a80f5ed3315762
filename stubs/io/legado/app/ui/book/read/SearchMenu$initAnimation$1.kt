// Stand-in for the outside e-book reader module's search menu animation listener: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.read

import android.view.View

class `SearchMenu$initAnimation$1` {
    companion object {
        @JvmStatic
        fun a(menu: SearchMenu, view: View?) {
        }
    }
}
