// Stand-in for the outside e-book reader module's ItemViewHolder: a RecyclerView holder around an item's view binding.
package io.legado.app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
