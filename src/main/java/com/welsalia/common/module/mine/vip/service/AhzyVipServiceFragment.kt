/*
 * Shows the member-service text passed in the fragment arguments as a plain padded TextView, built
 * with no layout file.
 */
package com.welsalia.common.module.mine.vip.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Member service page: shows the service text handed in under "ahzy_vip_service".
 */
class AhzyVipServiceFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            // Sixteen density-independent pixels in device pixels: at density 2.0 this gives 32,
            // truncated toward zero by toInt.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = arguments?.getString("ahzy_vip_service").orEmpty()
        }
}
