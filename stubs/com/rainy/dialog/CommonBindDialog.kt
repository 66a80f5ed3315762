// Stand-in for the rainy dialog library's CommonBindDialog: a DialogFragment that inflates a data-binding layout and hands the binding to the caller's binder.
package com.rainy.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The callers configure it in several spellings (readable setters, properties and the short
 * one-letter forms); each spelling writes the same setting.
 */
open class CommonBindDialog<B : ViewDataBinding> : DialogFragment() {

    @set:JvmName("assignLayoutId")
    var layoutId: Int = 0

    @set:JvmName("assignGravity")
    var gravity: Int = Gravity.CENTER

    /** Width as a share of the screen width; 0 or less keeps the layout's own width. */
    @set:JvmName("assignWidthScale")
    var widthScale: Float = 0.8f

    /** Height as a share of the screen height; 0 or less keeps the layout's own height. */
    @set:JvmName("assignHeightRatio")
    var heightRatio: Float = 0f

    @set:JvmName("assignDimAmount")
    var dimAmount: Float = 0.5f

    var canceledOnTouchOutside: Boolean = true
    var fullScreen: Boolean = false
    var transparentBackground: Boolean = false

    /** Vertical offset of the window in dp. */
    var offsetY: Float = 0f

    /** Tag the dialog is shown under; null uses the class name. */
    var e: String? = null

    @set:JvmName("assignAction")
    var action: ((B, Dialog) -> Unit)? = null

    private var setupBlock: ((B) -> Unit)? = null
    private var contextInitializer: ((Context) -> ((B, Dialog) -> Unit))? = null

    var binding: B? = null
        private set

    /** The activity the dialog is shown on: the activity the configuration and binder work with. */
    val activity: FragmentActivity
        @JvmName("hostActivity") get() = requireActivity()

    var w: Int
        get() = layoutId
        set(value) { layoutId = value }
    var mLayoutRes: Int
        get() = layoutId
        set(value) { layoutId = value }
    var layoutRes: Int
        get() = layoutId
        set(value) { layoutId = value }
    var dialogLayout: Int
        get() = layoutId
        set(value) { layoutId = value }
    var mGravity: Int
        get() = gravity
        set(value) { gravity = value }
    var widthRatio: Float
        get() = widthScale
        @JvmName("assignWidthRatio") set(value) { widthScale = value }
    var mWidthPercent: Float
        get() = widthScale
        set(value) { widthScale = value }
    var heightRate: Float
        get() = heightRatio
        set(value) { heightRatio = value }
    var v: ((B, Dialog) -> Unit)?
        get() = action
        set(value) { action = value }
    var bindAction: ((B, Dialog) -> Unit)?
        get() = action
        set(value) { action = value }

    fun setLayoutId(id: Int) { layoutId = id }
    fun withLayoutId(id: Int) { layoutId = id }
    fun setGravity(value: Int) { gravity = value }
    fun j(value: Int) { gravity = value }
    fun setWidthScale(scale: Float) { widthScale = scale }
    fun setWidthRatio(scale: Float) { widthScale = scale }
    fun p(scale: Float) { widthScale = scale }
    fun setHeightRatio(scale: Float) { heightRatio = scale }
    fun setDimAmount(amount: Float) { dimAmount = amount }
    fun withDimAmount(amount: Float) { dimAmount = amount }
    fun g(amount: Float) { dimAmount = amount }
    fun cancelable(value: Boolean) { isCancelable = value }
    fun withCancelable(value: Boolean) { isCancelable = value }
    fun c(value: Boolean) { isCancelable = value }
    fun cancelOnTouchOutside(value: Boolean) { canceledOnTouchOutside = value }
    fun withCanceledOnTouchOutside(value: Boolean) { canceledOnTouchOutside = value }
    fun d(value: Boolean) { canceledOnTouchOutside = value }
    fun setFullScreen() { fullScreen = true }
    fun applyStyle() { fullScreen = true }
    fun n() { fullScreen = true }
    fun applyWindowStyle() { fullScreen = true }
    fun b() { transparentBackground = true }
    fun o(dp: Float) { offsetY = dp }

    fun setAction(binder: (B, Dialog) -> Unit) { action = binder }
    fun action(binder: (B, Dialog) -> Unit) { action = binder }
    fun setBinder(binder: (B, Dialog) -> Unit) { action = binder }
    fun setInitializer(binder: (B, Dialog) -> Unit) { action = binder }
    fun onBind(binder: (B, Dialog) -> Unit) { action = binder }
    fun onCreate(binder: (B, Dialog) -> Unit) { action = binder }
    fun setup(block: (B) -> Unit) { setupBlock = block }
    fun initWithContext(block: (Context) -> ((B, Dialog) -> Unit)) { contextInitializer = block }

    fun show(activity: FragmentActivity): CommonBindDialog<B> = apply { show(activity.supportFragmentManager, tagName()) }
    fun show(fragment: Fragment): CommonBindDialog<B> = apply { show(fragment.childFragmentManager, tagName()) }
    fun r(activity: FragmentActivity): CommonBindDialog<B> = show(activity)
    fun q(fragment: Fragment): CommonBindDialog<B> = show(fragment)

    fun showAllowingStateLoss(fragment: Fragment): CommonBindDialog<B> = apply {
        showAllowingStateLoss(fragment.childFragmentManager)
    }

    private fun showAllowingStateLoss(manager: FragmentManager) {
        manager.beginTransaction().add(this, tagName()).commitAllowingStateLoss()
    }

    private fun tagName(): String = e ?: javaClass.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        require(layoutId != 0) { "CommonBindDialog has no layout" }
        val bound = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding = bound
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bound = binding ?: return
        bound.lifecycleOwner = viewLifecycleOwner
        setupBlock?.invoke(bound)
        contextInitializer?.let { action = it(requireContext()) }
        action?.invoke(bound, requireDialog())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        val window = dialog.window ?: return
        if (transparentBackground || fullScreen) window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val metrics = resources.displayMetrics
        val params = window.attributes
        params.width = when {
            fullScreen -> ViewGroup.LayoutParams.MATCH_PARENT
            widthScale > 0f -> (metrics.widthPixels * widthScale).toInt()
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        params.height = when {
            fullScreen -> ViewGroup.LayoutParams.MATCH_PARENT
            heightRatio > 0f -> (metrics.heightPixels * heightRatio).toInt()
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        params.gravity = gravity
        params.dimAmount = dimAmount
        params.y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetY, metrics).toInt()
        window.attributes = params
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}

/** Builds a [CommonBindDialog] from the caller's configuration; show it with one of its show forms. */
fun <B : ViewDataBinding> bindDialog(config: CommonBindDialog<B>.() -> Unit): CommonBindDialog<B> =
    CommonBindDialog<B>().apply(config)
