// Stand-in for the rainy dialog library's shortened dialog builder (b.a): builds a CommonBindDialog from a configuration.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object b {
    @JvmStatic
    fun <B : ViewDataBinding> a(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().apply(config)
}
