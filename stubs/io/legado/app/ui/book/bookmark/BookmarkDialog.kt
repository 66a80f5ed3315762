// Stand-in for the outside e-book reader module's BookmarkDialog: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.bookmark

import android.view.View
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.entities.Bookmark

open class BookmarkDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun j(dialog: BookmarkDialog, bookmark: Bookmark, view: View?) {
        }
    }
}
