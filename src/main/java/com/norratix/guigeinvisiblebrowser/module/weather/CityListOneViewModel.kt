/*
 * Mirrors the saved region list into pairs of a region and its first hourly forecast, fetching
 * forecasts only for regions not yet shown. The edit flag decides whether a tapped region is
 * deleted or saved as the picked one.
 */
package com.norratix.guigeinvisiblebrowser.module.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import com.norratix.guigeinvisiblebrowser.data.net.Hour24
import com.norratix.guigeinvisiblebrowser.data.net.WeatherApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CityListOneViewModel(app: Application, private val api: WeatherApi) : MYBaseViewModel(app) {

    val list: MutableLiveData<List<Pair<Region, Hour24?>>> = MutableLiveData(emptyList())

    val isEdit = MutableLiveData(false)

    init {
        // Each emission rebuilds list and reuses pairs by code, so loaded weather is kept. For
        // example, [A+w, B+w] and an emission of [A, C] give [A+w, C+null]: B is dropped and only
        // C is fetched. A null code throws.
        PickedRegionSaver.listFlow.onEach { regions ->
            list.value = regions
                .map { region ->
                    list.value?.firstOrNull { it.first.code == region.code }
                        ?: (region to null).also {
                            // weather of a newly added region is loaded afterwards
                            listHour(region.code!!)
                        }
                }
        }.launchIn(viewModelScope)
    }

    fun onEditClick() {
        isEdit.value = isEdit.value!!.not()
    }

    /**
     * @return true 表示已选择城市，页面应关闭
     */
    fun onRegion(region: Region): Boolean {
        if (isEdit.value!!) {
            // A region is removed only when another remains, so a one-entry list is left as it is.
            if (PickedRegionSaver.listFlow.value.size > 1) {
                PickedRegionSaver.saveList(PickedRegionSaver.listFlow.value.filterNot { it.code == region.code })
            }
        } else {
            PickedRegionSaver.savePicked(region)
        }
        return isEdit.value!!.not()
    }

    private suspend fun listHour(code: String) {
        // The fetch runs in its own coroutine, so the collector does not wait on the network. A
        // failure or an empty response leaves the weather null.
        viewModelScope.launch {
            runCatching {
                api.listHour(code).firstOrNull()?.let { hour ->
                    list.value =
                        (list.value ?: emptyList()).map { if (it.first.code == code) it.copy(second = hour) else it }
                }
            }
        }
    }
}
