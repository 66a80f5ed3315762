package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import toast.ToastUtil
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.data.net.WebApi
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel
import java.util.Random

/**
 * Holds the state of a web page screen: the url, name and nav read from an optional bundle (each
 * null when the bundle or key is missing) and LiveData for search text, window status and a window
 * count starting at 1. It also offers helpers for a random colour string, a view screenshot and
 * sharing a link to a given app.
 */
class OpenWebViewModel(
    app: Application,
    private val webApi: WebApi,
    bundle: Bundle?
) : MYBaseViewModel(app) {

    // BaseData
    val url = bundle?.getString("url")
    val name = bundle?.getString("name")
    val nav = bundle?.getParcelable<Nav>("nav")
    val searchContent = MutableLiveData<String>("")
    val windowStatus = MutableLiveData(false)
    val windowCount = MutableLiveData(1)
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchHistory: SearchHistory

    fun getRandomColor(): String {
        val random = Random()
        // nextInt(256) gives 0 to 255, so each channel fits two hex digits; for example 255, 0, 16
        // becomes "#FF0010".
        val red = random.nextInt(256)
        val green = random.nextInt(256)
        val blue = random.nextInt(256)
        return String.format("#%02X%02X%02X", red, green, blue)
    }

    /**
     * Draws the view into a bitmap of its size, so the bitmap shows the view as it is now.
     */
    fun screenShotView(view: View): Bitmap {
        // createBitmap throws when the width or height is 0, as it is before the view has been
        // laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun shareLink(fragmentActivity: FragmentActivity, link: String, packageName: String) {
        val intent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, link)
                setPackage(packageName)
            }
        // resolveActivity returns null when the target package is missing or takes no text/plain
        // shares, so a toast is shown instead of startActivity failing.
        if (intent.resolveActivity(fragmentActivity.packageManager) != null) {
            fragmentActivity.startActivity(intent)
        } else {
            ToastUtil.show(mContext, "未安装对应的应用")
        }
    }
}
