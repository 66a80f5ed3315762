/*
 * Returns only the entries whose select flag is set from the LiveData's current list.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valtevio.chatrecordbackupassistant.model.BackupFile

object SelectedFilesFilterAlt {

    operator fun invoke(selectedBackupList: MutableLiveData<List<BackupFile>>): List<BackupFile> {
        // If no value has been set yet, the result is an empty list.
        return selectedBackupList.value?.filter { item ->
            item.select
        }.orEmpty()
    }

}
