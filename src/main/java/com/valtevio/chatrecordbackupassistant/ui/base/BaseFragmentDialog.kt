/*
 * Dialog-fragment base whose view-binding class is found by reflection from the subclass's type
 * argument. onCreateDialog makes the dialog cancel on outside touches and attaches
 * DialogKeyListener, and onCreateView inflates the binding. onViewCreated sizes and styles the
 * window before running initView, initData and initListener. show adds the fragment, or re-shows
 * it, in a single transaction.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.valtevio.chatrecordbackupassistant.util.LogUtil
import java.lang.reflect.ParameterizedType

/**
 * <pre>
 *     desc  : FragmentDialog基类
 * </pre>
 */
abstract class BaseFragmentDialog<VB : ViewDataBinding> : AppCompatDialogFragment() {

    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(): VB {
        // The subclass must extend this class directly with a concrete binding. For class
        // FooDialog : BaseFragmentDialog<DialogFooBinding>(), argument 0 is DialogFooBinding and
        // its static inflate(LayoutInflater) is called. A deeper or generic subclass fails these
        // casts.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val type = parameterizedType.actualTypeArguments[0] as Class<VB>
        val method = type.getMethod("inflate", LayoutInflater::class.java)
        return (method.invoke(null, layoutInflater) as VB).apply {
            lifecycleOwner = this@BaseFragmentDialog
        }
    }

    /**
     * 设置界面
     */
    abstract fun initView()
    /**
     * 设置数据
     */
    abstract fun initData()

    /**
     * 设置监听器
     */
    abstract fun initListener()

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            //监听返回键
            setOnKeyListener(DialogKeyListener(this@BaseFragmentDialog))
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Any failure here, such as a failed cast or a missing inflate method, is logged and
        // rethrown as IllegalArgumentException that keeps the original as its cause.
        return try {
            inflateBinding().root
        } catch (e: Exception) {
            LogUtil.e("${javaClass.simpleName} fail to generate ViewBinding cause ${e.message}")
            throw IllegalArgumentException(e.message, e)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window setup and all three init hooks run only when a dialog and its window exist, so
        // none of them run if the fragment is used without a dialog.
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val lp = attributes.apply {
                dimAmount = 0.5f
                format = PixelFormat.TRANSPARENT
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            attributes = lp
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.setPadding(0, 0, 0, 0)

            // The cutout-mode field exists only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            // A fully transparent background replaces the default dialog frame, so only the bound
            // layout is drawn.
            setBackgroundDrawable(ColorDrawable(0x00000000))

            initView()
            initData()
            initListener()
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) return
        // Running queued transactions first makes isAdded up to date. A second show right after
        // the first then re-shows the fragment instead of adding it twice, which would throw.
        manager.executePendingTransactions()
        // commitAllowingStateLoss lets the dialog be shown after state has been saved, at the
        // price that this transaction may be lost on restore.
        manager.beginTransaction().apply {
            if (!isAdded) {
                add(this@BaseFragmentDialog, tag)
            }
            show(this@BaseFragmentDialog)
        }.commitAllowingStateLoss()
    }
}
