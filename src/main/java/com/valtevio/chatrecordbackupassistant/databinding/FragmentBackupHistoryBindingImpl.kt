/*
 * Binds the backup-history screen to a BackupHistoryFragment, which acts as click handler, and to
 * a BackupViewModel. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then copies and clears those bits under the lock and updates only the
 * views whose bits are set. The select-all LiveData drives one icon and its label, and the type
 * LiveData drives the two tab icons and the title. The two tab taps return through
 * ClickCallbackHandler to _internalCallbackOnClick, while the other taps run nested listener
 * classes that hold the fragment.
 */
package com.valtevio.chatrecordbackupassistant.databinding

import android.os.Environment
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import click.ClickCallbackHandler
import com.welsalia.base.coroutine.CoroutineTask
import com.google.android.material.tabs.TabLayout
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.ui.dialog.DeleteDialog
import com.valtevio.chatrecordbackupassistant.ui.fragment.BackupHistoryFragment
import com.valtevio.chatrecordbackupassistant.ui.activity.NoOpAction
import com.valtevio.chatrecordbackupassistant.ui.fragment.DeleteSelectedAction
import com.valtevio.chatrecordbackupassistant.viewmodel.BackupViewModel
import com.valtevio.chatrecordbackupassistant.viewmodel.ExportFailureAction
import com.valtevio.chatrecordbackupassistant.viewmodel.ExportFilesAction
import com.valtevio.chatrecordbackupassistant.viewmodel.ExportSuccessAction
import com.valtevio.chatrecordbackupassistant.viewmodel.SelectedFilesFilterAlt
import com.lbj.licommon.help.DialogHelper

/**
 * Slots 11–14 and 5 of the mapped view array become the base class's named views; the remaining
 * slots are the untagged-id views kept in the mboundView fields below.
 */
class FragmentBackupHistoryBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, object0: Array<out Any?>) : FragmentBackupHistoryBinding(bindingComponent, root, 2, object0[11] as FrameLayout, object0[12] as ImageView, object0[13] as TabLayout, object0[5] as TextView, object0[14] as ViewPager2), ClickCallbackHandler.ClickCallback {

    /**
     * mapBindings fills a 15-slot array, placing views listed in sViewsWithIds at their given
     * indices; no layouts are included since sIncludes is null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))

    private val mboundView0 = object0[0] as FrameLayout
    private val mboundView1 = object0[1] as LinearLayout
    private val mboundView10 = object0[10] as LinearLayout
    private val mboundView2 = object0[2] as ImageView
    private val mboundView3 = object0[3] as ImageView
    private val mboundView4 = object0[4] as ImageView
    private val mboundView6 = object0[6] as LinearLayout
    private val mboundView7 = object0[7] as ImageView
    private val mboundView8 = object0[8] as TextView
    private val mboundView9 = object0[9] as LinearLayout
    /**
     * Both callbacks are created in init and handed to the tab icons once, on the 0x10 pass of
     * executeBindings.
     */
    private val mCallback4: View.OnClickListener?
    private val mCallback3: View.OnClickListener?

    private var mDirtyFlags: Long

    /**
     * Listener instances are created lazily on the first bind with a fragment and then reused,
     * only their fragment field being replaced on later binds.
     */
    private var backClickListener: BackClickListener? = null
    private var selectAllClickListener: SelectAllClickListener? = null
    private var deleteClickListener: DeleteClickListener? = null
    private var exportClickListener: ExportClickListener? = null

    init {
        this.mboundView0.tag = null
        this.mboundView1.tag = null
        this.mboundView10.tag = null
        this.mboundView2.tag = null
        this.mboundView3.tag = null
        this.mboundView4.tag = null
        this.mboundView6.tag = null
        this.mboundView7.tag = null
        this.mboundView8.tag = null
        this.mboundView9.tag = null
        this.tvTitle.tag = null
        // This -1 is overwritten by invalidateAll at the end of init, which sets the flags to
        // exactly 0x10 so the first executeBindings runs the one-time setup.
        this.mDirtyFlags = -1L
        this.setRootTag(root)
        // listeners
        this.mCallback4 = ClickCallbackHandler(this, 2)
        this.mCallback3 = ClickCallbackHandler(this, 1)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including one left from a LiveData change, means executeBindings still
            // has work.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: 0x10 alone is enough because every branch in
            // executeBindings also tests for 0x10.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * The index matches the first argument of updateLiveDataRegistration: 0 is selectAllState, 1
     * is type; other indices are ignored.
     */
    override fun onFieldChange(index: Int, owner: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return this.onChangeViewModelSelectAll(owner as MutableLiveData<Boolean?>, fieldId)
            1 -> return this.onChangeViewModelType(owner as MutableLiveData<Int?>, fieldId)
            else -> return false
        }
    }

    /**
     * Only fieldId 0, a whole-value change, marks bit 0x1; returning true tells the base class a
     * rebind is needed.
     */
    private fun onChangeViewModelSelectAll(liveData: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            true
        }
    }

    private fun onChangeViewModelType(liveData: MutableLiveData<Int?>, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            true
        }
    }

    /**
     * Variable ids 18 and 29 are routed to the two typed setters; any other id returns false so
     * the caller knows it was not consumed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                this.setOnClickListener(variable as BackupHistoryFragment?)
            }
            29 -> {
                this.setViewModel(variable as BackupViewModel?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x4 makes the next bind re-point all four cached listeners at this fragment.
     */
    override fun setOnClickListener(UiClick: BackupHistoryFragment?) {
        this.mOnClickListener = UiClick
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        this.notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * Bit 0x8 is part of masks 0x19 and 0x1A, so a new view model re-registers and re-reads both
     * LiveData.
     */
    override fun setViewModel(ViewModel: BackupViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        this.notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * Bit map: 0x1 select-all changed, 0x2 type changed, 0x4 fragment set, 0x8 view model set,
     * 0x10 full refresh; bits 0x20–0x400 are only added locally to pick drawables.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val clickListener2: BackupHistoryFragment? = this.mOnClickListener
        val viewModel = this.mViewModel
        var backClick: BackClickListener? = null
        var selectAllClick: SelectAllClickListener? = null
        var deleteClick: DeleteClickListener? = null
        var exportClick: ExportClickListener? = null
        // With a null fragment the four locals stay null, so the views are bound with null
        // listeners.
        if (dirtyFlags and 0x14L != 0L && clickListener2 != null) {
            if (this.backClickListener == null) {
                this.backClickListener = BackClickListener()
            }
            backClick = this.backClickListener!!
            backClick.fragment = clickListener2
            if (this.selectAllClickListener == null) {
                this.selectAllClickListener = SelectAllClickListener()
            }
            selectAllClick = this.selectAllClickListener!!
            selectAllClick.fragment = clickListener2
            if (this.deleteClickListener == null) {
                this.deleteClickListener = DeleteClickListener()
            }
            deleteClick = this.deleteClickListener!!
            deleteClick.fragment = clickListener2
            if (this.exportClickListener == null) {
                this.exportClickListener = ExportClickListener()
            }
            exportClick = this.exportClickListener!!
            exportClick.fragment = clickListener2
        }
        var selectAll = false
        var textViewString: String? = null
        var isQq = false
        var isWechat = false
        var str: String? = null
        if (dirtyFlags and 0x1BL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                var objectViewModelSelectAll: MutableLiveData<Boolean>? = null
                if (viewModel != null)
                    objectViewModelSelectAll = viewModel.selectAllState

                this.updateLiveDataRegistration(0, objectViewModelSelectAll)
                // A null LiveData or null value unboxes to false, showing the unselected state.
                selectAll = ViewDataBinding.safeUnbox(objectViewModelSelectAll?.value)
                // For example selectAll true adds 0x40, which below selects ic_sel; false adds
                // 0x20, selecting ic_unsel.
                dirtyFlags = if (selectAll) {
                    dirtyFlags or 0x40L or 0x400L
                } else {
                    dirtyFlags or 0x20L or 0x200L
                }
                textViewString = if (selectAll) "\u53d6\u6d88" else "\u5168\u9009"
            }
            if (dirtyFlags and 0x1AL != 0L) {
                var objectViewModelType: MutableLiveData<Int>? = null
                if (viewModel != null)
                    objectViewModelType = viewModel.type

                this.updateLiveDataRegistration(1, objectViewModelType)
                // A missing value unboxes to 0, so neither tab icon is selected and the title
                // falls to the non-type-1 string.
                val type = ViewDataBinding.safeUnbox(objectViewModelType?.value)
                isQq = type == 1
                isWechat = type == 2
                // Type 1 picks the first title string; 2 or any other value picks the second.
                dirtyFlags = dirtyFlags or if (isQq) 0x100L else 0x80L
                str = if (isQq) "QQ\u804a\u5929\u5907\u4efd" else "\u5fae\u4fe1\u804a\u5929\u5907\u4efd"
            }
        }
        val drawableCompatGetDrawable: Int = if (dirtyFlags and 0x40L != 0L) R.drawable.ic_sel else 0
        val drawableCompatGetDrawable1: Int = if (dirtyFlags and 0x20L != 0L) R.drawable.ic_unsel else 0
        // Icon and label are only pushed when select-all, view model or full refresh bits are set,
        // so a type-only change leaves them untouched.
        val selectAllFlags = dirtyFlags and 0x19L
        val selectAllIcon: Int = if (selectAllFlags != 0L)
            if (selectAll) drawableCompatGetDrawable else drawableCompatGetDrawable1
        else
            0

        // Runs only on a full refresh, so the margin is computed once per invalidateAll rather
        // than on every change.
        if (dirtyFlags and 0x10L != 0L) {
            // push the top bar below the status bar, plus 10dp
            val statusBarView: View = this.mboundView1
            val identifier = statusBarView.context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Without the platform dimen the fallback is 24 raw pixels, not dp.
            val statusBarHeight = if (identifier > 0) statusBarView.context.resources.getDimensionPixelSize(identifier) else 24
            // 10dp rounded to pixels, e.g. density 3.0 gives 30.5, truncated to 30; with a 72px
            // status bar the top margin becomes 102.
            val extraMargin = (10 * statusBarView.context.resources.displayMetrics.density + 0.5f).toInt()
            val params = statusBarView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = statusBarHeight + extraMargin
            statusBarView.layoutParams = params
            ViewBindingAdapters.setClickListener(this.mboundView2, mCallback3)
            ViewBindingAdapters.setClickListener(this.mboundView3, mCallback4)
        }
        // Bound when the fragment changes or on full refresh; back uses a plain click listener,
        // the other three go through rxViewClick1.
        if (dirtyFlags and 0x14L != 0L) {
            ViewBindingAdapters.rxViewClick1(this.mboundView10, exportClick)
            ViewBindingAdapters.setClickListener(this.mboundView4, backClick)
            ViewBindingAdapters.rxViewClick1(this.mboundView6, selectAllClick)
            ViewBindingAdapters.rxViewClick1(this.mboundView9, deleteClick)
        }
        // Type 1 highlights mboundView2 only, type 2 highlights mboundView3 only; each icon's
        // click sets the type it represents.
        if (dirtyFlags and 0x1AL != 0L) {
            this.mboundView2.setImageResource(if (isQq) R.drawable.icon_backup_qq_select else R.drawable.icon_backup_qq_unselect)
            this.mboundView3.setImageResource(if (isWechat) R.drawable.icon_backup_wechat_select else R.drawable.icon_backup_wechat_unselect)
            TextViewBindingAdapter.setText(this.tvTitle, str)
        }
        if (selectAllFlags != 0L) {
            this.mboundView7.setImageResource(selectAllIcon)
            TextViewBindingAdapter.setText(this.mboundView8, textViewString)
        }
    }

    /**
     * The fragment is read at click time, so taps before setOnClickListener, or after it is
     * cleared, do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, UiClick: android.view.View) {
        val backupHistoryFragment: BackupHistoryFragment?
        when (sourceId) {
            1 -> {
                backupHistoryFragment = this.mOnClickListener
                if (backupHistoryFragment != null) {
                    DialogHelper.runAction(backupHistoryFragment, NoOpAction)
                    (backupHistoryFragment.viewModel as BackupViewModel).type.value = 1
                }
            }
            2 -> {
                backupHistoryFragment = this.mOnClickListener
                if (backupHistoryFragment != null) {
                    DialogHelper.runAction(backupHistoryFragment, NoOpAction)
                    (backupHistoryFragment.viewModel as BackupViewModel).type.value = 2
                }
            }
        }
    }

    /**
     * Closes the hosting activity; fragment must be assigned before a click or the lateinit access
     * throws.
     */
    class BackClickListener(): View.OnClickListener {
        lateinit var fragment: BackupHistoryFragment

        override fun onClick(view: View) {
            fragment.requireActivity().finish()
        }
    }

    class SelectAllClickListener(): Function0<Unit> {
        lateinit var fragment: BackupHistoryFragment

        override fun invoke() {
            val viewModel = fragment.viewModel as BackupViewModel
            // The !! throws if selectAllState holds null; otherwise the value flips, which marks
            // bit 0x1 and rebinds the icon and label.
            viewModel.selectAllState.value = !viewModel.selectAllState.value!!
        }
    }

    class DeleteClickListener(): Function0<Unit> {
        lateinit var fragment: BackupHistoryFragment

        override fun invoke() {
            // The dialog receives a DeleteSelectedAction built on this fragment, which it is given
            // to run.
            DeleteDialog(fragment.requireActivity(), DeleteSelectedAction(fragment)).showAtGravity(17)
        }
    }

    class ExportClickListener(): Function0<Unit> {
        lateinit var fragment: BackupHistoryFragment

        override fun invoke() {
            val viewModel = fragment.viewModel as BackupViewModel
            val filter = SelectedFilesFilterAlt
            // Each of the four lists is passed through the same SelectedFilesFilterAlt and the
            // results are treated as the export selection.
            val selectedImages = filter.invoke(viewModel.imageFiles) as List<BackupFile>
            val selectedVideos = filter.invoke(viewModel.videoFiles) as List<BackupFile>
            val selectedAudios = filter.invoke(viewModel.audioFiles) as List<BackupFile>
            val selectedDocuments = filter.invoke(viewModel.documentFiles) as List<BackupFile>
            // Only when all four selections are empty is a toast shown and nothing exported.
            if (selectedImages.isEmpty() && selectedVideos.isEmpty() && selectedAudios.isEmpty() && selectedDocuments.isEmpty()) {
                viewModel.showToast("您还未选择要导出的文件")
                return
            }
            val appName = viewModel.app.getString(R.string.app_name)
            // The subfolder name depends on the current type, and a null type counts as 1.
            val exportDestDirName = appName + "/" + (if ((viewModel.type.value ?: 1) == 1) "QQ" else "WeiXin")
            val destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The copy runs inside viewModel.execute with the Downloads public directory as root
            // and the app-named subfolder as destination.
            val task = viewModel.execute {
                ExportFilesAction(
                    selectedImages,
                    destDir,
                    exportDestDirName,
                    selectedVideos,
                    selectedAudios,
                    selectedDocuments
                ).run()
            }
            // A false result and a thrown error both end in ExportFailureAction; only true runs
            // ExportSuccessAction with the app name.
            CoroutineTask.onSuccess(task) { ok -> if (ok) ExportSuccessAction(viewModel, appName).run() else ExportFailureAction(viewModel).run() }
            CoroutineTask.onError(task) { ExportFailureAction(viewModel).run() }
        }
    }

    /**
     * Maps four layout ids to slots 11–14 of the mapped array; the constructor casts those slots
     * to FrameLayout, ImageView, TabLayout and ViewPager2.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fl_tip, 11)
            sViewsWithIds.put(R.id.iv_tip, 12)
            sViewsWithIds.put(R.id.tl_tab, 13)
            sViewsWithIds.put(R.id.vp_backup, 14)
        }
    }
}
