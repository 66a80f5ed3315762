package com.welsalia.base.arch.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callback of a CommonAdapter: tells which rows changed between two submitted lists.
 */
abstract class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T & Any>()
