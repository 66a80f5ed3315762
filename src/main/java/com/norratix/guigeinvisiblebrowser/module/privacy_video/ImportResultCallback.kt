/*
 * Imports the items picked in the gallery into the app's video folder. For each entry, one
 * background task resolves a real file path, a second copies that file into homeFileDir, and a
 * PrivacyVideo row is saved once the copy succeeds. A shared AtomicInteger counts every entry that
 * finishes, whether it succeeds or fails at either stage. So exactly one callback sees the count
 * reach the list size; that callback ends loading, and on the success path it also asks whether to
 * delete the sources. Cancelling the picker only refreshes the list.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import com.norratix.guigeinvisiblebrowser.data.adapter.showDialog
import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import fileutil.EasyFileManager
import logging.LogHolder
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * homeFileDir is the copy destination; it is nullable here but dereferenced with !! when each
 * destination path is built.
 */
class ImportResultCallback(private val fragment: PrivacyVideoListFragment, private val homeFileDir: File?) :
    OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
        fragment.mViewModel.onRefresh()
    }

    /**
     * With an empty list the loop never runs, so loading is neither shown nor cleared and no
     * refresh happens.
     */
    override fun onResult(imgList: ArrayList<LocalMedia>) {
        val finished = AtomicInteger(0)
        repeat(imgList.size) { i ->
            fragment.mViewModel.setStateLoading("正在导入中,请稍后")
            fragment.mViewModel.execute {
                // Path resolution runs inside execute, so a failure here reaches the outer fail
                // handler rather than throwing into the loop.
                fragment.mViewModel.getRealImagePath(fragment.requireContext(), imgList[i]!!.availablePath)
            }.done { path ->
                val file = File(path)
                // The destination keeps only the source file name, so /a/x.mp4 and /b/x.mp4 both
                // map to homeFileDir/x.mp4.
                val desti = File("${homeFileDir!!.absolutePath}/${file.name}")
                fragment.mViewModel.execute {
                    EasyFileManager.copy(file, desti) { }
                }.done {
                    // The row stores the current time, the source path, the copied path and the
                    // file name.
                    PrivacyVideo(Date().time, path, desti.absolutePath, file.name)
                        .save()
                    // After every picked file has finished, loading ends and the user chooses whether to
                    // delete the sources. The list refreshes on either answer.
                    if (finished.incrementAndGet() == imgList.size) {
                        fragment.mViewModel.setStateNormal()
                        showDialog(
                            fragment.requireActivity(),
                            "温馨提示",
                            "有文件即将导入到当前文件，是否删除手机系统内的源文件",
                            "确定",
                            "保留"
                        ) { ok ->
                            if (ok) {
                                // map is used only for its side effects: each source deletion is
                                // its own task with an empty done, and the refresh below does not
                                // wait for these tasks.
                                imgList.map { image1 ->
                                    fragment.mViewModel.execute {
                                        File(image1.availablePath).deleteRecursively()
                                        File(image1.realPath).deleteRecursively()
                                    }.done { }
                                }
                            }
                            fragment.mViewModel.onRefresh()
                        }
                    }
                }.fail { err ->
                    LogHolder.logError(err)
                    // A failed copy still counts as finished, so the counter can reach the list
                    // size.
                    if (finished.incrementAndGet() == imgList.size) {
                        fragment.mViewModel.setStateNormal()
                        fragment.mViewModel.onRefresh()
                    }
                }
            }.fail { err ->
                LogHolder.logError(err)
                // A failed path lookup also counts, keeping the total at one increment per picked
                // entry.
                if (finished.incrementAndGet() == imgList.size) {
                    fragment.mViewModel.setStateNormal()
                    fragment.mViewModel.onRefresh()
                }
            }
        }
    }

}
