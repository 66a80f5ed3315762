/*
 * RecyclerView adapter base that builds rows from two layouts supplied by subclasses: a
 * data-binding item layout and a plain native-ad layout. onCreateViewHolder chooses between them
 * by view type. It wraps the first in ItemViewHolder together with its binding and the second in
 * NativeAdViewHolder. onBindViewHolder then branches on which of these holder classes it receives.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

abstract class BaseNativeRecyclerViewAdapter<T, VDB : ViewDataBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position reports TYPE_CONTENT_ITEM (0), so onCreateViewHolder builds each row from
     * getItemLayoutId.
     */
    final override fun getItemViewType(position: Int): Int {
        return TYPE_CONTENT_ITEM
    }

    companion object {
        private const val TYPE_CONTENT_ITEM = 0
    }

    final override fun getItemCount(): Int {
        throw NullPointerException()
    }

    class ItemViewHolder<VDB : ViewDataBinding>(
            itemView: View,
            binding: VDB,
    ) : RecyclerView.ViewHolder(itemView)

    class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CONTENT_ITEM) {
            // attachToParent is false because RecyclerView adds the holder's view itself. View
            // type 0 gets the bound item layout, and any other type gets the ad layout inflated
            // without data binding.
            val binding = DataBindingUtil.inflate<VDB>(
                LayoutInflater.from(parent.context), getItemLayoutId(), parent, false
            )
            val itemView = binding.root
            ItemViewHolder(itemView, binding)
        } else {
            val adView = LayoutInflater.from(parent.context).inflate(
                        getNativeAdLayoutId(), parent, false
                )
            NativeAdViewHolder(adView)
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder<*>) {
            throw NullPointerException()
        } else if
        (holder is NativeAdViewHolder) {
            getNativeAdContainer()
            throw NullPointerException()
        } else {
            holder.itemView.setOnClickListener(AdapterClickListener(this, position))
        }
    }

    fun getActivity(): FragmentActivity? {
        return null
    }

    @LayoutRes
    abstract fun getItemLayoutId(): Int

    @LayoutRes
    abstract fun getNativeAdLayoutId(): Int

    abstract  fun getNativeAdContainer():FrameLayout
}
