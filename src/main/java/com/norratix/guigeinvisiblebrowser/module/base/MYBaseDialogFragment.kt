package com.norratix.guigeinvisiblebrowser.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.thinkingdata.analytics.aop.FragmentTrackHelper
import com.welsalia.base.util.VipReducedCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A base dialog fragment that inflates its data binding generically, shows a dialog with no window
 * background, and takes its cancel behaviour from overridable hooks, which default to not
 * cancelable. It runs coroutines on the main thread through MainScope and forwards lifecycle and
 * visibility events to FragmentTrackHelper for analytics. show creates a dialog from its class
 * through the FragmentManager's factory and uses the class name as the tag.
 */
abstract class MYBaseDialogFragment<VB: ViewDataBinding> : DialogFragment(), CoroutineScope by MainScope(){

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val lDialog = Dialog(requireContext(), theme)
        // Both backgrounds are cleared, so only the inflated layout's own background is drawn.
        lDialog.window!!.setBackgroundDrawable(null)
        lDialog.window!!.decorView.background = null
        lDialog.setCancelable(cancelable())
        lDialog.setCanceledOnTouchOutside(canceledOnTouchOutside())
        // Returning true consumes every key, including back, so keys cannot dismiss the dialog
        // unless cancelable() is true.
        lDialog.setOnKeyListener { dialog, keyCode, event -> !cancelable() }
        return lDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned before initView runs, so subclasses can use mViewBinding inside
        // initView.
        mViewBinding = VipReducedCallback.createBinding(this, inflater, container)
        initView()
        return mViewBinding.root
    }

    abstract fun initView()

    open fun cancelable() : Boolean { return false }

    open fun canceledOnTouchOutside() : Boolean { return false }

    private fun initSystemUI(dialog: Dialog) {
        dialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialog.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    }

    override fun onDetach() {
        super.onDetach()
        // Cancels the MainScope job. A cancelled scope stays cancelled, so if the same instance is
        // attached again, its later launches never run.
        cancel()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {

        /**
         * fragmentFactory needs a public no-argument constructor on the class. Using the class
         * name as the tag lets callers find the dialog again with findFragmentByTag(clazz.name).
         */
        fun show(fragmentManager: FragmentManager, clazz: Class<DialogFragment>) {
            val lDialogFragment =
                fragmentManager.fragmentFactory.instantiate(clazz.classLoader, clazz.name)

            val lFragmentTransaction = fragmentManager.beginTransaction()
            (lDialogFragment as DialogFragment).show(lFragmentTransaction, clazz.name)
        }

    }
}
