/*
 * Lets the user choose a region from four lists (hot regions, provinces, search results and picked
 * regions) or from a location button. Each list is a CommonAdapter fed by one of the view model's
 * LiveData streams. A click on any list is sent to the view model, which reports whether the
 * choice is final. On the first final choice, the shared flag in PickedRegionSaver is set and
 * MainActivity is started, and then this screen finishes. Binding variables must be set in
 * onActivityCreated before initObserve attaches the adapters.
 */
package com.norratix.guigeinvisiblebrowser.module.weather

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.permission.reqPermission
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.databinding.ActivityCityBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseActivity
import com.norratix.guigeinvisiblebrowser.module.main.MainActivity
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityActivity : MYBaseActivity<ActivityCityBinding, CityViewModel>() {

    override val mViewModel: CityViewModel by viewModel()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // The view model sees back presses first; a true result from onBack keeps this activity
        // open, and only false falls through to the default back handling.
        if (!mViewModel.onBack()) {
            super.onBackPressed()
        }
    }

    private fun initObserve() {
        // 29 is the data binding variable id of the item layouts
        val hotAdapter = object : CommonAdapter<Region>(
            ListHelper.getSimpleItemCallback(),
            29,
            onItemClickListener = { _, _, t, _ -> onCClick(t) }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return 2131558434
            }
        }
        // Each emission replaces the whole adapter list; the observer is tied to this activity's
        // lifecycle, so it stops when the activity is destroyed.
        mViewModel.hotRegions.observe(this) { up ->
            hotAdapter.submitList(up)
        }
        mViewBinding.rvHot.adapter = hotAdapter

        val cityAdapter = object : CommonAdapter<Region>(
            ListHelper.getSimpleItemCallback(),
            29,
            onItemClickListener = { _, _, t, _ -> onPClick(t) }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return 2131558434
            }
        }
        // Province clicks go through onPClick rather than onCClick, so the view model can treat a
        // province pick differently from a city pick.
        mViewModel.provinces.observe(this) { up ->
            cityAdapter.submitList(up)
        }
        mViewBinding.rvCity.adapter = cityAdapter

        // Items are pairs, but a click uses only the Region in second place; the String in first
        // place is not read here.
        val queryAdapter = object : CommonAdapter<Pair<String, Region>>(
            ListHelper.getSimpleItemCallback(),
            29,
            onItemClickListener = { _, _, t, _ ->
                val region = t.second
                // copy of the picked region with its third property cleared
                onCClick(region.copy(region.component1(), region.component2(), null))
            }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.activity_city_query_item
            }
        }
        mViewModel.resultList.observe(this) { up ->
            queryAdapter.submitList(up)
        }
        mViewBinding.rvQuery.adapter = queryAdapter

        val pickAdapter = object : CommonAdapter<Region>(
            ListHelper.getSimpleItemCallback(),
            29,
            onItemClickListener = { _, _, t, _ -> onCClick(t) }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return 2131558434
            }
        }
        // The pair holds the full list and the picked subset; a null or empty subset falls back to
        // the full list, so the list never shows empty while regions exist.
        mViewModel.pickList.observe(this) { up ->
            val (all, picked) = up
            // show the picked regions, or the full list when nothing is picked
            val p = picked?.takeIf { it.isNotEmpty() } ?: all
            pickAdapter.submitList(p)
        }
        mViewBinding.rvPick.adapter = pickAdapter

    }


    private fun onPClick(region: Region) {
        if (mViewModel.onPClick(region)) {
            // The flag is read before it is set, so only the first final pick starts MainActivity;
            // later picks just finish this screen. For example, with the flag false, a pick sets
            // it to true and launches MainActivity, and the next pick only finishes.
            val pickedFlow = PickedRegionSaver.pickedFlow
            if (!pickedFlow.value) {
                pickedFlow.value = true
                MainActivity.start(this)
            }
            finish()
        }
    }

    private fun onCClick(region: Region) {
        // Follows the same launch-and-finish rule as onPClick, but asks the view model's onCClick
        // whether the pick is final.
        if (mViewModel.onCClick(region)) {
            val pickedFlow = PickedRegionSaver.pickedFlow
            if (!pickedFlow.value) {
                pickedFlow.value = true
                MainActivity.start(this)
            }
            finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // The lifecycle owner must be set so the layout's LiveData expressions update, and page
        // exposes this activity to the layout, such as for onClickLocation.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        initObserve()
    }


    companion object {
        /** The observer of a picked region hands each value to [callback]. */
        @JvmStatic
        fun invokeObserver(value: Any?, callback: (Any?) -> Unit) {
            // Calls callback at once on the calling thread and passes value through unchanged,
            // null included.
            callback(value)
        }

        /** The observer of the located region hands each value to [callback]. */
        @JvmStatic
        fun dispatchResult(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        fun start(any: Any) {
            val launcher = FragmentLauncher.from(any)
            // With SINGLE_TOP and CLEAR_TOP, an existing CityActivity in the task is brought
            // forward and the activities above it are cleared, rather than a second copy being
            // stacked.
            launcher.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            launcher.startActivity(CityActivity::class.java, null)
        }
    }


    fun onClickLocation(v:View){

        val permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        fun doSomething(){
            mViewModel.location()
        }

        // A location the view model already holds is picked directly; only when it is null are
        // location permissions requested, with the trailing block passed to reqPermission calling
        // the view model's location().
        val location = mViewModel.location.value
        if (null != location) {
             onCClick(location)
        } else {
            // 权限检查
            reqPermission(
                this,
                permissions,
                "获取当前定位城市需要授予本应用定位权限",
                "未授予定位权限",
                { println("fail - \$") },
                null
            ) {
                doSomething()
            }
        }
    }

}
