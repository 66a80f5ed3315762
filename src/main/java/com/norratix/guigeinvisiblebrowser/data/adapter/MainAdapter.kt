/*
 * Top-level helpers and data-binding adapters for the UI. They save a bitmap as a JPEG under the
 * app's files directory and load news pictures with Glide. They chain a login step and a VIP step
 * into one boolean callback, and open hint dialogs through a dialog builder on
 * `dialog_hint_layout`. The rest clip views to rounded outlines, hide the soft keyboard and colour
 * keyword matches in text. The functions share no state, and the `@BindingAdapter` ones run when a
 * layout sets their attributes.
 */
package com.norratix.guigeinvisiblebrowser.data.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.p_2
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.bumptech.glide.Glide
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.net.reponse.NewsList
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Writes `bmp` as JPEG at quality 100 to `files/windows/fileName`, replacing any file of that
 * name. An `IOException` only prints a stack trace, so the caller gets no sign of failure.
 */
fun saveImgToMyApp(context: Context, bmp: Bitmap, fileName: String) {
    //文件路径构造
    val appDir = File("${context.filesDir}/windows/")
    // `mkdir` creates only the last folder, which is enough because its parent is `filesDir`.
    if (!appDir.exists()) {
        appDir.mkdir()
    }
    val file = File(appDir, fileName)
    val absolutePath = file.absolutePath
    try { //写入到手机文件
        val fos = FileOutputStream(absolutePath)
        //压缩图片
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

}

/**
 * Passing the `ImageView` to `Glide.with` ties the request to that view, so Glide can cancel or
 * replace it when the view is rebound.
 */
@BindingAdapter("bindNewsPic")
fun bindNewsPic(imageView: ImageView, list: NewsList) {
    Glide.with(imageView)
        .load(list.pictureUrl)
        .into(imageView)
}


/**
 * If `c()` is true, `callBack(true)` runs at once. Otherwise `S` decides between starting
 * `AhzyLoginActivity.a_2.a` first or going straight to the VIP step. Its first lambda reports
 * false; its second runs the VIP step.
 */
fun autoLoginAndAutoVip(
    fragmentActivity: FragmentActivity,
    mLoginResultLauncherLifecycleObserver: AhzyLoginActivity.LoginResultLauncherLifecycleObserver,
    vipResultLauncherLifecycleObserver: AhzyVipFragment.VipResultLauncherLifecycleObserver,
    gotoVipStatus: Boolean? = true,
    callBack: (b: Boolean) -> Unit
) {
    if (com.welsalia.common.util.a_2.c().not()) {
        if (p_2.S(fragmentActivity).not()) {
            AhzyLoginActivity.a_2.a(
                mLoginResultLauncherLifecycleObserver,
                fragmentActivity,
                { callBack(false) },
                {
                    // The VIP screen opens only if `T` is false and `gotoVipStatus` is exactly
                    // true, so null or false skips it and reports true. The screen's two lambdas
                    // become false and true.
                    if (p_2.T(fragmentActivity).not() && gotoVipStatus == true) { //非VIP
                        AhzyVipFragment.a_2.a(
                            AhzyVipFragment.Companion,
                            vipResultLauncherLifecycleObserver,
                            fragmentActivity,
                            { callBack(false) },
                            { callBack(true) }
                        )
                    } else {
                        callBack(true)
                    }
                },
                12
            )
        } else {
            if (p_2.T(fragmentActivity).not() && gotoVipStatus == true) { //非VIP
                AhzyVipFragment.a_2.a(
                    AhzyVipFragment.Companion,
                    vipResultLauncherLifecycleObserver,
                    fragmentActivity,
                    { callBack(false) },
                    { callBack(true) }
                )
                // Returning here stops `callBack(true)` below from firing before the VIP screen
                // gives its own result.
                return
            }
            callBack(true)
        }
    } else {
        callBack(true)
    }
}


/**
 * Passes all four texts to `HintDialogBinder` as received, nulls included. `callBack` is handed to
 * the binder, not called here.
 */
fun showDialog(
    activity: FragmentActivity,
    title: String?,
    content: String?,
    notarizeText: String?,
    closeText: String?,
    callBack: (b: Boolean) -> Unit
) {
    com.rainy.dialog.b.a {
        w = R.layout.dialog_hint_layout
        v = HintDialogBinder(title, content, notarizeText, closeText, callBack)
    }.r(activity)
}


/**
 * Uses the same layout as `showDialog`, but with `ClearHistoryDialogBinder`, and also calls
 * `p(0.8f)` on the builder.
 */
fun showHintDialog(fragmentActivity: FragmentActivity, title: String, content: String, onClickNotarize: () -> Unit) {
    com.rainy.dialog.b.a {
        w = R.layout.dialog_hint_layout
        p(0.8f)
        v = ClearHistoryDialogBinder(onClickNotarize, title, content)
    }.r(fragmentActivity)
}


@BindingAdapter("roundedCornersEx")
fun View.setRoundedCornersEx(radiusDp: Float) { //-1.0f为正圆
    clipToOutline = true // 开启裁剪
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The check is an exact float match. A 100×60 view gets radius 30. Any other value,
            // such as 8.4f, is rounded to 8 and passed to `bg.d.a` with the context.
            val radius = if ((radiusDp == -1.0f)) {
                min(width, height) * 0.5f
            } else {
                val roundToInt = radiusDp.roundToInt()
                bg.d.a(context, roundToInt)
            }
            // Outline的setRoundRect方法可以用于设置圆角,其中第五个参数就是圆角的半径
            outline.setRoundRect(0, 0, width, height, radius)
        }
    }
}

/**
 * Only the view's window token is used, so any view in the target window will do.
 */
fun hideKeyboard(context: Context, view: View) {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // 隐藏输入法
    imm.hideSoftInputFromWindow(
        view.windowToken, 0
    )
}

@BindingAdapter("textHL_text", "textHL_keyword")
fun TextView.textHighlight(s: String?, keyword: String?) {
    // The colour is a packed ARGB int.
    val color = -9857025
    // `builder` is null when `s` or `keyword` is null. `setText` then falls back to the plain `s`,
    // and a null `s` clears the text.
    val builder = if (s != null) keyword?.let {
        // the keyword is matched literally
        Pattern.compile(Pattern.quote(it), Pattern.CASE_INSENSITIVE)?.let { pattern -> // ignore case
            pattern.matcher(s)?.let { matcher ->
                SpannableString(s).apply {
                    // Each non-overlapping match gets its own span. For example, "Hello hello"
                    // with keyword "HELLO" colours [0,5) and [6,11).
                    while (matcher.find()) {
                        setSpan(
                            ForegroundColorSpan(color),
                            matcher.start(),
                            matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    } else null
    setText(builder ?: s)
}
