package v0

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Toasts from a context or a fragment: show, showToast and showShortToast are short, showLongToast long.
 */
object ToastUtil {
    fun show(context: Context, message: String) = toast(context, message, Toast.LENGTH_SHORT)

    fun show(fragment: Fragment, message: String) = showShortToast(fragment, message)

    fun showToast(fragment: Fragment, message: String) = showShortToast(fragment, message)

    fun showShortToast(context: Context, message: String) = toast(context, message, Toast.LENGTH_SHORT)

    fun showShortToast(fragment: Fragment, message: String) {
        fragment.context?.let { toast(it, message, Toast.LENGTH_SHORT) }
    }

    fun showLongToast(context: Context, message: String) = toast(context, message, Toast.LENGTH_LONG)

    fun showLongToast(fragment: Fragment, message: String) {
        fragment.context?.let { toast(it, message, Toast.LENGTH_LONG) }
    }

    fun showToast(context: Context, message: String) = toast(context, message, Toast.LENGTH_SHORT)

    private fun toast(context: Context, message: String, length: Int) {
        Toast.makeText(context, message, length).show()
    }
}
