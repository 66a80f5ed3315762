// Stand-in for the outside e-book reader module's ReadRecordActivity: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.about

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

open class ReadRecordActivity : AppCompatActivity() {
    open class RecordAdapter {
        companion object {
            @JvmStatic
            fun b(adapter: RecordAdapter, holder: ItemViewHolder, activity: ReadRecordActivity, view: View?) {
            }

            @JvmStatic
            fun c(adapter: RecordAdapter, holder: ItemViewHolder, view: View?) {
            }
        }
    }
    companion object {
        @JvmStatic
        fun t(activity: ReadRecordActivity, view: View?) {
        }
    }
}
