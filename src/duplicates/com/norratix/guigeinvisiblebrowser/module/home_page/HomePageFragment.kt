/*
 * Home-page fragment pieces built around a shared view model and binding: lazyLoadData links the
 * view model back to this fragment and puts the RecommendViewModel into the binding, and onDestroy
 * releases the view model and stops the countdown. SaveHomeWindow shows a captured bitmap with a
 * flicker. It then rewrites the current Window row as the home entry and opens the window list
 * after a delay. BindRewardDialog sets up the reward dialog, NavTimestampComparator orders navs
 * newest first, and OpenSearchHistory leaves delete mode before opening search history.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.graphics.Bitmap
import android.os.CountDownTimer
import android.view.View
import com.norratix.guigeinvisiblebrowser.BR
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHomePageBinding
import com.norratix.guigeinvisiblebrowser.module.book.RecommendViewModel
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListFragment
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import java.io.File

/**
 * 首页
 */
class HomePageFragment : CFragment<FragmentHomePageBinding, HomePageViewModel>() {

    override fun getLayoutRes() = R.layout.fragment_home_page

    override fun getVariable(): Int {
        return BR.viewModel
    }

    override val mViewModel by viewModel<HomePageViewModel>()

    private val viewModel: RecommendViewModel by viewModel()

    /**
     * Cancelled in onDestroy, so a countdown stored here stops together with the fragment.
     */
    var countDownTimer: CountDownTimer? = null

    override fun lazyLoadData() {
        // The back reference is set before the binding gets its variable; the binding's viewModel
        // receives the RecommendViewModel, not mViewModel.
        mViewModel.fragment = this
        mViewBinding.viewModel = viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released first and the timer is cancelled after it; a null timer is
        // skipped.
        mViewModel.destroy()
        countDownTimer?.cancel()
    }

    inner class SaveHomeWindow(private val bitmap: Bitmap, private val fileName: String) {
        fun save() {
            val windowDir = requireActivity().filesDir.toString() + "/windows/"
            val imgPath = windowDir + fileName

            // The capture is shown and windowStatus turns true before the flicker starts on the
            // same view.
            mViewBinding.ivTestTop.setImageBitmap(bitmap)
            mViewModel.windowStatus.value = true

            com.norratix.guigeinvisiblebrowser.data.adapter.bindFlicker(
                mViewBinding.ivTestTop,
                1.1f,
                0.5f,
                750
            )
            //回到首页
            val allWindow = LitePal.findAll(Window::class.java)
            // loadCount is used as a list index into every stored Window row, so it must be
            // non-null and below the row count, or this line throws.
            val currentWindow = allWindow[MyApplication.loadCount.value!!.toInt()]
            // The window's old screenshot file is deleted before the row is pointed at the new
            // path, so no stale image stays on disk.
            val oldImgFile = File(currentWindow.imgPath)
            if (oldImgFile.exists()) {
                oldImgFile.delete()
            }
            // The row becomes the home entry: it gets the absolute new image path, the name 首页 and
            // an empty url, and is saved in place.
            currentWindow.apply {
                this.imgPath = File(imgPath).absolutePath
                name = "首页"
                url = ""
            }.save()
            mViewModel.launch {
                // Waits 750 ms, the same value given to bindFlicker, before the window list opens.
                delay(750)
                //弹起窗口页
                WindowListFragment.start(this@HomePageFragment)
            }
        }
    }

    class BindRewardDialog(
        private val closeClickListener: View.OnClickListener,
        private val openClickListener: View.OnClickListener
    ) : (CommonBindDialog<*>) -> Unit {
        /**
         * Sets the dialog_home_reward layout at 0.8 width and wraps both listeners in one
         * DialogActionWrapper.
         */
        override fun invoke(dialog: CommonBindDialog<*>) {
            dialog.apply {
                layoutId = R.layout.dialog_home_reward
                setWidthScale(0.8f)
                bindAction = DialogActionWrapper(closeClickListener, openClickListener)
            }
        }
    }

    class NavTimestampComparator : Comparator<Nav> {
        override fun compare(o1: Nav, o2: Nav): Int {
            // The arguments are swapped so the larger timestamp sorts first; for example,
            // timestamps 100, 300 and 200 end up as 300, 200, 100.
            return compareValues(o2.timestamp, o1.timestamp)

        }
    }

    class OpenSearchHistory(private val fragment: HomePageFragment) : () -> Unit {
        override fun invoke() {
            // Delete mode is cleared before the search history opens.
            fragment.undelete()
            SearchHistoryListFragment.start(fragment)
        }
    }


}
