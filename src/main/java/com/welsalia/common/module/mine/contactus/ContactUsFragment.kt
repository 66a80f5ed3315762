/*
 * Shows one padded TextView with a heading, the app's label and its version name, all read from
 * the package manager when the view is created.
 */
package com.welsalia.common.module.mine.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Contact page: names the app and its version, the facts a message about it needs.
 */
class ContactUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Flags 0 asks only for the basic package info, which includes versionName; a null
        // versionName prints as a bare "v".
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val label = context.applicationInfo.loadLabel(context.packageManager)
        return TextView(context).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            // The label comes from loadLabel, so it is the app name as the launcher shows it.
            text = "联系我们\n$label v${info.versionName.orEmpty()}"
        }
    }
}
