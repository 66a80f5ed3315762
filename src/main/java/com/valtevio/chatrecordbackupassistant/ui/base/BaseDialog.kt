package com.valtevio.chatrecordbackupassistant.ui.base

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.f_2
import razerdp.basepopup.h_2

/**
 * D is the concrete subclass itself.
 */
abstract class BaseDialog<VB : ViewDataBinding, D : BaseDialog<VB, D>>(activity: ComponentActivity) : BasePopupWindow(activity) {

    lateinit var binding: VB

    val bindingInitializer: (VB) -> Unit = {}

    /**
     * A content view without data binding returns early, so binding stays uninitialised and
     * reading it throws.
     */
    final override fun f(contentView: View) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(contentView)
        if (binding == null) {
            return
        }
        // Unchecked cast: a layout bound to another binding class fails only when binding is used
        // as VB.
        @Suppress("UNCHECKED_CAST")
        this.binding = binding as VB
        initViews()
        initData()
        initListener()
        // Runs after the three init hooks; by default it does nothing.
        bindingInitializer.invoke(this.binding)
    }

    open fun showAtGravity(gravity: Int = Gravity.CENTER) {
        val k = this.getLayoutId()
        val helper = this.c
        val popupContext = context ?: f_2.c
        var inflated: View?
        try {
            // A throwaway FrameLayout parent yields layout params without attaching the view.
            inflated = LayoutInflater.from(popupContext).inflate(
                k, FrameLayout(popupContext), false
            )
            val params = inflated.layoutParams
            if (params != null) {
                // The layout root's gravity is copied only when the current value equals
                // NO_GRAVITY.
                if (helper.q == Gravity.NO_GRAVITY) {
                    if (params is LinearLayout.LayoutParams) {
                        helper.q = params.gravity
                    } else if (params is FrameLayout.LayoutParams) {
                        helper.q = params.gravity
                    }
                }
                helper.x = if (params is ViewGroup.MarginLayoutParams) ViewGroup.MarginLayoutParams(params) else ViewGroup.MarginLayoutParams(
                    params
                )
            }
        } catch (e: Exception) {
            // Inflation failure is printed, and null content is passed on instead of throwing.
            e.printStackTrace()
            inflated = null
        }
        l = h_2(this, inflated)
        if (context != null) {
            l.run()
        }
        // Assigned after the layout step, so the argument overrides any gravity copied from the
        // layout root.
        c.q = gravity
        // Clears only bit 0 and keeps the other bits.
        c.h = c.h and (1.inv())
        c.l(false)
        i(null, false)
    }

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    abstract fun initData()
    abstract fun initListener()
}
