/*
 * Holds the backup records screen's LiveData state, including the selected type, select-all flag,
 * backup time, path, count and state, plus tab labels that initData fills.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class BackupHistoryViewModel(app: Application) : BaseViewModel(app) {
    val type = MutableLiveData<Int>()
    val platformNames = MutableLiveData<List<String>>()
    val selectAllState = MutableLiveData(false)
    val allFiles = ArrayList<Any>()
    val backupAt = MutableLiveData<String?>()
    val backupPath = MutableLiveData<String?>()
    val backupCount = MutableLiveData<Int?>()
    val backupState = MutableLiveData<Any?>()

    override fun initData() {
        // Four fixed tab labels: images, videos, audio, files.
        platformNames.value = listOf("图片", "视频", "音频", "文件")
    }
}
