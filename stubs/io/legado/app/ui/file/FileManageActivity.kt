// Stand-in for the outside e-book reader module's FileManageActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.file

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

open class FileManageActivity : AppCompatActivity() {
    open class PathAdapter {
        companion object {
            @JvmStatic
            fun onItemViewClicked(activity: FileManageActivity, holder: ItemViewHolder, adapter: PathAdapter, view: View?) {
            }
        }
    }
    companion object {
    }
}
