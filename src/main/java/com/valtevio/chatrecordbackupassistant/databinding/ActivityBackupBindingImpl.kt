/*
 * Binds the backup screen's views to a BackupActivity click target and a BackupViewModel, and
 * tracks what must be refreshed in one bit mask. Setters and LiveData callbacks OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes and clears the mask under the lock
 * and updates only the views whose bits are set. Bits 0x1, 0x2 and 0x4 stand for the
 * backupEnabled, selectAllState and type LiveData, 0x8 and 0x10 for the two variables, and 0x20
 * for a full invalidation, while higher bits record which branch a value took. Four small
 * click-action objects forward taps to the current activity.
 */
package com.valtevio.chatrecordbackupassistant.databinding

import android.Manifest
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valtevio.chatrecordbackupassistant.BR
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.ui.activity.AdDialogInitializer
import com.valtevio.chatrecordbackupassistant.ui.activity.BackupActivity
import com.valtevio.chatrecordbackupassistant.ui.activity.EnableFlagAction
import com.valtevio.chatrecordbackupassistant.util.FailActionWrapper
import com.valtevio.chatrecordbackupassistant.util.PermissionFailAction
import com.valtevio.chatrecordbackupassistant.util.PermissionResultHandler
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.hjq.shape.view.ShapeButton

/**
 * The 3 passed to the superclass is the number of observable slots, matching indexes 0 to 2 used
 * by updateLiveDataRegistration and onFieldChange; slots 10 and 11 of the mapped array become the
 * tab layout and pager.
 */
class ActivityBackupBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any>
) : ActivityBackupBinding(bindingComponent, root, 3, bindings[10] as TabLayout, bindings[11] as ViewPager2) {
    private var backClick: BackClickAction? = null
    private var backupClick: BackupClickAction? = null
    private var permissionClick: PermissionClickAction? = null
    private var selectAllClick: SelectAllClickAction? = null
    /**
     * Starts at -1, with every bit set, but the init block's invalidateAll replaces it with 0x20
     * before any binding runs.
     */
    private var dirtyFlags: Long = -1

    /**
     * Indexes 0 to 9 come from the layout's tagged views; each cast must match the view type at
     * that position, or construction throws ClassCastException.
     */
    private val rootLayout: LinearLayout = bindings[0] as LinearLayout
    private val headerFrame: FrameLayout = bindings[1] as FrameLayout
    private val backIcon: ImageView = bindings[2] as ImageView
    private val titleText: TextView = bindings[3] as TextView
    private val selectAllLayout: LinearLayout = bindings[4] as LinearLayout
    private val selectAllIcon: ImageView = bindings[5] as ImageView
    private val selectAllText: TextView = bindings[6] as TextView
    private val backupText: TextView = bindings[7] as TextView
    private val permissionLayout: LinearLayout = bindings[8] as LinearLayout
    private val permissionButton: ShapeButton = bindings[9] as ShapeButton

    /**
     * Clears the tags that mapBindings used to locate views, then marks everything dirty so the
     * first executeBindings fills every view.
     */
    init {
        this.rootLayout.tag = null
        this.headerFrame.tag = null
        this.backIcon.tag = null
        this.titleText.tag = null
        this.selectAllLayout.tag = null
        this.selectAllIcon.tag = null
        this.selectAllText.tag = null
        this.backupText.tag = null
        this.permissionLayout.tag = null
        this.permissionButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings walks root and fills a 12-slot array; slots 10 and 11 are the views found by the
     * ids in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Returns true right after construction as well, because of the 0x20 bit set in init.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns rather than ORs: 0x20 is contained in every mask tested in executeBindings (0x28,
     * 0x34, 0x33, 0x31, 0x32), so it alone forces each view to refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(index: Int, viewModel: Any?, field: Int): Boolean {
        // The index is the slot given to updateLiveDataRegistration: 0 for backupEnabled, 1 for
        // selectAllState and 2 for type. Returning true asks the framework for a rebind; any other
        // slot returns false.
        when (index) {
            2 -> return onChangeViewModelType(viewModel as MutableLiveData<Int>, field)
            1 -> return onChangeViewModelSelectAll(viewModel as MutableLiveData<Boolean>, field)
            0 -> return onChangeViewModelHasPermission(viewModel as MutableLiveData<Boolean>, field)
        }
        return false
    }

    private fun onChangeViewModelHasPermission(viewModelHasPermission: MutableLiveData<Boolean>, field: Int): Boolean {
        // Only whole-value changes (BR._all) count; any other field id leaves the mask alone and
        // reports no change.
        if (field != BR._all) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelSelectAll(viewModelSelectAll: MutableLiveData<Boolean>, field: Int): Boolean {
        if (field != BR._all) {
            return false
        }
        synchronized(this) {
            // Bit 0x2 lies only in the masks 0x32 and 0x33, so it refreshes the select-all icon
            // and label and nothing else.
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelType(viewModelType: MutableLiveData<Int>, field: Int): Boolean {
        if (field != BR._all) {
            return false
        }
        synchronized(this) {
            // Bit 0x4 lies in 0x34, so a type change re-evaluates the a_2.c() branch and the
            // title.
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Bit 0x8 lies only in mask 0x28 in executeBindings, so a new activity re-points the four
     * click listeners without touching any text or visibility.
     */
    override fun setOnClickListener(onClickListener: BackupActivity?) {
        this.mOnClickListener = onClickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Bit 0x10 lies in 0x34, 0x31 and 0x32, so a new view model refreshes the title, the
     * permission visibility and the select-all state, and re-registers the LiveData observers
     * against the new object.
     */
    override fun setViewModel(viewModel: BackupViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * 18 and 29 are the BR ids that the two setters notify; any other id returns false, telling
     * the caller the variable does not belong to this binding.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                setOnClickListener(variable as BackupActivity?)
            }
            29 -> {
                setViewModel(variable as BackupViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    public override fun executeBindings() {
        // Takes a snapshot and clears the mask under the lock, so a change that arrives while
        // views are updated sets fresh bits and causes another pass instead of being lost.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val onClickListener = mOnClickListener
        val viewModel = mViewModel
        var selectAllClick: SelectAllClickAction? = null
        var backClick: BackClickAction? = null
        var backupClick: BackupClickAction? = null
        var permissionClick: PermissionClickAction? = null
        // Click handlers are reused and only rebound to the current activity
        if ((dirtyFlags and 0x28L) != 0L && onClickListener != null) {
            // When the listener is null this block is skipped and the four locals stay null, so
            // setOnClick below receives null for every view.
            selectAllClick = this.selectAllClick
            if (selectAllClick == null) {
                selectAllClick = SelectAllClickAction()
                this.selectAllClick = selectAllClick
            }
            selectAllClick.activity = onClickListener
            backClick = this.backClick
            if (backClick == null) {
                backClick = BackClickAction()
                this.backClick = backClick
            }
            backClick.activity = onClickListener
            backupClick = this.backupClick
            if (backupClick == null) {
                backupClick = BackupClickAction()
                this.backupClick = backupClick
            }
            backupClick.activity = onClickListener
            permissionClick = this.permissionClick
            if (permissionClick == null) {
                permissionClick = PermissionClickAction()
                this.permissionClick = permissionClick
            }
            permissionClick.activity = onClickListener
        }
        // Records which way a_2.c() went: 0x80 when it is true and 0x40 when it is false. Only
        // 0x40 leads to reading type below, so when a_2.c() is true the type LiveData is not
        // registered in this pass.
        if ((dirtyFlags and 0x34L) != 0L) {
            dirtyFlags = if (com.welsalia.common.util.a_2.c()) {
                dirtyFlags or 0x80L
            } else {
                dirtyFlags or 0x40L
            }
        }
        var hasPermission = false
        var noPermission = false
        var selectAll = false
        var selectAllLabel: String? = null
        // Example: a change to selectAllState sets only 0x2. 0x2 & 0x33 enters this block, 0x2 &
        // 0x31 is zero so backupEnabled is skipped, and 0x2 & 0x32 reads the new select-all value.
        if ((dirtyFlags and 0x33L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                val hasPermissionData = viewModel?.backupEnabled
                updateLiveDataRegistration(0, hasPermissionData)
                // safeUnbox turns a null view model, a null LiveData or a null value into false,
                // so noPermission stays true until backupEnabled holds true.
                hasPermission = ViewDataBinding.safeUnbox(hasPermissionData?.value)
                noPermission = !hasPermission
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val selectAllData = viewModel?.selectAllState
                updateLiveDataRegistration(1, selectAllData)
                selectAll = ViewDataBinding.safeUnbox(selectAllData?.value)
                // 0x200 later chooses ic_sel and 0x100 chooses ic_unsel, and the label is picked
                // from the same boolean.
                dirtyFlags = if (selectAll) {
                    dirtyFlags or 0x200L or 0x2000L
                } else {
                    dirtyFlags or 0x100L or 0x1000L
                }
                selectAllLabel = if (selectAll) "取消" else "全选"
            }
        }
        // This stays 0 unless the selected-branch bit is set, so at most one of selIcon and
        // unselIcon is non-zero.
        val selIcon = if ((dirtyFlags and 0x200L) != 0L) R.drawable.ic_sel else 0
        var title: String? = null
        if ((dirtyFlags and 0x40L) != 0L) {
            val typeData = viewModel?.type
            updateLiveDataRegistration(2, typeData)
            // A type of 1 gives the first title. Any other value, including a null that unboxes to
            // 0, gives the second title.
            val isQq = ViewDataBinding.safeUnbox(typeData?.value) == 1
            dirtyFlags = dirtyFlags or (if (isQq) 0x800L else 0x400L)
            title = if (isQq) "QQ文件" else "微信文件"
        }
        val unselIcon = if ((dirtyFlags and 0x100L) != 0L) R.drawable.ic_unsel else 0
        // When a_2.c() is true the title becomes the fixed third label whatever the type is. When
        // 0x34 is clear the null title is never applied, because setText below runs under the same
        // mask.
        if ((dirtyFlags and 0x34L) != 0L) {
            if (com.welsalia.common.util.a_2.c()) {
                title = "本地文件"
            }
        } else {
            title = null
        }
        // Example: selectAll becomes true after a 0x2 change, which sets 0x200; selIcon is then
        // ic_sel, unselIcon is 0, and the icon shows ic_sel.
        val selectAllIconRes = if ((dirtyFlags and 0x32L) != 0L) {
            if (selectAll) selIcon else unselIcon
        } else {
            0
        }
        // Bit 0x20 is only set on a full rebind
        if ((dirtyFlags and 0x20L) != 0L) {
            TopBarBindingAdapter.bindTopBar(headerFrame)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            CommonBindingAdapter.setOnClick(backIcon, backClick)
            CommonBindingAdapter.setOnClick(selectAllLayout, selectAllClick)
            CommonBindingAdapter.setOnClick(backupText, backupClick)
            CommonBindingAdapter.setOnClick(permissionButton, permissionClick)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // The two adapters always get opposite booleans here, because noPermission is derived
            // as the negation of hasPermission.
            CommonBindingAdapter.setVisible(selectAllLayout, hasPermission)
            CommonBindingAdapter.setShown(permissionLayout, noPermission)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            selectAllIcon.setImageResource(selectAllIconRes)
            TextViewBindingAdapter.setText(selectAllText, selectAllLabel)
        }
    }

    /**
     * Toggles selectAllState on the activity's view model; the new value comes back through
     * onFieldChange slot 1 and repaints the icon and label.
     */
    class SelectAllClickAction : Function0<Unit> {
        lateinit var activity: BackupActivity

        override fun invoke() {
            val selectAll = (activity.viewModel as BackupViewModel).selectAllState
            val value = (activity.viewModel as BackupViewModel).selectAllState.value
            selectAll.value = !value!!
        }
    }

    class BackClickAction : Function0<Unit> {
        lateinit var activity: BackupActivity

        override fun invoke() {
            activity.onBackPressed()
        }
    }

    /**
     * When a_2.c() is true, the view model's startBackup runs. Otherwise a dialog built from
     * AdDialogInitializer is shown on the activity instead.
     */
    class BackupClickAction : Function0<Unit> {
        lateinit var activity: BackupActivity

        override fun invoke() {
            val activity = activity
            if (com.welsalia.common.util.a_2.c()) {
                (activity.viewModel as BackupViewModel).startBackup()
            } else {
                com.rainy.dialog.b.a(AdDialogInitializer(activity)).r(activity)
            }
        }
    }

    /**
     * Gathers the arguments for reqPermission: the single MANAGE_EXTERNAL_STORAGE permission, two
     * user-facing texts, a wrapped failure action, a result handler and an EnableFlagAction bound
     * to this activity.
     */
    class PermissionClickAction : Function0<Unit> {
        lateinit var activity: BackupActivity

        override fun invoke() {
            val activity = activity
            val permissions = listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            val successAction = EnableFlagAction(activity)
            com.welsalia.permission.reqPermission(
                activity,
                permissions,
                "存储：用于访问设备中的文件，传输文件",
                "未获得权限,无法继续",
                FailActionWrapper(PermissionFailAction),
                PermissionResultHandler,
                successAction
            )
        }
    }

    /**
     * No included layouts exist. Only the tab layout and pager are looked up by id, and they land
     * in slots 10 and 11 after the ten tagged views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.tl_tab, 10)
            put(R.id.vp_backup, 11)
        }
    }
}
