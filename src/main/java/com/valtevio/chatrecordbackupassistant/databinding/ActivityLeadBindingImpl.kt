/*
 * Binds the onboarding screen's next button to a LeadActivity through a NextClickAction, using a
 * small dirty mask in which 0x1 means the click target changed and 0x4 means a full invalidation.
 * No LiveData is observed, so onFieldChange never requests work, and the view model is only
 * stored. Each tap either advances the pager one page or, on the last page, clears the
 * first-launch flag and opens MainActivity.
 */
package com.valtevio.chatrecordbackupassistant.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.welsalia.base.util.FragmentLauncher
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.ui.activity.LeadActivity
import com.norratix.guigeinvisiblebrowser.module.main.MainActivity
import com.valtevio.chatrecordbackupassistant.viewmodel.LeadViewModel
import com.hjq.shape.view.ShapeButton

/**
 * Passes 0 observable slots. Mapped slots 1, 3 and 2 go to the superclass as the next button,
 * title text and pager; slot 0 is the root layout.
 */
class ActivityLeadBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any>
) : ActivityLeadBinding(bindingComponent, root, 0, bindings[1] as ShapeButton, bindings[3] as TextView, bindings[2] as ViewPager) {
    private var nextClick: NextClickAction? = null
    /**
     * The -1 is replaced by 0x4 when init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1
    private val rootLayout: LinearLayout = bindings[0] as LinearLayout

    init {
        btNext.tag = null
        rootLayout.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * 0x4 falls inside the 0x5 mask, so a full invalidation re-attaches the next button's click
     * action.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * The superclass was given no observable slots, so there is never a field change to react to.
     */
    public override fun onFieldChange(index: Int, viewModel: Any?, field: Int): Boolean {
        return false
    }

    override fun setOnClickListener(onClickListener: LeadActivity?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: LeadViewModel?) {
        this.mViewModel = viewModel
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                setOnClickListener(variable as LeadActivity?)
            }
            29 -> {
                setViewModel(variable as LeadViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Example: setOnClickListener sets 0x1, and 0x1 & 0x5 is non-zero, so the cached
     * NextClickAction is re-pointed at the new activity and attached to btNext. With a null
     * activity the action stays null and setOnClick receives null.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val onClickListener = mOnClickListener
        var nextClick: NextClickAction? = null
        if ((dirtyFlags and 0x5L) != 0L && onClickListener != null) {
            nextClick = this.nextClick
            if (nextClick == null) {
                nextClick = NextClickAction()
                this.nextClick = nextClick
            }
            nextClick.activity = onClickListener
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            CommonBindingAdapter.setOnClick(btNext, nextClick)
        }
    }

    /**
     * The last page is index size - 1 of pageList. Example: with three pages, taps on items 0 and
     * 1 move to pages 1 and 2, and a tap on item 2 sets isFirstLaunch to false, starts
     * MainActivity with CLEAR_TOP and SINGLE_TOP, and finishes this activity.
     */
    class NextClickAction : Function0<Unit> {
        lateinit var activity: LeadActivity

        override fun invoke() {
            val activity = activity
            if ((activity.binding as ActivityLeadBinding).vpLead.currentItem == (activity.pageList.value as List<*>).size - 1) {
                activity.isFirstLaunch = false
                val starter = FragmentLauncher.create(activity)
                starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                starter.startActivity(MainActivity::class.java, null)
                activity.finish()
            } else {
                (activity.mViewBinding as ActivityLeadBinding).vpLead.currentItem =
                    (activity.mViewBinding as ActivityLeadBinding).vpLead.currentItem + 1
            }
        }
    }

    /**
     * The pager and title are found by id and placed in slots 2 and 3; the button in slot 1 and
     * the root in slot 0 are found by their tags, which init then clears.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.vp_lead, 2)
            put(R.id.tv_title, 3)
        }
    }
}
