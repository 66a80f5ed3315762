// Stand-in for the outside e-book reader module's drawable helpers: getCompatDrawable on a Context or Fragment, through AppCompat resources.
package io.legado.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

fun Fragment.getCompatDrawable(@DrawableRes id: Int): Drawable? = requireContext().getCompatDrawable(id)
