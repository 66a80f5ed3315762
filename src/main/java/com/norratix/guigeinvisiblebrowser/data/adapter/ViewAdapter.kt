/*
 * Data Binding adapters that let layout XML set view properties. They cover QMUI round-drawable
 * colours, background and image resources, touch, flicker and rotate animations, Glide image
 * loading, timestamp text, visibility and hot-search rank styling. Each adapter acts only on the
 * view passed in and keeps no shared state.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.norratix.guigeinvisiblebrowser.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 设置背景色
 */
@BindingAdapter("bindQMUIDrawableBgColor")
fun bindQMUIDrawableBgColor(viewGroup: ViewGroup, bgColor: Int) {
    // Throws ClassCastException unless the view's background is a QMUIRoundButtonDrawable, so the
    // layout must give the view one.
    val background: QMUIRoundButtonDrawable = viewGroup.background as QMUIRoundButtonDrawable
    background.color = ColorStateList.valueOf(bgColor)
}

/**
 * 设置边框色
 */
@BindingAdapter("bindQMUIDrawableStrokeColor")
fun bindQMUIDrawableStrokeColor(viewGroup: ViewGroup, strokeColor: Int) {
    // Same precondition as the background adapter. Only the stroke colour changes, because the
    // current strokeWidth is passed back unchanged.
    val background: QMUIRoundButtonDrawable = viewGroup.background as QMUIRoundButtonDrawable
    val list = ColorStateList.valueOf(strokeColor)
    // 保存边框颜色，并按原边框宽度重新设置边框
    background.setStrokeData(background.strokeWidth, list)
}

/**
 * 设置背景色
 */
@BindingAdapter("bindQMUIDrawableBgColor")
fun bindQMUIDrawableBgColor(viewGroup: ViewGroup, bgColor: String) {
    // String overload of the same attribute, chosen when the bound value is text such as
    // "#FF0000". Color.parseColor throws IllegalArgumentException for text it cannot parse.
    val background: QMUIRoundButtonDrawable = viewGroup.background as QMUIRoundButtonDrawable
    background.color = ColorStateList.valueOf(Color.parseColor(bgColor))
}

/**
 * 设置边框色
 */
@BindingAdapter("bindQMUIDrawableStrokeColor")
fun bindQMUIDrawableStrokeColor(viewGroup: ViewGroup, strokeColor: String) {
    val background: QMUIRoundButtonDrawable = viewGroup.background as QMUIRoundButtonDrawable
    val list = ColorStateList.valueOf(Color.parseColor(strokeColor))
    // 保存边框颜色，并按原边框宽度重新设置边框
    background.setStrokeData(background.strokeWidth, list)
}

/**
 * 设置背景图片
 */
@BindingAdapter("bindBackgroundDrawableToView")
fun bindBackgroundDrawableToView(view: View, drawable: Int) {
    // drawable is a resource id, resolved through the view's own context so that context's theme
    // applies.
    view.background = view.context.getDrawable(drawable)
}

/**
 * 设置点击缩放
 */
@BindingAdapter("bindClickScale")
@SuppressLint("ClickableViewAccessibility")
fun bindClickScale(view: View, scale: Float) {
    // Plays a press pulse without consuming the touch: returning false lets the view's own click
    // and long-click handling still run.
    view.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels a pulse still running from an earlier press, so quick repeated taps
                // restart from full size.
                v.clearAnimation()
                val animation = ScaleAnimation(
                    1f,
                    scale, //x轴目标值
                    1f,
                    scale, //y轴目标值
                    Animation.RELATIVE_TO_SELF,  //x轴缩放中心点
                    0.5f,
                    Animation.RELATIVE_TO_SELF,  //y轴缩放中心点
                    0.5f
                )
                animation.duration = 200 //设置动画时长
                // One reverse repeat means 200 ms shrinking and 200 ms growing back. For example,
                // scale 0.9 dips to 90% and returns in 400 ms, changing only drawing, not layout
                // bounds.
                animation.repeatCount = 1 //设置重复次数
                animation.repeatMode = Animation.REVERSE //设置反向
                v.startAnimation(animation)
            }
        }
        return@setOnTouchListener false
    }
}

/**
 * 设置闪烁效果
 */
@BindingAdapter("bindFlickerStart", "bindFlickerEnd", "bindFlickerTime")
fun bindFlicker(view: View, start: Float, end: Float, time: Long) {
    // 初始化动画，设置开始结束缩放比例
    ValueAnimator.ofFloat(start, end).apply {
        // Writes each animated value to both scaleX and scaleY. For example, start 1 and end 1.2
        // grow the view by 20% about its pivot, and the interpolator dips below start and
        // overshoots end before settling.
        duration = time // 设置动画持续时间（毫秒）
        interpolator = AnticipateOvershootInterpolator() // 弹跳效果插值器
        repeatMode = ValueAnimator.REVERSE // 重复模式为反向
        addUpdateListener { animation: ValueAnimator ->
            val scale = animation.animatedValue as Float
            view.scaleX = scale // 更新 X 轴缩放值
            view.scaleY = scale // 更新 Y 轴缩放值
        }
        start()
    }
}

/**
 * 设置图片资源
 */
@BindingAdapter("bindImageSrcResId")
fun bindImageSrcResId(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/**
 * 设置旋转
 */
@BindingAdapter("bindRotate")
fun bindRotate(view: View, time: Long) {
    // One full turn about the view's centre takes time ms and repeats forever at constant speed.
    // Clearing first replaces any earlier rotation instead of stacking it.
    val animation = RotateAnimation(
        0F, 360F,
        Animation.RELATIVE_TO_SELF,
        0.5F,
        Animation.RELATIVE_TO_SELF,
        0.5F
    )
    // 设置动画时间
    animation.duration = time
    // 设置动画次数(无限次)
    animation.repeatCount = Animation.INFINITE
    // 设置匀速播放
    animation.interpolator = LinearInterpolator()

    // 清空
    view.clearAnimation()
    // 开始动画
    view.startAnimation(animation)
}

/**
 * 设置图片资源
 *
 * @param imageView
 * @param url 优先显示
 * @param defaultDrawable 如果url错误，显示
 */
@BindingAdapter(
    value = ["bindSrcToImage", "bindSrcDefaultToImage"],
    requireAll = false
)
fun bindSrcToImage(
    imageView: ImageView,
    url: String?,
    defaultDrawable: Drawable?
) {
    // With a url, Glide loads it and shows defaultDrawable if the load fails. The elvis branch
    // runs only when url is null, which shows defaultDrawable directly; either attribute may be
    // null because requireAll is false.
    url?.let {
        Glide.with(imageView)
            .load(url)
            .error(defaultDrawable)
    }?.apply {
        into(imageView)
    }
        ?: imageView.setImageDrawable(defaultDrawable)
}

/**
 * 显示时间
 */
@SuppressLint("SimpleDateFormat")
@BindingAdapter("bindTimestamp")
fun bindTimestamp(textView: TextView, timestamp: Long) {
    // timestamp is milliseconds since the epoch. It is formatted in the device's default time zone
    // to minute precision, so seconds are dropped.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm") // 设置日期时间格式
    val date = Date(timestamp)
    textView.text = sdf.format(date) // 将时间戳转换为可读的日期时间格式
}

/**
 * 从视频URL生成并设置视频封面图
 */
@BindingAdapter("bindVideoAlbumImage")
fun bindVideoAlbumImage(imageView: ImageView, videoUrl: String) {
    Glide.with(imageView).load(videoUrl).into(imageView)
}

/**
 * 从视频URL中获取视频的第一帧图像作为封面图
 */
private fun getVideoFrame(videoUrl: String): Bitmap? {
    // Returns a representative frame, or null if setDataSource or frame extraction throws. The
    // finally block releases the retriever on both paths.
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(videoUrl)
        return retriever.frameAtTime
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        retriever.release()
    }
    return null
}

/**
 * 设置显示/隐藏
 */
@BindingAdapter("isShow")
fun isShow(view: View, isShow: Boolean) {
    // GONE removes the view from layout so its siblings close the gap, unlike isVisible below.
    view.visibility = if (isShow) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * 设置显示/隐藏
 */
@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    // INVISIBLE hides the view but keeps its space in the layout.
    view.visibility = if (isVisible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

@BindingAdapter("setHotSearchBgIndex")
fun setHotSearchBgIndex(textView: LinearLayout, index: Int) {
    // Ranks 0, 1 and 2 get red, orange and yellow backgrounds. Every other index, including
    // negatives, gets white.
    textView.setBackgroundResource(
        if (index == 0) {
            R.drawable.shape_hot_search_red
        } else if (index == 1) {
            R.drawable.shape_hot_search_orange
        } else if (index == 2) {
            R.drawable.shape_hot_search_yellow
        } else {
            R.drawable.shape_hot_search_white
        }
    )
}

@BindingAdapter("setHotSearchIndex")
fun setHotSearchIndex(textView: TextView, index: Int) {
    // Only the first three ranks show a badge. For any other index the view is hidden and its
    // background is left as it was.
    when (index) {
        0 -> {
            textView.visibility = View.VISIBLE
            textView.setBackgroundResource(R.drawable.union_1)
        }

        1 -> {
            textView.visibility = View.VISIBLE
            textView.setBackgroundResource(R.drawable.union_2)
        }

        2 -> {
            textView.visibility = View.VISIBLE
            textView.setBackgroundResource(R.drawable.union_3)
        }

        else -> {
            textView.visibility = View.GONE
        }
    }
}
