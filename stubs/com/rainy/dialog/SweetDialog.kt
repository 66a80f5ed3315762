// Stand-in for the rainy dialog library's SweetDialog: a DialogFragment whose buttons are described by ButtonConfig.
package com.rainy.dialog

import androidx.fragment.app.DialogFragment

open class SweetDialog : DialogFragment() {
    class ButtonConfig(
        val text: CharSequence?,
        val dismissOnClick: Boolean = true,
        val clickAction: (() -> Unit)? = null
    )
}
