package com.welsalia.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Puts plain text on the system clipboard; opens the soft keyboard on a field.
 */
object ClipboardUtil {

    fun copy(context: Context, text: String) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Focuses [view] and opens the soft keyboard on it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The same as [showKeyboard]. */
    fun showSoftInput(view: View) = showKeyboard(view)
}
