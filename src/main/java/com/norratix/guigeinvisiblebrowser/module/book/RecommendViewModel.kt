/*
 * Loads a bundled JSON list of novels from a raw resource and splits it into three LiveData groups
 * for the recommendation screen. initRecommendData does the whole path in one call: it reads the
 * resource text, parses it with a Kotlin-aware Moshi adapter, and publishes the slices to
 * recommendList1, recommendList2 and recommendList3.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.InputStreamReader
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONArray

class RecommendViewModel(app: Application) : MYBaseViewModel(app) {

    val recommendList1: MutableLiveData<List<Novel>> = MutableLiveData()
    val recommendList2: MutableLiveData<List<Novel>> = MutableLiveData()
    val recommendList3: MutableLiveData<List<Novel>> = MutableLiveData()

    private val allList: MutableList<Novel> = mutableListOf()

    fun initRecommendData() {
        val inputStream = app.resources.openRawResource(R.raw.recommend)
        val json = InputStreamReader(inputStream).use { it.readText() }
        val listType = Types.newParameterizedType(List::class.java, Novel::class.java)

        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter<List<Novel>>(listType)
        // The text is round-tripped through JSONArray before Moshi parses it. The nullSafe adapter
        // lets a literal null parse to null, and then all three lists are set to null.
        val list = jsonAdapter.nullSafe().fromJson(JSONArray(json).toString()) as List<Novel>?
        recommendList1.value = (list)?.subList(0, 6)
        recommendList2.value = (list)?.subList(6, 12)
        recommendList3.value = (list)?.subList(12, list.size)
    }
}
