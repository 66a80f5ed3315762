package androidx.core.app

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The vibration of a long press in the home grid: one 50 ms pulse at the default strength.
 */
object w_2 {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun e(): VibrationEffect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
}
