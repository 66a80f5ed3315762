package com.welsalia.modulecommon.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [adapter]'s rows with an ad row (view type [AD_VIEW_TYPE]) after every [adInterval] of
 * them while [showAd] is true. The ad SDK is not part of this build, so an ad row stays empty.
 */
class AdFlowAdapter<T, VH : RecyclerView.ViewHolder>(
    private val adapter: RecyclerView.Adapter<VH>,
    val showAd: () -> Boolean,
    val adInterval: Int = 6,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    private fun isAd(position: Int) = showAd() && (position + 1) % (adInterval + 1) == 0

    /** The index in [adapter] of the row at [position]: the ad rows before it are not counted. */
    fun getRealPosition(position: Int): Int = if (showAd()) position - position / (adInterval + 1) else position

    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (showAd()) count + count / adInterval else count
    }

    override fun getItemViewType(position: Int): Int =
        if (isAd(position)) AD_VIEW_TYPE else adapter.getItemViewType(getRealPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_VIEW_TYPE) {
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        } else {
            adapter.onCreateViewHolder(parent, viewType)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isAd(position)) adapter.onBindViewHolder(holder as VH, getRealPosition(position))
    }

    companion object {
        const val AD_VIEW_TYPE = 3456
    }
}
