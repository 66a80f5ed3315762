// Stand-in for the outside e-book reader module's ImportBookActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.import_.local

import androidx.appcompat.app.AppCompatActivity
import android.view.View

open class ImportBookActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onViewClicked(activity: ImportBookActivity, view: View?) {
        }
    }
}
