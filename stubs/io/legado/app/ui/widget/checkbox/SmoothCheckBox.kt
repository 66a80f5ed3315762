// Stand-in for the outside e-book reader module's SmoothCheckBox: a check box view that toggles on tap and redraws on each animation step.
package io.legado.app.ui.widget.checkbox

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

open class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var isChecked: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    companion object {
        @JvmStatic
        fun onAnimatorUpdate(box: SmoothCheckBox, animation: ValueAnimator) {
            box.invalidate()
        }

        /** Tap: flips the checked state. */
        @JvmStatic
        fun d(box: SmoothCheckBox, view: View?) {
            box.isChecked = !box.isChecked
        }
    }
}
