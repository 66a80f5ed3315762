/*
 * Adapter base over BaseQuickAdapter whose createBaseViewHolder returns BaseDataBindingHolder, so
 * subclasses can reach each row's VDB binding. onCreateViewHolder returns the superclass holder
 * cast to that type.
 */
package com.valtevio.chatrecordbackupassistant.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseRecyclerViewAdapter<T, VDB : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    /**
     * Because of erasure this cast checks only the holder class at runtime, never the VDB
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val adapter = super.onCreateViewHolder(
            parent,
            viewType
        ) as BaseDataBindingHolder<VDB>
        return adapter
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseDataBindingHolder<VDB>(view)
}
