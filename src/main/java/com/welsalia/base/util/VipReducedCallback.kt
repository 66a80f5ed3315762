package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.inflateBinding

/** Creates a screen's binding from the binding type its class names as a type argument. */
object VipReducedCallback {

    fun <VB : ViewBinding> createBinding(owner: Any, inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(owner.javaClass, inflater, container)
}
