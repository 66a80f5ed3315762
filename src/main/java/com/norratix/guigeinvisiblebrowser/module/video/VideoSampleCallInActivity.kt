/*
 * Plays a video item and lets the user set it as the call display video. A tap on the button goes
 * through checkKeySwitch and then download. download copies the video into the external cache
 * directory and feeds byte counts to a ClipDrawable in the button's background. When the file is
 * ready, setInCallShow chains three permission stages as flows, each running only after the one
 * before emits, and then saves the file's absolute path in preferences. The ViewModel supplies the
 * VideoBean and the URL, both read from the hosting activity's intent extras.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import ui.toast
import com.welsalia.permission.reqPermission
import com.norratix.guigeinvisiblebrowser.data.bean.video.VideoBean
import com.norratix.guigeinvisiblebrowser.data.net.DownloadApi
import com.norratix.guigeinvisiblebrowser.databinding.ActivityVideoSampleCallInBinding
import com.norratix.guigeinvisiblebrowser.module.base.IDoRewardAd
import com.norratix.guigeinvisiblebrowser.module.base.MYBaseFragment
import com.norratix.guigeinvisiblebrowser.module.base.RingtoneSetting
import com.norratix.guigeinvisiblebrowser.service.RefusedPermissionError
import com.norratix.guigeinvisiblebrowser.util.createPlayer
import com.qq.e.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import logging.LogHolder
import notification.MYNotificationListenerService
import org.koin.java.KoinJavaComponent
import prefs.PreferenceUtils
import statusbar.StatusBarUtil
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class VideoSampleCallInActivity : MYBaseFragment<ActivityVideoSampleCallInBinding, VideoSampleCallInViewModel>(),
    IDoRewardAd,
    RingtoneSetting {

    // ViewModel whose saved state is taken from the hosting activity's intent extras
    override val mViewModel: VideoSampleCallInViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            { requireActivity().intent.extras ?: bundleOf() },
            { ViewModelOwner.from(this, this) },
            VideoSampleCallInViewModel::class,
            null
        )
    }

    companion object {

        /**
         * Hosts this fragment in FragmentAttachActivity and passes the VideoBean under the "item"
         * extra, which the ViewModel reads through the extras bundle.
         */
        fun start(fragmentOrActivity: LifecycleOwner, item: VideoBean) {
            val launcher = FragmentLauncher.from(fragmentOrActivity)
            launcher.putExtra("item", item)
            launcher.startFragment(VideoSampleCallInActivity::class.java.name, FragmentAttachActivity::class.java, null)
        }
    }

    /**
     * Returns a flow that emits Unit once the check passes. If the check already passes, Unit is
     * sent at once. Otherwise a non-cancelable dialog is shown, and both of its buttons go to one
     * PermissionClickListener. That listener is given the producer scope, the settings intent, the
     * refusal text and the check, so it can send into or close the flow later.
     */
    private fun checkAndRequestSpecialPermission(
        isHavePermission: () -> Boolean, requestPermissionIntent: Intent, promptMessage: String, onRefusedToast: String
    ): Flow<Unit>{
        val context = requireContext()
        return callbackFlow {
            if (!isHavePermission()) {
                val d = PermissionClickListener(this@VideoSampleCallInActivity, requestPermissionIntent, this, onRefusedToast, isHavePermission)
                AlertDialog.Builder(context).setMessage(promptMessage).setNegativeButton("取消", d)
                    .setPositiveButton("确定", d).setCancelable(false).show()
            } else {
                trySendBlocking(Unit)
            }
            // Keeps the producer open so the dialog's listener can still send into or close the
            // channel after this block returns.
            awaitClose()
        }
    }

    /**
     * Copies until read returns -1 and returns the total byte count. The listener gets the running
     * total after each chunk, on the caller's thread. With an 8192-byte buffer and a 20000-byte
     * stream read in full chunks, it sees 8192, 16384 and then 20000. The named progressListener
     * argument makes calls resolve here rather than to the standard library copyTo.
     */
    private fun InputStream.copyTo(
        out: OutputStream, bufferSize: Int = 8192, progressListener: ((Long) -> Unit)? = null
    ): Long {
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        var bytesCopied = 0L
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            progressListener?.invoke(bytesCopied)
            bytes = read(buffer)
        }
        return bytesCopied
    }

    /**
     * 设置来电秀
     */
    internal fun setInCallShow(file: File) {
        val context = requireContext()
        lifecycleScope.launch {
            // Stages run in order: overlay permission, then notification listener access, then the
            // call log and phone state runtime permissions. A stage starts only after the one
            // before it emits, so a refusal at any stage stops the rest and the path is never
            // saved.
            flowOf(Unit)
                .flatMapConcat {
                    checkAndRequestSpecialPermission({ Settings.canDrawOverlays(requireContext()) },
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${context.packageName}")
                        ),
                        "为了显示来电秀，需要悬浮窗权限，若您允许，请在新页面中允许${context.getString(R.string.app_name)}",
                        "您拒绝了悬浮窗权限，相关功能将不可用")
                }
                .flatMapConcat {
                    checkAndRequestSpecialPermission({
                        isNotificationListenerServiceEnabled(context, MYNotificationListenerService::class.java) },
                        Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
                        "为了显示来电秀，需要通知权限，若您允许，请在新页面中允许${context.getString(R.string.app_name)}",
                        "您拒绝了通知权限，相关功能将不可用")
                }
                .flatMapConcat {
                    // reqPermission's first callback closes the flow with RefusedPermissionError,
                    // and its last callback sends Unit to move on.
                    callbackFlow {
                        reqPermission(
                            requireActivity(),
                            listOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE),
                            "为了正常使用来电秀功能，我们需要申请获取您来电时手机状态的权限",
                            "您拒绝了赋予权限，相关功能将不可用",
                            {
                                close(RefusedPermissionError("您拒绝了赋予权限，相关功能将不可用"))
                            },
                            null,
                            {
                                trySendBlocking(Unit)
                            }
                        )
                        awaitClose()
                    }
                }
                .catch {
                    LogHolder.error(it)
                    if (it is RefusedPermissionError) {
                        toast(it.message!!)
                    }
                }
                .collect {
                    LogHolder.info("文件路径1:$file")
                    LogHolder.info("文件路径2:${file.absolutePath}")
                    // The absolute path stored under "call_show_path" is the only result this
                    // chain produces.
                    PreferenceUtils.put(context, "call_show_path", file.absolutePath)
                    toast("设置来电秀成功")
                }
        }
    }

    /**
     * Produces a local copy of mViewModel.item, reusing a cached file when it can, and reports
     * progress and the finished file through the two callbacks. In both branches onSuccess runs on
     * the main thread.
     */
    private fun download(progressListener: ((Long) -> Unit)? = null, onSuccess: ((File) -> Unit)? = null) {
        lifecycleScope.launch {
            val item = mViewModel.item!!
            val fileExt = MimeTypeMap.getFileExtensionFromUrl(item.url)
            val baseDir = requireContext().externalCacheDir
            val destFile = File(
                baseDir, "${item.nm}.${fileExt}"
            )
            // Rejects names that resolve outside the cache directory. An nm such as "../x" gives a
            // canonical path that does not start with the base plus a separator, so the button is
            // re-enabled and nothing is downloaded.
            val basePath = (baseDir ?: File("")).canonicalPath
            if (!destFile.canonicalPath.startsWith(basePath + File.separator)) {
                mViewBinding.setInCall.isEnabled = true
                return@launch
            }
            // A file whose length equals item.size counts as complete and skips the network, so no
            // progress is reported. A partial file left by a failed copy has a different length
            // and is downloaded again, and FileOutputStream overwrites it from the start.
            if (destFile.exists() && destFile.length() == item.size) {
                onSuccess?.invoke(destFile)
            } else {
                toast("正在下载视频文件，请稍候")
                try {
                // The DownloadApi is resolved from Koin here, and the body stream is read and
                // written off the main thread.
                withContext(Dispatchers.IO) {
                    val downloadApi by KoinJavaComponent.inject<DownloadApi>(DownloadApi::class.java)

                    downloadApi.download(item.url).byteStream().use { inputStream ->
                        if (!destFile.exists()) {
                            destFile.createNewFile()
                        }
                        FileOutputStream(destFile).use { outputStream ->
                            inputStream.copyTo(
                                outputStream, progressListener = progressListener
                            )
                            // Switches back to Main so onSuccess can touch views. It runs while
                            // the output stream is still open, before use closes it.
                            withContext(Dispatchers.Main) {
                                onSuccess?.invoke(destFile)
                            }
                        }
                    }
                }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LogHolder.error(e)
                    mViewBinding.setInCall.isEnabled = true
                }
            }
        }
    }

    // 判断通知监听服务是否已经启用
    fun isNotificationListenerServiceEnabled(context: Context, serviceClass: Class<*>): Boolean {
        // The setting holds the enabled listener components as one string. Both the package name
        // and the service's canonical class name must appear in it as substrings, and a null
        // setting gives false.
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        if (flat != null) {
            val pkgName = context.packageName
            if (flat.contains(pkgName) && flat.contains(serviceClass.canonicalName!!)) {
                return true
            }
        }
        return false
    }

    /**
     * No toolbar is requested; the layout has its own return button, icReturn.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     * Calls StatusBarUtil to make the status bar transparent and set light mode once the host
     * activity exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTransparent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
    }

    @UnstableApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.vm = mViewModel
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mViewBinding.icReturn.setOnClickListener {
            onToolbarBackPress()
        }

        mViewBinding.playerView.player = createPlayer(mViewModel.url)

        // Level 10000 shows the whole progress layer before any download starts.
        downloadProgressClipDrawable.level = 10000

        mViewBinding.setInCall.setOnClickListener {
            // Disables the button for the length of the download so repeated taps do not start
            // parallel downloads. A successful download or a download error re-enables it.
            checkKeySwitch(this, "", "") {
                it.isEnabled = false
                // Progress maps bytes onto the ClipDrawable range 0 to 10000; for example, 5000 of
                // 20000 bytes gives 2500, a quarter filled. The callback runs on the IO thread, so
                // the level is set through post on the main thread.
                download(progressListener = { progress ->
                    val level = (progress * 10000 / mViewModel.item!!.size).toInt()
                    it.post { downloadProgressClipDrawable.level = level }
                }, onSuccess = { file ->
                    it.isEnabled = true
                    setInCallShow(file)
                })
            }
        }
    }

    /**
     * Layer 1 of the button's background must be a ClipDrawable. lazy delays the cast until the
     * binding exists, and the first use is in onViewCreated.
     */
    internal val downloadProgressClipDrawable by lazy {
        val layerDrawable = mViewBinding.setInCall.background as LayerDrawable
        layerDrawable.getDrawable(1) as ClipDrawable
    }
}
