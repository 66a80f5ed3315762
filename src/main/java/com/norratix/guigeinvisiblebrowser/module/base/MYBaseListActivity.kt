/*
 * A list activity base that requires every subclass to handle item clicks itself.
 */
package com.norratix.guigeinvisiblebrowser.module.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel

abstract class MYBaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListActivity<VB, VM, T>() {

    abstract override fun onItemClick(parent: View, view: View, item: T, position: Int)

}
