/*
 * Key listener for BaseFragmentDialog's dialog that returns false for every key, back presses
 * included, so the dialog's own key handling always runs.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(private val fragment: BaseFragmentDialog<*>): DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            false
        } else false
    }
}
