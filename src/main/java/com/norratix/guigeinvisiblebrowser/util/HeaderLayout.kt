package com.norratix.guigeinvisiblebrowser.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.norratix.guigeinvisiblebrowser.R

/**
 * Title bar of a screen: a back icon on the left and a title in the centre.
 */
class HeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val leftImageView = ImageView(context).apply {
        id = R.id.header_left
        setImageResource(R.drawable.ic_header_back)
        contentDescription = context.getString(R.string.header_back)
    }

    private val titleView = TextView(context).apply {
        id = R.id.header_title
        textSize = 17f
    }

    init {
        val size = (44 * resources.displayMetrics.density).toInt()
        addView(leftImageView, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnLeftImageViewClickListener(listener: View.OnClickListener) {
        leftImageView.setOnClickListener(listener)
    }

    /** The back icon runs [onLeftClick]; [title] is shown in the centre. */
    fun setLeftCenter(onLeftClick: () -> Unit, title: String?) {
        leftImageView.setOnClickListener { onLeftClick() }
        titleView.text = title
    }
}
