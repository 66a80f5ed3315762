package com.norratix.guigeinvisiblebrowser.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.data.bean.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import prefs.PreferenceUtils

/**
 * The regions the user picked for the weather, first one shown first. The list is kept in the
 * settings under "region_list".
 */
object PickedRegionSaver {

    private const val KEY = "region_list"

    private val gson = Gson()

    private val regions = MutableStateFlow(load())

    /** The picked regions, in order. */
    val listFlow: StateFlow<List<Region>> get() = regions

    val pickedRegions: Flow<List<Region>> get() = regions

    /** Whether a region has been picked on the city screen since start. */
    val pickedFlow = MutableStateFlow(false)

    /** Puts the region first in the list (once). */
    fun save(region: Region) {
        saveList(listOf(region) + regions.value.filterNot { it.code == region.code })
    }

    /** Makes the region the one shown first. */
    fun savePicked(region: Region) {
        save(region)
    }

    fun saveList(list: List<Region>) {
        regions.value = list
        PreferenceUtils.putString(MyApplication.instance, KEY, gson.toJson(list))
    }

    private fun load(): List<Region> {
        val json = PreferenceUtils.getString(MyApplication.instance, KEY, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<Region>>() {}.type)
    }
}
