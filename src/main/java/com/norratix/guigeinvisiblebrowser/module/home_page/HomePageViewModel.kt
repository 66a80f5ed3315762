/*
 * Backs the home page: it stores navigation sites and categories from the web API locally once per
 * server version, maps trending searches to search links, and reloads hourly, fifteen-day and
 * index weather whenever the first picked region changes. Weather results go out through LiveData
 * fields, with the first item of each list marked selected and copied to hour or today. A
 * three-hour countdown feeds countdownText for the dialog opened by showCountDown. The page sets
 * fragment before saveScreenShot, and destroy() must run to cancel the timer and drop the page.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.CountDownTimer
import android.os.Vibrator
import android.view.View
import androidx.core.app.w_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norratix.guigeinvisiblebrowser.data.Repository
import com.norratix.guigeinvisiblebrowser.data.bean.SearchText
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.net.Day30
import com.norratix.guigeinvisiblebrowser.data.net.HotApi
import com.norratix.guigeinvisiblebrowser.data.net.Hour24
import com.norratix.guigeinvisiblebrowser.data.net.WeatherApi
import com.norratix.guigeinvisiblebrowser.data.net.WeatherIndex
import com.norratix.guigeinvisiblebrowser.data.net.WebApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import com.rainy.dialog.bindDialog
import com.rainy.ktx.getSpValue
import com.rainy.ktx.putSpValue
import prefs.PreferenceUtils
import java.net.URLEncoder
import java.util.Date
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class HomePageViewModel(
    app: Application,
    private val webApi: WebApi,
    private val hotApi: HotApi,
    private val api: WeatherApi
) : MYBaseViewModel(app) {

    val dialogSearchContent = MutableLiveData<String>("")
    val isNightMode = MutableLiveData<Boolean>(false)
    var appbg = MutableLiveData<String>(
        PreferenceUtils.getString(
            mContext,
            "app_name",
            null
        )
    )
    val dialogStatus = MutableLiveData(false)
    val recyclerViewDataList = mutableListOf<Nav>()
    val windowStatus = MutableLiveData(false)
    val windowCount = MutableLiveData(1)
    val weatherIndex = MutableLiveData(WeatherIndex())
    val hour = MutableLiveData(Hour24())
    /**
     * The pair's first value stays 0 because listDay15 replaces only the second.
     */
    val day15Data = MutableLiveData(0 to listOf<Day30>())
    val hourData = MutableLiveData(listOf<Hour24>())
    val today = MutableLiveData(Day30())

    /** The home page this view model serves; set by the page, cleared by destroy(). */
    var fragment: HomePageFragment? = null

    /**
     * Regions with an empty list are skipped by mapNotNull, and every change of the first code
     * reloads all weather data; collection ends when viewModelScope is cancelled.
     */
    init {
        // 取所选地区列表中第一个地区的编码
        PickedRegionSaver.pickedRegions
            .mapNotNull { it.firstOrNull()?.code }
            .onEach { listData(it) }
            .launchIn(viewModelScope)
    }

    // 定时器
    val countdownText = MutableLiveData("")
    /**
     * Runs for three hours in total and ticks once a second.
     */
    val countdownTimer = object : CountDownTimer(3 * 60 * 60 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
            // "01:02:05".
            val hours = millisUntilFinished / (1000 * 60 * 60)
            val minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (millisUntilFinished % (1000 * 60)) / 1000
            val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            // postValue works from any thread, unlike setting value directly.
            countdownText.postValue(formattedTime)
        }

        // Nothing happens at the end, so countdownText keeps the text from the last tick.
        override fun onFinish() {
        }
    }

    /**
     * Returns null when the response has no data or no realtime list; each word is URL-encoded as
     * UTF-8 before it goes into the search link.
     */
    suspend fun getHotData() =
        hotApi.getHotData().data?.realtime?.map {
            SearchText(
                it.realpos,
                it.word,
                "https://s.weibo.com/weibo?q=${URLEncoder.encode(it.word, "utf-8")}&Refer=top"
            )
        }

    /**
     * Each channel is drawn from 0 to 255, so red 255, green 0 and blue 16 give "#FF0010".
     */
    fun getRandomColor(): String {
        // 生成随机的RGB值
        val random = Random()
        val red = random.nextInt(256)
        val green = random.nextInt(256)
        val blue = random.nextInt(256)
        // 返回格式化后的颜色字符串
        return String.format("#%02X%02X%02X", red, green, blue)
    }

    /**
     * Calls getWebData once here and once more in each of getCategoryData and getNavData.
     */
    suspend fun initData() {
        val version = webApi.getWebData().data.version
        // With "0" as the default, the first run loads everything unless the server version is
        // itself "0".
        if (getSpValue("version", "0") != version) {
            val categories = getCategoryData()
            getNavData().map { nav ->
                nav.toString()
                // Navs whose url contains this host are not saved at all.
                if (!nav.url.orEmpty().contains("topc1.com")) {
                    // 预设收藏的常用站点
                    if (nav.category_id == 1) {
                        // Only category 1 navs with one of these names start as collected, stamped
                        // with the current time.
                        when (nav.name) {
                            "微博", "搜狗", "百度", "知乎", "网易", "虎扑", "豆瓣",
                            "爱奇艺", "爱淘宝", "中国天气", "腾讯视频" -> {
                                nav.collectStatus = true
                                nav.timestamp = Date().time
                            }
                        }
                    }
                    nav.save()
                }
            }
            // The grid's add tile: collected, and stamped -1 so it sorts last and is never put in delete mode.
            Nav(name = "添加", timestamp = -1, collectStatus = true).save()
            // categoryId is copied from id before each category is saved.
            categories.map { category ->
                category.categoryId = category.id
                category.save()
            }
            // The version is stored only after every save, so if a request throws earlier the
            // whole load runs again on the next call.
            putSpValue("version", version)
        }
    }

    /**
     * 获取所有气象信息
     * @param code 城市Id
     */
    private fun listData(code: String) {
        listHour24(code)
        listDay15(code)
    }

    private fun listDay15(code: String) {
        viewModelScope.launch {
            // On failure the stack trace is printed and the weather LiveData keep their old
            // values.
            runCatching {
                api.listDay15(code).also {
                    it.firstOrNull()?.selected = true
                    it.firstOrNull()?.also { today.value = it }
                    // The !! relies on day15Data having been given a non-null initial value.
                    day15Data.value = day15Data.value!!.copy(second = it)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    private fun listHour24(code: String) {
        viewModelScope.launch {
            runCatching {
                api.listHour(code).also {
                    it.firstOrNull()?.selected = true
                    it.firstOrNull()?.also { hour.value = it }
                    hourData.value = it
                    // The index is fetched only after the hourly list is published, so a failure
                    // here leaves the new hourly data in place.
                    weatherIndex.value = api.getWeatherIndex(code)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }


    suspend fun getCategoryData() =
        webApi.getWebData().data.category

    suspend fun getNavData() = webApi.getWebData().data.nav
    /*
    * 截屏方法
    * */

    fun screenShotView(view: View): Bitmap {
        // The view is drawn into a bitmap of its size, so it must have been laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The timer starts before the dialog is shown, and the dialog cannot be closed with back or by
     * touching outside it.
     */
    fun showCountDown(
        activity: HomePageFragment,
        lifecycleOwner: LifecycleOwner,
        onClickOK: (Dialog) -> Unit
    ) {
        countdownTimer.start()
        bindDialog { layoutId = 2131558560
            setWidthRatio(0.9F)
            cancelable(false)
            cancelOnTouchOutside(false)
            onBind(AdDialogBinder(this@HomePageViewModel, lifecycleOwner, onClickOK))
        }.show(activity)
    }

    /**
     * Writes the screenshot to filesDir/windows/fileName, then on the main thread points the current
     * window at it and opens the window list (HomePageFragment.SaveHomeWindow).
     */
    suspend fun saveScreenShot(bitmap: Bitmap, fileName: String) {
        val page = fragment ?: return
        // coroutineScope returns only after coroutines started inside it finish, so the file is
        // written before the window is updated.
        coroutineScope { SaveBitmapCoroutine(bitmap, page, fileName).invoke(this) }
        withContext(Dispatchers.Main) { page.SaveHomeWindow(bitmap, fileName).save() }
    }

    /** Stops the offer countdown and lets go of the page when it is destroyed. */
    fun destroy() {
        countdownTimer.cancel()
        fragment = null
    }

    /*
    * 更新recyclerview
    * */
    fun updateRecycler(action: (MutableList<Nav>) -> Unit) {
        // The same list is cleared and refilled, so action always gets one instance, holding only
        // collected navs in Repository order.
        recyclerViewDataList.clear()
        Repository.getNavList().filter {
            it.collectStatus
        }.forEach {
            recyclerViewDataList.add(it)
        }
        action(recyclerViewDataList)
    }


    /*
    * 震动
    * */

    fun vibratePhone() {
        val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // From API 26 the effect from w_2.e() is used; older devices get a plain 50 ms
            // vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(w_2.e())
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(50)
            }
        }
    }

}
