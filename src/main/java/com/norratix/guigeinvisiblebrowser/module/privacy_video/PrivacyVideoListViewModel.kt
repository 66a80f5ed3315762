package com.norratix.guigeinvisiblebrowser.module.privacy_video

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3Binding
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseListViewModel
import com.rainy.dialog.DialogFactory
import com.welsalia.permission.reqPermission
import org.litepal.LitePal

/** The videos kept in the privacy vault, and the state of the list's select mode. */
class PrivacyVideoListViewModel(app: Application) : MYBaseListViewModel<PrivacyVideo>(app) {

    /** Select mode is on. */
    val selectStatus = MutableLiveData(false)

    /** Every item is selected. */
    val mAllSelectStatus = MutableLiveData(false)

    /** At least one item is selected. */
    val selectCount = MutableLiveData(false)

    /** At most one item is selected. */
    val fileCount = MutableLiveData(true)

    /** The hint bar above the list shows. */
    val oHintStatus = MutableLiveData(true)

    override suspend fun loadList(): List<PrivacyVideo> = LitePal.findAll(PrivacyVideo::class.java)

    /** A refresh loads the items unselected, so the selection state starts over with them. */
    override fun onRefresh() {
        selectStatus.value = false
        mAllSelectStatus.value = false
        selectCount.value = false
        fileCount.value = true
        super.onRefresh()
    }

    /** Asks for the media read permissions of Android 13 and later, then runs [action]. */
    fun requestPermission(activity: FragmentActivity, action: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            reqPermission(
                activity,
                listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
                "相册权限说明:\n用于从手机相册中选择图片或视频导入应用。",
                "未获得权限无法使用上述功能",
                {},
                null,
                action
            )
        } else {
            action()
        }
    }

    /** The file path behind [path]; a content:// address is looked up in the media store. */
    fun getRealImagePath(context: Context, path: String): String {
        if (!path.startsWith("content://")) return path
        context.contentResolver.query(Uri.parse(path), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0)?.let { return it }
            }
        return path
    }

    /** The extension of [fileName] with its dot (".mp4"), or "" when it has none. */
    fun getFileExtension(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        return if (dot < 0) "" else fileName.substring(dot)
    }

    /** Asks for a new name of [privacyVideo]; [action] runs once it is renamed. */
    fun showRenameDialog(activity: FragmentActivity, privacyVideo: PrivacyVideo, action: () -> Unit) {
        DialogFactory.bindDialog<DialogHintLayout3Binding> {
            layoutId = R.layout.dialog_hint_layout_3
            action(DialogSetupLambda(privacyVideo, this, this@PrivacyVideoListViewModel, action))
        }.show(activity)
    }
}
