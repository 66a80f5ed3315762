/*
 * Converts downloaded byte counts into the fill level of the download progress clip drawable.
 */
package com.norratix.guigeinvisiblebrowser.module.video

class DownloadProgressHandler internal constructor(private val activity: VideoSampleCallInActivity) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // Clip drawable levels run 0 to 10000; multiplying first keeps precision, e.g. 512 of 2048
        // bytes gives 2500.
        activity.downloadProgressClipDrawable.level =
                (it * 10000 / activity.mViewModel.item!!.size).toInt()
    }
}
