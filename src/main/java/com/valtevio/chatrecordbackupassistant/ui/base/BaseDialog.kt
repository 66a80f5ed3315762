/*
 * Popup base on BasePopupWindow whose content is a data-binding layout. Once the popup hands over
 * its content view, onViewCreated binds it and runs initViews, initData, initListener and then
 * bindingInitializer, always in that order. A subclass's hooks can therefore rely on binding being
 * set.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.view.Gravity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import razerdp.basepopup.BasePopupWindow

abstract class BaseDialog<VB : ViewDataBinding, D : BaseDialog<VB, D>?>(activity: ComponentActivity) : BasePopupWindow(activity) {

    lateinit var binding: VB

    val bindingInitializer: (VB) -> Unit = {}

    final override fun onViewCreated(contentView: View) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(contentView)
        // When bind yields null, every hook is skipped and binding stays unset, so reading it
        // later throws UninitializedPropertyAccessException.
        if (binding == null) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        this.binding = binding as VB
        initViews()
        initData()
        initListener()
        bindingInitializer.invoke(this.binding)
    }

    /**
     * Inflates the layout, which reaches onViewCreated, and shows the popup at [gravity].
     */
    open fun showAtGravity(gravity: Int = Gravity.CENTER) {
        setContentView(layoutId)
        popupGravity = gravity
        showPopupWindow()
    }

    abstract val layoutId: Int
    abstract fun initViews()
    abstract fun initData()
    abstract fun initListener()
}
