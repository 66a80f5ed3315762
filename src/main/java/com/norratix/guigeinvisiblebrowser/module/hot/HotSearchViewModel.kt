/*
 * Loads trending search terms for one platform and publishes them through LiveData. onPauseBundle
 * sets platformType and showAll, then getHotSearchData runs getHotSearch in a coroutine. It
 * publishes the whole list, or only three items unless showAll is true. getHotSearch checks a
 * per-platform map, then calls the matching HotSearchApi endpoint. If that call fails or its data
 * is null, it returns a shuffled built-in list.
 */
package com.norratix.guigeinvisiblebrowser.module.hot

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.norratix.guigeinvisiblebrowser.data.net.HotSearchApi
import com.norratix.guigeinvisiblebrowser.data.net.HotSearchResult
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HotSearchViewModel(app: Application, var hotSearchApi: HotSearchApi) : MYBaseViewModel(app) {
    var platformType = MutableLiveData(1)                       //平台类型
    var showAll = MutableLiveData<Boolean>(true)

    val hotSearch = MutableLiveData<List<String>>()

    private val hotSearchCache = mutableMapOf<Int, List<String>>()
    suspend fun getHotSearch(platformType: Int): List<String> = coroutineScope {
        //cache
        if (hotSearchCache[platformType] != null)
            return@coroutineScope hotSearchCache[platformType]!!

        //api
        runCatching {
            // Codes 1 to 4 pick an endpoint. Any other code gives an empty result, which maps to
            // an empty list rather than the fallback.
            when (platformType) {
                1 -> hotSearchApi.getWbHotSearch()
                2 -> hotSearchApi.getDyHotSearch()
                3 -> hotSearchApi.getTtHotSearch()
                4 -> hotSearchApi.getBbHotSearch()
                else -> HotSearchResult(emptyList())
            }
        }.getOrNull()?.data?.map {
            it.title
        } ?: getDefHotList().shuffled()
    }

    private fun getDefHotList() = listOf(
        "陶昕然离婚",
        "雷军小米YU7樱花照",
        "中国能源有底气",
        "小岳岳装起来了",
        "浪姐6是不是押错宝了",
        "孩子被骗让妈妈卡里仅剩几毛钱",
        "下周上四休三不调休",
        "21岁背女送外卖的单亲妈妈买房了",
        "订婚强奸案女方未出庭",
        "订婚强奸案男子当庭哭诉冤枉",
        "王鹤棣告了男德",
        "男德",
        "董事长被指马拉松上与女子举止亲密",
        "国足六主力缺席",
        "订婚强奸案男方曾口头确认强暴女方",
        "Ailee去年已登记结婚",
        "订婚强奸案二审未当庭宣判",
        "涉事医院回应工作人员私自处理胎盘",
        "原来应届生身份这么有用",
        "订婚3年未结婚女方被要求返还18万",
        "郭麒麟没有在郭德纲关联公司中持股",
        "起猛了看见小岳岳唱跳",
        "曾与肖战合作演员官宣退圈",
        "福宝与公众再度见面",
        "李书福的演讲稿藏在眼镜里"
    )

    fun getHotSearchData() {
        launch {
            val list = getHotSearch(platformType.value!!)
            // For example, the 25-term fallback with showAll false publishes only its first three
            // terms.
            hotSearch.value = (if (showAll.value == true) list else list.take(3))
        }
    }

    override fun onPauseBundle(bundle: Bundle?) {
        super.onPauseBundle(bundle)
        // getInt returns 0 for a missing key, which reaches the else branch and publishes an empty
        // list.
        platformType.value = bundle?.getInt("platformType") ?: 1
        showAll.value = bundle?.getBoolean("showAll") ?: false
        // Both values are set before loading because getHotSearchData reads them.
        getHotSearchData()
    }

}
