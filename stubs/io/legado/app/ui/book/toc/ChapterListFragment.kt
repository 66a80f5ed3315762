// Stand-in for the outside e-book reader module's ChapterListFragment: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.book.toc

import android.view.View
import androidx.fragment.app.Fragment

open class ChapterListFragment : Fragment() {
    companion object {
        @JvmStatic
        fun handleClick(fragment: ChapterListFragment, view: View?) {
        }

        @JvmStatic
        fun j(fragment: ChapterListFragment, view: View?) {
        }

        /** Observer body: hands the observed value to the callback. */
        @JvmStatic
        fun g(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }
    }
}
