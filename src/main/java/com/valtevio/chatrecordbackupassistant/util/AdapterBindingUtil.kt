package com.valtevio.chatrecordbackupassistant.util

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * List helpers of the backup pages: fill an adapter, and react to a row click by its position.
 */
object AdapterBindingUtil {
    fun <T> setList(adapter: BaseQuickAdapter<T, *>, list: List<T>) {
        adapter.setList(list)
    }

    fun setOnItemClick(adapter: BaseQuickAdapter<*, *>, onClick: (Int) -> Unit) {
        adapter.setOnItemClickListener { _, _, position -> onClick(position) }
    }
}

fun <T> BaseQuickAdapter<T, *>.setItems(list: List<T>) = AdapterBindingUtil.setList(this, list)

fun BaseQuickAdapter<*, *>.setAutoSelectListener(onClick: (Int) -> Unit) = AdapterBindingUtil.setOnItemClick(this, onClick)
