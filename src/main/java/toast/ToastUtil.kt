package toast

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows a toast from whatever the caller holds: a Context, a Fragment (dialog fragments included),
 * a View or a Dialog. Nothing is shown when none of these gives a context.
 */
object ToastUtil {

    @JvmStatic
    fun show(owner: Any?, message: String?) = toast(owner, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(owner: Any?, message: String?) = toast(owner, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShortToast(owner: Any?, message: String?) = toast(owner, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(owner: Any?, message: String?) = toast(owner, message, Toast.LENGTH_LONG)

    private fun toast(owner: Any?, message: String?, duration: Int) {
        val context = when (owner) {
            is Context -> owner
            is Fragment -> owner.context
            is View -> owner.context
            is Dialog -> owner.context
            else -> null
        } ?: return
        Toast.makeText(context.applicationContext ?: context, message.orEmpty(), duration).show()
    }
}
