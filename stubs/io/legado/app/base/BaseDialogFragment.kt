// Stand-in for the outside e-book reader module's BaseDialogFragment: the reader dialogs' base; back closes the dialog.
package io.legado.app.base

import android.view.View
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {
    companion object {
        /** Back pressed in the dialog's toolbar: closes it. */
        @JvmStatic
        fun onBackPressed(dialog: BaseDialogFragment, v: View?) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
