package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.app.Application
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

/** The text of the guide to opening a vault file in another app. */
class ExternalDialogViewModel(app: Application) : MYBaseViewModel(app) {

    val hintText: String = "文件已保存在私密空间中，点击“打开”即可用手机上的其他应用查看"

    companion object {
        /** Shows [text] in [textView] with the words in “” coloured, so the button's name stands out. */
        @JvmStatic
        fun textChangeColor(textView: TextView, text: String?) {
            if (text == null) {
                textView.text = null
                return
            }
            val spannable = SpannableString(text)
            var start = text.indexOf('“')
            while (start >= 0) {
                val end = text.indexOf('”', start + 1)
                if (end < 0) break
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FF35B1EC")), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf('“', end + 1)
            }
            textView.text = spannable
        }
    }
}
