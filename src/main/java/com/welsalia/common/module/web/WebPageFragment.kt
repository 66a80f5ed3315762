/*
 * Opens a url in a WebView under an optional Toolbar; openWeb and openLocal pack the url, title
 * and switches into arguments that onCreateView reads back. A Callback is passed through the
 * static callback field, which onCreate takes and clears, so it serves only the page created next.
 * Across a configuration change it waits in the static retained map under a key saved in the state
 * bundle.
 */
package com.welsalia.common.module.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.welsalia.base.util.FragmentLauncher

/**
 * A page with a title bar and a WebView, hosted in FragmentAttachActivity. The url, title and
 * settings come in the arguments; a [Callback] set before opening belongs to that page.
 */
class WebPageFragment : Fragment() {

    /** Told when the page it was opened with has loaded. */
    interface Callback {
        fun onPageFinished(fragment: WebPageFragment, view: WebView)
    }

    private var pageCallback: Callback? = null

    var toolbar: Toolbar? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh page claims and clears the pending callback; a restored page looks up its saved
        // key instead, and finds nothing after a process restart, since the map lives only in
        // memory.
        pageCallback = if (savedInstanceState == null) callback.also { callback = null }
        else savedInstanceState.getString(KEY_CALLBACK)?.let { retained.remove(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is the identity hash of the instance being saved; the recreated instance reads
        // it back from the bundle rather than computing its own.
        val key = System.identityHashCode(this).toString()
        pageCallback?.let { retained[key] = it }
        outState.putString(KEY_CALLBACK, key)
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a rotation the entry is left for the new instance to take; on a final destroy it
        // is dropped here so the map does not keep the callback.
        if (activity?.isChangingConfigurations != true) retained.remove(System.identityHashCode(this).toString())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // With hide_title set no Toolbar is built and toolbar stays null, so writes through
        // toolbar?.title do nothing.
        if (!args.getBoolean(KEY_HIDE_TITLE)) {
            val bar = Toolbar(inflater.context)
            bar.title = args.getString(KEY_TITLE)
            bar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            bar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            root.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            toolbar = bar
        }
        val web = WebView(inflater.context)
        web.settings.javaScriptEnabled = args.getBoolean(KEY_JS)
        web.settings.domStorageEnabled = args.getBoolean(KEY_DOM_STORAGE)
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Runs for each page the WebView finishes loading, not only the first url.
                pageCallback?.onPageFinished(this@WebPageFragment, view)
            }
        }
        root.addView(web, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        web.loadUrl(args.getString(KEY_URL).orEmpty())
        return root
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_HIDE_TITLE = "hide_title"
        private const val KEY_JS = "javascript"
        private const val KEY_DOM_STORAGE = "dom_storage"
        /**
         * openLocal joins this to the path after stripping every leading slash, so "/help/a.html"
         * and "help/a.html" give the same asset url.
         */
        private const val ASSET_ROOT = "file:///android_asset/"
        private const val KEY_CALLBACK = "callback"
        private val retained = HashMap<String, Callback>()

        /** Handed to the next page opened. */
        var callback: Callback? = null

        /** Opens [url] (http, https or file) under [title]. */
        fun openWeb(
            context: Context, url: String, title: String, hideTitle: Boolean, extras: Bundle?,
            javaScript: Boolean, domStorage: Boolean
        ) {
            // Extras are copied first, so the fixed keys below replace any extra of the same name,
            // such as "title".
            val args = Bundle(extras ?: Bundle.EMPTY)
            args.putString(KEY_URL, url)
            args.putString(KEY_TITLE, title)
            args.putBoolean(KEY_HIDE_TITLE, hideTitle)
            args.putBoolean(KEY_JS, javaScript)
            args.putBoolean(KEY_DOM_STORAGE, domStorage)
            FragmentLauncher.create(context).startFragment(WebPageFragment::class.java, args)
        }

        /** Opens the page at [path] inside the app's assets. */
        fun openLocal(
            context: Context, path: String, title: String, hideTitle: Boolean, extras: Bundle?,
            javaScript: Boolean, domStorage: Boolean
        ) = openWeb(context, ASSET_ROOT + path.trimStart('/'), title, hideTitle, extras, javaScript, domStorage)
    }
}
