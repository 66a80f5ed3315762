/*
 * Base fragment that inflates its ViewBinding through inflateBinding, optionally under a Toolbar,
 * and calls onFragmentCreated from onViewCreated. Toolbar back goes through onKeyBack first. Its
 * coroutine scope is cancelled in onDestroy.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Fragment base: inflates the ViewBinding named by the subclass's type argument, optionally under a
 * toolbar, and calls onFragmentCreated once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), CoroutineScope by MainScope() {

    val TAG: String = javaClass.simpleName

    lateinit var mViewBinding: VB

    var mToolBar: Toolbar? = null

    open fun isSupportToolbar(): Boolean = true

    open fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    open fun initView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The container is passed as the parent with attach set to false, so the view gets layout
        // params while the fragment manager does the attaching.
        mViewBinding = inflateBinding(javaClass, inflater, container)
        if (!isSupportToolbar()) return mViewBinding.root
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = Toolbar(inflater.context)
        toolbar.setNavigationOnClickListener { onToolbarBackPress() }
        root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        root.addView(mViewBinding.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        mToolBar = toolbar
        return root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        initView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    /**
     * Back key or toolbar back. Returning true keeps the page; false lets the host go back.
     */
    open fun onKeyBack(fromBar: Boolean): Boolean = false

    open fun onToolbarBackPress() {
        // If onKeyBack returns true, the page stays. The default false forwards to the activity's
        // back dispatcher, and nothing happens when the fragment has no activity.
        if (!onKeyBack(true)) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroy() {
        // This is tied to onDestroy, not onDestroyView, so coroutines can still run after the view
        // is gone while mViewBinding holds the old binding.
        cancel()
        super.onDestroy()
    }
}
