/*
 * Browser home screen. onActivityCreated wires the binding and view model, then sets up the
 * weather city, recommended novels, news tabs, hot searches, banner, nav grid, search box and menu
 * entries. onResume refreshes the background name, window status and window count from LitePal.
 * Nav entries load from Repository into a five-column grid; a long press there switches every item
 * into delete mode, and undelete clears that mode before most navigation. The hong and reward
 * dialogs hold themselves in a Ref so their own buttons can dismiss them, and the reward countdown
 * lives in countDownTimer so it can be cancelled from several places.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.welsalia.common.util.CommonUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.data.Repository
import com.norratix.guigeinvisiblebrowser.data.adapter.showHintDialog
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.data.bean.SearchText
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.event.ChangeTabEvent
import com.norratix.guigeinvisiblebrowser.databinding.DialogAddNavLayoutBinding
import com.norratix.guigeinvisiblebrowser.databinding.DialogHomeRewardBinding
import com.norratix.guigeinvisiblebrowser.databinding.DialogHongBinding
import androidx.lifecycle.viewModelScope
import com.norratix.guigeinvisiblebrowser.databinding.DialogMoreLayoutBinding
import com.norratix.guigeinvisiblebrowser.databinding.FragmentHomePageBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.book.DetailFragment
import com.norratix.guigeinvisiblebrowser.module.book.RecommendViewModel
import com.norratix.guigeinvisiblebrowser.module.calendar.CalenderFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.CollectHistoryTabFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.collect_history_tab.collect_history_list.CollectHistoryListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.search_history_list.SearchHistoryListFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.WebsiteTabFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web.OpenWebFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListFragment
import com.norratix.guigeinvisiblebrowser.module.weather.CityListActivity
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.norratix.guigeinvisiblebrowser.module.hot.HotSearchFragment
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.bindDialog
import com.to.aboomy.pager2banner.ScaleInTransformer
import io.legado.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import prefs.PreferenceUtils
import toast.ToastUtil
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.Date
import android.graphics.Bitmap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomePageFragment : MYBaseFragment<FragmentHomePageBinding, HomePageViewModel>() {
    /**
     * Injected by Koin and scoped to this fragment; it holds the page's LiveData, including
     * dialogStatus, windowStatus and recyclerViewDataList.
     */
    override val mViewModel: HomePageViewModel by viewModel()

    /**
     * Supplies recommendList1 and its loading for the novel grid.
     */
    val mRecommendViewModel: RecommendViewModel by viewModel()
    var mNativeAdHelper: AhzyNativeAdHelper? = null
    var mCurrentFragment: Fragment? = null
    /**
     * Assigned by RewardDialogBinder when the reward dialog binds. The dialog's buttons,
     * onRewardHistoryClick and onDestroy cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onResume() {
        super.onResume()
        // Reads app_name from preferences with a null default; appbg becomes null when the
        // fragment has no context.
        mViewModel.appbg.value = context?.let { PreferenceUtils.getString(it, "app_name", null) }
        // Resets windowStatus, so the flag set by onClickWindow or SaveHomeWindow does not stay
        // true after returning to this page.
        if (mViewModel.windowStatus.value == true) {
            mViewModel.windowStatus.value = false
        }
        // The count is taken from the LitePal table on every resume. If the table is empty, one
        // "首页" row is saved first, so the table never stays empty and the count includes it.
        if (LitePal.findAll(Window::class.java).isEmpty()) {

            Window(Date().time, "首页", "").save()

        }
        mViewModel.windowCount.value = LitePal.findAll(Window::class.java).size
    }

    override fun isSupportToolbar() = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // page, viewModel and lifecycleOwner are set before any observer is added, so data-bound
        // expressions can call this fragment and follow LiveData.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        mViewModel.fragment = this
        mToolBar?.setTitle("")
        /*天气：城市为所选地区列表的第一个，点城市打开城市列表*/
        PickedRegionSaver.listFlow.onEach { mViewBinding.region = it.firstOrNull() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Tapping the city opens the city list; the list's result reaches the page through
        // PickedRegionSaver.listFlow above.
        mViewBinding.tvCity.setOnClickListener { CityListActivity.start(this) }
        /*热门小说*/
        initRv(mViewBinding.rvRecommend1, mRecommendViewModel.recommendList1)
        /*热门小说数据*/
        mRecommendViewModel.initRecommendData()
        // New style shows tvNew and opens the hong dialog right away; old style shows tvOld and
        // opens no dialog.
        if (CommonUtils.isNewStyle()) {
            mViewBinding.tvNew.visibility = View.VISIBLE
            mViewBinding.tvOld.visibility = View.GONE
            showHongDialog()
        } else {
            mViewBinding.tvNew.visibility = View.GONE
            mViewBinding.tvOld.visibility = View.VISIBLE
        }

        /*新闻tablayout*/
        initTabNews()
        /*热搜*/
        initNewsRecyclerView()
        initBanner()

        // Each time dialogStatus turns true (the 添加 tile sets it), initTab builds the three tabs
        // again with a new adapter and a new mediator.
        mViewModel.dialogStatus.observe(viewLifecycleOwner) {
            if (it) {
                initTab()
            }
        }

        // The steps run in order: nav data is fetched only after initData succeeds, and the grid
        // and search list are built only after both succeed. If either step fails, a message is
        // shown and neither list is created.
        mViewModel.executeWithPageState {
            mViewModel.initData()
        }.onSuccess {
            mViewModel.execute {
                Repository.getNavList()
            }.onSuccess {
                initRecyclerView()
                initSearch()
            }.onError {
                Log.e(TAG, it.toString())
                ToastUtil.show(this@HomePageFragment, "加载失败")
            }
        }.onError {
            Log.e(TAG, it.toString())
            ToastUtil.show(this@HomePageFragment, "加载失败")
        }

        DialogHelper.show(this) { }

        // Sets the menu labels from the current incognito and night flags and attaches their click
        // listeners.
        kuajie()

        initTabLayout()

        val channel = AhzyUserHelper.getChannel(requireContext())
        // The book section is hidden only when both conditions hold: channel vivo and review mode.
        if (channel == "vivo" && CommonUtils.isReviewMode()) {
            mViewBinding.llBook.visibility = View.GONE
        }
    }

    /**
     * initTab takes its page count from this list, so positions 0 to 2 must match the order of the
     * pages in createFragment.
     */
    private val mTabTxtList = listOf("网站", "收藏", "历史")

    /**
     * fragment stays null until tabs fills it, and createFragment reads it with !!, so every Tab
     * used by the pager needs one.
     */
    data class Tab(val text: String, var fragment: Fragment? = null)

    /**
     * Built on first access, in initTabLayout, when childFragmentManager is available. Each
     * HotSearchFragment gets platformType = index + 1, so the single tab here gets 1.
     */
    val tabs: ArrayList<Tab> by lazy {
        arrayListOf(Tab("热搜榜单")).onEachIndexed { index, tab ->
            tab.fragment = HotSearchFragment.getInstance(childFragmentManager).apply {
                arguments = Bundle().apply {
                    putInt("platformType", index + 1)
                }
            }
        }
    }

    companion object {
        fun start(any: Any) {
            // The fragment is opened as a replacement and added to the back stack; CLEAR_TOP and
            // SINGLE_TOP are combined into the launch flags.
            FragmentLauncher.from(any).apply {
                isInBackStack = true
                isReplace = true
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.launch(HomePageFragment::class.java, null)
        }

        /** The hong dialog's first button: closes the dialog held in [dialogRef], then opens the reward dialog. */
        fun onHongDialogRewardClick(dialogRef: Ref.ObjectRef<*>, fragment: HomePageFragment, view: View?) {
            (dialogRef.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
            fragment.showRewardDialog()
        }

        /** The reward dialog's close and confirm buttons: dismiss, stop the countdown, leave delete mode, open the search history. */
        fun onRewardHistoryClick(
            dialogRef: Ref.ObjectRef<CommonBindDialog<DialogHomeRewardBinding>?>,
            fragment: HomePageFragment,
            view: View?
        ) {
            // Order matters: the countdown is cancelled right after the dismiss, so its onFinish
            // cannot dismiss again, show the ad and navigate a second time.
            dialogRef.element?.dismiss()
            fragment.countDownTimer?.cancel()
            fragment.undelete()
            SearchHistoryListFragment.start(fragment)
        }

        /** The recommend list's observer (watched with the activity as owner) hands each value to [callback]. */
        fun callRecommendObserver(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        /** The search box's observer (dialogSearchContent) hands each value to [callback]. */
        @JvmStatic
        fun callSearchObserver(value: Any?, callback: (Any?) -> Unit) {
            callback(value)
        }

        /** The hong dialog's second button: closes the dialog, shows the reward ad, then the reward dialog. */
        fun onHongDialogLoginClick(dialogRef: Ref.ObjectRef<*>, fragment: HomePageFragment, view: View?) {
            (dialogRef.element as CommonBindDialog<*>?)?.dismissAllowingStateLoss()
            // The reward dialog opens only from inside showReward's callback, after the hong
            // dialog is already closed.
            DialogHelper.showReward(fragment) {
                fragment.showRewardDialog()
            }
        }

    }

    /**
     * Back first clears delete mode. If the nav dialog is open it closes and nothing else happens;
     * otherwise a second press within 2000 ms exits through super. For example, presses at 0 and
     * 1500 ms exit, while presses at 0 and 2500 ms only show the hint again.
     */
    override fun onClickBack() {

        /*删除界面取消*/
        undelete()
        /*双击返回退出*/
        if (mViewModel.dialogStatus.value == true) {
            mViewModel.dialogStatus.value = false

        } else {
            val currTime = System.currentTimeMillis()
            if (currTime - mPreClickTime < 2000) {
                super.onClickBack()
            } else {
                mPreClickTime = currTime
                ToastUtil.show(this, "再点击一次返回桌面")
            }
        }
    }

    /**
     * Time of the last back press that was not followed by an exit; the starting value 0 makes the
     * first press always show the hint.
     */
    private var mPreClickTime = 0L

    fun initTabNews() {
        val mTitles = listOf("推荐", "时事", "财经", "科技", "思想", "生活")
        // The offscreen limit equals the number of titles (6), so every news page stays alive once
        // it has been created.
        mViewBinding.viewPager1.offscreenPageLimit = mTitles.size
        mViewBinding.viewPager1.adapter = TabNewsPagerAdapter(mTitles, this, childFragmentManager)
        // setupWithViewPager takes the tab titles from TabNewsPagerAdapter, which receives
        // mTitles.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager1)
        mViewBinding.viewPager1.currentItem = 0
    }

    private fun initTabLayout() {

        // Keeps every hot-search page alive; the adapter returns the fragments prebuilt in tabs
        // instead of creating new ones.
        mViewBinding.viewPager.offscreenPageLimit = tabs.size
        mViewBinding.viewPager.adapter =
            object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return tabs[position].fragment!!
                }

                override fun getItemCount(): Int {
                    return tabs.size
                }

            }
        //TAB布局与ViewPager2绑定
        TabLayoutMediator(mViewBinding.tabLayout2, mViewBinding.viewPager) { tab, position ->
            tab.text = tabs[position].text
            // Each tab also gets a custom view, inflated with no parent, after its text is set.
            val customView = LayoutInflater.from(requireContext()).inflate(
                2131558661,
                null
            )
            tab.setCustomView(customView)
        }.attach()
        // Swiping is off, so pages change only when a tab is selected.
        mViewBinding.viewPager.isUserInputEnabled = false
        mViewBinding.tabLayout2.addOnTabSelectedListener(TabSelectedListener())
    }

    private fun initTab() {
        // Only one page on each side is kept offscreen; pages beyond that are recreated through
        // createFragment.
        mViewBinding.viewPager2.offscreenPageLimit = 1
        mViewBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // The pages follow the titles: sites, collections, history.
                return when (position) {
                    0 -> WebsiteTabFragment.getInstance(childFragmentManager)
                    1 -> CollectHistoryListFragment.getInstance(childFragmentManager, 0)
                    else -> CollectHistoryListFragment.getInstance(childFragmentManager, 1)
                }
            }

            override fun getItemCount(): Int {
                return mTabTxtList.size
            }
        }
        // Tab titles come from mTabTxtList at the same positions as the pages.
        TabLayoutMediator(mViewBinding.tabLayout1, mViewBinding.viewPager2) { tab, position ->
            tab.text = mTabTxtList[position]
        }.attach()
    }

    fun onClickCalendar(view: View) {
        CalenderFragment.start(this)
    }

    fun onClickDialogBack() {
        onToolbarBackPress()
    }

    fun onClickMine() {
        uk.b.b().e(ChangeTabEvent(2))
    }

    fun onClickMore() {
        bindDialog<DialogMoreLayoutBinding> {
            w = 2131558568
            j(Gravity.BOTTOM)
            p(1f)
            g(0.8f)
            // The more menu's binding action receives this fragment and the dialog being built.
            v = MoreDialogBindAction(this@HomePageFragment, this)
        }.q(this)
    }

    fun onClickWindow() {
        // The screenshot is taken on the calling thread before the asynchronous save. windowStatus
        // turns true only when the save succeeds, and onResume resets it.
        val bitmap = mViewModel.screenShotView(mViewBinding.flAll)
        // The file name is the current epoch milliseconds plus .jpg, for example
        // 1234567890123.jpg, which keeps names unique from one millisecond to the next.
        val fileName = "${Date().time}.jpg"
        mViewModel.execute {
            mViewModel.saveScreenShot(bitmap, fileName)
        }.onSuccess {
            mViewModel.windowStatus.value = true
        }.onError {
            Log.e(TAG, it.toString())
            ToastUtil.show(this@HomePageFragment, "保存截图失败")
        }
    }

    fun addNav() {
        bindDialog<DialogAddNavLayoutBinding> {
            w = 2131558530
            j(Gravity.BOTTOM)
            p(1f)
            g(0.8f)
            // The add-nav binding is initialized with this fragment.
            v = AddNavDialogInitializer(this@HomePageFragment)
        }.q(this)
    }

    fun closeDialog() {
        // Setting false also fires the dialogStatus observer in initRecyclerView, so the grid
        // reloads when the dialog closes.
        mViewModel.dialogStatus.value = false
    }

    fun gotoSearchHistoryListFragment() {
        undelete()
        SearchHistoryListFragment.start(this)
    }

    /**
     * Gets the nav list from the view model and submits it sorted by timestamp, newest first. For
     * example, timestamps 5, 0 and 9 show as 9, 5, 0, so entries cleared to 0 move toward the end.
     */
    fun updata() {
        mViewModel.updateRecycler {
            (mViewBinding.recyclerView.adapter as CommonAdapter<Nav>).submitList(it
                .sortedByDescending { it.timestamp })
        }
    }

    fun initRecyclerView() {
        mViewBinding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
        mViewBinding.recyclerView.adapter =
            NavRecyclerAdapter(
                ListHelper.getSimpleItemCallback<Nav>(),
                { _, delete, data, _ ->
                    if (data.name == "添加") {
                        undelete()
                        mViewModel.dialogStatus.value = true
                    } else {

                        // A tap on delete_tv removes the entry from the collection: timestamp 0
                        // and collectStatus false are saved, then the grid reloads.
                        if (delete.id == R.id.delete_tv) {
                            data.timestamp = 0L
                            data.collectStatus = false
                            data.save()
                            updata()
                        } else {
                            // While the item is in delete mode, a tap on its body does nothing.
                            if (!data.deleteStatus.get()) {
                                /*跳转*/
                                undelete()
                                OpenWebFragment.startNav(this, data)
                            }
                        }


                    }
                },
                { _, _, data, _ ->
                    if (data.timestamp != -1L) {

                        if (!data.deleteStatus.get()) {
                            /*删除*/
                            mViewModel.vibratePhone()
                            mViewModel.recyclerViewDataList.forEach {
                                it.deleteStatus.set(true)
                            }
                        } else {
                            mViewModel.vibratePhone()
                            mViewModel.recyclerViewDataList.forEach {
                                it.deleteStatus.set(false)
                            }
                        }
                    }

                    true
                }
            )
        // The grid is filled once now, then again on every dialogStatus change, including the
        // current value that LiveData delivers when observing starts.
        updata()
        mViewModel.dialogStatus.observe(viewLifecycleOwner) {
            updata()
        }

    }

    /**
     * Clears delete mode on every item. It is called before navigating, on back, and from the
     * reward dialog paths, so no item stays in delete mode after leaving.
     */
    fun undelete() {
        /*删除界面还原*/
        mViewModel.recyclerViewDataList.forEach {
            it.deleteStatus.set(false)
        }
    }

    /**
     * 热搜
     */
    fun initNewsRecyclerView() {
        /*recyclerView*/
        mViewBinding.NewsrecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
        // A tap opens the hot search's url with its word; both must be non-null, or the !! throws.
        val hotSearchesAdapter = HotSearchesAdapter(this, ListHelper.getSimpleItemCallback<SearchText>()) { _, _, data, _ ->
            undelete()
            OpenWebFragment.start(this, data.word!!, data.url!!)
        }
        mViewBinding.NewsrecyclerView.adapter = hotSearchesAdapter

        // A failed load is only logged, and the list stays empty.
        mViewModel.execute {
            mViewModel.getHotData()
        }.onSuccess {
            hotSearchesAdapter.submitList(it)
        }.onError {
            Log.e(TAG, it.toString())
        }

    }

    fun initBanner() {
        // The hot data is fetched again, separately from initNewsRecyclerView. The banner gets an
        // adapter only on success.
        mViewModel.execute {
            mViewModel.getHotData()
        }.onSuccess { list ->
            val bannerAdapter = BannerAdapter(
                ListHelper.getSimpleItemCallback(),
                SearchItemClickListener(this@HomePageFragment)
            )
            bannerAdapter.submitList(list)
            mViewBinding.banner.setAdapter(bannerAdapter)
            mViewBinding.banner.viewPager2.setPageTransformer(ScaleInTransformer())
            // The banner scrolls vertically with a scale-in transform and turns every 5000 ms.
            mViewBinding.banner.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            mViewBinding.banner.setAutoTurningTime(5000L)
        }.onError {
            Log.e(TAG, it.toString())
        }
    }

    fun initSearch() {

        Repository.getNavList()
        mViewBinding.dialogRecyclerView.adapter?.notifyDataSetChanged()
        if (mViewBinding.dialogRecyclerView.layoutManager == null) {
            mViewBinding.dialogRecyclerView.layoutManager =
                GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
            mViewBinding.dialogRecyclerView.adapter = NavSearchAdapter(ListHelper.getSimpleItemCallback<Nav>()) { _, _, data, _ ->
                /*收藏*/
                if (!data.collectStatus) {
                    data.collectStatus = true
                    data.timestamp = Date().time
                    data.save()
                }
            }
        }

        // On every change of the search text, the full nav list is filtered to names containing
        // the text, leaving out category_id 1 and 17. The list is shown only when the text is
        // non-empty; when the value is null, the filter compares against the string null, but the
        // list is hidden anyway.
        mViewModel.dialogSearchContent
            .observe(viewLifecycleOwner) {
                val navList = Repository.getNavList()
                val adapter =
                    mViewBinding.dialogRecyclerView.adapter as CommonAdapter<Nav>
                adapter.submitList(navList.filter {
                    it.name.orEmpty().contains(mViewModel.dialogSearchContent.value.toString())
                            && it.category_id != 1
                            && it.category_id != 17

                })
                if (mViewModel.dialogSearchContent.value.isNullOrEmpty()) {
                    mViewBinding.dialogRecyclerView.visibility = View.GONE
                } else {
                    mViewBinding.dialogRecyclerView.visibility = View.VISIBLE
                }
            }
    }

    /**
     * 小说数据
     */
    private fun initRv(recyclerView: RecyclerView, recommendList: MutableLiveData<List<Novel>>) {
        // Two-column novel grid; a tap opens the novel's DetailFragment.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = NovelAdapter(ListHelper.getSimpleItemCallback<Novel>()) { _, _, data, _ ->
            DetailFragment.start(this, data)

        }

        // Observed with the view lifecycle as owner, so updates stop when this view is
        // destroyed.
        recommendList.observe(viewLifecycleOwner) {
            (recyclerView.adapter as CommonAdapter<Novel>).submitList(it)
        }
    }

    /**
     * Here MyApplication.isLoading works as the incognito flag and isReady as the night flag, and
     * both must be non-null for the !! reads. The labels and icons are set from the values at call
     * time.
     */
    fun kuajie() {
        val isg = MyApplication.isLoading.value!!
        if (!isg) {
            mViewBinding.dialogTv3.text = "开启无痕模式"
        } else {
            mViewBinding.dialogTv3.text = "退出无痕模式"
        }
        val isready = MyApplication.isReady.value!!
        if (!isready) {
            mViewBinding.dialogTv4.text = "夜间模式"
            mViewBinding.dialogIv4.setImageResource(2131232025)
        } else {
            mViewBinding.dialogTv4.text = "白天模式"
            mViewBinding.dialogIv4.setImageResource(2131231090)
        }

        mViewBinding.dialogTv1.setOnClickListener {
            CollectHistoryTabFragment.start(this, 0)
        }
        mViewBinding.dialogTv2.setOnClickListener {
            CollectHistoryTabFragment.start(this, 1)
        }
        mViewBinding.dialogTv3.setOnClickListener {
            val incognito = MyApplication.isLoading
            // Turning incognito on also shows the bound dialog; turning it off shows only a toast.
            if (!incognito.value!!) {
                incognito.value = true
                bindDialog(BindDialogConfigurer.bindDialogAction).q(this)
            } else {
                ToastUtil.show(this, "已关闭无痕模式")
                incognito.value = false
            }
        }
        mViewBinding.dialogLl4.setOnClickListener {
            val nightMode = MyApplication.isReady
            val enabled: Boolean
            // Flips the night flag, and the toast names the mode being switched to.
            if (!nightMode.value!!) {
                ToastUtil.show(this, "已开启夜间模式")
                enabled = true
            } else {
                ToastUtil.show(this, "已开启白天模式")
                enabled = false
            }
            nightMode.value = enabled
        }

        mViewBinding.dialogTv5.setOnClickListener {
            ToastUtil.show(this, "首页无法收藏")
        }
        mViewBinding.dialogTv6.setOnClickListener {
            ToastUtil.show(this, "已刷新")
        }
        mViewBinding.dialogTv7.setOnClickListener {
            ToastUtil.show(this, "首页无法分享")
        }
        mViewBinding.dialogTv8.setOnClickListener {
            // Exiting asks for confirmation, with ExitAppAction.exitAction passed as the dialog's
            // action.
            showHintDialog(requireActivity(), "", "确定退出应用？", ExitAppAction.exitAction)
        }

    }

    /**
     * The dialog is built with a Ref that is filled only afterwards, so the listeners and the
     * countdown read the dialog at click or finish time. Close and confirm run the same steps in
     * the same order.
     */
    private fun showRewardDialog() {
        val dialogRef = Ref.ObjectRef<CommonBindDialog<DialogHomeRewardBinding>?>()
        val closeClickListener = View.OnClickListener {
            dialogRef.element?.dismiss()
            countDownTimer?.cancel()
            undelete()
            SearchHistoryListFragment.start(this)
        }
        val confirmClickListener = View.OnClickListener {
            dialogRef.element?.dismiss()
            countDownTimer?.cancel()
            undelete()
            SearchHistoryListFragment.start(this)
        }
        val confirmPayClickListener = View.OnClickListener { }
        val dialog = bindDialog<DialogHomeRewardBinding> {
            w = 2131558561
            p(0.8f)
            c(false)
            d(false)
            // The binder receives both the Ref and the dialog under construction; it stores the
            // countdown in this fragment's countDownTimer.
            v = RewardDialogBinder(
                this@HomePageFragment,
                closeClickListener,
                confirmClickListener,
                confirmPayClickListener,
                dialogRef,
                this
            )
        }
        // The Ref must hold the dialog before any click or the countdown's onFinish reads it.
        dialogRef.element = dialog
        dialog.q(this)
    }

    /**
     * Offers two ways to reach the reward dialog: directly through the first button, or through
     * the second button after DialogHelper.showReward runs its callback. Both dismiss this dialog
     * through the Ref first.
     */
    private fun showHongDialog() {
        val dialogRef = Ref.ObjectRef<CommonBindDialog<*>>()
        val rewardClickListener = View.OnClickListener {
            dialogRef.element?.dismissAllowingStateLoss()
            showRewardDialog()
        }
        val adClickListener = View.OnClickListener {
            dialogRef.element?.dismissAllowingStateLoss()
            DialogHelper.showReward(this) {
                showRewardDialog()
            }
        }

        val dialog = bindDialog(BindRewardDialog(rewardClickListener, adClickListener))
        dialogRef.element = dialog
        dialog.q(this)
    }

    /**
     * Cancelling here keeps the countdown's onFinish from dismissing dialogs or navigating after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroy()
        countDownTimer?.cancel()
    }

    /**
     * Shows a window capture with a flicker, then saves the current Window row as the home entry
     * with the new image path.
     */
    inner class SaveHomeWindow(private val bitmap: Bitmap, private val fileName: String) {
        fun save() {
            val windowDir = requireActivity().filesDir.toString() + "/windows/"
            val imgPath = windowDir + fileName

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
            // loadCount is used as an index into every stored Window row, so it must be non-null
            // and within range, or this throws.
            val currentWindow = allWindow[MyApplication.loadCount.value!!.toInt()]
            val oldImgFile = File(currentWindow.imgPath)
            // The window's old screenshot is deleted before the row takes the new path.
            if (oldImgFile.exists()) {
                oldImgFile.delete()
            }
            currentWindow.apply {
                this.imgPath = File(imgPath).absolutePath
                name = "首页"
                url = ""
            }.save()
            // Runs in the view model's scope, so the 750 ms wait before opening the window list is
            // tied to the view model's lifetime, not the view's.
            mViewModel.viewModelScope.launch {
                delay(750)
                //弹起窗口页
                WindowListFragment.start(this@HomePageFragment)
            }
        }
    }

    class BindRewardDialog(
        private val closeClickListener: View.OnClickListener,
        private val openClickListener: View.OnClickListener
    ) : (CommonBindDialog<DialogHongBinding>) -> Unit {
        /**
         * Sets the dialog_hong layout at 0.8 width, with the two listeners wrapped in
         * RewardDialogBindAction; showHongDialog passes its reward and ad listeners here.
         */
        override fun invoke(dialog: CommonBindDialog<DialogHongBinding>) {
            dialog.apply {
                layoutId = R.layout.dialog_hong
                setWidthScale(0.8f)
                bindAction = RewardDialogBindAction(closeClickListener, openClickListener)
            }
        }
    }

}
