// Stand-in for the outside e-book reader module's SearchContentActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.searchContent

import androidx.appcompat.app.AppCompatActivity
import android.view.View

open class SearchContentActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onViewClicked(activity: SearchContentActivity, view: View?) {
        }

        @JvmStatic
        fun v(activity: SearchContentActivity, view: View?) {
        }

        @JvmStatic
        fun u(activity: SearchContentActivity, view: View?) {
        }
    }
}
