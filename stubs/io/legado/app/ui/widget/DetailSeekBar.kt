// Stand-in for the outside e-book reader module's DetailSeekBar: the reader's screens are not part of this app, so its click handlers change nothing
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.view.View

open class DetailSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        @JvmStatic
        fun onBackClick(bar: DetailSeekBar, view: View?) {
        }
    }
}
