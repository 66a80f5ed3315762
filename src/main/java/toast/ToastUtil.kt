package toast

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Short and long toasts, shown from a Context, a Fragment or a dialog, from any thread (a toast made
 * off the main thread is posted to it).
 */
object ToastUtil {

    private fun contextOf(owner: Any): Context? = when (owner) {
        is Context -> owner
        is DialogFragment -> owner.activity ?: owner.dialog?.context
        is Fragment -> owner.context
        is Dialog -> owner.context
        else -> null
    }

    private fun toast(owner: Any, message: String, duration: Int) {
        val context = contextOf(owner) ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, duration).show() }
        }
    }

    fun show(owner: Any, message: String) = toast(owner, message, Toast.LENGTH_SHORT)

    fun showToast(owner: Any, message: String) = toast(owner, message, Toast.LENGTH_SHORT)

    fun showShortToast(owner: Any, message: String) = toast(owner, message, Toast.LENGTH_SHORT)

    fun showLongToast(owner: Any, message: String) = toast(owner, message, Toast.LENGTH_LONG)
}
