/*
 * Selects the chosen entries from a LiveData-held backup list.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valtevio.chatrecordbackupassistant.model.BackupFile

object SelectedFilesFilter {

    operator fun invoke(selectedBackupList: MutableLiveData<List<BackupFile>>): List<BackupFile> {
        // A null LiveData value gives an empty list rather than null.
        return selectedBackupList.value?.filter { item ->
            item.select
        }.orEmpty()
    }

}
