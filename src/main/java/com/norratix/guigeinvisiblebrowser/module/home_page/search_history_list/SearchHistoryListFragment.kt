/*
 * Shows saved search history as a two-column grid with a search box, and turns typed text into a
 * search-engine URL that it opens in OpenWebFragment. The view model holds the list and a
 * deleteStatus flag; entering delete mode sets each item's delete flag, and back presses, onResume
 * and clearing all reset both before calling onRefresh. For non-VIP users with ads enabled, the
 * page runs a five-second label countdown, and the video button opens a reward dialog with its own
 * countdown in countDownTimer. Records are deleted directly through LitePal, and the list is then
 * reloaded.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.getCommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.base.util.FragmentHelper
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.util.CommonUtils
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.adapter.hideKeyboard
import com.norratix.guigeinvisiblebrowser.data.adapter.showHintDialog
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.databinding.DialogRewardBinding
import com.norratix.guigeinvisiblebrowser.databinding.FragmentSearchHistoryListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.norratix.guigeinvisiblebrowser.module.privacy_video.PrivacyVideoListFragment
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.DialogFactory
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import prefs.PreferenceUtils
import toast.ToastUtil
import kotlin.jvm.internal.Ref

class SearchHistoryListFragment : MYBaseListFragment<FragmentSearchHistoryListBinding, SearchHistoryListViewModel, SearchHistory>() {
    /**
     * Countdown of the reward dialog; it is also read by the companion onViewClick, and it stays
     * null until the dialog is first shown.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Only created for non-VIP users with ads enabled, so it stays null otherwise.
     */
    private var labelTimer: CountDownTimer? = null
    override val mViewModel: SearchHistoryListViewModel by viewModel()
    override val mAdapter: CommonAdapter<SearchHistory> = getCommonAdapter(R.layout.item_search_history_text)

    /**
     * Always returns true, so the back press is consumed here: the first press only leaves delete
     * mode, and a second press leaves the page.
     */
    override fun onKeyBack(fromBar: Boolean): Boolean {
        if (mViewModel.deleteStatus.value == true) {
            mViewModel.dataList.forEach {
                it.delete.set(false)
            }
            mViewModel.deleteStatus.value = false
            mViewModel.onRefresh()
        } else {
            FragmentHelper.goBack(
                false, this
            )
        }
        return true
    }

    fun onBack() {
        DialogHelper.backDialog(this) {
            onToolbarBackPress()
        }
    }

    /**
     * With an empty list this does nothing, so delete mode is never entered without items to mark.
     */
    fun onClickChangeDelete() {
        if (mViewModel.dataList.size == 0) {
            return
        }
        mViewModel.deleteStatus.value = true
        mViewModel.dataList.forEach {
            it.delete.set(true)
        }
    }

    /**
     * After confirmation, this removes every stored record except those with collectStatus or
     * isInvisible set, so those records survive a clear-all.
     */
    fun onClickClear() {
        showHintDialog(requireActivity(), "确定清空所有搜索记录吗？", "清空后，记录无法恢复") {
            LitePal.findAll(SearchHistory::class.java).filter {
                !it.collectStatus && !it.isInvisible
            }.map {
                it.delete()
            }
            mViewModel.deleteStatus.value = false
            mViewModel.onRefresh()
        }
    }

    fun onClickSeach(view: View) {
        toSearch()
    }

    fun onClickVideo(view: View) {
        // For VIP users, or when ads are off, the button does nothing.
        if (!AhzyUserHelper.isVip(requireContext())) {
            if (CommonUtils.isAdEnabled()) {
                showRewardDialog()
            }
        }
    }

    override fun onFragmentCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewModel.onFetchData()
        mToolBar?.title = ""
        DialogHelper.backDialog(this) {
        }
        // Unspecified and search IME actions start the search; returning false for any other
        // action leaves it to the default handling.
        mViewBinding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard(this@SearchHistoryListFragment.requireContext(), mViewBinding.searchEditText)
                    gotoOpenWebFragment()
                    true
                }
                else -> false
            }
        }
        if (!AhzyUserHelper.isVip(requireContext())) {
            if (CommonUtils.isAdEnabled()) {
                // 5100 ms with 1000 ms ticks: integer division shows 5 at the first tick (5100 →
                // 5), then counts down to 1 at about 1100 ms left, before onFinish drops the
                // suffix.
                labelTimer = object : CountDownTimer(5 * 1000 + 100, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mViewBinding.videoTime.text =
                            "视频播放器浏览 (" + (millisUntilFinished / 1000) + "S)"
                    }

                    override fun onFinish() {
                        mViewBinding.videoTime.text =
                            "视频播放器浏览"
                    }
                }.start()
            }
        }
    }

    /**
     * Each return to the page clears delete mode and any item delete flags, so the list is never
     * shown half-marked after navigating away.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.deleteStatus.value = false
        mViewModel.dataList.forEach {
            it.delete.set(false)
        }
        mViewModel.onRefresh()
    }

    override fun onItemClick(itemView: View, view: View, t: SearchHistory, position: Int) {
        // The delete button removes only this record; any other click opens its stored URL, and a
        // null name or url throws here.
        if (view.id == R.id.item_delete) {
            t.delete()
            mViewModel.onRefresh()
        } else {
            OpenWebFragment.start(this, t.name!!, t.url!!)
        }
    }

    override fun onToolbarBackPress() {
        super.onToolbarBackPress()
        // Stops the label's and the reward dialog's timers when leaving the page.
        countDownTimer?.cancel()
        labelTimer?.cancel()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, scrolling vertically.
        return GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
    }

    override fun getLoadMoreType(): LoadMoreType {
        // The whole history is loaded at once, without paging.
        return LoadMoreType.NONE
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    fun gotoOpenWebFragment() {
        // Only an exactly empty string is rejected; any other text goes on to toSearch.
        if (mViewModel.searchContent.value == "") {
            ToastUtil.showToast(this, "请输入搜索内容")
            return
        }
        toSearch()
    }

    private fun showRewardDialog() {
        // This is declared before the dialog exists and assigned afterwards, so the click
        // listeners capture the variable and can dismiss the dialog once it is built.
        var bindDialog: CommonBindDialog<DialogRewardBinding>? = null
        val closeClickListener = View.OnClickListener { view ->
            DialogHelper.backDialog(this) {
                bindDialog?.dismiss()
            }
            countDownTimer?.cancel()
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
        val confirmClickListener = View.OnClickListener { view ->
            DialogHelper.vipDialog(this) {
                PrivacyVideoListFragment.start(this@SearchHistoryListFragment)
            }
            bindDialog?.dismiss()
            countDownTimer?.cancel()
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
        val confirmPayClickListener = View.OnClickListener { view ->
            toSearch()
            bindDialog?.dismiss()
            countDownTimer?.cancel()
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }

        val dialog = DialogFactory.bindDialog<DialogRewardBinding> {
            layoutRes = R.layout.dialog_reward
            widthScale = 0.8f
            setup { dialogRewardBinding ->
                dialogRewardBinding.onClickClose = closeClickListener
                dialogRewardBinding.onClickConfirm = confirmClickListener
                dialogRewardBinding.onClickPrimary = confirmPayClickListener
                // 视频计时器
                countDownTimer?.cancel()
                countDownTimer = object : CountDownTimer(5 * 1000 + 100, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        dialogRewardBinding.rewadShiping.text = "立即体验1次 (${(millisUntilFinished / 1000)}S)"
                    }

                    override fun onFinish() {
                        // If the dialog was dismissed before the five seconds end, onFinish does
                        // nothing.
                        if (this@bindDialog.isAdded) {
                            DialogHelper.vipDialog(this@bindDialog) {
                                PrivacyVideoListFragment.start(this@SearchHistoryListFragment)
                            }
                        }
                    }
                }.start()
            }
        }
        bindDialog = dialog
        dialog.show(this)
    }

    companion object {
        fun getInstance(fragmentManager: FragmentManager): Fragment {
            // Builds the fragment through the manager's FragmentFactory and gives it an empty
            // arguments bundle.
            return fragmentManager.fragmentFactory.instantiate(
                SearchHistoryListFragment::class.java.classLoader!!, SearchHistoryListFragment::class.java.name
            )
                .apply { arguments = Bundle().apply { } }
        }

        fun start(any: Any) {
            FragmentLauncher.create(any).startFragment(SearchHistoryListFragment::class.java, null)
        }

        /**
         * The reward dialog's close click: backDialog closes the dialog held in [dialogRef], and
         * the countdown stops.
         */
        fun onViewClick(fragment: SearchHistoryListFragment, dialogRef: Ref.ObjectRef<*>, view: View?) {
            // The element is cast as nullable, so an empty reference skips the dismiss.
            DialogHelper.backDialog(fragment) {
                (dialogRef.element as CommonBindDialog<*>?)?.dismiss()
            }
            fragment.countDownTimer?.cancel()
            ThinkingDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    private fun toSearch() {
        //搜索引擎类别
        val engine = PreferenceUtils.getPreference(this, "engine", 1)
        var searchUrl = ""
        when (engine) {
            1 -> {
                // Uri.encode percent-escapes the query, so "a b" becomes "a%20b" in the URL.
                searchUrl = "https://www.baidu.com/s?wd=" + Uri.encode(mViewModel.searchContent.value)
            }
            2 -> {
                searchUrl =
                    "https://www.bing.com/search?q=" + Uri.encode(mViewModel.searchContent.value)
            }
            3 -> {
                searchUrl = "https://www.so.com/s?q=" + Uri.encode(mViewModel.searchContent.value)
            }
            else -> return
        }
        searchUrl.let {
            // The raw search text is passed as the page name and the built URL as the address.
            OpenWebFragment.start(this, mViewModel.searchContent.value!!, it)
        }
    }
}
