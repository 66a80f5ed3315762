/*
 * Loads a bundled list of novels for one category and publishes it through LiveData. initData
 * picks a raw resource from type, reads it whole as text, and parses it with Moshi into
 * List<Novel>; a null parse result becomes an empty list. type is filled from the "NOVEL_TYPE"
 * bundle entry in onPauseBundle.
 */
package com.norratix.guigeinvisiblebrowser.module.book

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.Novel
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONArray
import java.io.InputStreamReader

class NovelListViewModel(app: Application) : MYBaseViewModel(app) {

    val novelList = MutableLiveData<List<Novel>>()

    fun initData() {
        val inputStream = app.resources.openRawResource(getResId())
        // 将InputStream转换为字符串
        val jsonString = InputStreamReader(inputStream).use { it.readText() }
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, Novel::class.java)
        val adapter = moshi.adapter<List<Novel>>(type)
        // JSONArray parses the text first, so input whose top level is not an array throws
        // JSONException before Moshi runs.
        val items = adapter.nullSafe().fromJson(JSONArray(jsonString).toString())

        novelList.value = items ?: emptyList()
    }

    var type: String = ""

    private fun getResId(): Int {
        // Matches the category names exactly; any other value, including the empty default, maps
        // to the romance resource.
        return when (type) {
            "都市" -> R.raw.novel_city
            "历史" -> R.raw.novel_history
            "武侠" -> R.raw.novel_wuxia
            "校园" -> R.raw.novel_school
            "悬疑" -> R.raw.novel_mystery
            "言情" -> R.raw.novel_romance
            "游戏" -> R.raw.novel_games
            else -> {
                R.raw.novel_romance
            }
        }

    }

    override fun onPauseBundle(bundle: Bundle?) {
        super.onPauseBundle(bundle)
        // A missing bundle or key resets type to the empty string, which selects the fallback
        // resource.
        type = bundle?.getString("NOVEL_TYPE") ?: ""
    }
}
