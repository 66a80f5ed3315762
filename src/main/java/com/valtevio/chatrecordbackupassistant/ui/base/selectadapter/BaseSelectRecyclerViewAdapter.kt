/*
 * Adds single or multiple selection on top of BaseRecyclerViewAdapter: item clicks flip the select
 * flag of each SelectableItem according to the mode a subclass picks by overriding selectModel.
 * The mode is read once, on first use, and kept, so an override that changes its answer later is
 * not seen. convert casts the holder to a data-binding holder and passes its binding and item to
 * bindItem. selectAll sets the flag on every item, and only multiple mode allows it.
 */
package com.valtevio.chatrecordbackupassistant.ui.base.selectadapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valtevio.chatrecordbackupassistant.ui.base.BaseRecyclerViewAdapter
import com.hfybl.mobilephonesynchronizationassistant.ui.base.select.SelectModel
import selection.SelectableItem

/**
 * 有选择功能的adapter基础类，用于多选、单选
 */
abstract class BaseSelectRecyclerViewAdapter<T : SelectableItem, BD : ViewDataBinding>(@LayoutRes layoutResId: Int) :
    BaseRecyclerViewAdapter<Any, BD>(layoutResId) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        // 设置item默认点击事件
        setOnItemClickListener { _, _, _ -> }
    }

    /**
     * Index of the last single-mode click, or -1 before any click; it is updated even when that
     * click cleared the item.
     */
    private var selectedPosition = -1
    open val selectModel: SelectModel
        get() = SelectModel.none
    /**
     * Caches the first selectModel result, so setOnItemClick and selectAll both use the same mode
     * for the adapter's lifetime.
     */
    private val selectModelLazy = lazy { selectModel }

    /**
     * Item点击事件
     *
     * @param v                View
     * @param position         位置
     */
    final override fun setOnItemClick(v: View, position: Int) {
        val item = getItem(position) as SelectableItem
        // In none mode or any other mode, a click changes nothing.
        when (selectModelLazy.value) {
            SelectModel.multiple -> {
                val select = (getItem(position) as SelectableItem).isSelect()

                // Multiple mode flips only the clicked item, for example false becomes true, and
                // leaves the other items as they are.
                val b = select.get()
                (getItem(position) as SelectableItem).isSelect().set(!b)
            }
            SelectModel.single -> {
                // The size check skips a stored index that no longer exists after the data shrank,
                // and that case is treated like a first click. For example, with 2 selected, a
                // click on 5 clears 2 and sets 5, and a second click on 5 toggles it off while the
                // index stays 5.
                if (selectedPosition != -1 && selectedPosition < data.size) {
                    if (selectedPosition == position) {
                        (getItem(position) as SelectableItem).setSelect(!(getItem(position) as SelectableItem).isSelect().get())
                    } else {
                        //取消上次选中的位置
                        (getItem(selectedPosition) as SelectableItem).setSelect(false)

                        (getItem(position) as SelectableItem).setSelect(true)
                    }
                } else {
                    (getItem(position) as SelectableItem).setSelect(true)
                }
                selectedPosition = position
            }
            else -> {}
        }
    }

    final override fun convert(holder: BaseViewHolder, item: Any) {
        val dataBinding = (holder as BaseDataBindingHolder<BD>).dataBinding
        val selectableItem = item as SelectableItem

        // bindItem runs only when the holder actually has a binding.
        dataBinding?.let {
            getItemPosition(selectableItem as T)
            bindItem(dataBinding, selectableItem)
        }
    }

    /**
     * 初始化Adapter的item绑定
     *
     * @param binding item的binding
     * @param item binding的实体
     */
    abstract fun bindItem(binding: BD, item: SelectableItem)

    /**
     * 将所有的数据全选，或者全反选。如果当前模式不是多选模式、会抛出异常
     */
    fun selectAll(selected: Boolean) {
        if (selectModelLazy.value == SelectModel.multiple) {
            (data as List<T>).forEach {
                it.isSelect().set(selected)
            }
        } else {
            // Any mode other than multiple ends here with an IllegalStateException, so callers
            // must check the mode before calling.
            throw IllegalStateException("只有多选模式支持全选")
        }
    }

}
