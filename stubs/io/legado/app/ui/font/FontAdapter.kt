// Stand-in for the outside e-book reader module's FontAdapter: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.font

import android.view.View
import io.legado.app.utils.FileDoc

open class FontAdapter {
    companion object {
        @JvmStatic
        fun onFontItemClick(adapter: FontAdapter, fileDoc: FileDoc, view: View?) {
        }
    }
}
