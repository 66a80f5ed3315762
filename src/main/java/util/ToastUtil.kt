package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toasts from a context or from a fragment (a dialog fragment included); a detached fragment shows none.
 */
object ToastUtil {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun show(fragment: Fragment, message: String) {
        fragment.context?.let { show(it, message) }
    }

    fun showToast(context: Context, message: String) = show(context, message)

    fun showToast(fragment: Fragment, message: String) = show(fragment, message)
}
