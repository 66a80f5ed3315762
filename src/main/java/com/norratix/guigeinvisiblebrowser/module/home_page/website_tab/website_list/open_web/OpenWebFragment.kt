/*
 * Hosts a WebView page that shows a URL or Nav passed through the fragment arguments, or a news
 * article whose id is passed through the static contId. On creation it configures the WebView,
 * picks which URL to load, builds a SearchHistory record for it and saves that record unless
 * MyApplication.isLoading is true. The search box opens a new OpenWebFragment with an
 * engine-specific query URL. The window button screenshots the page into app storage, points the
 * current Window row at that image and opens the window list after a 750 ms animation. onResume
 * resets contId to 0 and refreshes the window count.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welsalia.base.util.FragmentHelper
import com.welsalia.base.util.FragmentLauncher
import com.norratix.guigeinvisiblebrowser.MyApplication
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.adapter.bindFlicker
import com.norratix.guigeinvisiblebrowser.data.adapter.hideKeyboard
import com.norratix.guigeinvisiblebrowser.data.adapter.saveImgToMyApp
import com.norratix.guigeinvisiblebrowser.data.bean.SearchHistory
import com.norratix.guigeinvisiblebrowser.data.bean.Window
import com.norratix.guigeinvisiblebrowser.data.bean.web.Nav
import com.norratix.guigeinvisiblebrowser.databinding.FragmentOpenWebBinding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.window_list.WindowListFragment
import com.lbj.licommon.help.DialogHelper
import com.rainy.dialog.bindDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.litepal.LitePal
import prefs.PreferenceUtils
import toast.ToastUtil
import java.io.File
import java.util.Date

class OpenWebFragment: MYBaseFragment<FragmentOpenWebBinding, OpenWebViewModel>() {
    companion object {
        /**
         * Static and shared by every instance: startWeb writes it and onFragmentCreated reads it,
         * so a 0 here means the page shows the view model's url or nav instead of an article.
         */
        var contId: Int = 0
        /**
         * Static article title set by startWeb; it names the history record when an article id is
         * in use.
         */
        var Title: String? = null

        fun start(any: Any, title: String, url: String) {
            FragmentLauncher.create(any).apply {
                put("name", title)
                put("url", url)
                addToBackStack = true
                animated = true
            }.start(OpenWebFragment::class.java, null)
        }

        /**
         * Passes only the Nav; back stack and animation flags are left at the launcher's defaults.
         */
        fun startNav(any: Any,nav: Nav) {
            FragmentLauncher.create(any).apply {
                put("nav", nav)
            }.start(OpenWebFragment::class.java, null)
        }


        /**
         * contId and Title are assigned after start returns, so creation must run later for them
         * to be seen.
         */
        fun startWeb(any: Any, id: Int, title: String) {
            FragmentLauncher.create(any)
                .start(OpenWebFragment::class.java, null)
            contId = id

            Title = title
        }
    }

    /**
     * The fragment arguments are given to the view model's definition as a parameter; url, name
     * and nav read below come from the view model.
     */
    override val mViewModel: OpenWebViewModel by viewModel { parametersOf(arguments) }

    /**
     * Replaced in onFragmentCreated before the WebView loads anything.
     */
    private var mUrl: String? = "http://cdn.newsportal.example/news_common/" + "contId" + ".html"

    /** toolBar不可见 */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentCreated(view, savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = viewLifecycleOwner
        mToolBar?.setTitle("")
        DialogHelper.bindDialog(this){}

        // Runs before any loadUrl, so the settings and client apply to the first page.
        initWbeView()


        // The id stays in the page's arguments, so a recreated page opens the same article.
        val args = arguments ?: Bundle().also { arguments = it }
        if (args.containsKey("contId")) contId = args.getInt("contId") else args.putInt("contId", contId)
        // Example: startWeb(…, 42, …) leaves contId = 42, so the first creation stores 42 in the
        // arguments and loads …/42.html. After recreation the stored 42 is used, even though
        // onResume has set the static back to 0.
        mUrl = "http://cdn.newsportal.example/news_common/$contId.html"


        if (contId==0) {
            // When contId is 0, the explicit url wins over the nav url; with neither, an empty URL
            // is loaded.
            mViewBinding.webview.loadUrl(mViewModel.url ?: mViewModel.nav?.url ?: "")
        }


        if (contId!=0) {
            mViewBinding.webview.loadUrl(mUrl!!)
        }

        if (contId==0) {
            // For a normal page, the name and url come from the Nav when there is one, otherwise
            // from the url/name arguments; bgcolor is random without a Nav.
            mViewModel.searchHistory = SearchHistory(
                id = 0L,
                bgcolor = mViewModel.nav?.bgcolor ?: mViewModel.getRandomColor(),
                icon_url = mViewModel.nav?.icon_url ?: "",
                timestamp = Date().time,
                name = mViewModel.nav?.name ?: mViewModel.name,
                url = mViewModel.nav?.url ?: mViewModel.url,
                isInvisible = MyApplication.isLoading.value!!
            )
        }

        if (contId!=0) {
            // For an article, the name falls back to the static Title and the url to the built
            // article URL.
            mViewModel.searchHistory = SearchHistory(
                id = 0L,
                bgcolor = mViewModel.nav?.bgcolor ?: mViewModel.getRandomColor(),
                icon_url = mViewModel.nav?.icon_url ?: "",
                timestamp = Date().time,
                name = mViewModel.nav?.name ?: Title,
                url = mViewModel.nav?.url ?: mUrl,
                isInvisible = MyApplication.isLoading.value!!
            )
        }
        // The record stores the isLoading flag as isInvisible but is only written to the database
        // when that flag is false.
        if (!MyApplication.isLoading.value!!) {
            mViewModel.searchHistory.save()
        }




        val searchContent = mViewBinding.searchEditText
        // Accepts UNSPECIFIED as well as SEARCH, so Enter keys that report no action also submit.
        // Returning true consumes the key, and any other action is passed on.
        searchContent.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_UNSPECIFIED
                || i == EditorInfo.IME_ACTION_SEARCH
            ) {
                hideKeyboard(requireContext(), searchContent)
                gotoOpenWebFragment()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }


    }

    /**
     * Walks back through the WebView's history first and leaves the fragment only when no history
     * is left. It always returns true, so the back press is always consumed here.
     */
    override fun onKeyBack(fromBar: Boolean): Boolean {


        if (mViewBinding.webview.canGoBack()) {
            mViewBinding.webview.goBack()
        } else {

            FragmentHelper.goBack(false,this)

        }
        return true
    }

    /**
     * 开启新的搜索页搜索内容
     * */
    fun gotoOpenWebFragment() {
        // Only an exact empty string is rejected; whitespace-only text is searched.
        if (mViewModel.searchContent.value == "") {
            ToastUtil.show(this, "请输入搜索内容")
            return
        }

        //根据搜索引擎的不同跳转不同的url
        when (PreferenceUtils.getPreference(this, "engine", 1)) {
            1 -> {
                start(this,
                    mViewModel.searchContent.value!!,
                    "https://www.baidu.com/s?wd=" + Uri.encode(mViewModel.searchContent.value as String?)
                )
            }
            2 -> {
                start(this,
                    mViewModel.searchContent.value!!,
                    "https://www.bing.com/search?q=" + Uri.encode(mViewModel.searchContent.value as String?)
                )
            }
            3 -> {
                start(this,
                    mViewModel.searchContent.value!!,
                    "https://www.so.com/s?q=" + Uri.encode(mViewModel.searchContent.value as String?)
                )
            }
            else -> return
        }
    }

    fun initWbeView() {

        val webSettings = mViewBinding.webview.settings
        //设置 JS 和 DOM 存储：   如果不打开js则加载不了，
        webSettings.javaScriptEnabled = true
        //设置可以访问文件
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        //允许缓存,设置缓存为默认的缓存方式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.databaseEnabled = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Both shouldOverrideUrlLoading overloads go through handleCustomUrlScheme, so old and new
        // WebView callbacks route links the same way.
        mViewBinding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                return handleCustomUrlScheme(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    return handleCustomUrlScheme(it) // true-拦截, false-Webview处理
                }
                // A null url falls back to the default WebView handling.
                return super.shouldOverrideUrlLoading(view, url)
            }

            private fun handleCustomUrlScheme(url: String): Boolean {
                // Any link that is not http(s), such as mailto:, is handed to the system with
                // ACTION_VIEW. It returns true even when no app can open it, so the WebView never
                // tries to load such a scheme. http(s) links return false and load in place.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        val intentUrl =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intentUrl)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return true
                    }
                }
                return false
            }
        }

        // A static switch that turns on remote debugging for every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(true) //谷歌调试网页
    }


    fun gotoHomePageActivity() {
        // The activity is finished first and HomePageFragment is then started from this fragment.
        activity?.finish()
        HomePageFragment.start(this)
    }

    fun onClickGoBack() {
        mViewBinding.webview.goBack()
    }

    fun onClickGoForward() {
        mViewBinding.webview.goForward()
    }

    fun onClickWindow() {
        // The screenshot is captured here, before the background save starts. The file name is the
        // current time in milliseconds.
        val bitmap = mViewModel.screenShotView(mViewBinding.flAll)
        val name = "${Date().time}.jpg"
        mViewModel.execute {
            saveImgToMyApp(requireContext(), bitmap, name)
        }.onSuccess {
            // This rebuilt path under filesDir/windows is what gets stored in the Window row.
            val appDir = File(requireActivity().filesDir.toString() + "/windows/" + name)
            mViewBinding.ivTestTop.setImageBitmap(bitmap)
            mViewModel.windowStatus.value = true
            bindFlicker(mViewBinding.ivTestTop, 1.1f, 0.5f, 750L)

            val loadCount = MyApplication.loadCount.value!!

            // overwrite the preview of the current window with the new screenshot
            val window = LitePal.findAll(Window::class.java)[loadCount.toInt()]
            val oldImg = File(window.imgPath)
            // The previous preview file is deleted before its path is replaced, so old screenshots
            // do not pile up.
            if (oldImg.exists()) {
                oldImg.delete()
            }
            window.imgPath = appDir.absolutePath
            window.name = mViewModel.searchHistory.name.orEmpty()
            window.url = mViewModel.searchHistory.url.orEmpty()
            window.save()
            mViewModel.launch {
                // Matches the 750 ms flicker, so the window list opens after the animation ends.
                delay(750L)
                WindowListFragment.start(this@OpenWebFragment)
            }
        }.onError { e ->
            Log.e(TAG, e.toString())
            ToastUtil.show(this@OpenWebFragment, "保存截图失败")
        }
    }

    fun onClickMore(){
        // Bottom-anchored dialog at full width and 80% height; MoreDialogBinder gets both this
        // fragment and the dialog.
        bindDialog {
            layoutId = R.layout.dialog_more_layout
            setGravity(Gravity.BOTTOM)
            setWidthRatio(1f)
            setHeightRatio(0.8f)
            setBinder(MoreDialogBinder(this@OpenWebFragment, this))
        }.show(this@OpenWebFragment)
    }

    fun onClickRefresh() {
        mViewBinding.webview.reload()
    }

    override fun onResume() {
        // Cleared on every resume so that a later creation not started by startWeb does not reuse
        // an old article id. A recreated page restores its own id from its arguments.
        contId=0
        super.onResume()
        // The counter is reread from the database each time, so windows added or removed elsewhere
        // are shown.
        mViewModel.windowCount.value = LitePal.findAll(Window::class.java).size
        // windowStatus is set true by onClickWindow. On return, the flicker plays in reverse (0.5
        // to 1.1) and the flag is cleared after the same 750 ms.
        if (mViewModel.windowStatus.value == true) {
            bindFlicker(mViewBinding.ivTestTop, 0.5f, 1.1f, 750L)
            mViewModel.launch {
                delay(750L)
                mViewModel.windowStatus.value = false
            }
        }
    }

}
