/*
 * A message dialog that is built through a protected constructor with a null context. It shows the
 * title row only when the title already has text. Its positive and negative buttons each get a
 * listener object built from the dialog and the value 3.
 */
package com.valtevio.chatrecordbackupassistant.ui.dialog

import android.view.View
import androidx.media3.ui.f_2
import com.welsalia.base.arch.ArchClickListener
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.databinding.DialogMessageBinding
import com.valtevio.chatrecordbackupassistant.ui.base.BaseDialog

class MessageDialog protected constructor() :
    BaseDialog<DialogMessageBinding, MessageDialog?>(null) {

    override val layoutId: Int
        get() = R.layout.dialog_message

    override fun initData() {

    }

    override fun initViews() {
        val message = binding.tvTitle
        // 有标题携带标题
        message.visibility =
            if (binding.tvTitle.text.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun initListener() {
        // 设置点击事件
        binding.tvPositive.setOnClickListener(ArchClickListener(this, 3))
        binding.tvNegative.setOnClickListener(f_2(this, 3))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
