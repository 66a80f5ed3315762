/*
 * Lists SearchText items in item_hot_banner rows and, at every fourth position, shows a native ad
 * in the row through the fragment's mNativeAdHelper.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.topon.AhzyNativeAdHelper
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.SearchText
import com.lbj.licommon.help.b
import listener.LiveDataObserver

internal class HotSearchesAdapter(
    private val fragment: HomePageFragment,
    data: ItemCallbackWithData<SearchText>,
    observer: LiveDataObserver<SearchText>,
) : CommonAdapter<SearchText>(data, 29, 21, 22, observer = observer) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_hot_banner
    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        // Zero-based positions 3, 7, 11 and so on pass this test, since (3 + 1) % 4 == 0; every
        // other position hides the ad area.
        if ((position + 1) % 4 == 0) {
            /**
             * 每4个加个广告
             */
            val context = fragment.requireContext()
            // The ad area is shown and filled only when b.a(context) returns false; otherwise its
            // visibility is left as it was.
            if (!b.a(context)) {
                val frameLayout = holder.itemView.findViewById<FrameLayout>(R.id.native_ad_unit_container)
                val linearLayout = holder.itemView.findViewById<LinearLayout>(R.id.ad_layout)
                linearLayout?.visibility = View.VISIBLE

                // Nothing is loaded into the container while the fragment's mNativeAdHelper is
                // null.
                fragment.mNativeAdHelper?.b(frameLayout)
            }
        } else {
            // Rows are recycled, so non-ad positions must reset the ad area to GONE.
            holder.itemView.findViewById<LinearLayout>(R.id.ad_layout)?.visibility = View.GONE
        }
        // The base binding runs after the ad setup, at every position.
        super.onBindViewHolder(holder, position)
    }
}
