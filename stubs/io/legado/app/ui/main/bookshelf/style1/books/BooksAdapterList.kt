// Stand-in for the outside e-book reader module's BooksAdapterList: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

open class BooksAdapterList {
    companion object {
        @JvmStatic
        fun b(adapter: BooksAdapterList, holder: ItemViewHolder, view: View?) {
        }
    }
}
