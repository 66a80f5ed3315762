/*
 * Shows one novel's details with a banner ad and handles the shelf, download and read actions
 * through the view model. Whenever the observed novel becomes non-null, it is recorded in history.
 * Reading is gated: VIP users open the book at once. Other users get free reads tracked by a
 * stored counter. Once those run out, they get a reward ad whose action shows a three-second
 * countdown dialog before the book opens.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import ads.RewardAdHelper
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.databinding.FragmentDetailBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.util.CountdownDialogLambda
import com.norratix.guigeinvisiblebrowser.util.RewardWrapper
import com.lbj.licommon.help.DialogHelper
import com.lbj.licommon.help.VipHelper
import com.rainy.dialog.CommonBindDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PreferenceUtils
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 小说详情 Fragment
 */
class DetailFragment : MYBaseFragment<FragmentDetailBinding, DetailViewModel>() {

    override val mViewModel by viewModel<DetailViewModel>()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this
        // 观察小说详情数据
        mViewModel.novel.observe(viewLifecycleOwner) {
            // The block runs only for non-null values, so the forced read of novel.value does not
            // see null here.
            it?.let { mViewModel.historyNovel(mViewModel.novel.value!!) }
        }
        DialogHelper.loadBanner(this@DetailFragment, mViewBinding.adContainer)
    }

    fun onClickAddToBookshelf() {
        // Comparing with false means a null onShelf value also skips the add.
        if (mViewModel.onShelf.value == false) {
            mViewModel.addToShelf()
        }
    }

    fun onClickReadNow() {
        val activity = requireActivity()
        val s3Action: () -> Unit = {
            mViewModel.checkBook {
                BrowserActivity.start(requireActivity(), it)
            }
        }
        val s1Action: () -> Unit = {
            val activity = requireActivity()
            val openBookAction: () -> Unit = {
                mViewModel.checkBook {
                    BrowserActivity.start(requireActivity(), it)
                }
            }
            if (VipHelper.isVip(activity)) openBookAction()
            else {
                val ivClose = Ref.ObjectRef<View?>()
                CommonBindDialog<ViewDataBinding>().apply {
                    o(10.0F)
                    b()
                    g(0.8F)
                    p(0.8F)
                    c(false)
                    d(false)
                    e = "${System.currentTimeMillis()}"
                }.also {
                    // Applied to the dialog before r is called on it, with a 3000 ms duration and
                    // openBookAction as the action.
                    CountdownDialogLambda(ivClose, openBookAction, TimeUnit.SECONDS.toMillis(3))(it)
                }.r(activity)
            }
        }
        // Non-VIP users read twice for free, then have to watch a reward ad
        if (!VipHelper.isVip(activity)) {
            // Trace: stored values 0 and 1 pass and become 1 and 2. From 2 on, every tap goes to
            // the reward ad and the counter stays at 2.
            var readIndex = PreferenceUtils.getInt(activity, "read_click_count", 0)
            if (readIndex >= 2) {
                RewardAdHelper.show(activity, activity, RewardWrapper(s1Action))
                return
            }
            // The count is saved before s3Action runs, so the tap is counted regardless of what
            // checkBook does.
            PreferenceUtils.putInt(activity, "read_click_count", ++readIndex)
        }
        s3Action()
    }

    fun onClickDownload() {
        if (mViewModel.downloaded.value == false) {
            mViewModel.downloadNovel()
        }
    }

    companion object {
        /**
         * Passes the novel and URL in the argument bundle under NOVEL_DATA and NOVEL_URL. The URL
         * defaults to an empty string, and either value may be null.
         */
        fun start(any: Any, novel: Novel?, url: String? = "") {
            FragmentLauncher.from(any).startFragment(DetailFragment::class.java, Bundle().apply {
                putParcelable("NOVEL_DATA", novel)
                putString("NOVEL_URL", url)
            })
        }
    }

}
