package com.valtevio.chatrecordbackupassistant.ui.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.ActivityLeadBinding
import com.valtevio.chatrecordbackupassistant.ui.base.BaseActivity
import com.valtevio.chatrecordbackupassistant.viewmodel.LeadViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The module's guide: one page per image of [pageList]; the next button (bound in the layout)
 * turns the page, and on the last one clears [isFirstLaunch] and opens the main screen.
 */
class LeadActivity : BaseActivity<ActivityLeadBinding, LeadViewModel>() {

    private val leadViewModel: LeadViewModel by viewModel()

    override val mViewModel: LeadViewModel
        get() = leadViewModel

    /** The guide's pages, in order. */
    val pageList = lazy { listOf(R.drawable.bg_guide1, R.drawable.bg_guide2) }

    /** Whether the guide has not been gone through yet; kept in the module's settings. */
    var isFirstLaunch: Boolean
        get() = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_LAUNCH, true)
        set(value) {
            getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
        }

    override fun initPreData() {}

    override fun initView() {
        binding.onClickListener = this
        binding.viewModel = viewModel
        binding.vpLead.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pageList.value.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setImageResource(pageList.value[position])
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
    }

    override fun initData() {}

    override fun initListener() {}

    override fun addObserve() {}

    companion object {
        private const val PREFS = "valtevio"
        const val KEY_FIRST_LAUNCH = "isFirstLaunch"
    }
}
