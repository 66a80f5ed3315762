// Stand-in for the outside e-book reader module's BooksAdapterGrid: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

open class BooksAdapterGrid {
    companion object {
        @JvmStatic
        fun b(adapter: BooksAdapterGrid, holder: ItemViewHolder, view: View?) {
        }
    }
}
