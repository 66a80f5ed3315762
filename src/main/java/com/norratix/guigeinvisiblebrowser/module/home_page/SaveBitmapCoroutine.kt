/*
 * Suspend callback that saves the captured Bitmap under the given file name with saveImgToMyApp.
 * The context is taken from the fragment only when the callback runs, so the fragment must still
 * be attached then, or requireContext throws.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page

import android.graphics.Bitmap
import com.norratix.guigeinvisiblebrowser.data.adapter.saveImgToMyApp
import kotlinx.coroutines.CoroutineScope

internal class SaveBitmapCoroutine(
    private val bitmap: Bitmap,
    private val fragment: HomePageFragment,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saveImgToMyApp(fragment.requireContext(), bitmap, fileName)
    }
}
