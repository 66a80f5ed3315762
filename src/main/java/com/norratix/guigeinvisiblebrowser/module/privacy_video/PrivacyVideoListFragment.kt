/*
 * Shows the imported videos in a three-column grid, with a select mode for rename, delete and
 * export, and an add flow that imports from the system gallery. The view model holds the shared
 * state: selectStatus switches select mode, each item's isSelect marks it, and selectCount,
 * fileCount and mAllSelectStatus are recomputed after taps so the bound buttons know whether any
 * item, or exactly one, is chosen. Delete and export run one background task per chosen item.
 * Adding needs the storage permission and then the view model's own permission step before the
 * picker opens, with one of two result callbacks chosen by Android version.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.getCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.permission.reqPermission
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.adapter.showDialog
import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.norratix.guigeinvisiblebrowser.data.event.BackPageEvent
import com.norratix.guigeinvisiblebrowser.databinding.PrivacyVideoFragmentListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity
import com.lbj.licommon.help.DialogHelper
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import org.greenrobot.eventbus.EventBus as EventHub
import fileutil.EasyFileManager
import logging.LogHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import stateview.StateView
import ui.toast
import java.io.File

class PrivacyVideoListFragment :
    MYBaseListFragment<PrivacyVideoFragmentListBinding, PrivacyVideoListViewModel, PrivacyVideo>() {

    /**
     * Supplied by Koin's viewModel delegate, scoped to this fragment.
     */
    override val mViewModel: PrivacyVideoListViewModel by viewModel()
    override val mAdapter: CommonAdapter<PrivacyVideo> = getCommonAdapter(R.layout.item_privacy_video)

    companion object {
        fun getInstance(fragmentManager: FragmentManager): Fragment {
            // Built through the manager's FragmentFactory rather than a constructor call, then
            // given an empty arguments Bundle.
            val fragment = fragmentManager.fragmentFactory
                .instantiate(PrivacyVideoListFragment::class.java.classLoader!!, PrivacyVideoListFragment::class.java.name)
            fragment.arguments = Bundle()
            return fragment
        }

        fun start(any: Any) {
            FragmentLauncher.from(any)
                .startFragment(PrivacyVideoListFragment::class.java, null)
        }
    }

    override fun getStateViewBuilder(): StateView.Builder {
        return super.getStateViewBuilder()
            .apply { emptyLayout = R.layout.empty_layout }
    }

    /**
     * In select mode a tap flips the item's mark and recomputes the flags. fileCount means at most
     * one item is marked and selectCount means at least one. With two of three items marked,
     * fileCount is false and selectCount is true.
     */
    override fun onItemClick(itemView: View, view: View, t: PrivacyVideo, position: Int) {
        if (mViewModel.selectStatus.value == true) {
            t.isSelect.set(!t.isSelect.get())
            mViewModel.fileCount.value =
                mViewModel.dataList.filter { it.isSelect.get() }.size <= 1
            mViewModel.selectCount.value =
                mViewModel.dataList.filter { it.isSelect.get() }.isNotEmpty()
            // The return leaves onItemClick at the first unmarked item, so mAllSelectStatus
            // becomes true only when every item is marked.
            mViewModel.dataList.forEach {
                if (!it.isSelect.get()) {
                    mViewModel.mAllSelectStatus.value = false
                    return
                }
            }
            mViewModel.mAllSelectStatus.value = true
        } else {
            // Outside select mode a tap plays the item; imgUrl must be non-null here.
            VideoPlayerActivity.start(this, t.imgUrl!!)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        // The binding gets this fragment and the view model, so the layout can call the onClick
        // methods below and read the LiveData flags.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mViewModel.selectStatus.observe(viewLifecycleOwner) {
            // Pull-to-refresh is disabled while select mode is on and enabled again when it ends.
            mRefreshLayout?.isEnabled = !it
        }
    }

    override fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.NONE
    }

    override fun isSupportToolbar(): Boolean = false

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    fun onClickRename(){
        // Both flags true means exactly one item is marked (at most one and at least one), so
        // selected[0] is that item.
        if (mViewModel.fileCount.value == true && mViewModel.selectCount.value == true) {
            val selected = mViewModel.dataList.filter { it.isSelect.get() }
            mViewModel.showRenameDialog(requireActivity(),selected[0]){
                mViewModel.onRefresh()
            }
        }
    }

    fun onClickDelete() {
        if (mViewModel.selectCount.value == true) {
            showDialog(
                requireActivity(),
                "删除文件",
                "删除文件无法恢复,是否确认将文件从应用里删除",
                "确认",
                "取消"
            ) { ok ->
                if (ok) {
                    mViewModel.setStateLoading("正在删除中,请稍后...")
                    // The marked items are read again after confirmation, so this list reflects
                    // the state when the user taps OK.
                    val selected = mViewModel.dataList.filter { it.isSelect.get() }
                    // Each selected item is deleted in its own task. Completion is tied to the
                    // done or fail of the last index (i == size - 1), not to a count of finished tasks.
                    repeat(selected.size) { i ->
                        mViewModel.execute {
                            selected[i].delete()
                            // The database row is removed first, then the stored file at imgUrl.
                            File(selected[i].imgUrl!!).delete()
                        }.done {
                            if (i == selected.size - 1) {
                                mViewModel.setStateSuccess("删除成功!!!")
                                // Select mode is left by inverting selectStatus, which assumes it
                                // is currently on.
                                mViewModel.selectStatus.value = !mViewModel.selectStatus.value!!
                                mViewModel.onRefresh()
                            }
                        }
                            .fail { err ->
                                LogHolder.logError(err)
                                if (i == selected.size - 1) {
                                    mViewModel.setStateNormal()
                                    mViewModel.selectStatus.value = !mViewModel.selectStatus.value!!
                                    mViewModel.onRefresh()
                                }
                            }
                    }
                }
            }
        }
    }

    fun onClickExport() {
        if (mViewModel.selectCount.value == true) {
            val selected = mViewModel.dataList.filter { it.isSelect.get() }
            // The limit of three is checked before the confirm dialog; with four marked items,
            // only the toast is shown.
            if (selected.size>3){
                toast("最大只能同时导出3个视频!")
                return
            }
            showDialog(
                requireActivity(),
                "温馨提示?",
                "确定要导出该文件吗？导出至手机后私密空间内的“选中文件”将恢复到手机本地且不需要输入密码就能查看。",
                "确认",
                "取消"
            ) { ok ->
                if (ok) {
                    mViewModel.setStateLoading("正在恢复中,请稍后...")
                    val selected = mViewModel.dataList.filter { it.isSelect.get() }
                    repeat(selected.size){ i ->
                        mViewModel.execute {
                            val file = File(selected[i].imgUrl!!)
                            // Each file goes to the public Movies directory under its own name.
                            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                            EasyFileManager.copy(file, File("${moviesDir.absolutePath}/${file.name}")) { }
                        }.done {
                            // The row and the private copy are removed only after the copy
                            // succeeds; on failure both remain.
                            selected[i].delete()
                            File(selected[i].imgUrl!!).delete()
                            // As with delete, loading ends from the last index's callback.
                            if (i == selected.size - 1) {
                                mViewModel.setStateNormal()
                                mViewModel.onRefresh()
                            }
                        }
                            .fail { err ->
                                LogHolder.logError(err)
                                if (i == selected.size - 1) {
                                    mViewModel.setStateNormal()
                                    mViewModel.onRefresh()
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * 添加
     */
    fun adOnClickAdd() {
        DialogHelper.showAndRun(this) {
            onClickAdd()
        }
    }

    fun onClickAdd() {
        // Adding is ignored while select mode is on.
        if (mViewModel.selectStatus.value == true) return
        // An app-specific external folder; it can be null, which is why both result callbacks take
        // a nullable directory.
        val homeFileDir = requireActivity().getExternalFilesDir("Test/VIDEO")

        reqPermission(
            requireActivity(),
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "存储权限说明:\n用于将本地图片或视频从手机相册中转移至应用中,无权限则无法正常使用此功能。",
            "未获得权限无法使用上述功能",
            {},
            { true }
        ) {
            // The view model's permission request runs only after reqPermission calls its granted
            // block, and the picker opens only inside that request's callback.
            mViewModel.requestPermission(requireActivity()) {
                // On Android 13 and later the picker also gets an audio output folder and the
                // variant callback, and no selection mode is set; older versions set MULTIPLE
                // selection explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    PictureSelector.create(this@PrivacyVideoListFragment)
                        .openGallery(SelectMimeType.ofAll())
                        .setImageEngine(GlideEngine)
                        .isDisplayCamera(false)
                        .isWithSelectVideoImage(true)
                        .isPageStrategy(true)
                        .isAutoVideoPlay(false)
                        .isOnlyObtainSandboxDir(false)
                        .setOutputCameraDir(homeFileDir?.absolutePath)
                        .setOutputAudioDir(homeFileDir?.absolutePath)
                        .isGif(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .isWithSelectVideoImage(true)
                        .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .forResult(ImportResultVariantCallback(this@PrivacyVideoListFragment, homeFileDir))
                } else {
                    PictureSelector.create(this@PrivacyVideoListFragment)
                        .openGallery(SelectMimeType.ofAll())
                        .setImageEngine(GlideEngine)
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .isDisplayCamera(false)
                        .isWithSelectVideoImage(true)
                        .isPageStrategy(true)
                        .isAutoVideoPlay(false)
                        .isOnlyObtainSandboxDir(false)
                        .setOutputCameraDir(homeFileDir?.absolutePath)
                        .isGif(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .isWithSelectVideoImage(true)
                        .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .forResult(ImportResultCallback(this@PrivacyVideoListFragment, homeFileDir))
                }
            }
        }
    }


    fun onClickAllSelectListener(view: View) {
        // The tap toggles the whole list: every item takes the new value of mAllSelectStatus.
        if (mViewModel.mAllSelectStatus.value == true) {
            mViewModel.mAllSelectStatus.value = false
            mViewModel.dataList.forEach {
                it.isSelect.set(false)
            }
        } else {
            mViewModel.mAllSelectStatus.value = true
            mViewModel.dataList.forEach {
                it.isSelect.set(true)
            }
        }
        // The select bar's buttons read these two, as after a tap on an item.
        mViewModel.selectCount.value = mViewModel.mAllSelectStatus.value
        // fileCount is true after clearing, or when selecting all on a list of at most one.
        // Selecting all of four items gives false, so rename stays off.
        mViewModel.fileCount.value = mViewModel.mAllSelectStatus.value == false || mViewModel.dataList.size <= 1
    }

    fun onClickCloseHintListener(view: View) {
        // Only the hint's visibility flag changes; no data is touched.
        mViewModel.oHintStatus.value = false
    }

    fun onClickSelect() {
        // An empty list keeps select mode off, which also guards this[0] below.
        if (mViewModel.dataList.size == 0) {
            toast("这里什么都没有哦~")
            return
        }
        mViewModel.selectStatus.value = !mViewModel.selectStatus.value!!
        LogHolder.log("===onClickSelect===${mViewModel.selectStatus.value}")
        if (mViewModel.selectStatus.value == true) {
            mViewModel.dataList.apply {
                // Entering select mode pre-marks the first item and shows every item's selection
                // control.
                this[0].isSelect.set(true)
                mViewModel.selectCount.value = true
                forEach {
                    it.selectStatus.set(true)
                }
            }
        } else {
            // Leaving select mode hides every selection control and clears every mark.
            mViewModel.dataList.forEach {
                it.selectStatus.set(false)
                it.isSelect.set(false)
            }
        }
    }



    override fun onDestroy() {
        // BackPageEvent goes to the default EventBus before the fragment's own teardown.
        EventHub.getDefault().post(BackPageEvent())
        super.onDestroy()
    }
}
