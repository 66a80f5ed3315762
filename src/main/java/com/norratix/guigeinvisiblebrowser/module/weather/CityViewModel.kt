/*
 * Backs a region picker. On creation it parses a bundled administrative-division text asset on the
 * IO dispatcher into a province, city and county tree. It publishes that tree as provinces, along
 * with a fixed set of hot cities, and requests one device location. Typed searches in query are
 * debounced and matched by name substring across the whole tree into resultList. pickList holds
 * the two visible drill-down columns, driven by onPClick, onCClick and onBack. A region whose list
 * is empty goes to onPicked.
 */
package com.norratix.guigeinvisiblebrowser.module.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.norratix.guigeinvisiblebrowser.util.LocationCallback
import com.norratix.guigeinvisiblebrowser.util.LocationClientManager
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

@OptIn(FlowPreview::class)
class CityViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * The top-level entries are provinces. initRegion fills them on the IO dispatcher, and search
     * and codeOf read them.
     */
    val regionList = mutableListOf<Region>()

    /** The reading of the bundled region list that initRegion starts. */
    private lateinit var regionsRead: Job

    val hotRegions = MutableLiveData(listOf<Region>())
    val provinces = MutableLiveData(listOf<Region>())
    val location = MutableLiveData<Region?>(null)

    val query = MutableStateFlow("")

    val resultList = MutableLiveData<List<Pair<String, Region>>?>(null)

    /**
     * First is the upper column and second is the lower one.
     */
    val pickList = MutableLiveData(Pair<List<Region>?, List<Region>?>(listOf(), listOf()))

    init {
        // This must run before location(), so regionsRead is assigned before codeOf joins it.
        initRegion()
        location()
        // A blank query yields null rather than an empty list, and each match is paired with the
        // query that found it.
        query.debounce(300.toDuration(DurationUnit.MILLISECONDS))
            .onEach { query ->
                val resultList = if (query.isBlank()) null else {
                    mutableListOf<Region>().apply {
                        regionList.forEach {
                            addAll(query(it, query))
                        }
                    }.map { query to it }
                }
                this@CityViewModel.resultList.value = resultList
            }
            .launchIn(viewModelScope)
    }

    /**
     * The asset is split before each line made of six digits, a tab and a non-space character,
     * which starts a province. A chunk's first line is its title and the rest is its body. textBy
     * drops that many leading characters and trims, so textBy(7) strips six digits and a tab.
     */
    private fun listRegion(suffix: String = "・中国"): List<Region> {
        fun String.textBy(tabs: Int = 1) = drop(tabs).trim()
        return app.assets.open("xzqh.txt").source().buffer().use { it.readUtf8() }
            .split(Regex("\n?(?=\\d{6}\t\\S+)")).filter { it.isNotBlank() }
            .map { it.substringBefore('\n') to it.substringAfter('\n') }
            .map { (provinceTitle, openingAndP) ->
                val provinceName = provinceTitle.textBy(7) + suffix
                // A province with an empty body gets a null list. It keeps its code only when it
                // has no children or its first child has no list, so provinces split into cities
                // carry a null code.
                val cityTitleAndCCs = openingAndP.takeIf(String::isNotBlank)
                val cityInfoList = if (cityTitleAndCCs == null) null else {
                    // City headers have a tab followed by a space. If the split gives a single
                    // chunk, each line becomes a leaf directly under the province. Otherwise each
                    // chunk's first line is a city holding the following lines as counties.
                    cityTitleAndCCs.split(Regex("\n?(?=\\d{6}\t \\S+)")).filter { it.isNotBlank() }
                        .let { tit ->
                            if (tit.size == 1) tit.first().split("\n").map {
                                //110000	北京市
                                //110101	东城区
                                Region(it.take(6), it.textBy(10), null, provinceName)
                            }.toMutableList()
                            else tit.map {
                                it.substringBefore('\n') to it.substringAfter('\n')
                            }.map { (cityTitle, countiesStr) ->
                                //110101	 东城区
                                val cityName = cityTitle.textBy(8) + "・" + provinceName
                                val countyList = countiesStr.split("\n").map {
                                    Region(it.take(6), it.textBy(10), null, cityName)
                                }
                                Region(cityTitle.take(6), cityTitle.textBy(8), countyList, provinceName)
                            }.toMutableList()
                        }
                }
                //110000	北京市
                Region(provinceTitle.take(6).takeIf { cityInfoList?.firstOrNull()?.list.isNullOrEmpty() }, provinceTitle.textBy(7), cityInfoList, suffix)
            }
            .apply {
                forEach(::println)
            }
    }

    /**
     * Clears only the lower column and keeps the upper one.
     */
    fun onCClick() {
        pickList.value = pickList.value?.copy(second = listOf())
    }

    /**
     * Returns true when the region was a leaf and was picked. Otherwise it shows the region's
     * children in the lower column and returns false.
     */
    fun onCClick(region: Region): Boolean {
        return if (region.list.isNullOrEmpty()) {
            onPicked(region)
            true
        } else {
            pickList.value = pickList.value?.copy(second = region.list)
            false
        }
    }

    private fun initRegion() {
        regionsRead = viewModelScope.launch(Dispatchers.IO) {
            // Any failure is swallowed, and provinces and hotRegions then keep their initial empty
            // lists.
            runCatching {
                regionList.clear()

                val data = listRegion()
                regionList.addAll(data)

                // Each name is looked up among provinces first, then among their direct children.
                // Names not found are dropped. Copying with a null list makes hot entries act as
                // leaves when clicked.
                listOf("北京市", "上海市", "广州市", "深圳市", "南京市", "杭州市", "武汉市", "苏州市")
                    .map { name -> regionList.find { it.name == name } ?: regionList.flatMap { it.list ?: listOf() }.find { it.name == name } }
                    .filterNotNull()
                    .map { it.copy(list = null) }
                    .also(hotRegions::postValue)
                // postValue is used because this runs on the IO dispatcher.
                provinces.postValue(regionList)
            }
        }
    }

    private fun onPicked(region: Region) {
        // Regions without a code are ignored.
        region.code?.also { PickedRegionSaver.save(region) }
    }

    /**
     * When the name contains the query, this returns the region (only if it has a code) plus all
     * its direct children. It then recurses into every child, so a child can appear both through
     * its parent and through its own match.
     */
    private fun query(matches: Region, query: String): List<Region> {
        return matches.run { if (name.contains(query)) listOf(matches).mapNotNull { if (it.code == null) null else it } + (matches.list ?: listOf()) else listOf() } + (matches.list?.flatMap { query(it, query) } ?: listOf())
    }

    /** The code of the region of this name in the bundled list (the fix itself carries no area code). */
    private suspend fun codeOf(name: String?): String? {
        regionsRead.join()
        // A null name gives null. Otherwise it returns the code of the first region named exactly
        // this with a non-null code.
        return name?.let { regionList.flatMap { region -> query(region, it) }.firstOrNull { found -> found.name == it && found.code != null }?.code }
    }

    fun location() {
        viewModelScope.launch {
            runCatching {
                AMapLocationClient.f(app)
                AMapLocationClient.e(app)
                LocationClientManager.client
                LocationClientManager.start(app)
                // Suspends until the registered callback resumes it with one result. The Region's
                // code is it.e, or codeOf(district) when that is null.
                location.value = suspendCoroutine<AMapLocation> {
                    // the callback gets a reference to itself so it can unregister once it has fired
                    val ref = Ref.ObjectRef<LocationCallback<AMapLocation>>()
                    val callback = LocationCallback(it, ref)
                    LocationClientManager.callbacks.add(callback)
                    ref.element = callback
                }.let { Region(it.e ?: codeOf(it.district), it.district, null, "", true) }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Returns whether an upper column was showing, then resets both columns.
     */
    fun onBack(): Boolean {
        val popped = pickList.value?.first.isNullOrEmpty().not()
        pickList.value = listOf<Region>() to listOf()
        return popped
    }

    fun onPClick(region: Region) = if (region.list.isNullOrEmpty()) {
        onPicked(region)
        true
    } else {
        // A region without a code puts its children in the upper column. One with a code is shown
        // alone above its children.
        pickList.value = if (region.code == null) region.list to listOf() else listOf(region) to region.list
        false
    }

}
