/*
 * Builds the privacy page in code as a vertical column of rows, each of which opens a web page
 * through WebPageFragment.openWeb under the row's title. A personalised-recommendation switch is
 * added only when the arguments hold "personalized_recommendation" set to true. The switch reads
 * and writes that same key in the "configs" shared preferences, so its state carries over between
 * visits.
 */
package com.welsalia.common.module.mine.privacylist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.hutool.core.date.j_2
import com.welsalia.common.module.web.WebPageFragment

/**
 * Privacy list: opens the user agreement and the privacy policy; with the argument
 * "personalized_recommendation" it also holds the personalised-recommendation switch.
 */
class PrivacyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp in pixels, shared by every row; at density 2.0 it is 32 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Local helper used for both rows; a click passes the row's own title and url value into
        // openWeb with the same fixed flags.
        fun row(title: String, url: String) = TextView(context).apply {
            text = title
            setPadding(padding, padding, padding, padding)
            setOnClickListener { WebPageFragment.openWeb(context, url, title, false, null, true, true) }
        }
        root.addView(row("《用户协议》", j_2.j))
        root.addView(row("《隐私政策》", j_2.i))
        // Missing arguments, or a false or absent value, leave the switch out.
        if (arguments?.getBoolean(KEY_RECOMMENDATION) == true) {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            root.addView(Switch(context).apply {
                text = "个性化推荐"
                setPadding(padding, padding, padding, padding)
                // Defaults to on while the user has never changed it.
                isChecked = prefs.getBoolean(KEY_RECOMMENDATION, true)
                // Each toggle is stored at once; apply writes to disk in the background.
                setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(KEY_RECOMMENDATION, checked).apply() }
            })
        }
        return root
    }

    private companion object {
        /**
         * The one key string both enables the switch in the arguments and names the stored
         * preference.
         */
        const val PREFS = "configs"
        const val KEY_RECOMMENDATION = "personalized_recommendation"
    }
}
