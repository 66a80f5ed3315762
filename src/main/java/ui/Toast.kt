package ui

import androidx.fragment.app.Fragment
import toast.ToastUtil

/** Shows [message] as a short toast over this fragment. */
fun Fragment.toast(message: String) = ToastUtil.show(this, message)
