// Stand-in for the rainy dialog library's DialogFactory: builds a CommonBindDialog from a configuration.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

object DialogFactory {
    @JvmStatic
    fun <B : ViewDataBinding> bindDialog(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().apply(config)

    @JvmStatic
    fun <B : ViewDataBinding> create(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
        CommonBindDialog<B>().apply(config)
}
