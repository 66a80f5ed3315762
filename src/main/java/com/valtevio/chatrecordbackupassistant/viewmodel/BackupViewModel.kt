package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.valtevio.chatrecordbackupassistant.app.MyApplication
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.model.FileType
import com.valtevio.chatrecordbackupassistant.util.FileExporter
import java.io.File

class BackupViewModel(app: Application) : BaseViewModel(app) {
    
    val type = MutableLiveData<Int>()
    val selectAllState = MutableLiveData(false)
    val typeNames = MutableLiveData<List<String>>()
    val backupEnabled = MutableLiveData(false)
    
    val allFiles = ArrayList<BackupFile>()
    val imageFiles = MutableLiveData<List<BackupFile>>()
    val videoFiles = MutableLiveData<List<BackupFile>>()
    val audioFiles = MutableLiveData<List<BackupFile>>()
    val documentFiles = MutableLiveData<List<BackupFile>>()

    /** Select all marks the listed files of every kind, also those of the pages not created yet. */
    private val selectAllObserver = Observer<Boolean> { all -> allFiles.forEach { it.setSelect(all) } }

    init {
        selectAllState.observeForever(selectAllObserver)
    }

    override fun onCleared() {
        selectAllState.removeObserver(selectAllObserver)
        super.onCleared()
    }
    
    override fun restoreState(
        bundle: Bundle
    ) {
        // A missing "type" falls back to 1, which selects the QQ folder; any other value means
        // WeiXin.
        type.value = bundle.getInt("type", 1)
    }

    fun startBackup() {
        // Selected entries of one category, empty when the category is not loaded
        val selected = { data: MutableLiveData<List<BackupFile>> ->
            data.value?.filter { it.select } ?: emptyList()
        }
        val files = selected(imageFiles) + selected(videoFiles) + selected(audioFiles) + selected(documentFiles)

        // An empty selection stops here with a toast, so no backup task runs and status is
        // untouched.
        if (files.isEmpty()) {
            showToast("您还未选择需要备份的文件")
            return
        }

        // Shown here, not from the copy's thread: from there it could come after "备份成功".
        showToast("正在备份")
        val task = execute {
            val value = type.value ?: 1
            // A null type counts as 1, so it goes to QQ; every value except 1 writes under WeiXin.
            val path = if (value == 1) "QQ" else "WeiXin"
            // If externalCacheDir is null, File(null, child) gives the relative path backup/QQ or
            // backup/WeiXin.
            FileExporter.copyFiles(File(app.externalCacheDir?.absolutePath, "backup/$path"), files.map { File(it.filePath) })
        }
        task.onSuccess {
           showToast("备份成功")
            // Only success resets the shared status to 1; a failure leaves it as it was.
            MyApplication.getAppViewModel().status.value = 1
        }
        task.onError {
            showToast("备份失败")
        }
    }
    
    /** The backup the reward dialog held back (after the ad, its countdown or its close button). */
    fun unlock() {
        startBackup()
    }

    /**
     * Lists the backup (the records page), or with [chatFiles] the files the chat app received
     * (the backup screen), in [CHAT_FILES_DIR]'s folder of the same name.
     */
    fun loadFiles(chatFiles: Boolean = false) {
        // Cleared first, so a repeated load replaces the list instead of appending to it.
        allFiles.clear()
        val selectedType = type.value ?: 1
        
        val allOrInitialFiles = if (chatFiles) {
            FileExporter.listBackupFiles(File(Environment.getExternalStoragePublicDirectory(CHAT_FILES_DIR), if (selectedType == 1) "QQ" else "WeiXin"))
        } else if (selectedType == 1) {
            FileExporter.listBackupFiles(File(app.externalCacheDir?.absolutePath, "backup/QQ"))
        } else {
            FileExporter.listBackupFiles(File(app.externalCacheDir?.absolutePath, "backup/WeiXin"))
        }
        allFiles.addAll(allOrInitialFiles)
        
        val imageFileList = mutableListOf<BackupFile>()
        val videoFileList = mutableListOf<BackupFile>()
        val audioFileList = mutableListOf<BackupFile>()
        val documentFileList = mutableListOf<BackupFile>()
        
        // Types other than these four stay in allFiles but appear in no category.
        for (file in allFiles) {
            when (file.type) {
                FileType.IMAGE -> imageFileList.add(file)
                FileType.VIDEO -> videoFileList.add(file)
                FileType.AUDIO -> audioFileList.add(file)
                FileType.FILE -> documentFileList.add(file)
                else -> {}
            }
        }
        
        // Every category is reassigned, even when empty, so lists from the other platform do not
        // linger.
        imageFiles.value = imageFileList
        videoFiles.value = videoFileList
        audioFiles.value = audioFileList
        documentFiles.value = documentFileList
    }
    
    override fun initData() {
        // Keeps a type already set by restoreState and fills in 1 only when none is set.
        if (type.value == null) {
            type.value = 1
        }
        typeNames.value = listOf("图片", "视频", "音频", "文件")
    }

    companion object {
        /** The external-storage folder where the chat apps keep received files (Download/QQ, Download/WeiXin). */
        val CHAT_FILES_DIR: String = Environment.DIRECTORY_DOWNLOADS
    }
}
