/*
 * Holds the video path read from the launch bundle; url is null when the bundle or key is missing.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player

import android.app.Application
import android.os.Bundle
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseViewModel

class VideoPlayerViewModel(app: Application, bundle: Bundle?) :
    MYBaseViewModel(app) {

    val url = bundle?.getString("BUNDLE_PLAYER_URL")
}
