/*
 * Lists the picked regions with their weather and lets the user pick, delete or add one. The
 * activity binds itself and the view model into the layout, then feeds an anonymous adapter from
 * two view model streams: list goes to submitList and isEdit goes to the adapter's edit flag. Row
 * taps go through onRegion, which closes the screen only when the view model reports a pick.
 */
package com.norratix.guigeinvisiblebrowser.module.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.data.net.Hour24
import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityListBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityListActivity : MYBaseActivity<ActivityCityListBinding, CityListOneViewModel>() {

    override val mViewModel: CityListOneViewModel by viewModel()

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Needed so LiveData used in the layout's binding expressions updates the views.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // 29: data binding variable id of the list item
        mViewBinding.recyclerView.adapter = object : CommonAdapter<Pair<Region, Hour24?>>(
            ListHelper.getSimpleItemCallback(),
            29,
            onItemClick = { _, _, t, _ -> onRegion(t.first) }
        ) {
            // Row data does not change when edit mode flips, so the setter rebinds every row to
            // push the new flag.
            var isEdit: Boolean = false
                set(value) {
                    field = value
                    notifyDataSetChanged()
                }

            override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                // 10: data binding variable id of the edit flag
                holder.binding.setVariable(10, isEdit)
                super.onBindViewHolder(holder, position)
            }

            override fun getLayoutId(viewType: Int): Int = R.layout.activity_city_list_item
        }.also {
            mViewModel.list.observe(this@CityListActivity, it::submitList)
            mViewModel.isEdit.observe(this@CityListActivity) { isEdit -> it.isEdit = isEdit }
        }
    }

    fun onAddClick(v: View) {
        CityActivity.start(this)
    }

    private fun onRegion(region: Region) {
        // The view model returns true only outside edit mode, after saving the pick; in edit mode
        // the tap deletes the region and the screen stays open.
        if (mViewModel.onRegion(region)) {
            finish()
        }
    }

    companion object {
        fun start(any: Any) {
            FragmentLauncher.from(any).apply {
                // Both intent flags are merged with a bitwise or and given to the launcher before
                // it starts this activity.
                finishPreFlag = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(CityListActivity::class.java, null)
            }
        }
    }
}
